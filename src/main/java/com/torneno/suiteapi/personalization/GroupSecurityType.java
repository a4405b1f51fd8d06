package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A security type that groups of a group type can take.
 */
public class GroupSecurityType implements Serializable {
}
