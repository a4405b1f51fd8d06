/*
 * Declares portlet operations: access-level lookup, creation, fetch, paged and unpaged listing and
 * search, updates of portlets and of their parameter maps, unsharing from a page, and reading or
 * setting role maps. Several operations come as a single-id method and an array method that takes
 * and returns arrays. Listing and search filter with the sharing and active mode constants, and
 * the paged forms return a ResultPage. A block of boolean flags pairs one name with each method.
 */
package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.DuplicateUuidException;
import com.torneno.suiteapi.common.exceptions.InvalidAnonymousUserException;
import com.torneno.suiteapi.common.exceptions.InvalidPageException;
import com.torneno.suiteapi.common.exceptions.InvalidPortletException;
import com.torneno.suiteapi.common.exceptions.InvalidPortletTypeException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PortletSharingException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

import java.util.Map;

/**
 * This interface defines all the methods that can be called with respect to
 * portlet objects in the portal system.
 */
@Deprecated
public interface PortletService extends ContextSensitiveService {
    /**
     * NO_PAGE is simply null, so passing it for a Long pageId such as in findPortletsPaging is
     * identical to passing null.
     */
    public static final Long NO_PAGE = null;

    /**
     * The sharing and active sets both reuse 0, 1 and 2 as plain Integer values, so passing one
     * set's constant in the other's parameter compiles; they are built with new Integer, so
     * compare with equals.
     */
    public static final Integer SHARED_AND_UNSHARED_PORTLET         = new Integer( 0 ); // Use this to not filter on shared or unshared...
    public static final Integer SHARED_PORTLET                      = new Integer( 1 );
    public static final Integer UNSHARED_PORTLET                    = new Integer( 2 );

    public static final Integer ACTIVE_AND_DEACTIVATED_PORTLET      = new Integer( 0 ); // Use this to not filter on active/deactivated
    public static final Integer ACTIVE_PORTLET                      = new Integer( 1 );
    public static final Integer DEACTIVATED_PORTLET                 = new Integer( 2 );

    /**
     * Codes rise from NO_PERMISSIONS at 0 through VIEWER and EDITOR to ADMIN at 3, with INVALID at
     * -1 below them all.
     */
    public static final Integer PORTLET_LIST_CODE_INVALID          = new Integer( -1 );
    public static final Integer PORTLET_LIST_CODE_NO_PERMISSIONS   = new Integer( 0 );
    public static final Integer PORTLET_LIST_CODE_VIEWER           = new Integer( 1 );
    public static final Integer PORTLET_LIST_CODE_EDITOR           = new Integer( 2 );
    public static final Integer PORTLET_LIST_CODE_ADMIN            = new Integer( 3 );

    // Class and Method Version Information
    public static final boolean getAccessLevelForPortlet$UPDATES = false;

    /**
     * Flags are true for every create, update, unshare and set method and false for every get and
     * find method; getPortletsList has no flag.
     */
    public static final boolean getAccessLevelForPortlets$UPDATES = false;

    public static final boolean createPortlet$UPDATES = true;

    public static final boolean createPortlets$UPDATES = true;

    public static final boolean getPortlet$UPDATES = false;

    public static final boolean getPortletsPaging$UPDATES = false;

    public static final boolean getPortlets$UPDATES = false;

    public static final boolean findPortletsPaging$UPDATES = false;

    public static final boolean findPortlets$UPDATES = false;

    public static final boolean updatePortlet$UPDATES = true;

    public static final boolean updatePortlets$UPDATES = true;

    public static final boolean updatePortletParameters$UPDATES = true;

    public static final boolean updatePortletsParameters$UPDATES = true;

    public static final boolean unsharePortlet$UPDATES = true;

    public static final boolean getRoleMapForPortlet$UPDATES = false;

    public static final boolean setRoleMapForPortlet$UPDATES = true;

    public static final boolean getInheritedRoleMapForPortlet$UPDATES = false;

    /**
     * The single form returns an int and the array form an int[]; both declare the same
     * anonymous-user, user and portlet exceptions.
     */
    public int getAccessLevelForPortlet( Long portletId )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException;

    public int[] getAccessLevelForPortlets( Long[] portletIds )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException;

    /**
     * Returns a Long, and the array form a Long[]; DuplicateUuidException is checked, and
     * IllegalArgumentException is unchecked and listed only to document it.
     */
    public Long createPortlet(Portlet portlet)
    throws IllegalArgumentException, PortletSharingException, InvalidPortletTypeException, DuplicateUuidException;

    public Long[] createPortlets( Portlet[] portlets )
    throws IllegalArgumentException, PortletSharingException, InvalidPortletTypeException, DuplicateUuidException;

    public Portlet getPortlet( Long portletId )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException, PrivilegeException;

    /**
     * Ids come first, then startIndex and pbSize, then the sharing and active filters as Integer
     * values from the constant sets above.
     */
    public ResultPage getPortletsPaging(Long[] portletIds, int startIndex, int pbSize, Integer sharingMode,
            Integer activeMode)
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException, PrivilegeException;

    /**
     * Returns a ResultList and declares no checked exceptions, unlike the deprecated getPortlets
     * below, which takes the same ids.
     */
    public ResultList getPortletsList(Long[] portletIds);

    @Deprecated
    public Portlet[] getPortlets( Long[] portletIds )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException, PrivilegeException;

    /**
     * Parameter order differs from getPortletsPaging: here the sharing and active modes come
     * before startIndex and pbSize, followed by Integer sort attribute and order. The first five
     * match findPortlets.
     */
    public ResultPage findPortletsPaging(String name, String displayName, Long pageId, Integer sharingMode,
            Integer activeMode, int startIndex, int pbSize, Integer sortAttribute, Integer sortOrder)
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPageException, InvalidPortletTypeException;

    @Deprecated
    public Portlet[] findPortlets(String name, String displayName, Long pageId, Integer sharingMode, Integer activeMode )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPageException, InvalidPortletTypeException;

    /**
     * The single and array update forms declare the same exceptions, including
     * PortletSharingException and PrivilegeException.
     */
    public void updatePortlet(Portlet portlet)
    throws IllegalArgumentException, InvalidAnonymousUserException, InvalidUserException,
      PrivilegeException, PortletSharingException, InvalidPortletException, InvalidPortletTypeException;

    public void updatePortlets(Portlet[] portlets)
    throws IllegalArgumentException, InvalidAnonymousUserException, InvalidUserException,
      PrivilegeException, PortletSharingException, InvalidPortletException, InvalidPortletTypeException;

    /**
     * parameters is a raw Map; the array form takes ids and maps as two separate arrays, and its
     * signature does not tie their lengths together.
     */
    public void updatePortletParameters( Long portletId, Map parameters )
    throws IllegalArgumentException, InvalidUserException, PrivilegeException, InvalidPortletException;

    public void updatePortletsParameters( Long[] portletIds, Map[] parameters )
    throws IllegalArgumentException, InvalidUserException, PrivilegeException, InvalidPortletException;

    /**
     * Needs both the portlet id and the page id; recurseIfNeeded is passed through as a plain
     * boolean.
     */
    public void unsharePortlet(Long portletId, Long pageId, boolean recurseIfNeeded)
    throws IllegalArgumentException, InvalidAnonymousUserException, InvalidUserException, PrivilegeException,
            PortletSharingException, InvalidPortletException, InvalidPageException;

    /**
     * Reading a role map declares only InvalidPortletException, while setting one also declares
     * user and privilege exceptions. The inherited form below also takes a page id.
     */
    public PortalRoleMap getRoleMapForPortlet( Long portletId )
    throws InvalidPortletException;

    public void setRoleMapForPortlet( Long portletId, PortalRoleMap roleMap )
    throws InvalidAnonymousUserException, InvalidUserException, InvalidPortletException, PrivilegeException;

    public PortalRoleMap getInheritedRoleMapForPortlet( Long portletId, Long pageId ) throws InvalidPortletException;

}
