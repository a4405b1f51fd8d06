/*
 * Deletes records from external data stores one key at a time, each in its own transaction. Keys
 * and datasource names are parallel arrays: the key at index i is deleted from the store named at
 * index i. That store is looked up by the key's datatype and by a service context for the
 * configured user. After every deletion has run, execute answers with a
 * DeleteExternalResultResponse carrying this request's point id.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.external.DataStore;
import com.torneno.type.external.ExternalDataUtils;
import com.torneno.type.util.DatatypeUtils;

/**
 * Deletes records by key from external data stores.
 */
@Deprecated
public class DeleteExternalRequest extends WriteExternalRequest implements  UnattendedRequest {

    /**
     * Must be non-null for execute; each entry's instance type picks the datatype used to find its
     * store.
     */
    private TypedValue[] keys;
    /**
     * Must hold at least as many entries as keys, or execute throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] datasources;
    private String user;
    private boolean recordProcessHistory;
    
    public DeleteExternalRequest() {
    }
    
    public TypedValue[] getKeys() {
        return this.keys;
    }

    public void setKeys(TypedValue[] keys_) {
        this.keys = keys_;
    }

    public String[] getDatasources() {
        return this.datasources;
    }

    public void setDatasources(String[] datasources_) {
        this.datasources = datasources_;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user_) {
        this.user = user_;
    }

    public boolean isRecordProcessHistory() {
        return this.recordProcessHistory;
    }

    public void setRecordProcessHistory(boolean recordProcessHistory_) {
        this.recordProcessHistory = recordProcessHistory_;
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.PROCESS_ACTION_REQUEST_DELETE_EXTERNAL;
    }

    @Override
    public ProcessContinuationResponse process() {
        return (ProcessContinuationResponse) execute();
    }

    @Override
    public ContinuationResponse execute() {
        // A single service context, resolved for the configured user, serves the whole batch.
        ServiceContext sc = ServiceContextFactory.getServiceContext(getUser());
        for (int i = 0; i < keys.length; ++i) {
            TypedValue key = keys[i];
            String datasource = datasources[i];
            Datatype dt = DatatypeUtils.getDatatype(key.getInstanceType(), sc);
            DataStore ds = ExternalDataUtils.getDataStore(sc, datasource, dt);
            try {
                // A failure in delete or commit skips the commit, closes the store and aborts the
                // loop, while keys already processed stay committed. With three keys where the
                // second fails, the first is deleted and the third is never tried.
                ds.beginTransaction();
                ds.delete(key);
                ds.commitTransaction();
            } finally {
                ds.close();
            }
        }
        return new DeleteExternalResultResponse(this);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{DeleteExternalRequest:");
        if (keys != null) {
            for (TypedValue key : keys) {
                sb.append(" key=").append(key);
            }
        }
        if (datasources != null) {
            for (String datasource : datasources) {
                sb.append(" datasource=").append(datasource);
            }
        }
        sb.append(" user=").append(user);
        sb.append(" recordProcessHistory=").append(recordProcessHistory);
        sb.append(" ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
