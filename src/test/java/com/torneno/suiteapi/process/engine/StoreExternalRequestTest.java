/*
 * Runs single store requests through process() against the shared Order data source. A set writes
 * a row, and the response carries the point id and the store's own key object. A later add on the
 * total field adds to the stored value and leaves the tags alone. A store naming an unknown data
 * source binds no key, writes nothing, and cancels the expression group with a message naming the
 * source.
 */
package com.torneno.suiteapi.process.engine;

import static com.torneno.suiteapi.process.engine.ExternalData.field;
import static com.torneno.suiteapi.process.engine.ExternalData.order;
import static com.torneno.suiteapi.process.engine.ExternalData.record;
import static com.torneno.suiteapi.process.engine.ExternalData.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.standin.ProcessExecutionServiceStandIn;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;

import org.junit.BeforeClass;
import org.junit.Test;

public class StoreExternalRequestTest {

  @BeforeClass
  public static void setUp() {
    ExternalData.setUp();
  }

  private static StoreExternalResultResponse execute(long pointId, Store store) {
    StoreExternalRequest request = new StoreExternalRequest();
    request.setPointId(pointId);
    request.setUser("jdoe");
    request.setStore(store);
    return (StoreExternalResultResponse) request.process();
  }

  @Test
  public void writesTheRecordAndAnswersWithItsKey() {
    Store store = store(1, order(3, "new"), Store.OPERATION_SET);

    StoreExternalResultResponse response = execute(20, store);

    assertEquals(Long.valueOf(20), response.getPointId());
    // assertSame: the bound key is the store's own key object, not an equal copy.
    assertSame(store.getKey(), response.getBoundToKey());
    assertEquals(3L, record(1)[0]);

    // The stored total 3 plus 4 gives 7.
    execute(21, store(1, new TypedValue(AppianTypeLong.INTEGER, 4L), Store.OPERATION_ADD, field("total")));
    assertEquals(7L, record(1)[0]);
    assertArrayEquals(new Object[] {"new"}, (Object[]) record(1)[1]);
  }

  @Test
  public void aFailedStoreCancelsItsExpressionGroup() {
    Store store = store(2, order(1), Store.OPERATION_SET);
    store.setDatasource("jdbc/Missing");

    StoreExternalResultResponse response = execute(22, store);

    assertNull(response.getBoundToKey());
    assertNull(record(2));
    assertTrue(ProcessExecutionServiceStandIn.CANCELLED_STORES.get(22L).contains("No data source jdbc/Missing"));
  }
}
