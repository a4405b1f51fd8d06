/*
 * Read-only counters for a cache: hits, misses, objects, removals, updates, capacity and storage
 * size.
 */
package com.torneno.cache;

public interface CacheStatistics
{
    public int getCacheHits();
    public int getCacheMisses();
    public int getObjectCount();
    public int getRemoveCount();
    public int getUpdateCount();
    public int getMaxObjects();
    public long getStorageSize();
}
