package com.torneno.kougar.services;

import com.torneno.services.ContextSensitiveService;
import com.torneno.services.ReleasableService;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The service interface a proxy is built for and all the interfaces the proxy implements.
 */
public class ProxyInfo {

  public final Class clazz;
  public final Class[] interfaces;

  public ProxyInfo(Class clazz) {
    this.clazz = clazz;
    Set<Class> all = new LinkedHashSet<Class>();
    all.add(clazz);
    all.add(ContextSensitiveService.class);
    all.add(ReleasableService.class);
    this.interfaces = all.toArray(new Class[0]);
  }
}
