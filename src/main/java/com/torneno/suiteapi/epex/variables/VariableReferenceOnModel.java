/*
 * Variable reference from a model's signature, linked back to its owning Model.
 */
package com.torneno.suiteapi.epex.variables;

import com.torneno.suiteapi.epex.model.Model;

public interface VariableReferenceOnModel extends VariableReference {
  Model getModel();
}
