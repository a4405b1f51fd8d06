package com.torneno.services;

/**
 * A context-sensitive service of which a service context keeps a single instance.
 */
public interface ContextSensitiveSingletonService extends ContextSensitiveService {
}
