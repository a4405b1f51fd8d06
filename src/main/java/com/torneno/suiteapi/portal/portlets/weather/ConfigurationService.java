/*
 * Declares the configuration of locations for the weather portlet. It creates location types and
 * adds locations, either for the current user by type name and location name, or by type id with a
 * name and value. It also deletes and fetches locations by id, and lists selectors that group
 * locations under their type. Each method has a matching boolean constant named after it with an
 * $UPDATES suffix. It is true for the create, add and delete methods and false for the reads.
 */
package com.torneno.suiteapi.portal.portlets.weather;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.InvalidAnonymousUserException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

@Deprecated
public interface ConfigurationService extends ContextSensitiveService {
  static final boolean createLocationType$UPDATES = true;
  static final boolean getMyLocations$UPDATES = false;
  static final boolean addMyLocation$UPDATES = true;
  static final boolean addLocation$UPDATES = true;
  static final boolean deleteLocation$UPDATES = true;
  static final boolean getLocationSelectors$UPDATES = false;
  static final boolean getLocation$UPDATES = false;
  static final boolean getApplicationName$UPDATES = false;
  static final boolean getWorkspace$UPDATES = false;

  public int createLocationType(String name);

  /**
   * Returns a single selector, while getLocationSelectors returns an array of them.
   */
  public LocationSelector getMyLocations() throws InvalidAnonymousUserException, InvalidUserException;

  public Location addMyLocation(String locationTypeName, String locationName) throws InvalidAnonymousUserException, InvalidUserException,
      PrivilegeException, InvalidLocationTypeException;

  public Location addLocation(int locationTypeId, String name, String value) throws InvalidAnonymousUserException, InvalidUserException,
      PrivilegeException, InvalidLocationTypeException;

  public void deleteLocation(int locationId) throws InvalidAnonymousUserException, InvalidUserException, PrivilegeException,
      InvalidLocationException;

  public LocationSelector[] getLocationSelectors() throws InvalidAnonymousUserException, InvalidUserException;

  public Location getLocation(int locationId) throws InvalidLocationException;

  public String getApplicationName();

  public String[] getWorkspace();
}
