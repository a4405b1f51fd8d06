// Stand-in for the engine's user service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import java.util.Map;

/**
 * Stands in for the engine's user service ("personalization-user-service"): answers whether a
 * username or a social security number is still free among the users that
 * PersonalizationUserprofileServiceStandIn keeps.
 */
public class PersonalizationUserServiceStandIn {

  public Boolean isUsernameAvailable(String username) {
    return Boolean.valueOf(username != null && !PersonalizationUserprofileServiceStandIn.PROFILES.containsKey(username));
  }

  public Boolean isSocialSecurityNumberUnique(String socialSecurityNumber) {
    for (Map<String, Object> profile : PersonalizationUserprofileServiceStandIn.PROFILES.values()) {
      if (socialSecurityNumber.equals(profile.get("socialSecurityNumber"))) {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;
  }
}
