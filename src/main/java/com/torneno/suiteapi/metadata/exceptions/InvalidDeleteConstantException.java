/*
 * A deprecated AppianException subtype with no members, created through its implicit no-argument
 * constructor.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidDeleteConstantException extends AppianException {
}
