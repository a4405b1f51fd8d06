/*
 * Holds a process event as a plain bean with an id, a numeric type, a name, a description and a
 * persistent id; toString shows only the id, type and name. The type constants fall into two
 * groups. Triggers have codes below 10 and producers have codes of 10 or above. The two static
 * checks classify a type by that boundary alone, so any new type code must follow it to be
 * classified correctly.
 */
package com.torneno.suiteapi.process.events;

import com.torneno.suiteapi.common.JSONCacheable;

import java.util.HashSet;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Event
        implements JSONCacheable {
    public static final Long MESSAGE_EVENT_TRIGGER = new Long(0L);
    public static final Long TIMER_EVENT_TRIGGER = new Long(2L);
    public static final Long ERROR_EVENT_TRIGGER = new Long(3L);
    public static final Long RULE_EVENT_TRIGGER = new Long(4L);

    /**
     * Producer codes start at 10. For example, TERMINATE_EVENT_PRODUCER (15) passes isProducerType
     * because 15 >= 10.
     */
    public static final Long MESSAGE_EVENT_PRODUCER = new Long(10L);
    public static final Long TERMINATE_EVENT_PRODUCER = new Long(15L);

    public static final Integer SORT_BY_ID = new Integer(0);
    public static final Integer SORT_BY_NAME = new Integer(2);
    public static final Integer SORT_BY_DESC = new Integer(3);

    private Long _id;
    private Long _type;
    private String _name;
    private String _desc;
    private String _persistentId;

    public String getPersistentId() {
        return this._persistentId;
    }

    public void setPersistentId(String persistentId_) {
        this._persistentId = persistentId_;
    }

    public Long getId() {
        return this._id;
    }

    public void setId(Long id_) {
        this._id = id_;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name_) {
        this._name = name_;
    }

    public Long getType() {
        return this._type;
    }

    public void setType(Long type_) {
        this._type = type_;
    }

    public String getDesc() {
        return this._desc;
    }

    public void setDesc(String desc_) {
        this._desc = desc_;
    }

    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("id", this._id).append("type", this._type).append("name",
                this._name).toString();
    }

    /**
     * Returns null rather than an empty set, so callers reading hidden attributes through
     * JSONCacheable must handle null.
     */
    public HashSet getHiddenAttributes() {
        return null;
    }

    /**
     * A null type throws NullPointerException because longValue() unboxes it. A value of exactly
     * 10 counts as a producer.
     */
    public static boolean isProducerType(Long type_) {
        return (type_.longValue() >= 10L);
    }

    /**
     * The exact complement of isProducerType, so every non-null type is either a trigger or a
     * producer. For example, 4 is a trigger and 10 is not.
     */
    public static boolean isTriggerType(Long type_) {
        return (type_.longValue() < 10L);
    }
}
