/*
 * Describes how many instances to spawn with three settings: an int mode matching one of the
 * SPAWN_COUNT constants, an optional expression, and a flag for whether the next spawn creates new
 * records. It renders these settings as an XML instances element.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.XMLable;

import java.io.Serializable;

public class Instances implements XMLable, Serializable {
    public static final int SPAWN_COUNT_CONSTANT = 0;

    public static final int SPAWN_COUNT_PV_VALUE = 1;

    public static final int SPAWN_COUNT_PV_LENGTH = 2;

    public static final int SPAWN_COUNT_ASSIGNEE_COUNT = 3;

    public static final int SPAWN_COUNT_EXPRESSION = 4;

    private Integer _instanceType;

    private String _expression;

    private boolean _nextSpawnNew;

    public Instances() {
        _nextSpawnNew = false;
    }

    public String getExpression() {
        return _expression;
    }

    public void setExpression(String expression_) {
        _expression = expression_;
    }

    public Integer getInstanceType() {
        return _instanceType;
    }

    public void setInstanceType(Integer instanceType_) {
        _instanceType = instanceType_;
    }

    public String toXML() {
        StringBuffer buffer = new StringBuffer();
        toXML(buffer);
        return buffer.toString();
    }

    /**
     * Requires a non-null instance type, because intValue is called on it first. The expression is
     * written through XMLBuilderUtils.addCData and left out when null. For example, type 0 with
     * expression "3" yields an instances element with id 0 and only an expression child.
     */
    public void toXML(StringBuffer buffer_) {
        buffer_.append("<instances id=\"");
        buffer_.append(_instanceType.intValue()).append("\">");

        // the next-spawn-new flag is only written for instance type 2
        if (_instanceType.intValue() == SPAWN_COUNT_PV_LENGTH) {
            buffer_.append("<next-spawn-new>");
            buffer_.append(_nextSpawnNew);
            buffer_.append("</next-spawn-new>");
        }

        if (_expression != null) {
            buffer_.append("<expression>");
            XMLBuilderUtils.addCData(buffer_, _expression);
            buffer_.append("</expression>");
        }

        buffer_.append("</instances>");
    }

    /**
     * @returns true when the spawn is to spawn new records, false to update existing ones
     */
    public boolean getNextSpawnNew() {
        return _nextSpawnNew;
    }

    public void setNextSpawnNew(boolean nextSpawnNew_) {
        _nextSpawnNew = nextSpawnNew_;
    }
}
