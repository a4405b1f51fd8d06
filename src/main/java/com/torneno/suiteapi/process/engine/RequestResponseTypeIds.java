/*
 * Keeps a fixed two-way lookup between the process engine's request and response classes and
 * integer type ids. Requests use 100 to 115 and responses use 200 to 217. A static initializer
 * fills both maps once, and after that the maps are only read. Lookups by object, class or id
 * throw IllegalArgumentException for anything not registered. Message classes such as
 * StoreExternalBulkRequest report the same constant from getType, here 114.
 */
package com.torneno.suiteapi.process.engine;

import java.util.HashMap;
import java.util.Map;

@Deprecated
class RequestResponseTypeIds {

  /**
   * Both maps must stay in step: each id maps to exactly one class and back. Only addToMaps writes
   * to them.
   */
  private static final Map<Class, Integer> CLASS_TO_ID = new HashMap<Class, Integer>();
  /**
   * Reverse of CLASS_TO_ID. Plain HashMaps are enough here because the only writes happen during
   * class initialization, which the JVM completes before any other thread can use the class.
   */
  private static final Map<Integer, Class> ID_TO_CLASS = new HashMap<Integer, Class>();

  // Request Type Ids
  public static final int EXPRESSION_REQUEST = 100;
  /**
   * Ids must be distinct across requests and responses, because both kinds share one ID_TO_CLASS
   * map. A repeated id would overwrite the earlier class there.
   */
  public static final int FOREIGN_TASK_REQUEST = 101;
  public static final int JAVA_TASK_REQUEST = 102;
  public static final int PROCESS_START_REQUEST = 103;
  public static final int START_FORM_REQUEST = 104;
  public static final int UNATTENDED_JAVA_ACTIVITY_REQUEST = 105;
  public static final int NO_REQUEST = 106;
  public static final int PREPARE_MODEL_REQUEST = 107;
  public static final int EXCEPTION_REQUEST = 108;
  public static final int MESSAGE_EVENT_REQUEST = 109;
  public static final int MAIL_REQUEST = 110;
  public static final int BULK_MAIL_REQUEST = 111;
  public static final int PROCESS_ACTION_REQUEST_STORE_EXTERNAL = 112;
  public static final int PROCESS_ACTION_REQUEST_DELETE_EXTERNAL = 113;
  public static final int PROCESS_ACTION_REQUEST_STORE_EXTERNAL_BULK = 114;
  public static final int UPDATE_RULE_REQUEST = 115;

  // Response Type IDs
  public static final int FAST_PROCESS_START_RESPONSE = 200;
  /**
   * No class is registered for 209, so getClassForTypeId(209) throws.
   */
  public static final int BACK_RESPONSE = 201;
  public static final int TASK_SAVE_RESPONSE = 202;
  public static final int JAVA_ACTIVITY_RESULT_RESPONSE = 203;
  public static final int FOREIGN_TASK_RESULT_RESPONSE = 204;
  public static final int START_FORM_RESULT_RESPONSE = 205;
  public static final int EXPRESSION_RESULT_RESPONSE = 206;
  public static final int EXCEPTION_RESPONSE = 207;
  public static final int TASK_EXCEPTION_RESPONSE = 208;
  public static final int PREPARE_MODEL_RESPONSE = 210;
  public static final int MESSAGE_EVENT_RESPONSE = 211;
  public static final int MAIL_RESPONSE = 212;
  public static final int BULK_MAIL_RESPONSE = 213;
  public static final int PROCESS_ACTION_RESPONSE_STORE_EXTERNAL = 214;
  public static final int PROCESS_ACTION_RESPONSE_DELETE_EXTERNAL = 215;
  public static final int PROCESS_ACTION_RESPONSE_STORE_EXTERNAL_BULK = 216;
  public static final int UPDATE_RULE_RESPONSE = 217;

  static {
    // Runs once when the class loads, so both maps are full before any lookup can run.
    initializeMaps();
  }

  /**
   * Called only from the static initializer. Each class and each id appears once, so the order of
   * these calls does not change the resulting maps.
   */
  private static void initializeMaps() {
    addToMaps(ExpressionRequest.class, EXPRESSION_REQUEST);
    addToMaps(ForeignTaskRequest.class, FOREIGN_TASK_REQUEST);
    addToMaps(JavaTaskRequest.class, JAVA_TASK_REQUEST);
    addToMaps(ProcessStartRequest.class, PROCESS_START_REQUEST);
    addToMaps(StartFormRequest.class, START_FORM_REQUEST);
    addToMaps(UnattendedJavaActivityRequest.class, UNATTENDED_JAVA_ACTIVITY_REQUEST);
    addToMaps(NoRequest.class, NO_REQUEST);
    addToMaps(PrepareModelRequest.class, PREPARE_MODEL_REQUEST);
    addToMaps(ExceptionRequest.class, EXCEPTION_REQUEST);
    addToMaps(MessageEventRequest.class, MESSAGE_EVENT_REQUEST);
    addToMaps(MailRequest.class, MAIL_REQUEST);
    addToMaps(BulkMailRequest.class, BULK_MAIL_REQUEST);
    // This call order differs from the numeric order of 112 to 114, which has no effect because
    // both maps are keyed, not ordered.
    addToMaps(StoreExternalRequest.class, PROCESS_ACTION_REQUEST_STORE_EXTERNAL);
    addToMaps(StoreExternalBulkRequest.class, PROCESS_ACTION_REQUEST_STORE_EXTERNAL_BULK);
    addToMaps(DeleteExternalRequest.class, PROCESS_ACTION_REQUEST_DELETE_EXTERNAL);
    addToMaps(UpdateRuleRequest.class, UPDATE_RULE_REQUEST);

    addToMaps(FastProcessStartResponse.class, FAST_PROCESS_START_RESPONSE);
    addToMaps(BackResponse.class, BACK_RESPONSE);
    addToMaps(TaskSaveResponse.class, TASK_SAVE_RESPONSE);
    addToMaps(JavaActivityResultResponse.class, JAVA_ACTIVITY_RESULT_RESPONSE);
    addToMaps(ForeignTaskResultResponse.class, FOREIGN_TASK_RESULT_RESPONSE);
    addToMaps(StartFormResultResponse.class, START_FORM_RESULT_RESPONSE);
    addToMaps(ExpressionResultResponse.class, EXPRESSION_RESULT_RESPONSE);
    addToMaps(ExceptionResponse.class, EXCEPTION_RESPONSE);
    addToMaps(TaskExceptionResponse.class, TASK_EXCEPTION_RESPONSE);
    addToMaps(PrepareModelResponse.class, PREPARE_MODEL_RESPONSE);
    addToMaps(MessageEventResponse.class, MESSAGE_EVENT_RESPONSE);
    addToMaps(MailResponse.class, MAIL_RESPONSE);
    addToMaps(BulkMailResponse.class, BULK_MAIL_RESPONSE);
    addToMaps(StoreExternalResultResponse.class, PROCESS_ACTION_RESPONSE_STORE_EXTERNAL);
    addToMaps(StoreExternalBulkResultResponse.class, PROCESS_ACTION_RESPONSE_STORE_EXTERNAL_BULK);
    addToMaps(DeleteExternalResultResponse.class, PROCESS_ACTION_RESPONSE_DELETE_EXTERNAL);
    addToMaps(UpdateRuleResponse.class, UPDATE_RULE_RESPONSE);
  }

  /**
   * Writes both directions together. Registering a class or an id a second time replaces the entry
   * in one map but leaves the old entry in the other.
   */
  private static void addToMaps(Class clazz, int typeId) {
    // Boxes the id once, so both maps hold the same Integer instance for this entry.
    Integer id = new Integer(typeId);
    CLASS_TO_ID.put(clazz, id);
    ID_TO_CLASS.put(id, clazz);
  }

  /**
   * Kept as a thin wrapper so callers holding an instance need not fetch its class themselves.
   */
  @Deprecated
  static int getTypeIdForObject(Object o) {
    // A null argument throws NullPointerException. Only the runtime class is matched, so a
    // subclass of a registered type is rejected.
    return getTypeIdForClass(o.getClass());
  }

  @Deprecated
  static int getTypeIdForClass(Class clazz) {
    // Matches by exact Class equality, so ExpressionRequest.class gives 100. A null clazz is also
    // looked up, because HashMap accepts a null key.
    Integer typeId = CLASS_TO_ID.get(clazz);
    if(typeId == null) {
      // For a null clazz, building this message throws NullPointerException before the
      // IllegalArgumentException is created.
      throw new IllegalArgumentException("Objects of class " + clazz.getName() + " do not have a type");
    }
    // Unboxing is safe here because the null case has already thrown.
    return typeId;
  }

  /**
   * Throws for an unknown id, as getTypeIdForClass does for an unknown class.
   */
  static Class getClassForTypeId(int id) {
    // For example, 206 returns ExpressionResultResponse.class, while 209 or any id outside the
    // registered set reaches the throw below.
    Class clazz = ID_TO_CLASS.get(new Integer(id));
    if(clazz == null) {
      throw new IllegalArgumentException("Type id " + id + " does not name a class");
    }
    return clazz;
  }

}
