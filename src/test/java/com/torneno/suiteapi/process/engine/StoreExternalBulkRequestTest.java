package com.torneno.suiteapi.process.engine;

import static com.torneno.suiteapi.process.engine.ExternalData.field;
import static com.torneno.suiteapi.process.engine.ExternalData.order;
import static com.torneno.suiteapi.process.engine.ExternalData.record;
import static com.torneno.suiteapi.process.engine.ExternalData.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.standin.ProcessExecutionServiceStandIn;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;

import org.junit.BeforeClass;
import org.junit.Test;

public class StoreExternalBulkRequestTest {

  @BeforeClass
  public static void setUp() {
    ExternalData.setUp();
  }

  private static StoreExternalBulkResultResponse execute(long pointId, Store... stores) {
    StoreExternalBulkRequest request = new StoreExternalBulkRequest();
    request.setPointId(pointId);
    request.setUser("jdoe");
    request.setStore(stores);
    return (StoreExternalBulkResultResponse) request.process();
  }

  @Test
  public void writesEveryStoreThenCompletesTheGroup() {
    StoreExternalBulkResultResponse response = execute(40,
      store(11, order(5, "a"), Store.OPERATION_SET), store(12, order(6), Store.OPERATION_SET));

    assertEquals(Long.valueOf(40), response.getPointId());
    assertEquals(5L, record(11)[0]);
    assertEquals(6L, record(12)[0]);
    assertTrue(ProcessExecutionServiceStandIn.COMPLETED_STORES.contains(40L));
  }

  @Test
  public void appendsToATargetThatIsNotSlicedKeepOnlyTheLast() {
    execute(41, store(13, order(1, "a"), Store.OPERATION_SET));
    TypedValue tags = field("tags");

    execute(42, store(13, new TypedValue(AppianTypeLong.STRING, "b"), Store.OPERATION_APPEND, tags),
      store(13, new TypedValue(AppianTypeLong.STRING, "c"), Store.OPERATION_APPEND, tags));

    assertArrayEquals(new Object[] {"a", "c"}, (Object[]) record(13)[1]);
  }

  @Test
  public void aStoreThatCannotBePreparedLeavesAllUnwritten() {
    Store missing = store(15, order(2), Store.OPERATION_SET);
    missing.setDatasource("jdbc/Missing");

    execute(43, store(14, order(1), Store.OPERATION_SET), missing);

    assertNull(record(14));
    assertFalse(ProcessExecutionServiceStandIn.COMPLETED_STORES.contains(43L));
    assertTrue(ProcessExecutionServiceStandIn.CANCELLED_STORES.get(43L)
      .startsWith("Cancel store external bulk request of expression group 43: "));
  }
}
