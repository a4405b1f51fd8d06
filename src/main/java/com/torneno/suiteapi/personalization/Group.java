package com.torneno.suiteapi.personalization;

/**
 * A group, as GroupService creates, reads and updates it.
 */
public class Group extends GroupBase {
}
