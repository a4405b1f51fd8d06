package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * An attribute type that group attributes can take, as GroupService.getAllAttributeTypes lists them.
 */
public class AttributeType implements Serializable {
}
