package com.torneno.cache;

/**
 * A cache of coupled keys and values registered under a namespace by
 * {@link CacheFactory#registerCoupledCache(String)}.
 */
public interface CoupledCache
{
}
