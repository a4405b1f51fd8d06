package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A membership policy that groups of a group type can take.
 */
public class GroupMemberPolicy implements Serializable {
}
