/*
 * Exercises CoupledElements, a fixed number of slots where each slot can be absent, hold null or
 * hold a value, together with keys built on single slots: putting one value under each of its keys
 * in a map, refusing a conflicting value, first-write-wins slots, compatibility and merging, and
 * agreement between shared and independent keys.
 */
package com.torneno.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.junit.Test;

public class CoupledElementsTest {

  /** Key slots of a user: 0 = id, 1 = user name. Value slots: 0 = the user. */
  private static final int ID = 0;
  private static final int NAME = 1;

  /**
   * A test value whose two key slots are its id and name; isKeyedBy compares the asked slot of
   * those keys with the key's value.
   */
  private static final class User implements CoupledValue {
    private static final long serialVersionUID = 1L;
    final Long id;
    final String name;

    User(Long id, String name) {
      this.id = id;
      this.name = name;
    }

    @Override
    public CoupledElements newCoupledKeys() {
      return new CoupledElements(2, id, name);
    }

    @Override
    public CoupledElements newCoupledValues() {
      return new CoupledElements(2);
    }

    @Override
    public int getCoupledValueType() {
      return 0;
    }

    @Override
    public boolean isKeyedBy(CoupledKey coupledKey) {
      return newCoupledKeys().getElement(coupledKey.getKeyType()).equals(coupledKey.getKey());
    }
  }

  @Test
  public void valueIsFoundUnderEachOfItsKeys() {
    CacheManager.getInstance().awaitForInitialization();
    ConcurrentMap<Object, Object> cache = new ConcurrentHashMap<Object, Object>();
    User jane = new User(7L, "jane");
    // A two-slot value set holding the user in slot 0; its keys are derived from that user.
    CoupledElements values = new CoupledElements(2, jane);

    // The put returns true once the set is stored under both id 7 and name jane.
    assertTrue(values.putAtCoupledKeys(values.newCoupledKeys(), values.newCoupledValues(), cache));

    CoupledElements byId = (CoupledElements) cache.get(new CoupledKeyIndependent(ID, 7L));
    CoupledElements byName = (CoupledElements) cache.get(new CoupledKeyIndependent(NAME, "jane"));
    // Both keys lead to the same stored object, not to copies.
    assertSame(byId, byName);
    assertSame(jane, byId.getElement(0));
    assertTrue(byId.isKeyedBy(new CoupledKeyIndependent(NAME, "jane")));
    assertNull(cache.get(new CoupledKeyIndependent(NAME, "john")));
    assertEquals(values.newCoupledKeys(), values.getCoupledKeys());
  }

  @Test
  public void conflictingValueIsNotPut() {
    ConcurrentMap<Object, Object> cache = new ConcurrentHashMap<Object, Object>();
    CoupledElements stored = new CoupledElements(2, new User(7L, "jane"));

    // john (id 8) cannot go in under jane's keys, so the call returns false and nothing is stored.
    assertFalse(new CoupledElements(2, new User(8L, "john")).putAtCoupledKeys(stored.newCoupledKeys(), stored, cache));
    assertTrue(cache.isEmpty());
  }

  @Test
  public void firstWriterWinsAndPresenceCounts() {
    CoupledElements keys = new CoupledElements(3, "a");
    // The first value written to a slot stays: a different value is refused with false, while
    // writing the same null again returns true.
    assertTrue(keys.addCoupledElement(1, null));
    assertFalse(keys.addCoupledElement(1, "b"));
    assertTrue(keys.addCoupledElement(1, null));

    // {a, null, absent} differs from {a, absent, absent} and conflicts with {a, b, c} on slot 1.
    assertNotEquals(new CoupledElements(3, "a"), keys);
    assertFalse(keys.compatibleWith(new CoupledElements(3, "a", "b", "c")));
    assertTrue(new CoupledElements(3, "a").compatibleWith(new CoupledElements(3, "a", "b")));

    CoupledElements merged = new CoupledElements(3, "a").merge(new CoupledElements(3, "x", "b"));
    // merge keeps this set's value where both have one (a over x) and fills slot 1 from the other
    // set.
    assertEquals(new CoupledElements(3, "a", "b"), merged);
    assertEquals(new CoupledElements(3, "a", "b").hashCode(), merged.hashCode());
  }

  @Test
  public void sharedAndIndependentKeysAgree() {
    CoupledElements keys = new CoupledElements(2, 7L);
    // Both shared keys read their slot from the same CoupledElements instead of holding their own
    // value.
    CoupledKeyShared byId = new CoupledKeyShared(ID, keys);
    CoupledKeyShared byName = new CoupledKeyShared(NAME, keys);
    CoupledKeyIndependent independent = new CoupledKeyIndependent(ID, 7L);

    // Equality between shared and independent keys holds in both directions, with matching hash
    // codes.
    assertEquals(byId, independent);
    assertEquals(independent, byId);
    assertEquals(byId.hashCode(), independent.hashCode());
    // An absent slot never equals an independent key, even one holding null.
    assertNotEquals(new CoupledKeyIndependent(NAME, null), byName);

    // The shared key reads its slot on each call.
    keys.addCoupledElement(NAME, "jane");
    // Once slot NAME is filled, byName equals an independent key for jane.
    assertEquals(new CoupledKeyIndependent(NAME, "jane"), byName);
  }
}
