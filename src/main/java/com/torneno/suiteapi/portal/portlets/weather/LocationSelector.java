/*
 * A serializable bean that pairs a location type's id and name with the locations under that type.
 * ConfigurationService.getMyLocations and getLocationSelectors return it.
 */
package com.torneno.suiteapi.portal.portlets.weather;

import java.io.Serializable;

@Deprecated
public class LocationSelector implements Serializable {
  private int locationTypeId;
  private String name;
  private Location[] locations;

  public Location[] getLocations() {
    return locations;
  }

  public int getLocationTypeId() {
    return locationTypeId;
  }

  public String getName() {
    return name;
  }

  /**
   * Stores the caller's array reference without copying it, so later changes to that array show
   * through getLocations.
   */
  public void setLocations(Location[] locations) {
    this.locations = locations;
  }

  public void setLocationTypeId(int locationTypeId) {
    this.locationTypeId = locationTypeId;
  }

  public void setName(String name) {
    this.name = name;
  }
}
