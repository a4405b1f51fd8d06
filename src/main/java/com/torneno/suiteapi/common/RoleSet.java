/*
 * Stores role names as an array and reports whether a given name is among them.
 */
package com.torneno.suiteapi.common;

public class RoleSet extends Identity {

  private String[] _roles;

  public void setRoles(String[] roles) {
    _roles = roles;
  }

  public String[] getRoles() {
    return _roles;
  }

  /**
   * Case-sensitive exact match; setRoles must be called first.
   */
  public boolean hasRole(String roleName) {
    for (int i = 0; i < _roles.length; i++) {
      if (roleName.equals(_roles[i])) {
        return true;
      }
    }
    return false;
  }
}
