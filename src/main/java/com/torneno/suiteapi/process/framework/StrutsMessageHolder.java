/*
 * Implements MessageHolder for Struts. Each added ActionError goes to MessagingUtil with the
 * bundle name and request fixed when the holder was built.
 */
package com.torneno.suiteapi.process.framework;

import com.torneno.common.struts.MessagingUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;

public class StrutsMessageHolder implements MessageHolder  {
  private String          _bundle = null;
  private HttpServletRequest _q = null;


  public StrutsMessageHolder( String bundle_, HttpServletRequest q_ ) {
    _bundle = bundle_;
    _q = q_;
  }


  @Override
  public void addError( ActionError error_ ) {
    // Neither field is null-checked, so nulls passed to the constructor reach MessagingUtil as is.
    MessagingUtil.addError( _q, error_, _bundle );
  }
}
