/*
 * Identifies a model by uuid; Models.getModel turns it into a full Model.
 */
package com.torneno.suiteapi.epex.model;

import com.torneno.suiteapi.common.Preview;

@Preview
public interface ModelReference {
  String getUuid();
}
