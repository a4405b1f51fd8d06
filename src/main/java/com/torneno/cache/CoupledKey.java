package com.torneno.cache;

import java.io.Serializable;

/**
 * Implementations compare across classes by key type, presence and key value.
 */
public interface CoupledKey extends Serializable {

    public abstract int getKeyType();

    /**
     * Gets the internal key regardless of other types of fields
     * @return key
     */
    public abstract Serializable getKey();

    public abstract CoupledElements getCoupledKeys();

    public boolean equals(Object o);

    public int hashCode();

    public String toString();

    /**
     * Independent keys always return true; shared keys report their slot.
     */
    public boolean isKeyPresent();

}
