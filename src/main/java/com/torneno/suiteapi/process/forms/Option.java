/*
 * Holds one option as an id, a value and a default flag, and can copy itself or write itself as a
 * single XML element. The no-argument toXML() creates a buffer and delegates to the buffer form,
 * so both produce the same text.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.XMLable;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class Option implements XMLable, DeepCloneable{

	protected static final Logger LOG = Logger.getLogger(Option.class.getName());
	private String _id;
	private String _value;
	private boolean _default;

    /**
     * Copies through Object.clone(). If that refuses, it creates a fresh instance of the runtime
     * class, or a plain Option if reflection fails, and then copies the three fields by hand so
     * both paths give the same contents.
     */
    public Object clone() {
        Option clone;
        try {
            clone = (Option) super.clone();
        } catch (CloneNotSupportedException e) {
            try {
                clone = getClass().newInstance();
            } catch (InstantiationException e1) {
                LOG.error("Could not instantitate own class", e1);
                clone = new Option();
            } catch (IllegalAccessException e1) {
                LOG.error("Could not access own class", e1);
                clone = new Option();
            }
            clone._id = _id;
            clone._value = _value;
            clone._default = _default;
        }
        return clone;
    }

	/**
	 * @return the _default
	 */
	public boolean getDefault() {
		return _default;
	}

	/**
	 * @param default_ the _default to set
	 */
	public void setDefault(boolean default_) {
		_default = default_;
	}

	/**
	 * @return the _id
	 */
	public String getId() {
		return _id;
	}

	/**
	 * @param id_ the _id to set
	 */
	public void setId(String id_) {
		_id = id_;
	}

	/**
	 * @return the _value
	 */
	public String getValue() {
		return _value;
	}

	/**
	 * @param value_ the _value to set
	 */
	public void setValue(String value_) {
		_value = value_;
	}

	/* (non-Javadoc)
	 * @see com.torneno.suiteapi.common.XMLable#toXML()
	 */
	public String toXML() {
		// The 64 is only an initial capacity; StringBuffer grows past it as needed.
		StringBuffer sb = new StringBuffer(64);
		toXML(sb);
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see com.torneno.suiteapi.common.XMLable#toXML(java.lang.StringBuffer)
	 */
	public void toXML(StringBuffer buffer_) {
		// Writes one self-closing element. The id and value are XML-escaped so quotes or
		// ampersands stay inside their attributes; for example, an id of a"b is written as
		// a&quot;b.
		buffer_.append("<option id=\"");
		buffer_.append(StringEscapeUtils.escapeXml(_id));
		buffer_.append("\" value=\"");
		buffer_.append(StringEscapeUtils.escapeXml(_value));
		buffer_.append("\" default=\"");
		// The flag is written as 1 or 0, not as true or false.
		buffer_.append(_default ? '1' : '0');
		buffer_.append("\"/>");
	}
}
