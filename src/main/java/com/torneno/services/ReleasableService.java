package com.torneno.services;

/**
 * A service that can be handed back once the caller is done with it; every service proxy is one.
 */
public interface ReleasableService {
}
