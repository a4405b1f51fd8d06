/*
 * Tests the lookups of NodeActionResult: a model result is found by model id, while a process
 * result is found by process id only inside models marked visible.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NodeActionResultTest {

  private static NodeActionProcessResult process(Long id) {
    NodeActionProcessResult result = new NodeActionProcessResult();
    result.setProcessId(id);
    return result;
  }

  private static NodeActionProcessModelResult model(Long id, boolean visible, NodeActionProcessResult... actions) {
    NodeActionProcessModelResult result = new NodeActionProcessModelResult();
    result.setProcessModelId(id);
    result.setProcessModelVisible(visible);
    result.setActions(actions);
    return result;
  }

  @Test
  public void findsResultsOfVisibleModelsOnly() {
    NodeActionProcessResult hidden = process(1L);
    NodeActionProcessResult shown = process(2L);
    // A model result with a null id and no actions; a lookup by null must find it.
    NodeActionProcessModelResult missing = model(null, false);
    NodeActionResult result = new NodeActionResult();
    result.setActionsPerProcessModel(new NodeActionProcessModelResult[] {model(10L, false, hidden), missing,
      model(11L, true, shown)});
    assertSame(shown, result.getNodeActionProcessResult(2L));
    // Process 1 sits in a hidden model, so it is not found.
    assertNull(result.getNodeActionProcessResult(1L));
    // Model lookup does not check visibility: this hidden, null-id model is returned.
    assertSame(missing, result.getNodeActionProcessModelResult(null));
    assertSame(result.getActionsPerProcessModel()[2], result.getNodeActionProcessModelResult(11L));
    assertNull(result.getNodeActionProcessModelResult(12L));
  }
}
