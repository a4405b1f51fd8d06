/*
 * Represents a typed process variable that can also serve as a form parameter. It adds parameter,
 * required and hidden flags, an expression string and a lazily created list of validation messages
 * to TypedVariable. getNullable derives nullability from the parameter and required flags, while
 * getMutable always reports 1. A class-wide set of hidden attribute names joins the four names
 * listed here with those the parent returns, and the merge happens once, on the first request,
 * under a lock on the class.
 */
package com.torneno.suiteapi.process;

import com.torneno.process.runtime.forms.FormParameter;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.ExpressionableNamedTypedValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class ProcessVariable extends TypedVariable
        implements FormParameter, Comparable, Validatable, JSONCacheable, DeepCloneable, ExpressionableNamedTypedValue
{

    private final static Logger LOG = Logger.getLogger(ProcessVariable.class.getName());

    /**
     * Whether the parent's hidden attributes have already been merged into
     * _hiddenAttributes.
     */
    private static boolean _set = false;

	/**
	 * The first call on any instance copies the parent's hidden attributes into the shared static
	 * set and sets _set. Every later call, on any instance, returns the same merged set without
	 * merging again.
	 */
	@Override
	public HashSet getHiddenAttributes() {
		synchronized (ProcessVariable.class) {
			if (!_set) {
				_hiddenAttributes.addAll(super.getHiddenAttributes());
				_set = true;
			}
		}
		return _hiddenAttributes;
	}

	/**
	 * Seeded by the static block below with the four names in _hiddenAttributesString before any
	 * instance exists.
	 */
	private static final HashSet _hiddenAttributes = new HashSet();

	private static final String[] _hiddenAttributesString = {"mutable", "nullable", "friendlyName",
			"validationMessages"};
	static {
		for (int i = 0; i < _hiddenAttributesString.length; i++){
			_hiddenAttributes.add(_hiddenAttributesString[i]);
		}
	}

    public static final Integer SORT_BY_KEY=new Integer(0);
    public static final Integer SORT_BY_TYPE=new Integer(1);
    public static final Integer SORT_BY_PARAMETER=new Integer(2);
    public static final Integer SORT_BY_REQUIRED=new Integer(3);
    public static final Integer SORT_BY_HIDDEN=new Integer(4);
    public static final Integer SORT_BY_ID=new Integer(5);
    public static final Integer SORT_BY_VALUE=new Integer(6);
    public static final Integer SORT_BY_MULTIPLE=new Integer(7);

    private static final Long MUTABLE = new Long(1);
    
    /**
     * Clones this variable, giving the copy its own list of validation messages.
     *
     * @see TypedVariable#clone() 
     */ 
	@Override
    public Object clone() {
    	ProcessVariable processVariable = (ProcessVariable)super.clone();

        // Copy the validation messages into a new list so the clone does not share the original's list
    	if (_validationMessages != null) {
            // super.clone leaves this field pointing at the original's list. Nulling it first
            // makes addAllMessages allocate a fresh ArrayList instead of appending the messages to
            // that shared list a second time.
            processVariable._validationMessages = null;
            processVariable.addAllMessages(_validationMessages);
    	}
        return processVariable;
    }

    public ProcessVariable() {
        super();
    }
    
    public ProcessVariable(NamedTypedValue ntv_) {
        super(ntv_);
    }

    private List _validationMessages;
    private boolean _parameter;
    private boolean _required;
    private boolean _hidden;

    public boolean isHidden() {
        return _hidden;
    }

    public void setHidden(boolean hidden_) {
        _hidden = hidden_;
    }

    @Override
    public Long getMutable() {
        //output always mutable. control the nullability with getNullable, not this.
        return MUTABLE;
    }
    
    @Override
    protected String getXMLWrapperName() {
     return "pv";
    }

    public boolean isParameter() {
        return _parameter;
    }

    public void setParameter(boolean parameter_) {
        _parameter = parameter_;
    }

    @Override
    public Long getNullable() {
        LOG.debug("checking nullable - param: " + _parameter + " req: " + _required);
        // Only a variable that is both a parameter and required is non-nullable: parameter=true
        // with required=true gives 0, and any other combination gives 1.
        if (_parameter && _required) {
            return new Long(0);
        } else {
            return new Long(1);
        }
    }

    @Override
    public List getValidationMessages() {
        return _validationMessages;
    }

    @Override
    public void addValidationMessage(String message_) {
        // The list is created on the first add, so getValidationMessages returns null until a
        // message arrives, and clearValidationMessages leaves an empty list rather than going back
        // to null.
        if (_validationMessages == null) {
            _validationMessages = new ArrayList();
        }
        _validationMessages.add(message_);
    }

    @Override
    public void clearValidationMessages() {
        if (_validationMessages != null) {
            _validationMessages.clear();
        }
    }

    @Override
    public void addAllMessages(List newMessages) {
        if (_validationMessages == null) {
            _validationMessages = new ArrayList();
        }
        // A null argument throws NullPointerException from ArrayList.addAll.
        _validationMessages.addAll(newMessages);
    }

    public boolean isRequired() {
        return _required;
    }

    public void setRequired(boolean required_) {
        _required = required_;
    }

    @Override
    public String getFriendlyName() {
        return this.getKey();
    }

    @Override
    public int compareTo(Object o1_) {
        // Orders variables by name. Any object that is not a ProcessVariable gets -1, so this
        // variable always sorts before it.
        if (o1_ instanceof ProcessVariable) {
            ProcessVariable pv1 = (ProcessVariable) o1_;
            return this.getName().compareTo(pv1.getName());
        } else {
            return -1;
        }
    }
    
	/**
	 * Starts as an empty string rather than null, so getExpression returns a non-null value unless
	 * setExpression is given null.
	 */
	private String _expression = "";

	public String getExpression() {
		return _expression;
	}
	public void setExpression(String expression_) {
		_expression = expression_;
	}
}
