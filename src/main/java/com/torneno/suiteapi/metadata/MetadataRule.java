/*
 * Describes a filter rule on metadata instances: a structure type, arrays of property names,
 * operator codes and values, plus a group id and a rule id. The RULE_ constants take their values
 * from Operator, so callers can fill the operators array with either. The setters store the array
 * references as given and the getters return them, so later changes to a passed array show in the
 * rule.
 */
package com.torneno.suiteapi.metadata;

import com.torneno.suiteapi.personalization.Operator;

import java.io.Serializable;

/**
 * Defines a rule on the instances to returned by a put.
 *
 */
@Deprecated
public class MetadataRule 
	implements Serializable
{
	/**
	 * Each constant equals the matching Operator code, so codes from either class compare equal.
	 */
	public static final int RULE_LIKE = Operator.LIKE;
	public static final int RULE_EQUALS = Operator.EQUALS;
	public static final int RULE_GT = Operator.GREATER_THAN;
	public static final int RULE_LT = Operator.LESS_THAN;
	public static final int RULE_GE = Operator.GREATER_THAN_OR_EQUALS;
	public static final int RULE_LE = Operator.LESS_THAN_OR_EQUALS;
	public static final int RULE_NE = Operator.DOES_NOT_EQUAL;
        public static final int RULE_CONTAINS = Operator.CONTAINS;
        public static final int RULE_STARTS_WITH = Operator.STARTS_WITH;
        public static final int RULE_ENDS_WITH = Operator.ENDS_WITH;
	
	/**
	 * Reference fields start null and _ruleId starts at 0 until a setter runs.
	 */
	private Long _groupId = null;
	private int _ruleId = 0;
	private String _structureType = null;
	private String [] _propertyNames = null;
	private int [] _operators = null;
	private Object [] _propertyValues = null;
	
    public Long getGroupId()
    {
        return _groupId;
    }

    public void setGroupId(Long groupId_)
    {
        this._groupId = groupId_;
    }

    public int[] getOperators()
    {
        return _operators;
    }

    public void setOperators(int[] operators_)
    {
        // The array reference itself is kept; no copy is made.
        this._operators = operators_;
    }

    public String[] getPropertyNames()
    {
        return _propertyNames;
    }

    public void setPropertyNames(String[] propertyNames_)
    {
        this._propertyNames = propertyNames_;
    }

    public Object[] getPropertyValues()
    {
        return _propertyValues;
    }

    public void setPropertyValues(Object[] propertyValues_)
    {
        this._propertyValues = propertyValues_;
    }

    public int getRuleId()
    {
        return _ruleId;
    }

    public void setRuleId(int ruleId_)
    {
        this._ruleId = ruleId_;
    }

    public String getStructureType()
    {
        return _structureType;
    }

    public void setStructureType(String structureType_)
    {
        this._structureType = structureType_;
    }
}
