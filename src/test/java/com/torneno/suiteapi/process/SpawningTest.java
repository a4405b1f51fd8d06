/*
 * Tests Spawning.toXML: the instances element carries the instance type as its id and children
 * that depend on that type, followed by the parallel flag and, only when set, the merge type.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.util.DOMUtils;

import org.junit.Test;
import org.w3c.dom.Node;

public class SpawningTest {

  @Test
  public void toXMLWritesInstancesAndTheOptionalMerge() throws Exception {
    Instances instances = new Instances();
    instances.setInstanceType(Instances.SPAWN_COUNT_PV_LENGTH);
    instances.setNextSpawnNew(true);
    instances.setExpression("=pv!items");
    Spawning spawning = new Spawning();
    spawning.setInstances(instances);
    spawning.setParallelExecution(true);

    Node root = ActivityClassSchemaTest.parse(spawning.toXML());
    Node instancesNode = DOMUtils.findFirstChildIgnoringNamespace(root, "instances");
    // The instance type is written as the id attribute; for this type it reads 2.
    assertEquals("2", DOMUtils.findAttribute(instancesNode, "id"));
    assertTrue(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(instancesNode, "next-spawn-new")));
    assertEquals("=pv!items", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(instancesNode, "expression")));
    assertTrue(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(root, "execute-in-parallel")));
    // No merge type was set, so its element is left out.
    assertNull(DOMUtils.findFirstChildIgnoringNamespace(root, "parallel-merge-type"));

    instances.setInstanceType(Instances.SPAWN_COUNT_CONSTANT);
    spawning.setParallelMergeType(Spawning.PARALL_FLOW_WAIT_FOR_ALL);
    root = ActivityClassSchemaTest.parse(spawning.toXML());
    // With a constant count, next-spawn-new is left out although it is still set to true.
    assertNull(DOMUtils.findFirstChildIgnoringNamespace(DOMUtils.findFirstChildIgnoringNamespace(root, "instances"), "next-spawn-new"));
    // Setting wait-for-all adds the merge type element, here with text 2.
    assertEquals("2", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "parallel-merge-type")));
  }
}
