package com.torneno.core.design;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import javax.xml.namespace.QName;

/**
 * Rewrites the type reference of a type literal: "type!&lt;id&gt;" refers to a datatype by its id,
 * and "type!{namespace}name" by its qualified name.
 */
public enum TypeTransformer {

  /**
   * Refers by qualified name to a datatype referred to by id.
   */
  TYPE_ID_TO_TYPE_NAMESPACE_CURRENT {
    @Override
    public String transform(String reference, TypeService typeService) throws InvalidTypeException {
      return isId(reference) ? typeService.getType(Long.valueOf(reference)).getQualifiedName().toString() : reference;
    }
  },

  /**
   * Refers by id to a datatype referred to by qualified name.
   */
  TYPE_NAMESPACE_TO_TYPE_ID {
    @Override
    public String transform(String reference, TypeService typeService) throws InvalidTypeException {
      if (isId(reference)) {
        return reference;
      }
      Datatype datatype = typeService.getTypeByQualifiedName(QName.valueOf(reference));
      if (datatype == null) {
        throw new InvalidTypeException("No datatype " + reference);
      }
      return datatype.getId().toString();
    }
  };

  /**
   * The reference (what follows "type!") that this transformer makes of the given one.
   */
  public abstract String transform(String reference, TypeService typeService) throws InvalidTypeException;

  private static boolean isId(String reference) {
    return reference.matches("\\d+");
  }
}
