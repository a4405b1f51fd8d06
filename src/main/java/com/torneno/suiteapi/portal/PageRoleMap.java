package com.torneno.suiteapi.portal;

import com.torneno.suiteapi.common.RoleMap;

/**
 * The role map of a page (Page.getRoleMap).
 */
public class PageRoleMap extends RoleMap {
}
