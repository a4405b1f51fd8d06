/*
 * Tests for HistoryRecord: getData returns a value chosen by the record's type, and the write
 * index packs an epoch and a counter into one long.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HistoryRecordTest {

  @Test
  public void dataDependsOnTheType() {
    HistoryRecord record = new HistoryRecord();
    record.setType(HistoryRecord.TYPE_CHANGE_PRIORITY);
    record.setDirection(1L);
    record.setNewPriority(3L);
    // For a priority change, data is the pair direction, new priority.
    assertArrayEquals(new Object[] {1L, 3L}, (Object[]) record.getData());
    record.setType(HistoryRecord.TYPE_REASSIGNED);
    record.setUsers(new String[] {"jdoe"});
    // For a reassignment, data pairs the user array with a second slot, left null here.
    assertArrayEquals(new Object[] {new String[] {"jdoe"}, null}, (Object[]) record.getData());
    record.setType(HistoryRecord.TYPE_ADD_VARIABLE);
    record.setNewName("total");
    assertEquals("total", record.getData());
    Long[] ids = {4L};
    record.setDataIds(ids);
    record.setType(HistoryRecord.TYPE_REMOVE_NOTE);
    // For note removal, data is the same dataIds array that was set.
    assertSame(ids, record.getData());
    record.setType(HistoryRecord.TYPE_START);
    // A start record has no data.
    assertNull(record.getData());
  }

  @Test
  public void writeIndexJoinsEpochAndCounter() {
    HistoryRecord record = new HistoryRecord();
    record.setIndex(new int[] {5, 2, 9});
    // setIndex takes counter, epoch and engine id: 5 + 2 × 2^32 = 8589934597, and the third entry,
    // 9, is the engine id.
    assertEquals(8589934597L, record.getWriteIndex());
    assertEquals(9, record.getEngineId());
    // 4294967298 = 1 × 2^32 + 2, so the counter is 2 and the epoch 1; a two-entry Integer array is
    // accepted afterwards too.
    record.setWriteIndex(4294967298L);
    assertEquals(2, record.getWriteCounter());
    assertEquals(1, record.getWriteEpoch());
    record.setIndex(new Integer[] {1, 2});
    assertEquals(2, record.getWriteCounter());
    // The counter half, 0x80000000, is negative as an int, yet the whole index must read back
    // unchanged.
    record.setWriteIndex(0x180000000L);
    assertEquals(0x180000000L, record.getWriteIndex());
  }
}
