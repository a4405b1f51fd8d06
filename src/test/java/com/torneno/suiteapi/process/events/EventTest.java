/*
 * Checks that the rule event trigger code counts only as a trigger type and the message event
 * producer code only as a producer type.
 */
package com.torneno.suiteapi.process.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventTest {

  @Test
  public void typeCodesBelowTenAreTriggersAndTheOthersProducers() {
    assertTrue(Event.isTriggerType(Event.RULE_EVENT_TRIGGER));
    assertFalse(Event.isProducerType(Event.RULE_EVENT_TRIGGER));
    assertTrue(Event.isProducerType(Event.MESSAGE_EVENT_PRODUCER));
    assertFalse(Event.isTriggerType(Event.MESSAGE_EVENT_PRODUCER));
  }
}
