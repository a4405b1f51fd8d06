/*
 * A serializable bean holding an attribute name, an operator id and a value, plus display details:
 * the attribute display name, operator name, data type name and data type id. JAXB binds only the
 * first three, in the order @XmlType lists them, because the getters of the other four are
 * @XmlTransient. Each setter stores its argument without checks, and its getter returns that
 * field.
 */
package com.torneno.suiteapi.personalization;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlType(propOrder={"attributeName", "operatorId", "value"})
public class Condition implements Serializable
{
	private String attributeName;
	private Integer operatorId;
	private String value;
	private String attributeDisplayName;
	private String operatorName;
        private String dataTypeName;
	private Long dataTypeId;
	
	// JAXB needs a no-argument constructor to create instances when reading XML. Every field
	// starts null here.
	public Condition()
	{
	}

	// This sets only the three XML-bound fields; the display fields stay null until their setters
	// run.
	public Condition(String attributeName, Integer operatorId, String value)
	{
		this.attributeName = attributeName;
		this.operatorId = operatorId;
		this.value = value;
	}
	
	public String getAttributeName()
	{
		return attributeName;
	}
	public void setAttributeName(String attributeName_)
	{
		this.attributeName = attributeName_;
	}

    public void setAttributeDisplayName(String attributeDisplayName)
    {
        this.attributeDisplayName = attributeDisplayName;
    }
    
    @XmlTransient
    public String getAttributeDisplayName()
    {
        return this.attributeDisplayName;
    }

	public void setOperatorId(Integer operatorId_)
	{
		this.operatorId = operatorId_;
	}
	public Integer getOperatorId()
	{
		return operatorId;
	}

	public void setValue(String value_)
	{
		this.value = value_;
	}
	public String getValue()
	{
		return value;
	}
	
	public void setOperatorName(String operatorName_)
	{
		this.operatorName = operatorName_;
	}
	
	@XmlTransient
	public String getOperatorName()
	{
		return operatorName;
	}

	public void setDataTypeId(Long dataTypeId_)
	{
		this.dataTypeId = dataTypeId_;
	}

	@XmlTransient
	public Long getDataTypeId()
	{
		return dataTypeId;
	}

	@XmlTransient
	public String getDataTypeName()
	{
		return dataTypeName;
	}
	
	public void setDataTypeName(String dataTypeName)
	{
		this.dataTypeName = dataTypeName;
	}

	@Override
	public String toString()
	{
	  // The attribute display name and both data type fields are left out. A short-prefix result
	  // looks like Condition[attributeName=x,operatorId=1,operatorName=eq,value=5].
	  return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
      .append("attributeName", this.attributeName)
      .append("operatorId", this.operatorId)
      .append("operatorName", this.operatorName)
      .append("value", this.value)
      .toString();	  
	}
}
