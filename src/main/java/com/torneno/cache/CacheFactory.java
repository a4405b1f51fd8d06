package com.torneno.cache;

import java.util.Map;

public interface CacheFactory {
    
    Cache createCache();

    Cache createCache(String name);

    /**
     * Keyed by namespace; createCache instead takes an optional cache name.
     */
    CoupledCache registerCoupledCache(String namespace);
    /**
     * 
     * @param estimatedMaxItems a guideline on size. for example the greatest number of objects that can be stored in serialized format in memory
     * @see com.torneno.cache.CacheFactory#newCache(int, int)
     */
    Map newCache(int estimatedMaxItems);
    /**
     * 
     * @param estimatedMaxItems a guideline on size. for example the greatest number of objects that can be stored in serialized format in memory.
     * @param estimatedConcurrencyOfReads estimated number of concurrent reads
     * 
     */
    Map newCache(int estimatedMaxItems, int estimatedConcurrencyOfReads);
    
}
