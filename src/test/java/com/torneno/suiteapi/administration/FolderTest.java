/*
 * Checks that a Folder turns its bound page identifiers into numeric page ids through the portal
 * administration service, and what a non-localized copy of a folder keeps. The raw identifiers are
 * set through a private setter, and resolvePageIds must run before getPageIds reflects them. The
 * resolve test clears the service's static page registry first and then registers one system page,
 * so the result depends on that order.
 */
package com.torneno.suiteapi.administration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.kougar.standin.PortalAdministrationServiceStandIn;
import com.torneno.suiteapi.common.ServiceLocator;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FolderTest {

  /**
   * Sets the page ids as the admin console configuration file binds them.
   */
  private static void bindPageIds(Folder folder, String... ids) throws Exception {
    // The setter is private and takes a List, so it is reached by reflection with setAccessible,
    // and the varargs ids are wrapped with Arrays.asList.
    Method setter = Folder.class.getDeclaredMethod("setPageIds0", List.class);
    setter.setAccessible(true);
    setter.invoke(folder, Arrays.asList(ids));
  }

  @Test
  public void pageUuidsAndLegacyIdsResolveToPageIds() throws Exception {
    // The page registry is static and shared across tests, so it is cleared before a page is
    // registered to keep earlier registrations from changing the result.
    PortalAdministrationServiceStandIn.clear();
    PortalAdministrationServiceStandIn.addSystemPage("page-a", 11L);
    Folder folder = new Folder();
    folder.setName("Users");
    // Traced: "page-a" resolves through the registered system page to 11, "17" is taken as a
    // numeric id as it stands, and "page-missing" matches nothing and is dropped, which gives [11,
    // 17] in bound order.
    bindPageIds(folder, "page-a", "17", "page-missing");

    folder.resolvePageIds(ServiceLocator.getPortalAdministrationService(ServiceLocator.getAdministratorServiceContext()));
    assertArrayEquals(new Long[] {11L, 17L}, folder.getPageIds());
  }

  @Test
  public void noBoundIdsGiveNoPagesAndCopyKeepsOnlyNonLocalizedFields() {
    Folder folder = new Folder();
    folder.setId(3L);
    folder.setName("Users");
    folder.setParentId(1L);
    // With no ids bound, resolving still yields an empty array, not null.
    folder.resolvePageIds(ServiceLocator.getPortalAdministrationService(ServiceLocator.getAdministratorServiceContext()));
    assertArrayEquals(new Long[0], folder.getPageIds());

    Folder copy = folder.copyNonLocalizedFieldsOnly();
    assertEquals(Long.valueOf(3L), copy.getId());
    // assertSame shows the copy holds the very same page id array as the source, while the name
    // and parent id are left unset.
    assertSame(folder.getPageIds(), copy.getPageIds());
    assertNull(copy.getName());
    assertNull(copy.getParentId());
  }
}
