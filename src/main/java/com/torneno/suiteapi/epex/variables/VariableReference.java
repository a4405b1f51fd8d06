package com.torneno.suiteapi.epex.variables;

import com.torneno.suiteapi.common.Preview;

/**
 * A reference to a variable of a model.
 */
@Preview
public interface VariableReference {
}
