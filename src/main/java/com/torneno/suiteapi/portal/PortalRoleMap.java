package com.torneno.suiteapi.portal;

import com.torneno.suiteapi.common.RoleMap;

/**
 * The role map of a portlet (PortletService.getRoleMapForPortlet).
 */
public class PortalRoleMap extends RoleMap {
}
