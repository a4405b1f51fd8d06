package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * An attribute of a group type, a group or the user type.
 */
public class Attribute implements Serializable {
}
