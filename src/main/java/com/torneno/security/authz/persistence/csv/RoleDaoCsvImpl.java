/*
 * Loads group-to-role pairs once, in the constructor, from a UTF-8 class path resource into a
 * list, then answers each lookup by scanning that list for the given group UUIDs. Role names are
 * only resolved to SystemRole when a lookup matches their line, not while the file is read.
 */
package com.torneno.security.authz.persistence.csv;

import com.torneno.security.authz.Role;
import com.torneno.security.authz.SystemRole;
import com.torneno.security.authz.persistence.RoleDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the roles from the file roles.csv on the class path: one "group uuid,role" a line, the
 * role named as a {@link SystemRole}; blank lines and lines starting with # are skipped.
 */
public class RoleDaoCsvImpl implements RoleDao {

  static final String ROLE_FILE = "/roles.csv";

  /**
   * Each entry is {group uuid, role name}, both trimmed; lines are kept in file order and
   * duplicates are not merged.
   */
  private final List<String[]> groupRoles = new ArrayList<String[]>();

  public RoleDaoCsvImpl() {
    InputStream in = RoleDaoCsvImpl.class.getResourceAsStream(ROLE_FILE);
    if (in == null) {
      throw new IllegalStateException("Role file " + ROLE_FILE + " is not on the class path");
    }
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        // Fields after the second are ignored, and each kept line needs at least two fields; for
        // example, " g1 , SYS_ADMIN " becomes {"g1", "SYS_ADMIN"}.
        String[] fields = line.split(",");
        groupRoles.add(new String[] {fields[0].trim(), fields[1].trim()});
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read role file " + ROLE_FILE, e);
    }
  }

  @Override
  public Set<Role> getRolesForGroupUuids(Set<String> groupUuids) {
    Set<Role> roles = new HashSet<Role>();
    for (String[] groupRole : groupRoles) {
      if (groupUuids.contains(groupRole[0])) {
        // valueOf is case-sensitive and throws IllegalArgumentException for a name that is no
        // SystemRole constant; the set keeps a role granted by several groups only once.
        roles.add(SystemRole.valueOf(groupRole[1]));
      }
    }
    return roles;
  }
}
