package com.torneno.suiteapi.type;

import java.io.Serializable;

/**
 * The resource, such as an imported schema, that a datatype was made from.
 */
public class TypeResource implements Serializable {
  private static final long serialVersionUID = 1L;
}
