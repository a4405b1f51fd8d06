/*
 * Map key naming one slot, by index, of a shared CoupledElements, as
 * CoupledElements.putAtCoupledKeys writes for each present slot. It stores no value of its own.
 * Key, presence, equality, hash and text are read from the shared instance on each call, so
 * filling that slot later changes how the key compares and hashes.
 */
package com.torneno.cache;

import java.io.Serializable;

public final class CoupledKeyShared implements CoupledKey, Serializable {
    private static final long serialVersionUID = 1L;

    private final int keyType;
    private final CoupledElements coupledKeys;

    public CoupledKeyShared(final int keyType, final CoupledElements coupledKeys) {
        this.keyType = keyType;
        this.coupledKeys = coupledKeys;
    }

    @Override
    public int getKeyType() {
        return keyType;
    }

    @Override
    public CoupledElements getCoupledKeys() {
        return coupledKeys;
    }

    /**
     * Gets the internal key regardless of other types of fields
     * @return key
     */
    @Override
    public Serializable getKey() {
        // A null shared instance yields a null key here.
        return coupledKeys != null ?
                coupledKeys.getElement(keyType) :
                null;
    }

    private String getKeyName() {
        return coupledKeys != null ?
                coupledKeys.getElementName(keyType) :
                null;
    }

    @Override
    public boolean isKeyPresent() {
        return coupledKeys.isElementTypePresent(keyType);
    }

    static boolean equalTo(final Object l, final Object r) {
        if (l == r)
            return true;
        if (l == null || r == null)
            return false;
        return l.equals(r);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CoupledKey))
            return false;
        final CoupledKey other = (CoupledKey)o;
        if (getKeyType() != other.getKeyType())
            return false;

        if (isKeyPresent() != other.isKeyPresent())
            return false;

        // Two keys of the same type whose slots are both absent are equal, and both hash to the
        // type alone. Present values compare null-safely, so a present null equals another present
        // null.
        if (!isKeyPresent()) // arguably, nothing equals nothing
            return true;

        return equalTo(getKey(), other.getKey());
    }

    /**
     * Matches CoupledKeyIndependent's formula so equal keys of either class hash alike; type 1
     * with a key hashing 4 gives 1 + 7*4 = 29.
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
        return "[shared " + getKeyName() + ":" + keyType + ":" + getKey() + "]";
    }
}
