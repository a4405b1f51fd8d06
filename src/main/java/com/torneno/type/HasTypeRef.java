package com.torneno.type;

/**
 * An object that carries a reference to its datatype.
 */
public interface HasTypeRef {
  TypeRef getTypeRef();

  void setTypeRef(TypeRef typeRef);
}
