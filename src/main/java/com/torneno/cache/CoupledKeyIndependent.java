/*
 * Map key holding its own type and value, with no coupled key set behind it and always reporting
 * the key as present. Its equality and hash rules match CoupledKeyShared, so keys of either class
 * can find each other in a map.
 */
package com.torneno.cache;

import java.io.Serializable;

public final class CoupledKeyIndependent implements CoupledKey, Serializable {
    private static final long serialVersionUID = 1L;

    private final int keyType;
    private final Serializable coupledKey;

    public CoupledKeyIndependent(final int keyType, final Serializable coupledKey) {
        this.keyType = keyType;
        this.coupledKey = coupledKey;
    }

    @Override
    public int getKeyType() {
        return keyType;
    }

    @Override
    public Serializable getKey() {
        return coupledKey;
    }

    @Override
    public boolean isKeyPresent() {
        return true;
    }

    @Override
    public CoupledElements getCoupledKeys() {
        return null;
    }

    static boolean equalTo(final Object l, final Object r) {
        if (l == r)
            return true;
        if (l == null || r == null)
            return false;
        return l.equals(r);
    }

    /**
     * Equal to any CoupledKey of the same type whose key is present and equal, a CoupledKeyShared
     * included, but never to one whose slot is absent.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CoupledKey))
            return false;
        final CoupledKey other = (CoupledKey)o;
        if (getKeyType() != other.getKeyType())
            return false;

        if (!other.isKeyPresent())
            return false;

        return equalTo(getKey(), other.getKey());
    }

    /**
     * Same formula as CoupledKeyShared: type 2 with a key hashing 10 gives 2 + 7*10 = 72, and a
     * null key hashes to the type alone.
     */
    @Override
    public int hashCode() {
        final Object key = getKey();

        return (key != null) ?
                keyType + 7 * key.hashCode() :
                keyType;
    }

    @Override
    public String toString() {
        return "[independent " + keyType + ":" + getKey() + "]";
    }
}
