/*
 * Bean for a task's basic properties on top of Identity, adding a description, display name,
 * priority and uuid, all null until set.
 */
package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.Identity;

import java.io.Serializable;

public class TaskProperties extends Identity implements Serializable
{
	private String _description=null;
	private String _displayName=null;
	private Priority _priority=null;
	private String _uuid=null;

	public String getDescription() { 
		return _description;
	}

	public void setDescription(String description_) {
		_description=description_;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public void setDisplayName(String displayName_) {
		_displayName=displayName_;
	}

	public Priority getPriority() {
		return _priority;
	}

	public void setPriority(Priority priority_) {
		_priority=priority_;
	}
	
	/**
	 * Builds a debug string from the id, name, description and display name. Priority and uuid are
	 * left out, and null values print as null.
	 */
	@Override
	public String toString() {
		return " id=" + getId() + " name=" + getName() + " desc=" + getDescription() +" displayName="+getDisplayName();
	}

	/**
	 * The annotation names UuidParameterConverter as the converter for this property.
	 */
	@ConvertWith(UuidParameterConverter.class)
	public String getUuid() {
		return _uuid;
	}
	public void setUuid(String uuid) {
		this._uuid = uuid;
	}
	
}
