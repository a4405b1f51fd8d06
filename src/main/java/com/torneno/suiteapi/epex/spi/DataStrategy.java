package com.torneno.suiteapi.epex.spi;

import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.epex.variables.Parameter;
import com.torneno.suiteapi.epex.variables.VariableReference;

/**
 * Data strategy defines how data is stored in and out of the Expression Engine.
 *
 * @param <C> The type of the data that is stored in and out of the expression engine layer.
 */
@Preview
public interface DataStrategy<C> {
  /**
   * Create a parameter for input to the process.
   * @param namespaceId The namespace id of the variable reference
   * @param variableName The variable name for the variable reference
   * @param data The data that is being stored
   * @return A parameter.
   */
  Parameter<C> parameter(String namespaceId, String variableName, C data);

  /**
   * Create a parameter for input to the process.
   * @param variableReference The variable reference to define the variable
   * @param data The data that is stored in this parameter
   * @return A parameter.
   */
  Parameter<C> parameter(VariableReference variableReference, C data);

  /**
   * Retrieve data of type C
   * @param object The object that houses the information to convert to type C from
   * @return An instance of C
   */
  C onGet(Object object);

  /**
   * Convert an instance of C into the object to be stored.
   * @param c The object to be stored
   * @return An object of some type
   */
  Object onPut(C c);
}
