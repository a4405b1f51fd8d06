/*
 * A deprecated serializable holder for a name, inherited names, derived column names, a host and a
 * port. Values are set through setters and read back through getters. Both arrays are stored and
 * returned as the same references, so later changes a caller makes to them show through. toString
 * renders all five values on one bracketed line.
 */
package com.torneno.suiteapi.metadata;

import java.io.Serializable;

@Deprecated
public class Structure implements Serializable
{

	private String _name;
	private String[] _inherits;
	private String[] _derivedColumnNames;
	private String _host;
	private int _port;

	/**
	 * The derived column names. Can be null.
	 */
	public String[] getDerivedColumnNames()
	{
		return _derivedColumnNames;
	}

	public void setDerivedColumnNames(String[] derivedColumnNames_)
	{
		_derivedColumnNames = derivedColumnNames_;
	}

	public String[] getInherits()
	{
		return _inherits;
	}

	public void setInherits(String[] inherits_)
	{
		_inherits = inherits_;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name_)
	{
		_name = name_;
	}

	public int getPort()
	{
		return _port;
	}

	public void setPort(int port_)
	{
		_port = port_;
	}

	public String getHost()
	{
		return _host;
	}

	public void setHost(String host_)
	{
		_host = host_;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[Structure: name = ");
		sb.append(_name);

		sb.append(" inherits = {");
		// A null array prints as empty braces. For example, null gives "inherits = {}", while
		// {"a","b"} gives "inherits = {0 = a 1 = b }", with each index printed before its element.
		int numInherits = _inherits != null ? _inherits.length : 0;
		for (int i = 0; i < numInherits; i++)
		{
			sb.append(i + " = " + _inherits[i] + " ");
		}
		sb.append("}");

		sb.append(" derivedColumnNames = {");
		int numColumns = _derivedColumnNames != null ? _derivedColumnNames.length : 0;
		for (int i = 0; i < numColumns; i++)
		{
			sb.append(i + " = " + _derivedColumnNames[i] + " ");
		}
		sb.append("}");

		sb.append(" host = ");
		sb.append(_host);

		sb.append(" port = ");
		sb.append(_port);
		sb.append("]");

		return sb.toString();
	}
}
