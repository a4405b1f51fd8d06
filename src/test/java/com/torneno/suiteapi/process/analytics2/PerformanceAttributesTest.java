/*
 * Tests that the composite order of PerformanceAttributes sorts by master order, then order, and
 * that PerformanceMetrics objects given one AtomicInteger draw from one sequence.
 */
package com.torneno.suiteapi.process.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class PerformanceAttributesTest {

  private static PerformanceAttributes attributes(int masterOrder, int order) {
    PerformanceAttributes attributes = new PerformanceAttributes();
    attributes.setMasterOrder(masterOrder);
    attributes.setOrder(order);
    return attributes;
  }

  @Test
  public void compositeOrderSortsWithinTheMasterOrder() {
    assertTrue(attributes(3, 7).getCompositeOrder().compareTo(attributes(3, 12).getCompositeOrder()) < 0);
    // Master order outranks order: (4, 0) sorts after (3, 99).
    assertTrue(attributes(4, 0).getCompositeOrder().compareTo(attributes(3, 99).getCompositeOrder()) > 0);
    assertEquals(0, attributes(2, 5).getCompositeOrder().compareTo(attributes(2, 5).getCompositeOrder()));
    // Any composite order sorts after null.
    assertTrue(attributes(1, 1).getCompositeOrder().compareTo(null) > 0);
    // The order is padded to two digits after the master order, and an order of 0 prints the
    // master order alone.
    assertEquals("3 - 07", attributes(3, 7).getCompositeOrder().toString());
    assertEquals("3", attributes(3, 0).getCompositeOrder().toString());
  }

  @Test
  public void metricsShareOneOrderSequence() {
    AtomicInteger order = new AtomicInteger(0);
    PerformanceMetrics first = new PerformanceMetrics();
    PerformanceMetrics second = new PerformanceMetrics();
    first.setOrder(order);
    second.setOrder(order);
    assertEquals(1, first.incrementOrder());
    // The second object continues from 1 to 2 because the counter is shared.
    assertEquals(2, second.incrementOrder());
  }
}
