/*
 * Tests RoleMap: adding, removing and setting actors per role and actor type, XML output,
 * equality, merging in a newer map, and conversion to and from Role objects. Security values are
 * held in the map but do not count as actors or appear in the XML. RoleSet is checked for exact,
 * case-sensitive role names.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class RoleMapTest {

  /**
   * Comparing as sets ignores both order and duplicates in the returned actor arrays.
   */
  private static HashSet<Object> set(Object... values) {
    return new HashSet<Object>(Arrays.asList(values));
  }

  @Test
  public void addRemoveAndWriteXml() {
    RoleMap rm = new RoleMap();
    rm.addActorsToRole("editors", RoleMap.TYPE_USER, new String[] {"u1", "u2"});
    // "u2" is added twice but kept once, and after "u1" is removed the role holds "u2" and "u3".
    rm.addActorsToRole("editors", RoleMap.TYPE_USER, new String[] {"u2", "u3"});
    rm.removeActorsFromRole("editors", RoleMap.TYPE_USER, new String[] {"u1"});
    rm.addActorsToRole("editors", RoleMap.TYPE_GROUP, new Long[] {7L});
    assertEquals(set("u2", "u3"), set(rm.getActorsInRole("editors", RoleMap.TYPE_USER)));
    assertTrue(rm.containsActors());

    // The actor id is an attribute and the role name is the element text, and the group entry ends
    // the string, after the user entries.
    String xml = rm.toXML();
    assertTrue(xml, xml.contains("<user id=\"u2\">editors</user>"));
    assertTrue(xml, xml.endsWith("<group id=\"7\">editors</group>"));

    RoleMap one = new RoleMap();
    one.addActorsToRole("editors", RoleMap.TYPE_USER, new String[] {"u1"});
    RoleMap other = new RoleMap();
    other.addActorsToRole("editors", RoleMap.TYPE_USER, new String[] {"u1"});
    assertEquals(one, other);
    assertEquals(one.hashCode(), other.hashCode());
  }

  @Test
  public void securityEntriesDoNotBreakXmlOrActorCheck() {
    RoleMap rm = new RoleMap();
    // With only security and aggregate security set, the XML is empty and no actors are reported.
    rm.setSecurity(5);
    rm.setAggregateSecurity(1);
    assertEquals("", rm.toXML());
    assertFalse(rm.containsActors());

    rm.setActorsInRole("viewers", RoleMap.TYPE_USER, new String[] {"a&b"});
    // The ampersand in the id is escaped in the attribute.
    assertEquals("<user id=\"a&amp;b\">viewers</user>", rm.toXML());
    assertTrue(rm.containsActors());
    assertEquals(Integer.valueOf(5), rm.getSecurity());
  }

  @Test
  public void mergeGivesActorsNamedByTheNewMapToItsRoles() {
    RoleMap rm = new RoleMap();
    rm.setActorsInRole("editors", RoleMap.TYPE_USER, new String[] {"u1", "u2"});
    rm.setActorsInRole("editors", RoleMap.TYPE_GROUP, new Long[] {1L, 2L});
    RoleMap newRM = new RoleMap();
    newRM.setActorsInRole("viewers", RoleMap.TYPE_USER, new String[] {"u1"});
    newRM.setActorsInRole("viewers", RoleMap.TYPE_GROUP, new Long[] {2L});

    // Actors named by the new map move to its roles: "u1" and group 2 leave "editors" for
    // "viewers", while "u2" and group 1, absent from the new map, stay in "editors".
    rm.mergeWith(newRM);
    assertArrayEquals(new String[] {"u2"}, rm.getActorsInRole("editors", RoleMap.TYPE_USER));
    assertArrayEquals(new Long[] {1L}, rm.getActorsInRole("editors", RoleMap.TYPE_GROUP));
    assertArrayEquals(new String[] {"u1"}, rm.getActorsInRole("viewers", RoleMap.TYPE_USER));
    assertArrayEquals(new Long[] {2L}, rm.getActorsInRole("viewers", RoleMap.TYPE_GROUP));
  }

  @Test
  public void rolesRoundTripAndKeepSecurity() {
    RoleMap rm = new RoleMap();
    rm.setSecurity(3);
    // The null group ids come back as an empty list, not null, and setting roles leaves the
    // security value of 3 in place.
    rm.setRoles(new Role[] {new Role("editors", new String[] {"u1"}, null, new String[] {"uu1"}, null)});
    Role[] roles = rm.getRoles();
    assertEquals(1, roles.length);
    assertEquals("editors", roles[0].getName());
    assertEquals(Arrays.asList("u1"), roles[0].getUsernames());
    assertTrue(roles[0].getGroupIds().isEmpty());
    assertEquals(Arrays.asList("uu1"), roles[0].getUserUuids());
    assertEquals(Integer.valueOf(3), rm.getSecurity());
  }

  @Test
  public void roleSetMatchesExactNames() {
    RoleSet rs = new RoleSet();
    rs.setRoles(new String[] {"readers", "authors"});
    assertTrue(rs.hasRole("authors"));
    // Matching is case-sensitive, so "Authors" does not match "authors".
    assertFalse(rs.hasRole("Authors"));
  }
}
