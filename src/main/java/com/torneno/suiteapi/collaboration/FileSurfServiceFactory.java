/*
 * getService returns one FileSurfServiceImpl, created when the class loads, to every caller as a
 * FileSurfService.
 */
package com.torneno.suiteapi.collaboration;

import com.torneno.km.filesurf.FileSurfServiceImpl;

@Deprecated
public class FileSurfServiceFactory {
  private static FileSurfServiceImpl _svc = new FileSurfServiceImpl();

  public static FileSurfService getService() {
    return _svc;
  }
}
