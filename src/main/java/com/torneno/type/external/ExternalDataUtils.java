package com.torneno.type.external;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.util.DatatypeUtils;

/**
 * Writes process data to the data stores of external databases.
 */
public final class ExternalDataUtils {

  private static DataStoreFactory dataStoreFactory;

  private ExternalDataUtils() {
  }

  public static void setDataStoreFactory(DataStoreFactory factory) {
    dataStoreFactory = factory;
  }

  /**
   * Opens the store of the records of the given type in the named data source.
   */
  public static DataStore getDataStore(ServiceContext sc, String datasource, Datatype datatype) {
    return dataStoreFactory.getDataStore(datasource, datatype);
  }

  /**
   * Opens the store that the key's record lives in, ready to take the data. Nothing is written
   * yet.
   */
  public static PreparedData prepare(ServiceContext sc, String datasource, TypedValue key,
      TypedValue[] indices, TypedValue data) {
    Datatype datatype = DatatypeUtils.getInternalType(key.getInstanceType(), sc);
    return new PreparedData(getDataStore(sc, datasource, datatype), data);
  }

  /**
   * Writes prepared data in a transaction of its own.
   */
  public static void update(PreparedData prepared, TypedValue key, TypedValue[] indices, String operation) {
    DataStore dataStore = prepared.getDataStore();
    dataStore.beginTransaction();
    try {
      dataStore.update(key, indices, prepared.getValue(), operation);
      dataStore.commitTransaction();
    } finally {
      dataStore.rollbackTransaction();
    }
  }

  /**
   * Prepares and writes one store, then closes its data store.
   */
  public static void update(ServiceContext sc, String datasource, TypedValue key, TypedValue[] indices,
      TypedValue data, String operation) {
    PreparedData prepared = prepare(sc, datasource, key, indices, data);
    try {
      update(prepared, key, indices, operation);
    } finally {
      prepared.close();
    }
  }

  /**
   * A data store opened for one store and the value to write into it.
   */
  public static class PreparedData {
    private final DataStore dataStore;
    private final TypedValue value;

    PreparedData(DataStore dataStore, TypedValue value) {
      this.dataStore = dataStore;
      this.value = value;
    }

    public DataStore getDataStore() {
      return dataStore;
    }

    public TypedValue getValue() {
      return value;
    }

    public void close() {
      dataStore.close();
    }
  }
}
