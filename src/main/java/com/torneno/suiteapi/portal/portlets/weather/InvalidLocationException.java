/*
 * ConfigurationService.deleteLocation and getLocation declare this exception. Both constructors
 * only delegate to AppianException.
 */
package com.torneno.suiteapi.portal.portlets.weather;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidLocationException extends AppianException {
  public InvalidLocationException() {
    super();
  }

  public InvalidLocationException(String message_) {
    super(message_);
  }
}
