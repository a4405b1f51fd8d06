/*
 * Contract for values that create new coupled key and value sets, report a type and test a key.
 */
package com.torneno.cache;

import java.io.Serializable;

public interface CoupledValue extends Serializable {

    public abstract CoupledElements newCoupledKeys();

    public abstract CoupledElements newCoupledValues();

    public abstract int getCoupledValueType();

    public abstract boolean isKeyedBy(CoupledKey coupledKey);

}
