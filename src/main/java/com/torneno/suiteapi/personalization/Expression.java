/*
 * A serializable bean pairing an entity type, given by id, name and uuid, with an array of
 * Condition objects. JAXB binds entityTypeUuid, entityTypeName and conditions in that order, while
 * entityTypeId stays out because its getter is @XmlTransient. The uuid has no accessors here, so
 * it is bound from the private field through @XmlElement. The class also carries
 * @ComplexForeignKey and @ForeignKeyCustomBinder annotations that name
 * GroupMembershipExpressionBinder.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.GroupMembershipExpressionBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@ComplexForeignKey (
    nullable = false,
    breadcrumb = BreadcrumbText.SKIP
)
@ForeignKeyCustomBinder (binder = GroupMembershipExpressionBinder.class)
@XmlType(propOrder={"entityTypeUuid", "entityTypeName", "conditions"})
public class Expression implements Serializable
{
	// toString compares entityTypeName against this value to decide whether to print the id and
	// uuid.
	public static final String ENTITY_TYPE_NAME_USER = "u";
	public static final Long ENTITY_TYPE_ID_USER = Long.valueOf (-1);
	
	private String entityTypeName;
	private Condition[] conditions;
	private Long entityTypeId;
	@XmlElement
  private String entityTypeUuid;
		
	public Expression()
	{
	}
	
	// This leaves entityTypeUuid null. No setter exists for it, so code in this class never fills
	// it; only XML binding does.
	public Expression(Long entityTypeId, String entityTypeName, Condition[] conditions)
	{
		this.entityTypeId = entityTypeId;
		this.entityTypeName = entityTypeName;
		this.conditions = conditions;		
	}	
	
	public String getEntityTypeName()
	{
		return entityTypeName;
	}
	public void setEntityTypeName(String entityTypeName_)
	{
		this.entityTypeName = entityTypeName_;
	}
	
	public void setConditions(Condition[] conditions_)
	{
		this.conditions = conditions_;
	}
	public Condition[] getConditions()
	{
		return conditions;
	}
	
	public void setEntityTypeId(Long entityTypeId_)
	{
		this.entityTypeId = entityTypeId_;
	}
	
	@XmlTransient
	public Long getEntityTypeId()
	{
		return entityTypeId;
	}
	
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)     
      .append("entityTypeName", this.entityTypeName);  		
		// The constant comes first, so a null entityTypeName does not throw. For example, a null
		// name is not "u", so the id and uuid are printed; for "u", both are skipped.
		if (!ENTITY_TYPE_NAME_USER.equals (entityTypeName)) {
			tsb.append("entityTypeId", this.entityTypeId).append("entityTypeUuid", this.entityTypeUuid);		
		}
		// The conditions are rendered in the builder's array style, with each element shown
		// through Condition.toString.
		tsb.append("conditions", this.conditions);
	  return tsb.toString(); 
	}
}
