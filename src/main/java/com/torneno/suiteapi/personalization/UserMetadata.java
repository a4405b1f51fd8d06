/*
 * A deprecated DefaultMetadata subtype that passes the type string "UserMetadata" to its parent
 * and adds a nullable username with accessors.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.suiteapi.metadata.DefaultMetadata;

@Deprecated
public class UserMetadata extends DefaultMetadata
{
	private static final String TYPE = "UserMetadata";

	private String _username = null;
	
	public UserMetadata() {
		super(TYPE);
	}
	
	public String getUsername()
	{
		return _username;
	}
	
	public void setUsername(String username_)
	{
		_username = username_;
	}
}
