/*
 * Executes a batch of external-store writes as one continuation step. execute obtains a service
 * context for the user and can wrap the batch in a JTA UserTransaction. It then calls
 * executeStores, which first rewrites the array through transformStores: append operations are
 * grouped by their resolved AppendTarget and merged into one store per target. executeStores then
 * prepares every store before updating any of them. On success the expression group is completed
 * through ProcessExecutionService. On any failure, cancel reports it instead, and both paths
 * return an empty StoreExternalBulkResultResponse.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.process.exceptions.InvalidExpressionGroupException;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.external.AppendTarget;
import com.torneno.type.external.DataStore;
import com.torneno.type.external.ExternalDataUtils;
import com.torneno.type.util.DatatypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

@Deprecated
public class StoreExternalBulkRequest extends WriteExternalRequest implements
    UnattendedRequest {
  private static final Logger LOG = Logger.getLogger(StoreExternalBulkRequest.class);

  /**
   * transformStores replaces this array in place. After executeStores runs, it holds the reduced
   * store list rather than the caller's original array.
   */
  private Store[] store;
  private String user;

  public Store[] getStore() {
    return store;
  }

  public void setStore(Store[] store) {
    this.store = store;
  }

  public String getUser() {
    return user;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public int getType() {
    return RequestResponseTypeIds.PROCESS_ACTION_REQUEST_STORE_EXTERNAL_BULK;
  }

  /**
   * While this flag is false, no JNDI lookup happens and userTransaction stays null. Each store
   * then commits on its own instead of as one transaction.
   */
  private static boolean XA = false;
  /**
   * This flag is static, so a failed UserTransaction lookup is logged only once for all instances
   * in the class loader.
   */
  private static boolean notified = false;

  public ContinuationResponse execute() {
    // A null or empty batch returns at once, without creating a service context or calling
    // completeStore.
    if (store == null || store.length == 0) {
      return new StoreExternalBulkResultResponse(this, null);
    }
    ServiceContext sc = ServiceContextFactory.getServiceContext(getUser());
    UserTransaction userTransaction = null;
    Object transactionManager=null;
    try {
      if (XA) {
        Context context = new InitialContext();
        transactionManager = context.lookup("UserTransaction");
        userTransaction = (UserTransaction)transactionManager;
      }
    }
    catch (NamingException e1) {
      if (!notified) {
        LOG.error("Could not obtain 'UserTransaction': XA transactions will not be supported.  Transaction Manager "+transactionManager);
        notified = true;
      }
    }

    try {
      if (userTransaction != null) {
        userTransaction.begin();
      }

      executeStores(userTransaction, sc);
    }
    catch (Exception updateException) {
      // If the rollback itself fails, cancel is given the rollback exception, and the original
      // update exception is not reported.
      if (userTransaction != null) {
        try {
          userTransaction.rollback();
        }
        catch (Exception e) {
          return cancel(sc, e);
        }
      }
      return cancel(sc, updateException);
    }

    // The commit runs only after executeStores has returned normally. A commit failure cancels the
    // group, just as an update failure does.
    if (userTransaction != null) {
      try {
        userTransaction.commit();
      }
      catch (Exception e) {
        return cancel(sc, e);
      }
    }

    // completeStore is reached only after a successful update and commit. A failure here is only
    // logged, and the caller still gets the same success-shaped response.
    try {
      ProcessExecutionService pes = ServiceLocator.getProcessExecutionService(sc);
      Long expressionGroupId = getPointId();

      pes.completeStore(expressionGroupId);
    }
    catch (Exception e) {
      LOG.error("Two-phase commit failed", e);
    }

    return new StoreExternalBulkResultResponse(this, null);
  }

  /**
   * All stores are prepared before any update, so a prepare failure aborts the batch before
   * anything is written. The finally block closes only the entries that were reached, because the
   * array slots of stores that were never prepared stay null.
   */
  public void executeStores(UserTransaction userTransaction, ServiceContext sc) {
    transformStores(userTransaction, sc);

    // The array is sized after transformStores has run, so its length matches the reduced store
    // array, not the original one.
    ExternalDataUtils.PreparedData[] preparedData = new ExternalDataUtils.PreparedData[store.length];

    try {
      for (int i=0; i<store.length; i++) {
        Store s = store[i];
        //Prepare data store.

        preparedData[i] = ExternalDataUtils.prepare(sc, s.getDatasource(), s.getKey(), s.getIndices(), s.getData());
      }

      for (int i=0; i<store.length; i++) {
        Store s = store[i];
        ExternalDataUtils.PreparedData prepared = preparedData[i];

        // Without a transaction, ExternalDataUtils.update writes and commits at once. With one,
        // the write goes to the DataStore directly and is committed later by
        // userTransaction.commit.
        if (userTransaction == null) {
          // Update the data store immediately
          ExternalDataUtils.update(prepared, s.getKey(), s.getIndices(), s.getOperation());
        }
        else {
          // Update the data store, but do not commit!
          DataStore dataStore = prepared.getDataStore();
          dataStore.update(s.getKey(), s.getIndices(), prepared.getValue(), s.getOperation());
        }
      }
    }
    finally {
      for (int i=0; i<preparedData.length; i++) {
        if (preparedData[i] != null) {
          preparedData[i].close();
        }
      }
    }
  }

  /**
   * Non-append stores go into the result first, in their original order, followed by one merged
   * entry per append target. Grouping uses a HashMap keyed by AppendTarget, so AppendTarget's
   * equals and hashCode decide which appends merge, and the order of the groups is not fixed.
   */
  private void transformStores(UserTransaction userTransaction, ServiceContext sc) {
    Map<AppendTarget, List<Store>> groups = new HashMap<AppendTarget, List<Store>>();
    List<Store> reducedStores = new ArrayList<Store>();

    for (Store s : store) {
      if (!Store.OPERATION_APPEND.equals(s.getOperation())) {
        //No tranformation necessary for non-append operation.
        reducedStores.add(s);
        continue;
      }

      TypedValue key = s.getKey();
      // The store is resolved by the internal datatype of the key's instance type. A store with a
      // null key fails here with a NullPointerException, which execute turns into a cancel.
      Datatype dtBound = DatatypeUtils.getInternalType(key.getInstanceType(), sc);

      AppendTarget target = null;
      DataStore ds = ExternalDataUtils.getDataStore(sc, s.getDatasource(), dtBound);
      try {
        if (userTransaction == null) {
          // Since we are going to change the data store directly, without
          // any two-phase helpers, we need to work inside a transaction
          // to avoid scenarios when another request takes the same append
          // target by mistake.
          ds.beginTransaction();
          // The finally block runs on every path, including after commitTransaction. This means an
          // exception from getAppendTarget still ends the local transaction before it propagates.
          try {
            target = ds.getAppendTarget(key, s.getIndices());
            ds.commitTransaction();
          }
          finally {
            ds.rollbackTransaction();
          }
        }
        else {
          target = ds.getAppendTarget(key, s.getIndices());
        }
      }
      finally {
        // The DataStore is closed whether or not the target was obtained. It is used here only to
        // resolve the target, not to write.
        ds.close();
      }

      // The datasource is set before the containsKey lookup, so it is already on the key when that
      // key is hashed. transformAppends later copies it into the merged store.
      target.setDatasource(s.getDatasource());
      if (groups.containsKey(target)) {
        groups.get(target).add(s);
      }
      else {
        List l = new ArrayList();
        l.add(s);
        groups.put(target, l);
      }
    }

    for (Map.Entry<AppendTarget, List<Store>> e : groups.entrySet()) {
      reducedStores.addAll(transformAppends(e.getKey(), e.getValue(), sc));
    }

    this.store = reducedStores.toArray(new Store[reducedStores.size()]);
  }

  /**
   * When the target is not a sliced append, only the last store of the group survives: for three
   * appends to the same target, only the third is written. Sliced appends are sorted, folded into
   * one list-typed value and emitted as a single OPERATION_APPEND store on the target's own key
   * and indices.
   */
  private List<Store> transformAppends(AppendTarget target, List<Store> originalStores, ServiceContext sc) {

    if (!target.isSlicedAppend()) {
      List<Store> storeList = new ArrayList<Store>();
      storeList.add(originalStores.get(originalStores.size()-1));
      return storeList;
    }

    Datatype dtTarget = target.getDatatype();
    if (!dtTarget.isListType()) {
      throw new RuntimeException("Expected list type");
    }

    sortAppends(originalStores);

    // The fold starts from a value of the target's list type with null content. Each store's data
    // is written into it at its trimmed indices.
    TypedValue tvToAppend = new TypedValue(dtTarget.getId(), null);

    TypeService ts = ServiceLocator.getTypeService(sc);
    for (Store s : originalStores) {
      TypedValue data = s.getData();
      // This keeps only the indices beyond the target's prefix. For example, target indices of
      // length 1 and store indices [a, b, c] give [b, c].
      TypedValue[] indices = (TypedValue[])ArrayUtils.subarray(s.getIndices(), target.getIndices().length, s.getIndices().length);

      tvToAppend = ts.update(tvToAppend, indices, data);
    }

    //Create a new Store object
    Store s = new Store();
    s.setDatasource(target.getDatasource());
    s.setKey(target.getKey());
    s.setIndices(target.getIndices());
    s.setOperation(Store.OPERATION_APPEND);
    s.setData(tvToAppend);

    List<Store> storeList = new ArrayList<Store>();
    storeList.add(s);
    return storeList;
  }

  private void sortAppends(List<Store> stores) {
    Collections.sort(stores, new Comparator<Store>() {
      public int compare(Store s, Store s2) {
        // The sort is ascending by the data's computed value length. Collections.sort is stable,
        // so stores with equal lengths keep their original relative order.
        return s.getData().computeValueLength()-s2.getData().computeValueLength();
      }
    });
  }

  /**
   * Logs the cause and asks ProcessExecutionService to cancel this expression group, with the
   * cause's text attached. InvalidExpressionGroupException is only logged, and other exceptions
   * from cancelStore propagate. The response returned always has a null boundToKey.
   */
  private ContinuationResponse cancel(ServiceContext sc, Exception cause) {
    ProcessExecutionService pes = ServiceLocator.getProcessExecutionService(sc);
    Long expressionGroupId = getPointId();
    try {
      String message = "Cancel store external bulk request of expression group "+expressionGroupId;
      LOG.error(message, cause);
      pes.cancelStore(expressionGroupId, message+": "+(cause != null ? cause.toString() : null));
    }
    catch (InvalidExpressionGroupException invalidExpressionGroup) {
      LOG.error(invalidExpressionGroup);
    }
    return new StoreExternalBulkResultResponse(this, null);
  }

  @Override
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    tsb.append("stores", store);
    tsb.append("user", user);
    // appendSuper embeds the parent's toString output, so the inherited request state appears in
    // the same log line.
    tsb.appendSuper(super.toString());
    return tsb.toString();
  }
}
