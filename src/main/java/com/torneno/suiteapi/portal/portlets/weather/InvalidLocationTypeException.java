/*
 * ConfigurationService.addMyLocation and addLocation declare this exception, and both take a
 * location type. Both constructors only delegate to AppianException.
 */
package com.torneno.suiteapi.portal.portlets.weather;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidLocationTypeException extends AppianException {
  public InvalidLocationTypeException() {
    super();
  }

  public InvalidLocationTypeException(String message_) {
    super(message_);
  }
}
