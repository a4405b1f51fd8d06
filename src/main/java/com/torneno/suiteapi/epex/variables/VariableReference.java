package com.torneno.suiteapi.epex.variables;

import com.torneno.suiteapi.common.Preview;

/**
 * A reference to a variable of a model, named by its namespace id and its variable name.
 */
@Preview
public interface VariableReference {
  String getNamespaceId();

  String getVariableName();
}
