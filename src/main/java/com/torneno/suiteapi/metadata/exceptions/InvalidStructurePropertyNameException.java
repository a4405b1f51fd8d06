/*
 * A deprecated AppianException subtype that adds no fields, methods or constructors.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidStructurePropertyNameException extends AppianException {
}
