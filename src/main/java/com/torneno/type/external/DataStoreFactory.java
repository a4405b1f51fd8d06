package com.torneno.type.external;

import com.torneno.suiteapi.type.Datatype;

/**
 * Opens the data stores of the external databases. The host that connects the databases hands
 * one in through {@link ExternalDataUtils#setDataStoreFactory(DataStoreFactory)}.
 */
public interface DataStoreFactory {

  /**
   * Opens the store of the records of the given type in the named data source.
   */
  DataStore getDataStore(String datasource, Datatype datatype);
}
