package com.torneno.suiteapi.epex.model;

import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.epex.process.ProcessInstance;
import com.torneno.suiteapi.epex.process.ProcessReference;
import com.torneno.suiteapi.epex.variables.Parameter;
import com.torneno.suiteapi.epex.variables.VariableReference;
import com.torneno.suiteapi.epex.variables.VariableReferenceOnModel;

import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * A loaded model, which is also its own ModelReference, so it can be handed back to
 * Models.getModel. The signature comes in two forms: variableReferencesOnModel is an unordered
 * Set, while parameterSignature is a List whose order is the order arguments are taken in. Neither
 * includes local variables. initiateAsynchronous accepts any number of Parameters, including none.
 * getProcess returns the ProcessInstance behind a ProcessReference, which getProcessReference
 * builds from a uuid.
 */
@Preview
public interface Model extends ModelReference {
  /**
   * @return A set of the signature of the model, this does not include local variables.
   */
  Set<VariableReferenceOnModel> variableReferencesOnModel();

  /**
   * Get a variable reference for the model signature
   * @param variableReference A variable reference to match on
   * @return A variable reference that is part of the signature and matches.
   */
  Optional<VariableReferenceOnModel> variableReferenceOnModel(VariableReference variableReference);

  /**
   * Get a variable reference for the model signature
   * @param namespaceId A namespace id for the variable reference to match on
   * @param variableName A unique name for the variable reference to match on
   * @return A variable reference that is part of the signature and matches.
   */
  Optional<VariableReferenceOnModel> variableReferenceOnModel(String namespaceId, String variableName);

  /**
   * Get a list of the signature parameters in the order specified by the model
   * @return An ordered list with the parameters in the order the model should take them in as arguments. This does not
   * include local variables.
   */
  List<VariableReference> parameterSignature();

  /**
   * Initiate a process with this model as an asynchronous process, with the provided parameters.
   * @param parameter The input parameters that helps define the input of the process.
   * @return A process instance at the starting point of this process.
   */
  ProcessInstance initiateAsynchronous(Parameter... parameter);

  /**
   * Construct a reference to a process
   * @param uuid The uuid of the process
   * @return A reference to the process represented by the uuid
   */
  ProcessReference getProcessReference(String uuid);

  /**
   * Get a process instance for a process
   * @param processReference A reference to the process
   * @return A process instance for the reference.
   */
  ProcessInstance getProcess(ProcessReference processReference);

  /**
   * Get the name associated with this model.
   * @return The name or empty if it doesn't have one.
   */
  Optional<String> getName();
}
