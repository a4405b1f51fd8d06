/*
 * A mutable, serializable holder of one datatype id; clone builds a new TypeRef with the same id,
 * so later setId calls on either copy stay separate.
 */
package com.torneno.type;

import java.io.Serializable;

/**
 * A reference to a datatype by its id.
 */
public class TypeRef implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private Long id;

  public TypeRef() {
  }

  public TypeRef(Long id) {
    this.id = id;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public TypeRef clone() {
    return new TypeRef(id);
  }
}
