/*
 * Writes two Order records in one bulk store, then deletes one of them by key through a
 * DeleteExternalRequest. It checks that the response carries the point id and that only the record
 * of the given key is gone.
 */
package com.torneno.suiteapi.process.engine;

import static com.torneno.suiteapi.process.engine.ExternalData.DATASOURCE;
import static com.torneno.suiteapi.process.engine.ExternalData.key;
import static com.torneno.suiteapi.process.engine.ExternalData.order;
import static com.torneno.suiteapi.process.engine.ExternalData.record;
import static com.torneno.suiteapi.process.engine.ExternalData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torneno.suiteapi.type.TypedValue;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeleteExternalRequestTest {

  @BeforeClass
  public static void setUp() {
    ExternalData.setUp();
  }

  @Test
  public void deletesTheRecordsOfTheKeys() {
    StoreExternalBulkRequest write = new StoreExternalBulkRequest();
    write.setUser("jdoe");
    write.setStore(new Store[] {store(31, order(1), Store.OPERATION_SET), store(32, order(2), Store.OPERATION_SET)});
    // Both records must be committed before the delete, so that its effect on 31 and on 32 can be
    // told apart.
    write.execute();
    DeleteExternalRequest request = new DeleteExternalRequest();
    request.setPointId(50L);
    request.setUser("jdoe");
    request.setKeys(new TypedValue[] {key(31)});
    request.setDatasources(new String[] {DATASOURCE});

    DeleteExternalResultResponse response = (DeleteExternalResultResponse) request.process();

    assertEquals(Long.valueOf(50), response.getPointId());
    assertNull(record(31));
    assertNotNull(record(32));
  }
}
