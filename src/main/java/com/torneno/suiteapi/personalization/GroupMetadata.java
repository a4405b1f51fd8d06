/*
 * A deprecated DefaultMetadata subtype that passes the type string "GroupMetadata" to its parent
 * and adds a nullable group id.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.suiteapi.metadata.DefaultMetadata;

@Deprecated
public class GroupMetadata extends DefaultMetadata
{
	private static final String TYPE = "GroupMetadata";
	private Long _groupId = null;

	public GroupMetadata() {
		super(TYPE);
	}

	public Long getGroupId()
	{
		return _groupId;
	}
	
	public void setGroupId(Long groupId_)
	{
		_groupId = groupId_;
	}		
}
