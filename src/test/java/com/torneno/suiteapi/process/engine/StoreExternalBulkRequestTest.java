/*
 * Runs bulk store requests against the shared Order data source. It checks the committed rows and
 * whether the expression group of the point id was completed or cancelled in
 * ProcessExecutionServiceStandIn. Rows and those records outlast each test, so every test uses its
 * own keys and point ids. The cases cover plain writes, appends to an unsliced and to a sliced
 * target, and a batch in which one store fails.
 */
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
import com.torneno.kougar.standin.TypeServiceStandIn;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.external.InMemoryDataStoreFactory;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class StoreExternalBulkRequestTest {

  @BeforeClass
  public static void setUp() {
    ExternalData.setUp();
  }

  /**
   * The point id is the expression group id under which completion or cancellation is recorded.
   */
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

    // Both appends start from the stored tags, a, so only the second value, c, survives, and the
    // row ends as a, c.
    execute(42, store(13, new TypedValue(AppianTypeLong.STRING, "b"), Store.OPERATION_APPEND, tags),
      store(13, new TypedValue(AppianTypeLong.STRING, "c"), Store.OPERATION_APPEND, tags));

    assertArrayEquals(new Object[] {"a", "c"}, (Object[]) record(13)[1]);
  }

  @Test
  public void aStoreThatCannotBePreparedLeavesAllUnwritten() {
    Store missing = store(15, order(2), Store.OPERATION_SET);
    missing.setDatasource("jdbc/Missing");

    // The store for 14 is valid, yet nothing is written because the other store names an unknown
    // data source.
    execute(43, store(14, order(1), Store.OPERATION_SET), missing);

    assertNull(record(14));
    assertFalse(ProcessExecutionServiceStandIn.COMPLETED_STORES.contains(43L));
    assertTrue(ProcessExecutionServiceStandIn.CANCELLED_STORES.get(43L)
      .startsWith("Cancel store external bulk request of expression group 43: "));
  }

  @Test
  public void appendsToASlicedTargetAreMergedIntoOne() {
    // Registers a list of Order and a Customer record whose single field, orders, has that list
    // type.
    TypeServiceStandIn.addType(5001L, "List of Order", AppianTypeLong.LIST).put("typeof", ExternalData.ORDER);
    TypeServiceStandIn.addType(5002L, "Customer", AppianTypeLong.RECORD).put("instanceProperties",
      new Object[] {Arrays.asList(new Object[] {"name", "orders"}, new Object[] {"instanceType", 5001L})});
    TypedValue second = new TypedValue(AppianTypeLong.INTEGER, 2L);
    TypedValue first = new TypedValue(AppianTypeLong.INTEGER, 1L);
    Store secondOrder = store(0, order(6, "x"), Store.OPERATION_APPEND, field("orders"), second);
    // Index 1 with the total property path sets total 5 in the first list element, while index 2
    // above puts order 6 with tag x in the second.
    Store firstTotal = store(0, new TypedValue(AppianTypeLong.INTEGER, 5L), Store.OPERATION_APPEND,
      field("orders"), first, field("urn:r:meta:property:/5000/total"));
    // Both stores target Customer key 7, replacing the Order key that store() sets.
    secondOrder.setKey(new TypedValue(5002L, 7L));
    firstTotal.setKey(new TypedValue(5002L, 7L));

    execute(44, secondOrder, firstTotal);

    Object[] customer = (Object[]) InMemoryDataStoreFactory.DATABASES.get(ExternalData.DATASOURCE).get(5002L).get(7L);
    // Merged into one row: the first element has total 5 and no tags, and the second is the whole
    // appended order.
    assertArrayEquals(new Object[] {new Object[] {5L, null}, new Object[] {6L, new Object[] {"x"}}},
      (Object[]) customer[0]);
    assertTrue(ProcessExecutionServiceStandIn.COMPLETED_STORES.contains(44L));
  }
}
