/*
 * Declares a named cache that is also a Map of objects to objects. On top of the Map methods it
 * re-declares, it adds fastPut (a put returning nothing), array forms of remove, removeLocal and
 * clearLocal variants, listener registration and a statistics view. Only stop has a body, and it
 * does nothing by default.
 */
package com.torneno.cache;

import java.util.Map;

/**
 * Simple interface for accessing a backing cache.
 */
public interface Cache extends Map<Object,Object>
{
    public void setName(String name);
    public String getName();
    
    public Object get(Object name);
    public boolean containsKey(Object name);

    public Object put(Object name, Object value);
    public void fastPut(Object name, Object value);
    public void putAll(Map map);
    public Object remove(Object name);
    public Object[] remove(Object[] names);
    public Object removeLocal(Object name);
    public Object[] removeLocal(Object[] names);
    public void clear();
    public void clearLocal();


    public int size();
    public boolean isEmpty();
    
    public void addListener(CacheListener listener);
    public void removeListener(CacheListener listener);

    public CacheStatistics getCacheStatistics();

    /**
     * Stop the cache.
     * 
     * The default version of this does nothing.
     */
    default void stop() {}
}
