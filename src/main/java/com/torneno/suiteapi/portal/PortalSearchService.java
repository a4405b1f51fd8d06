package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.InvalidAnonymousUserException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;

import java.sql.Timestamp;

/**
*
* This interface defines the definition of all calls that can be made into the
* API for retrieving access levels for objects.
*
*/
@Deprecated
public interface PortalSearchService extends ContextSensitiveService {
    // Definition of Access Levels
    public static final Integer CANTSEE         = new Integer(0);
    /**
     * The values increase from CANTSEE 0 to ADMIN 3. The getPermissions* methods return int[], and
     * comparing an int element with one of these constants unboxes the Integer, so == works there.
     * Integer-to-Integer == compares instances and fails for separately built objects.
     */
    public static final Integer READER          = new Integer(1);
    public static final Integer EDITOR          = new Integer(2);
    public static final Integer ADMIN           = new Integer(3);

    /**
     * The version codes reuse 0 and 1, the same numbers as CANTSEE and READER. A bare int does not
     * show which set it came from, so keep page versions and access levels in separate variables.
     */
    public static final Integer PAGE_VER_DRAFT     = new Integer(0);
    public static final Integer PAGE_VER_PUBLISHED = new Integer(1);

    // Class and Method Version Information
    public static final boolean generateSearchIndex$UPDATES = false;

    public static final boolean getPermissionsForPageIds$UPDATES = false;

    public static final boolean getPermissionsForPageIdsForUser$UPDATES = false;

    public static final boolean getPermissionsForPortletIds$UPDATES = false;

    public static final boolean getPermissionsForPortletIdsForUser$UPDATES = false;

    public String generateSearchIndex(Timestamp noUpdateSince);

    /**
     * For the passed set of pages, determine the access levels for the
     * user in the session.
     *
     * @param pageIds The set of Pages for which access levels are being
     *                requested.
     * @return The access level for the passed pageId.
     *
     * @throws InvalidUserException
     *                if the user of the session could not be
     *                determined.
     * @throws InvalidAnonymousUserException
     *                if the user of the session is the anonymous
     *                user and anonymous access is not allowed.
     */
    public int[] getPermissionsForPageIds(Long[] pageIds)
    throws InvalidUserException, InvalidAnonymousUserException;

    /**
     * For the passed set of pages, determine the access levels for the specified
     * user.  This is like getPermissionsForPageIds() except that the permissions
     * are queried for a specific user instead of for the user in the session.
     *
     * @param pageIds The set of Pages for which access levels are being
     *                requested.
     * @param username The username to query for the access levels.
     * @return The access level for the passed pageId.
     *
     * @throws InvalidUserException
     *                if the user of the session could not be
     *                determined.
     * @throws InvalidAnonymousUserException
     *                if the user of the session is the anonymous
     *                user and anonymous access is not allowed.
     */
    public int[] getPermissionsForPageIdsForUser(Long[] pageIds, String username)
    throws InvalidUserException, InvalidAnonymousUserException;

    /**
     * For the passed set of portlets, determine the access levels for the
     * user in the session.
     *
     * @param portletIds The set of portlets for which access levels are
     *                being requested.
     * @return The access levels for the passed portlets.
     *
     * @throws InvalidUserException
     *                if the user of the session could not be
     *                determined.
     * @throws InvalidAnonymousUserException
     *                if the user of the session is the anonymous
     *                user and anonymous access is not allowed.
     */
    public int[] getPermissionsForPortletIds(Long[] portletIds)
    throws InvalidUserException, InvalidAnonymousUserException;

    /**
     * This is like getPermissionsForPortletIds, but for the named user rather than the session
     * user, mirroring getPermissionsForPageIdsForUser. It declares the same exceptions, which the
     * sibling methods describe in terms of the session user even though a username is passed here.
     */
    public int[] getPermissionsForPortletIdsForUser(Long[] portletIds, String username)
    throws InvalidUserException, InvalidAnonymousUserException;

}
