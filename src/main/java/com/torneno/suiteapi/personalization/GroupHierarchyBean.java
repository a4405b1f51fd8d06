package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A top-level group of a group type's hierarchy, as GroupService.getTopLevelGroupsForHierarchy returns it.
 */
public class GroupHierarchyBean implements Serializable {
}
