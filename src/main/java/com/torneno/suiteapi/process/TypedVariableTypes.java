package com.torneno.suiteapi.process;

/**
 * Legacy type codes of typed variables ({@link TypedVariable#getType()}) for objects referred to
 * by id.
 */
public interface TypedVariableTypes {
  int TYPE_USER = 4;
  int TYPE_GROUP = 5;
  int TYPE_FOLDER = 12;
  int TYPE_DOCUMENT = 13;
  int TYPE_PAGE = 15;
  int TYPE_THREAD = 17;
}
