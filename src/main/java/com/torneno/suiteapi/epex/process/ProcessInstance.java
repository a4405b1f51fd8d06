package com.torneno.suiteapi.epex.process;

import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.epex.model.Model;
import com.torneno.suiteapi.epex.spi.DataStrategy;
import com.torneno.suiteapi.epex.variables.VariableReference;

/**
 * A process instance is a reference to a process run time on the system.
 * That is, once a process is executed and populates the values it no
 * longer becomes the Model from which it came, but is a different
 * instance of the model that now has values that it was run with.
 *
 * A ProcessInstance can also be a "Subprocess".
 */
@Preview
public interface ProcessInstance extends ProcessReference {
  /**
   * Current state of this run. getData reads a variable through the given DataStrategy, whose type
   * parameter fixes the return type; the reference must be present on the model returned by
   * getModel.
   */
  ProcessState getProcessState();

  /**
   * @return The model that this is an instance of
   */
  Model getModel();

  /**
   * Get data defined by a variable reference.
   *
   * @param variableReference A variable reference, must be present on the model
   * @param dataStrategy A data strategy to retrieve the data.
   * @param <C> The data type to return from the strategy
   * @return The variable reference's data as transformed by data strategy
   */
  <C> C getData(VariableReference variableReference, DataStrategy<C> dataStrategy);

}
