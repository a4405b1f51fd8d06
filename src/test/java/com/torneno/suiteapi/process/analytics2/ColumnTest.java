/*
 * Tests the value semantics of Column, DrillPath and Threshold: clones equal the original with
 * matching hash codes, a column's clone gets its own drill path, and a column's string id follows
 * its local id.
 */
package com.torneno.suiteapi.process.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class ColumnTest {

  private static Column column() {
    // The first argument, 3, is the local id, which gives string id c3.
    Column column = new Column(3, "Total", "=sum(pv!amount)", true, "currency");
    column.setColumnAggregationFunction(Column.COL_AGGREGATION_SUM_EXCLUDE_NULL);
    column.getDrillPath().setEnabled(true);
    column.getDrillPath().setLinkType(DrillPath.LINK_TYPE_REPORT);
    column.getDrillPath().setOtherReportId(77L);
    return column;
  }

  @Test
  public void cloneIsEqualAndHasItsOwnDrillPath() {
    Column column = column();
    Column copy = (Column) column.clone();
    // Equality still holds after getStringId is called on only the original.
    column.getStringId();
    assertEquals(column, copy);
    assertEquals(column.hashCode(), copy.hashCode());
    assertNotSame(column.getDrillPath(), copy.getDrillPath());
    copy.getDrillPath().setExpression("=pv!id");
    // Changing the clone's drill path expression breaks equality and leaves the original's at
    // null, so the drill path counts in equals.
    assertFalse(column.equals(copy));
    assertEquals(null, column.getDrillPathExpression());
  }

  @Test
  public void stringIdFollowsTheLocalId() {
    Column column = column();
    assertEquals("c3", column.getStringId());
    column.setLocalId(8);
    // Setting local id 8 changes the string id to c8.
    assertEquals("c8", column.getStringId());
  }

  @Test
  public void thresholdsAndDrillPathsCompareByValue() {
    Threshold low = new Threshold();
    low.setLabel("low");
    low.setUpperBound(10.0);
    Threshold copy = (Threshold) low.clone();
    assertEquals(low, copy);
    assertEquals(low.hashCode(), copy.hashCode());
    copy.setUpperBound(20.0);
    assertFalse(low.equals(copy));
    DrillPath path = column().getDrillPath();
    assertEquals(path, path.clone());
    assertEquals(path.hashCode(), path.clone().hashCode());
  }
}
