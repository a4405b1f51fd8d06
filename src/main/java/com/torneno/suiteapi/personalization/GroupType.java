package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A group type, as GroupTypeService creates, reads and updates it.
 */
public class GroupType implements Serializable {
}
