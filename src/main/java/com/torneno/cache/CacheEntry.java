/*
 * Read-only view of one entry's key, value, expiry, validity and size.
 */
package com.torneno.cache;

public interface CacheEntry
{
    public Object getKey();
    public Object getValue();
    public long getExpirationTime();
    public boolean isValid();
    public int getSize();
}
