/*
 * Adds a name to a typed value; every setName call logs the new name at warn level before storing
 * it.
 */
package com.torneno.suiteapi.type;

import org.apache.log4j.Logger;

public class NewNamedTypedValue extends NewTypedValue
{
  private static final Logger LOG = Logger.getLogger(NewNamedTypedValue.class.getName());

  private String name;

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    LOG.warn("Updating name to: "+name);
    this.name=name;
  }
}
