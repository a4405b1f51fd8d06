/*
 * Holds one history entry for a process as a mutable bean: who acted, when, an int type code, the
 * affected object's type, id and name, and payload fields whose meaning depends on the type code.
 * getData reads the type code and returns only the payload that type uses, and toString builds its
 * text from typeToString, objectTypeToString and getData. A 64-bit write index is stored as two
 * 32-bit halves, writeCounter and writeEpoch. Those halves can be set together through
 * setWriteIndex or one at a time, and setIndex sets both halves and engineId from a three-element
 * array.
 */
package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.LocaleString;
import com.torneno.suiteapi.common.LocalizedIdentity;
import com.torneno.suiteapi.type.TypedValue;

import java.sql.Timestamp;

/**
 * A history log entry for a process.
 */
public class HistoryRecord {

    /**
     * Type codes stored in _type; getData and typeToString each switch on these values, so a new
     * code needs a case in each to get a payload or a printable name. The numbering skips 16 and
     * 19.
     */
    public static final int TYPE_CHANGE_PRIORITY = 0;

    public static final int TYPE_SCHEDULE = 1;

    public static final int TYPE_ASSIGNED = 2;

    public static final int TYPE_REASSIGNED = 3;

    public static final int TYPE_ESCALATED = 4;

    public static final int TYPE_ESCALATION_NOTIFICATION = 5;

    public static final int TYPE_START = 6;

    public static final int TYPE_CANCEL = 7;

    public static final int TYPE_PAUSE = 8;

    public static final int TYPE_RESUME = 9;

    public static final int TYPE_COMPLETE = 10;

    public static final int TYPE_ADD_ATTACHMENT = 11;

    public static final int TYPE_REMOVE_ATTACHMENT = 12;

    public static final int TYPE_ADD_NOTE = 13;

    public static final int TYPE_REMOVE_NOTE = 14;

    public static final int TYPE_MODIFY_NAME = 15;

    public static final int TYPE_MODIFY_VARIABLE = 17;

    public static final int TYPE_ADD_VARIABLE = 18;

    public static final int TYPE_EVENT_ACTIVATE = 20;

    public static final int TYPE_EVENT_FIRE = 21;

    public static final int TYPE_EVENT_CANCEL = 22;

    public static final int TYPE_EVENT_ABORT = 23;

    public static final int TYPE_MODIFY_EXTERNAL_VARIABLE = 24;

    public static final int TYPE_EDIT_PROCESS = 25;

    public static final int TYPE_UPGRADE_PROCESS = 26;

    /**
     * Object type codes for _objectType; objectTypeToString names only these three, and any other
     * value prints as its number.
     */
    public static final int OBJECT_TYPE_PROCESS = 112;

    public static final int OBJECT_TYPE_TASK = 110;

    public static final int OBJECT_TYPE_VARIABLE = 118;

    /**
     * Sort keys numbered 0 to 16 in the same order as the instance fields declared below, from
     * _user through targetModel.
     */
    public static final Integer SORT_BY_USER = Integer.valueOf(0);

    public static final Integer SORT_BY_TIMESTAMP = Integer.valueOf(1);

    public static final Integer SORT_BY_TYPE = Integer.valueOf(2);

    public static final Integer SORT_BY_OBJECT_TYPE = Integer.valueOf(3);

    public static final Integer SORT_BY_OBJECT_ID = Integer.valueOf(4);

    public static final Integer SORT_BY_OBJECT_NAME = Integer.valueOf(5);

    public static final Integer SORT_BY_NEW_VALUE = Integer.valueOf(6);

    public static final Integer SORT_BY_NEW_NAME = Integer.valueOf(7);

    public static final Integer SORT_BY_DATA_IDS = Integer.valueOf(8);

    public static final Integer SORT_BY_USERS = Integer.valueOf(9);

    public static final Integer SORT_BY_GROUPS = Integer.valueOf(10);

    public static final Integer SORT_BY_NEW_TIMESTAMP = Integer.valueOf(11);

    public static final Integer SORT_BY_DIRECTION = Integer.valueOf(12);

    public static final Integer SORT_BY_NEW_PRIORITY = Integer.valueOf(13);

    public static final Integer SORT_BY_SAVED_AS_VERSION = Integer.valueOf(14);

    public static final Integer SORT_BY_SOURCE_MODEL_INFO = Integer.valueOf(15);

    public static final Integer SORT_BY_TARGET_MODEL_INFO = Integer.valueOf(16);

    private String _user;

    private Timestamp _timestamp;

    private int _type;

    private int _objectType;

    private Long _objectId;

    private String _objectName;

    /**
     * Payload of TYPE_MODIFY_VARIABLE only; getData returns it for no other type.
     */
    private TypedValue _newValue;

    /**
     * Payload shared by TYPE_MODIFY_NAME and TYPE_ADD_VARIABLE.
     */
    private String _newName;

    /**
     * Payload for the four attachment and note add and remove types.
     */
    private Long[] _dataIds;

    /**
     * Paired with _groups as the two-element payload of TYPE_ASSIGNED, TYPE_REASSIGNED and
     * TYPE_ESCALATION_NOTIFICATION.
     */
    private String[] _users;

    private Long[] _groups;

    // This field will contain a valid Timestamp for schedule events
    private Timestamp _newTimestamp;

    // This will support the change priority history type
    private Long _direction;

    /**
     * Second element of the TYPE_CHANGE_PRIORITY payload, after _direction.
     */
    private Long _newPriority;

    /**
     * contains the version for copy process action.
     */
    private String savedAsVersion;

    /**
     * contains the source model info for a copy action.
     */
    private ProcessModelInfo sourceModel;

    /**
     * contains the target model info for a copy action.
     */
    private ProcessModelInfo targetModel;

    /**
     * Low 32 bits of the value returned by getWriteIndex.
     */
    private int writeCounter;

    /**
     * High 32 bits of the value returned by getWriteIndex.
     */
    private int writeEpoch;

    /**
     * Set by setIndex along with the two write index halves, but not part of getWriteIndex.
     */
    private int engineId;

    public HistoryRecord() {
    }

    /**
     * Picks the payload by type code. For TYPE_CHANGE_PRIORITY with direction 1 and priority 5 it
     * returns a new array {1, 5}, and for TYPE_SCHEDULE it returns _newTimestamp. Wrapper arrays
     * are built fresh on each call, but the arrays inside them, and _dataIds itself, are the
     * stored references.
     */
    public Object getData() {
        switch (getType()) {
        case TYPE_CHANGE_PRIORITY:
            return new Object[] { _direction, _newPriority };

        case TYPE_SCHEDULE:
            return _newTimestamp;

        case TYPE_ASSIGNED:
        case TYPE_REASSIGNED:
        case TYPE_ESCALATION_NOTIFICATION:
            return new Object[] { _users, _groups };

        case TYPE_ADD_ATTACHMENT:
        case TYPE_REMOVE_ATTACHMENT:
        case TYPE_ADD_NOTE:
        case TYPE_REMOVE_NOTE:
            return _dataIds;

        case TYPE_MODIFY_NAME:
        case TYPE_ADD_VARIABLE:
            return _newName;

        case TYPE_MODIFY_VARIABLE:
            return _newValue;
        }
        // Reached for every type with no case above, such as TYPE_START, TYPE_ESCALATED or
        // TYPE_MODIFY_EXTERNAL_VARIABLE.
        return null;
    }

    public int getType() {
        return _type;
    }

    public void setType(int historyType_) {
        _type = historyType_;
    }

    public Timestamp getTimestamp() {
        return _timestamp;
    }

    public void setTimestamp(Timestamp timestamp_) {
        _timestamp = timestamp_;
    }

    public Long getObjectId() {
        return _objectId;
    }

    public void setObjectId(Long objectId_) {
        _objectId = objectId_;
    }

    public String getObjectName() {
        return _objectName;
    }

    public void setObjectName(String objectName_) {
        _objectName = objectName_;
    }

    public int getObjectType() {
        return _objectType;
    }

    public void setObjectType(int objectType_) {
        _objectType = objectType_;
    }

    public String getUser() {
        return _user;
    }

    public void setUser(String user_) {
        _user = user_;
    }

    public TypedValue getNewValue() {
        return _newValue;
    }

    public void setNewValue(TypedValue newValue_) {
        _newValue = newValue_;
    }

    public Long[] getDataIds() {
        return _dataIds;
    }

    public void setDataIds(Long[] dataIds_) {
        _dataIds = dataIds_;
    }

    public Long getDirection() {
        return _direction;
    }

    public void setDirection(Long direction_) {
        _direction = direction_;
    }

    public Long[] getGroups() {
        return _groups;
    }

    public void setGroups(Long[] groups_) {
        _groups = groups_;
    }

    public String getNewName() {
        return _newName;
    }

    public void setNewName(String newName_) {
        _newName = newName_;
    }

    public Long getNewPriority() {
        return _newPriority;
    }

    public void setNewPriority(Long newPriority_) {
        _newPriority = newPriority_;
    }

    public Timestamp getNewTimestamp() {
        return _newTimestamp;
    }

    public void setNewTimestamp(Timestamp newTimestamp_) {
        _newTimestamp = newTimestamp_;
    }

    public String[] getUsers() {
        return _users;
    }

    public void setUsers(String[] users_) {
        _users = users_;
    }

    /**
     * for copy process, returns the new version string.
     * @return the version of the new copied object.
     */
    public String getSavedAsVersion() {
        return savedAsVersion;
    }

    /**
     * Set the new copied version, typically for copy process.
     * @param savedAsVersion the version the model was saved as.
     */
    public void setSavedAsVersion(String savedAsVersion) {
        this.savedAsVersion = savedAsVersion;
    }

    /**
     * for copy process, returns the source process model info.
     * @return the source process model info for the copy action.
     */
    public ProcessModelInfo getSourceModel() {
        return sourceModel;
    }

    /**
     * Set source process model info. Typically for copy, this is the original model.
     * @param sourceModel the source model that originated the copy.
     */
    public void setSourceModel(ProcessModelInfo sourceModel) {
        this.sourceModel = sourceModel;
    }

    /**
     * for copy process, returns the target process model info.
     * @return the target process model info for the copy action.
     */
    public ProcessModelInfo getTargetModel() {
        return targetModel;
    }

    /**
     * Set target process model info. Typically for copy, this is the new copied model.
     * @param targetModel the target new copied model.
     */
    public void setTargetModel(ProcessModelInfo targetModel) {
        this.targetModel = targetModel;
    }

    /**
     * 64-bit key
     */
    public long getWriteIndex() {
        // Masks the counter to its unsigned 32-bit value before widening, so a negative counter
        // cannot sign-extend over the epoch bits. For example, counter -1 and epoch 2 give
        // 0xFFFFFFFF | (2L << 32) = 12884901887.
        return (writeCounter & 0xFFFFFFFFL) | ((long) writeEpoch << 32);
    }

    /**
     * 64-bit key
     */
    public void setWriteIndex(long value) {
        // Casting to int keeps the low 32 bits, so 12884901887 gives counter -1.
        writeCounter = (int) value;
        // The arithmetic shift moves the high half down before the cast, giving epoch 2 for the
        // same value, so setWriteIndex and getWriteIndex round-trip any long.
        writeEpoch = (int) (value >> 32);
    }

    public int getWriteCounter() {
        return writeCounter;
    }

    public void setWriteCounter(int writeCounter_) {
        writeCounter = writeCounter_;
    }

    public int getWriteEpoch() {
        return writeEpoch;
    }

    public void setWriteEpoch(int writeEpoch_) {
        writeEpoch = writeEpoch_;
    }

    public int getEngineId() {
        return engineId;
    }

    public void setEngineId(int engineId_) {
        engineId = engineId_;
    }

    /**
     * Applies only when the array holds exactly three entries, in the order counter, epoch, engine
     * id. A null array or any other length leaves all three fields unchanged, and a null element
     * throws NullPointerException when unboxed.
     */
    public void setIndex(Integer[] indices) {
        if (indices != null && indices.length == 3) {
            setWriteCounter(indices[0].intValue());
            setWriteEpoch(indices[1].intValue());
            setEngineId(indices[2].intValue());
        }
    }

    /**
     * Same rule as the Integer[] overload: exactly three entries in counter, epoch, engine id
     * order, otherwise nothing changes.
     */
    public void setIndex(int[] indices) {
        if (indices != null && indices.length == 3) {
            setWriteCounter(indices[0]);
            setWriteEpoch(indices[1]);
            setEngineId(indices[2]);
        }
    }

    /**
     * Provides information about a process model.
     */
    public static class ProcessModelInfo extends LocalizedIdentity {

        /**
         * Model version, kept alongside the id and localized name held by LocalizedIdentity.
         */
        private String version;

        private String uuid;

        public ProcessModelInfo() {
            // default constructor.
        }

        /**
         * Passes id and name up to LocalizedIdentity and keeps version and uuid in this class.
         */
        public ProcessModelInfo(Long id, LocaleString name, String version, String uuid) {
            super(id, name);
            this.version = version;
            this.uuid = uuid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * The ConvertWith annotation attaches UuidParameterConverter to this getter for the
         * mapper's parameter conversion.
         */
        @ConvertWith(UuidParameterConverter.class)
        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Maps a type code to its constant name. Codes without a case here, including
     * TYPE_EDIT_PROCESS and TYPE_UPGRADE_PROCESS, fall to the default and print as their decimal
     * value, so 25 becomes "25".
     */
    private String typeToString(int type) {
        switch (type) {
        case TYPE_CHANGE_PRIORITY:
            return "TYPE_CHANGE_PRIORITY";

        case TYPE_SCHEDULE:
            return "TYPE_SCHEDULE";

        case TYPE_ASSIGNED:
            return "TYPE_ASSIGNED";

        case TYPE_REASSIGNED:
            return "TYPE_REASSIGNED";

        case TYPE_ESCALATED:
            return "TYPE_ESCALATED";

        case TYPE_ESCALATION_NOTIFICATION:
            return "TYPE_ESCALATION_NOTIFICATION";

        case TYPE_START:
            return "TYPE_START";

        case TYPE_CANCEL:
            return "TYPE_CANCEL";

        case TYPE_PAUSE:
            return "TYPE_PAUSE";

        case TYPE_RESUME:
            return "TYPE_RESUME";

        case TYPE_COMPLETE:
            return "TYPE_COMPLETE";

        case TYPE_ADD_ATTACHMENT:
            return "TYPE_ADD_ATTACHMENT";

        case TYPE_REMOVE_ATTACHMENT:
            return "TYPE_REMOVE_ATTACHMENT";

        case TYPE_ADD_NOTE:
            return "TYPE_ADD_NOTE";

        case TYPE_REMOVE_NOTE:
            return "TYPE_REMOVE_NOTE";

        case TYPE_MODIFY_NAME:
            return "TYPE_MODIFY_NAME";

        case TYPE_MODIFY_VARIABLE:
            return "TYPE_MODIFY_VARIABLE";

        case TYPE_ADD_VARIABLE:
            return "TYPE_ADD_VARIABLE";

        case TYPE_EVENT_ACTIVATE:
            return "TYPE_EVENT_ACTIVATE";

        case TYPE_EVENT_FIRE:
            return "TYPE_EVENT_FIRE";

        case TYPE_EVENT_CANCEL:
            return "TYPE_EVENT_CANCEL";

        case TYPE_EVENT_ABORT:
            return "TYPE_EVENT_ABORT";

        case TYPE_MODIFY_EXTERNAL_VARIABLE:
            return "TYPE_MODIFY_EXTERNAL_VARIABLE";

        default:
            return String.valueOf(type);
        }
    }

    /**
     * Any code other than the three object type constants prints as its decimal value, such as
     * "115".
     */
    private String objectTypeToString(int objectType) {
        switch (objectType) {
        case OBJECT_TYPE_TASK:
            return "OBJECT_TYPE_TASK";

        case OBJECT_TYPE_PROCESS:
            return "OBJECT_TYPE_PROCESS";

        case OBJECT_TYPE_VARIABLE:
            return "OBJECT_TYPE_VARIABLE";

        default:
            return String.valueOf(objectType);
        }
    }

    @Override
    public String toString() {
        // Concatenates getData's result with +, so an Object[] or Long[] payload appears in its
        // default Object.toString form, while a Timestamp, String or TypedValue appears through
        // its own toString.
        return "[type=" + typeToString(_type) + ", user=" + _user + ", timestamp=" + _timestamp + ", objectType="
                + objectTypeToString(_objectType) + ", objectId=" + _objectId + ", objectName=" + _objectName + ", data=" + getData() + "]";
    }
}
