package com.torneno.kougar.services;

import com.torneno.services.ContextSensitiveService;

/**
 * A Java class that serves, in this process, the methods of a service that it declares with the
 * same signature; the other methods of the service go to the engine. It is given the context and
 * the configuration set on the service.
 */
public interface HybridServiceJavaComponent extends ContextSensitiveService {
}
