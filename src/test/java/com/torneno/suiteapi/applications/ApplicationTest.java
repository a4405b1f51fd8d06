/*
 * Exercises the editing rules of Application: ordered navigation items and actions removed by
 * index, refusal of blank page UUIDs, missing labels and bad URL identifiers, per-type object
 * sets, and the refusal to remove a page or process model that an item or action still uses. It
 * also covers how the system flag clears publishing, updating an action by its UUID, and a round
 * trip through the content service. Most failures are checked by ErrorCode, and one by its
 * localized message.
 */
package com.torneno.suiteapi.applications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.ix.Type;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.InvalidOperationException;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.suiteapi.content.ContentService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;

public class ApplicationTest {

  @Test
  public void navigationItemsAndActionsAreAddedInOrderAndRemovedByIndex() throws Exception {
    Application app = new Application();
    app.addNavigationItem("Home", "page-1", "home");
    // Index 0 inserts ahead of the existing "Home" item, so "page-0" is first and "page-1" moves
    // to index 1, which is what removeNavigationItem(1) then returns.
    app.addNavigationItem("First", "page-0", "first", 0);
    assertEquals("page-0", app.getNavigationItems()[0].getPageUuid());
    assertEquals("page-1", app.removeNavigationItem(1).getPageUuid());
    assertEquals(1, app.getNavigationItems().length);

    app.addAction("Start", "pm-1", "starts it");
    assertEquals("pm-1", app.getActions()[0].getProcessModelUuid());
    assertEquals("pm-1", app.removeAction(0).getProcessModelUuid());
    assertEquals(0, app.getActions().length);
    // Once the action list is empty, index 0 is out of range, and the exception carries both the
    // invalid-index code and a US message that names the index.
    try {
      app.removeAction(0);
      fail();
    } catch (InvalidActionException e) {
      assertEquals(ErrorCode.INVALID_ACTION_INVALID_INDEX, e.getErrorCode());
      assertEquals("There is no action at index 0.", e.getLocalizedMessage(Locale.US));
    }
  }

  @Test
  public void invalidItemsActionsAndIdentifiersAreRefused() throws Exception {
    Application app = new Application();
    try {
      // A page UUID of only whitespace counts as empty, not just a null one.
      app.addNavigationItem("Home", " ", "home");
      fail();
    } catch (InvalidNavigationItemException e) {
      assertEquals(ErrorCode.INVALID_NAV_ITEM_EMPTY_PAGE_UUID, e.getErrorCode());
    }
    try {
      app.addAction(null, "pm-1", null);
      fail();
    } catch (InvalidActionException e) {
      assertEquals(ErrorCode.INVALID_ACTION_EMPTY_LABEL, e.getErrorCode());
    }
    try {
      // This identifier, which contains a space and a slash, is refused, while "my-app_1" with a
      // hyphen and an underscore is accepted and stored unchanged.
      app.setUrlIdentifier("not valid/");
      fail();
    } catch (InvalidApplicationException e) {
      assertEquals(ErrorCode.APPLICATION_INVALID_URL_IDENTIFIER, e.getErrorCode());
    }
    app.setUrlIdentifier("my-app_1");
    assertEquals("my-app_1", app.getUrlIdentifier());
  }

  @Test
  public void objectsAreAddedAndRemovedByType() throws Exception {
    Application app = new Application();
    // addObjects and addObjectsByType, like getApplicationObjects and getObjectsByType, reach the
    // same per-type sets, and the results are compared as sets, so order does not matter.
    app.addObjectsByType(Type.PORTAL_PAGE, new String[] {"p1", "p2"});
    app.addObjects(Type.PROCESS_MODEL, new String[] {"m1"});
    assertEquals(new HashSet<String>(Arrays.asList("p1", "p2")), app.getObjectsByType(Type.PORTAL_PAGE));
    assertEquals(new HashSet<String>(Arrays.asList("m1")), app.getApplicationObjects(Type.PROCESS_MODEL));

    app.removeObjects(Type.PORTAL_PAGE, new String[] {"p1"});
    assertEquals(new HashSet<String>(Arrays.asList("p2")), app.getObjectsByType(Type.PORTAL_PAGE));

    try {
      // A single null entry fails the whole call, and the final size check of 1 shows that "p3"
      // was not kept either.
      app.addObjectsByType(Type.PORTAL_PAGE, new String[] {"p3", null});
      fail();
    } catch (InvalidApplicationException e) {
      assertEquals(ErrorCode.APPLICATION_ADDED_INVALID_ITEM, e.getErrorCode());
    }
    try {
      // An empty array is refused on removal, whereas a null array on add is accepted and changes
      // nothing.
      app.removeObjectsByType(Type.PORTAL_PAGE, new String[0]);
      fail();
    } catch (InvalidApplicationException e) {
      assertEquals(ErrorCode.APPLICATION_REMOVED_INVALID_ITEM, e.getErrorCode());
    }
    app.addObjectsByType(Type.PORTAL_PAGE, null);
    assertEquals(1, app.getObjectsByType(Type.PORTAL_PAGE).size());
  }

  @Test
  public void pageOrModelInUseIsNotRemoved() throws Exception {
    Application app = new Application();
    app.addObjectsByType(Type.PORTAL_PAGE, new String[] {"p1", "p2"});
    app.addObjectsByType(Type.PROCESS_MODEL, new String[] {"m1"});
    app.addNavigationItem("Home", "p1", "home");
    app.addAction("Start", "m1", null);
    try {
      // "p2" is unused but "p1" backs the navigation item, and the later assertion shows both
      // pages still present, so the removal happens all or nothing.
      app.removeObjectsByType(Type.PORTAL_PAGE, new String[] {"p2", "p1"});
      fail();
    } catch (InvalidOperationException expected) {
    }
    try {
      app.removeObjectsByType(Type.PROCESS_MODEL, new String[] {"m1"});
      fail();
    } catch (InvalidOperationException expected) {
    }
    assertEquals(new HashSet<String>(Arrays.asList("p1", "p2")), app.getObjectsByType(Type.PORTAL_PAGE));
    assertEquals(1, app.getObjectsByType(Type.PROCESS_MODEL).size());
  }

  @Test
  public void publishingSystemAndPublicFlags() {
    Application app = new Application();
    assertFalse(app.isPublished());
    app.setPublished(true);
    assertTrue(app.isPublished());
    // Setting the system flag clears the published flag that was set just before.
    app.setSystem(true);
    assertTrue(app.isSystem());
    assertFalse(app.isPublished());
    app.setPublic(true);
    assertTrue(app.getPublic());
    app.setPublic(false);
    assertFalse(app.getPublic());
  }

  @Test
  public void actionUpdateMatchesByUuid() throws Exception {
    // The last constructor argument is the action UUID that updateAction matches on. The update
    // replaces the label and process model, an unknown UUID throws ActionNotFoundException, and a
    // null array wraps to an empty action list.
    Application.ApplicationActions actions = Application.ApplicationActions.toApplicationActions(
        new ApplicationAction[] {new ApplicationAction("Old", "pm-1", "d", "a-1")});
    actions.updateAction(new ApplicationAction("New", "pm-2", "d2", "a-1"));
    assertEquals("New", actions.getActions()[0].getDisplayLabel());
    assertEquals("pm-2", actions.getActions()[0].toApplicationActionBean().getProcessModelUuid());
    try {
      actions.updateAction(new ApplicationAction("X", "pm-3", null, "a-2"));
      fail();
    } catch (ActionNotFoundException expected) {
    }
    assertArrayEquals(new ApplicationAction[0], Application.ApplicationActions.toApplicationActions(null).getActions());
  }

  @Test
  public void applicationComesBackFromTheEngineWithItsSections() throws Exception {
    Application app = new Application();
    app.setName("Orders");
    app.addNavigationItem("Home", "page-1", "home");
    app.addAction("Start", "pm-1", "starts an order");
    app.addObjectsByType(Type.PORTAL_PAGE, new String[] {"page-1"});
    app.getAssociatedApplications().setApplications("app-2");
    ContentService cs = ServiceLocator.getContentService(ServiceLocator.getAdministratorServiceContext());

    // create returns the content id and getContent reads the application back, so each assertion
    // below checks that one section (name, navigation, actions, objects, associated applications)
    // survived conversion to and from the stored form.
    Application back = (Application) cs.getContent(cs.create(app, ContentConstants.VERSION_CURRENT));
    assertEquals("Orders", back.getName());
    assertEquals("home", back.getNavigationItems()[0].getUrlIdentifier());
    assertEquals("pm-1", back.getActions()[0].getProcessModelUuid());
    assertEquals(new HashSet<String>(Arrays.asList("page-1")), back.getObjectsByType(Type.PORTAL_PAGE));
    assertEquals(new HashSet<String>(Arrays.asList("app-2")), back.getAssociatedApplications().getApplications());
  }
}
