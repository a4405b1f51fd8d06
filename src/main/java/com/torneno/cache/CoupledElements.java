/*
 * Holds a fixed number of slots, each with a value and a separate presence flag, so a slot set to
 * null counts as filled while an untouched slot does not. Slots are filled at construction, or
 * later through addCoupledElement, which only fills an absent slot. compatibleWith, merge, equals
 * and hashCode all work slot by slot using presence. The other methods scan present slots for
 * CoupledValue or CoupledKey elements to derive new key and value sets and to write map entries
 * per present key slot.
 */
package com.torneno.cache;

import java.io.Serializable;
import java.util.concurrent.ConcurrentMap;

public class CoupledElements implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Presence is kept apart from the value so a slot set to null can be told from one never set;
     * this array is also the lock in addCoupledElement.
     */
    private final boolean[] present; // indices match element
    private final Serializable[] element; // null elements will only be present if they
                                          // were added (intentionally) with a null value.

    public CoupledElements(final int countOfElementTypes, final Serializable... elements) {
        // At least two slots are required, so new CoupledElements(1) fails even with no elements
        // given.
        if (countOfElementTypes < 2)
            throw new IllegalArgumentException("countOfElementTypes must be >= 2");
        this.present = new boolean[countOfElementTypes];
        this.element = new Serializable[countOfElementTypes];
        final int length = elements.length;
        if (length > countOfElementTypes)
            throw new IllegalArgumentException("count of elements must be <= countOfElementTypes (" + countOfElementTypes + ")");

        // Given elements fill the leading slots in order and are marked present even when null;
        // new CoupledElements(3, a) leaves slot 0 present and slots 1 and 2 absent.
        for (int i = 0; i < length; i++) {
            element[i] = elements[i];
            present[i] = true;
        }
    }

    public final int getCountOfElementTypes() {
        return element.length;
    }

    /**
     * Returns null both for an absent slot and for a present null, so check isElementTypePresent
     * to tell them apart.
     */
    public final Serializable getElement(final int elementType) {
        return element[elementType];
    }

    public String getElementName(final int coupledType) {
        return String.valueOf(coupledType);
    }

    /**
     * Fills an absent slot and returns true. On a present slot it keeps the old value and returns
     * true only if the new value equals it, two nulls counting as equal. A repeated add succeeds,
     * and a conflicting add returns false.
     */
    public boolean addCoupledElement(final int elementType, Serializable elementValue) {
        synchronized (present) {
            if (!present[elementType]) {
                element[elementType] = elementValue;
                present[elementType] = true;
                return true;
            }
        }
        return equalTo(element[elementType], elementValue);
    }

    public final void addCoupledElementOrError(final int elementType, Serializable elementValue, String errorMessage) {
        if (!addCoupledElement(elementType, elementValue))
            throw new IllegalStateException(errorMessage);
    }

    public final boolean isElementTypePresent(final int elementType) {
        return present[elementType];
    }

    static final boolean equalTo(final Object l, final Object r) {
        if (l == r)
            return true;
        if (l == null || r == null)
            return false;
        return l.equals(r);
    }

    /**
     * Same slot count and equal values wherever both sides are present; a slot present on one side
     * only never conflicts, so an empty instance is compatible with any of equal length.
     */
    public final boolean compatibleWith(final CoupledElements other) {
        final int thisLength = present.length;
        final int otherLength = other.present.length;
        if (thisLength != otherLength)
            return false;

        for (int i = 0; i < thisLength; i++) {
            // nulls match null if both present
            if (present[i] && other.present[i] && !equalTo(element[i], other.element[i]))
                return false;
        }

        return true;
    }

    protected CoupledElements merge(final CoupledElements other, final CoupledElements into) {
        final int length = this.element.length;
        if (length != into.element.length || length != other.element.length)
            throw new IllegalArgumentException(
                    "parameters 'into' and 'other' must match the length of this CoupledElements instance");

        // The target must have no present slot and no stored value, as a freshly built instance
        // without elements does.
        for (int i = 0; i < length; i++)
            if (into.present[i] || into.element[i] != null)
                throw new IllegalArgumentException(
                        "parameter 'into' must be empty.");

        for (int i = 0; i < length; i++) {
            // This instance's value wins where present, otherwise the other's is taken; this = [a,
            // absent] and other = [b, c] give [a, c], both present.
            into.element[i] = this.present[i] ? this.element[i] : other.element[i];
            into.present[i] = this.present[i] || other.present[i];
        }
        return into;
    }

    public CoupledElements merge(final CoupledElements other) {
        return merge(other, new CoupledElements(element.length));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CoupledElements))
            return false;

        final CoupledElements other = (CoupledElements) o;
        final int length = this.element.length;
        final int otherLength = other.element.length;
        if (length != otherLength)
            return false;

        for (int i = 0; i < length; i++)
            if (this.present[i] != other.present[i])
                return false;

        for (int i = 0; i < length; i++)
            if (this.present[i] && other.present[i] && !equalTo(element[i], other.element[i]))
                return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        final int length = this.element.length;
        for (int i = 0; i < length; i++) {
            // The hash is multiplied by 7 for every slot, absent ones included, so position
            // counts. Two present slots hashing 3 and 5 give (0*7+3)*7+5 = 26; absent and null
            // slots add nothing.
            hashCode *= 7;
            if (!this.present[i])
                continue;
            Object k = this.element[i];
            if (k == null)
                continue;
            hashCode += k.hashCode();
        }
        return hashCode;
    }
    
    /**
     * Adds the present coupled values to the given values and puts them into the map
     * at each present key. Does not remove old entries.
     * @return true if successful. false if a conflicting value already exists.
     */
    public final boolean putAtCoupledKeys(final CoupledElements coupledKeys, final CoupledElements updatedCoupledValues, final ConcurrentMap intoMap) {
        final int length = this.element.length;

        // First copies each present CoupledValue into the same slot of updatedCoupledValues. It
        // returns false at the first conflict; slots added before it stay filled, and nothing
        // reaches the map.
        for (int i = 0; i < length; i++)
            if (this.present[i]) {
                Serializable e = this.element[i]; 
                if (e instanceof CoupledValue) {
                    final CoupledValue coupledValue = (CoupledValue) e;
                    if (!updatedCoupledValues.addCoupledElement(i, coupledValue))
                        return false;
                }
            }

        final int keyslen = coupledKeys.element.length;

        // One entry per present key slot, each a CoupledKeyShared over coupledKeys and all mapping
        // to the same updatedCoupledValues object. CoupledKeyIndependent shares the equality and
        // hash rules, so an independent key of that type and value finds the entry.
        for (int i = 0; i < keyslen; i++)
            if (coupledKeys.isElementTypePresent(i))
                intoMap.put(new CoupledKeyShared(i, coupledKeys), updatedCoupledValues);
        
        return true;
    }

    public final CoupledElements newCoupledValues() {
        final int length = this.element.length;

        // Only the first present CoupledValue slot is used. A null result throws
        // NullPointerException, and no CoupledValue slot throws IllegalArgumentException.
        for (int i = 0; i < length; i++)
            if (this.present[i]) {
                Serializable e = this.element[i]; 
                if (e instanceof CoupledValue) {
                    final CoupledValue coupledValue = (CoupledValue) e;
                    final CoupledElements newCoupledValues = coupledValue.newCoupledValues();
                    if (newCoupledValues == null)
                        throw new NullPointerException("newCoupledValues yielded null CoupledElements");
                    return newCoupledValues;
                }
            }

        throw new IllegalArgumentException("No elements present, Serializable and CoupledValue");
    }

    /**
     * Returns the new coupled keys of the first present CoupledValue element, or null if there is none.
     */
    public final CoupledElements newCoupledKeys() {
        final int length = this.element.length;

        for (int i = 0; i < length; i++)
            if (this.present[i]) {
                Serializable e = this.element[i];
                if (e instanceof CoupledValue)
                    return ((CoupledValue) e).newCoupledKeys();
            }

        return null;
    }

    public final boolean isKeyedBy(CoupledKey coupledKey) {
        for (int i = 0; i < getCountOfElementTypes(); i++) {
            if (isElementTypePresent(i)) {
                Serializable element = getElement(i);
                if (element instanceof CoupledValue) {
                    CoupledValue coupledValue = (CoupledValue) getElement(i);
                    if (coupledValue != null && coupledValue.isKeyedBy(coupledKey)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final CoupledElements getCoupledKeys() {
        CoupledElements coupledKeys = null;
        // Any present CoupledKey element makes this instance itself the key set, even after a
        // CoupledValue was seen. Otherwise the result is the first CoupledValue's new keys, or
        // null.
        for (int i = 0; i < getCountOfElementTypes(); i++) {
            if (isElementTypePresent(i)) {
                Serializable element = getElement(i);
                if (element instanceof CoupledValue) {
                    CoupledValue coupledValue = (CoupledValue) getElement(i);
                    if (coupledKeys == null) {
                        coupledKeys = coupledValue.newCoupledKeys();
                    }
                } else if (element instanceof CoupledKey) {
                    return this;
                }
            }
        }
        return coupledKeys;
    }
}
