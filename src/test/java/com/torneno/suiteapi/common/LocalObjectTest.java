/*
 * Tests the equality and ordering rules of LocalObject, its cloning, and how ObjectTypeMapping
 * derives a type from a domain object. It also covers equality of Identity by id, the positional
 * layout of the Credentials payload, and the bit-flag and sort-order helpers in Utilities.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.suiteapi.collaboration.Document;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class LocalObjectTest {

  @Test
  public void usersMatchOnStringIdAndOthersOnLongId() {
    LocalObject u1 = new LocalObject(ObjectTypeMapping.TYPE_USER, "jane");
    LocalObject u2 = new LocalObject(ObjectTypeMapping.TYPE_USER, "jane");
    // Users compare on their string id, so a differing numeric id leaves them equal with matching
    // hash codes.
    u2.setId(99L);
    assertEquals(u1, u2);
    assertEquals(u1.hashCode(), u2.hashCode());
    LocalObject g1 = new LocalObject(ObjectTypeMapping.TYPE_GROUP, 3L);
    LocalObject g2 = new LocalObject(ObjectTypeMapping.TYPE_GROUP, 3L);
    // Groups compare on their numeric id and ignore the string id, but the type still takes part,
    // since a page with id 3 differs.
    g2.setStringId("other");
    assertEquals(g1, g2);
    assertNotEquals(g1, new LocalObject(ObjectTypeMapping.TYPE_PAGE, 3L));
    // A user whose string id is empty counts as null.
    assertTrue(new LocalObject(ObjectTypeMapping.TYPE_USER, "").isNull());
    assertFalse(g1.isNull());
  }

  @Test
  public void objectsSortByTypeThenId() {
    LocalObject[] los = {new LocalObject(ObjectTypeMapping.TYPE_USER, "bob"), new LocalObject(ObjectTypeMapping.TYPE_USER, "Al"),
        new LocalObject(ObjectTypeMapping.TYPE_GROUP, 9L), new LocalObject(ObjectTypeMapping.TYPE_GROUP, 2L)};
    // Groups (2, 9) sort ahead of users, and within each type ids ascend.
    Arrays.sort(los);
    assertEquals(Long.valueOf(2L), los[0].getId());
    assertEquals(Long.valueOf(9L), los[1].getId());
    assertEquals("Al", los[2].getStringId());
    assertEquals("bob", los[3].getStringId());

    // With nulls mixed in, group 2 comes first and the group with a null id second, so a null id
    // sorts after a real id of the same type, and an untyped object lands at index 4.
    los = new LocalObject[] {new LocalObject(), new LocalObject(), new LocalObject(ObjectTypeMapping.TYPE_USER, (String) null),
        new LocalObject(ObjectTypeMapping.TYPE_GROUP, (Long) null), los[0], los[2]};
    Arrays.sort(los);
    assertEquals(Long.valueOf(2L), los[0].getId());
    assertEquals(null, los[1].getId());
    assertEquals("Al", los[2].getStringId());
    assertEquals(null, los[4].getType());
  }

  @Test
  public void cloneAndTypeFromObjectClass() {
    LocalObject lo = new LocalObject(ObjectTypeMapping.TYPE_GROUP, 3L);
    LocalObject copy = (LocalObject) lo.clone();
    assertNotSame(lo, copy);
    // Changing the clone's id leaves the original at 3, so the two do not share the id field.
    copy.setId(4L);
    assertEquals(Long.valueOf(3L), lo.getId());

    Document doc = new Document();
    doc.setId(8L);
    // The type and id are taken from the Document itself.
    LocalObject fromDoc = new LocalObject(doc);
    assertEquals(ObjectTypeMapping.TYPE_DOCUMENT, fromDoc.getType());
    assertEquals(Long.valueOf(8L), fromDoc.getId());
    assertEquals("DOCUMENT", ObjectTypeMapping.getTypeName(ObjectTypeMapping.LO_DOCUMENT));
    try {
      // An object of a class with no mapping is refused with IllegalArgumentException.
      new ObjectTypeMapping().map(new Object());
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void identitiesAreEqualByIdOnly() {
    Identity a = new Identity(2L, "a");
    // Identities compare by id only, and the name is ignored in both equals and hashCode.
    assertEquals(a, new Identity(2L, "b"));
    assertEquals(a.hashCode(), new Identity(2L, null).hashCode());
    Identity noId = new Identity(null, "a");
    // Two identities without ids are not equal, though each one still equals itself.
    assertNotEquals(noId, new Identity(null, "a"));
    assertEquals(noId, noId);
    // The ids 2 and 2 + 2^32 differ only above the low 32 bits, and they still compare unequal.
    assertNotEquals(a, new Identity(2L + (1L << 32), "a"));
    // An identity with no id yields null at its position in the array.
    assertArrayEquals(new Long[] {2L, null}, Utilities.getLocalIdsAsLongs(new LocalId[] {a, noId}));
  }

  @Test
  public void credentialsPayload() {
    Credentials c = new Credentials();
    c.setIdentity("jane");
    c.setMemberGroups(new HashSet<Long>(Arrays.asList(5L)));
    c.setUserType(2);
    c.setTenant("t1");
    // The payload is positional: 0 is the identity, 1 the member groups as an int[] (Long 5
    // becomes int 5), 2 an empty int[] because nothing was set for it, 3 the boxed user type, and
    // 4 the tenant.
    Object[] payload = (Object[]) c.getPayload();
    assertEquals("jane", payload[0]);
    assertArrayEquals(new int[] {5}, (int[]) payload[1]);
    assertArrayEquals(new int[0], (int[]) payload[2]);
    assertEquals(Integer.valueOf(2), payload[3]);
    assertEquals("t1", payload[4]);
  }

  @Test
  public void bitFlagsAndSortOrder() {
    // The second argument is a mask that must be fully set: 6 (binary 110) & 2 is 2, so it is set,
    // but 6 & 3 is 2, not 3, so it is not. Clearing mask 2 from 6 gives 4. With value 1, mask 1 is
    // set and mask 2 is not, giving "a=true,b=false".
    assertTrue(Utilities.isBitFlagSet(6, 2));
    assertFalse(Utilities.isBitFlagSet(6, 3));
    assertEquals(4, Utilities.setBitFlag(6, false, 2));
    assertEquals("a=true,b=false", Utilities.bitVectorToString(1, new int[] {1, 2}, new String[] {"a", "b"}));
    assertEquals(Constants.SORT_ORDER_ASCENDING, Utilities.getSortOrder(true));
    assertEquals(Constants.SORT_ORDER_DESCENDING, Utilities.getSortOrder(false));
  }
}
