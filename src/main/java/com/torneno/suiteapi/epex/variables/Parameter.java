/*
 * Variable reference that carries input data for a process, together with the DataStrategy
 * handling that data.
 */
package com.torneno.suiteapi.epex.variables;

import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.epex.spi.DataStrategy;

@Preview
public interface Parameter<C> extends VariableReference {

  C getData();

  DataStrategy dataStrategy();
}
