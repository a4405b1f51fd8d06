package com.torneno.suiteapi.content;

import com.torneno.suiteapi.common.RoleSet;

/**
 * The roles that a user holds on a content item.
 */
public class ContentRoleSet extends RoleSet {
}
