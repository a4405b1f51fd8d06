/*
 * Walks a TypedValue into record fields and list elements, wrapping each result in a new TvFacade
 * that shares the same type service. valAt finds the field's position and declared type in the
 * record's datatype and reads that array slot; nth takes a built-in list's element type from its
 * id and asks the service for any other list. Unknown type ids surface as
 * IllegalArgumentException.
 */
package com.torneno.type.value;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;

import java.lang.reflect.Array;

/**
 * A facade over a TypedValue. A record value is an array of field values in the order of its
 * datatype's instance properties, and a list value is an array of elements. The datatypes come from
 * the given type service.
 */
public final class TvFacade implements Facade<TypedValue> {
  private final TypedValue tv;
  private final TypeService typeService;

  private TvFacade(TypedValue tv, TypeService typeService) {
    this.tv = tv;
    this.typeService = typeService;
  }

  public static Facade<TypedValue> create(TypedValue tv, TypeService typeService) {
    return new TvFacade(tv, typeService);
  }

  @Override
  public Facade<TypedValue> valAt(String fieldName) {
    Datatype dt = getType(tv.getInstanceType());
    int index = dt.getInstancePropertyIndex(fieldName);
    // A negative position means the datatype has no field of that name.
    if (index < 0) {
      throw new IllegalArgumentException("Type " + dt + " has no field " + fieldName);
    }
    Long fieldType = dt.getInstanceProperties()[index].getInstanceType();
    Object fields = tv.getValue();
    // A null record value yields a null field value of the field's declared type instead of
    // failing.
    return new TvFacade(new TypedValue(fieldType, fields == null ? null : Array.get(fields, index)), typeService);
  }

  @Override
  public Facade<TypedValue> nth(int index) {
    Long listType = tv.getInstanceType();
    // For a built-in list such as 103, the element type 3 comes from the id alone; other lists
    // read it through getTypeof.
    Long elementType = AppianTypeLong.elementOf(listType);
    if (elementType == null) {
      elementType = getType(listType).getTypeof();
    }
    // Array.get throws for a null list value or an index outside 0 to count() - 1.
    return new TvFacade(new TypedValue(elementType, Array.get(tv.getValue(), index)), typeService);
  }

  @Override
  public int count() {
    Object v = tv.getValue();
    return v == null ? 0 : Array.getLength(v);
  }

  @Override
  public Object value() {
    return tv.getValue();
  }

  private Datatype getType(Long id) {
    try {
      return typeService.getType(id);
    } catch (InvalidTypeException e) {
      throw new IllegalArgumentException("Unknown type: " + id, e);
    }
  }
}
