package com.torneno.suiteapi.epex.models;

import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.epex.model.Model;
import com.torneno.suiteapi.epex.model.ModelReference;

import java.util.Set;

/**
 * Entry point for models. modelReferences lists only those accessible to the current user, and
 * getModel turns a reference into a loaded Model.
 */
@Preview
public interface Models {
  /**
   * Get all accessible models to the current user
   *
   * @return A set of all the accessible models
   */
  Set<ModelReference> modelReferences();

  /**
   * Get a reference for a model with the given uuid.
   *
   * @return A reference to the model with the given uuid.
   */
  ModelReference modelReference(String uuid);

  /**
   * Load a model
   *
   * @param modelReference Reference to the model that is desired.
   */
  Model getModel(ModelReference modelReference);
}
