/*
 * Checks how ContentRoleMap folds the public flag and role flags into its integer security mask
 * and expands roles to the full role list. It also checks that clearing the roles drops all actors
 * but keeps the public bit.
 */
package com.torneno.suiteapi.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.common.Role;

import org.junit.Test;

public class ContentRoleMapTest {

  @Test
  public void rolesCarryInheritAndAllowForAllInTheSecurityVector() {
    ContentRoleMap rm = new ContentRoleMap();
    rm.setPublic(true);
    ContentRole authors = new ContentRole(new Role(ContentRoleMap.AUTHOR, new String[] {"u1"}, new Long[] {4L}, null, null));
    authors.setInherit(true);
    ContentRole admins = new ContentRole(ContentRoleMap.ADMINISTRATOR);
    admins.setAllowForAll(true);
    rm.setRoles(new Role[] {authors, admins});

    // The three settings above must yield exactly 1 | 4 | 64 = 69.
    assertEquals(Integer.valueOf(1 | 4 | 64), rm.getSecurity());
    assertTrue(rm.isPublic());
    assertArrayEquals(new String[] {"u1"}, rm.getAuthors());
    assertArrayEquals(new Long[] {4L}, rm.getAuthorGroups());

    ContentRole[] roles = rm.getRoles();
    // getRoles lists every name in ROLE_MAP_ROLES, not only the two roles that were set. Only
    // author inherits, and only administrator allows for all.
    assertEquals(ContentConstants.ROLE_MAP_ROLES.length, roles.length);
    for (ContentRole role : roles) {
      assertEquals(role.getName(), ContentRoleMap.AUTHOR.equals(role.getName()), role.isInherit());
      assertEquals(role.getName(), ContentRoleMap.ADMINISTRATOR.equals(role.getName()), role.isAllowForAll());
    }
  }

  @Test
  public void clearingRolesKeepsThePublicBitAndWritesXml() {
    ContentRoleMap rm = new ContentRoleMap();
    rm.setSecurity(1 | 2 | 16 | 128);
    rm.addReaders(new String[] {"r1"});
    assertTrue(rm.toXML().contains("<user id=\"r1\">readers</user>"));

    // Clearing roles with null turns 1 | 2 | 16 | 128 = 147 into 1 | 128 = 129, dropping bits 2
    // and 16, and it also removes reader r1.
    rm.setRoles((Role[]) null);
    assertEquals(Integer.valueOf(1 | 128), rm.getSecurity());
    assertEquals(0, rm.getReaders().length);
    assertFalse(rm.containsActors());
  }
}
