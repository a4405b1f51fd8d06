package com.torneno.cache;

/**
 * Listens to the changes of a {@link Cache}.
 */
public interface CacheListener
{
}
