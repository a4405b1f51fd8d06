package com.torneno.cache;

import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;

/**
 * Process-wide cache manager. It initializes itself when first requested; callers that need the
 * caches ready wait with {@link #awaitForInitialization()}.
 */
public final class CacheManager
{
    private static final Logger LOG = Logger.getLogger(CacheManager.class);

    private static CacheManager instance;

    private final CountDownLatch initialized = new CountDownLatch(1);

    private CacheManager()
    {
    }

    public static synchronized CacheManager getInstance()
    {
        if (instance == null) {
            instance = new CacheManager();
            instance.initialize();
        }
        return instance;
    }

    private void initialize()
    {
        LOG.info("Cache manager initialized");
        initialized.countDown();
    }

    /**
     * Blocks until the cache manager has finished initializing.
     */
    public void awaitForInitialization()
    {
        try {
            initialized.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the cache manager", e);
        }
    }
}
