/*
 * An empty deprecated AppianException subtype; catch blocks can tell it apart only by its type.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidStructureException extends AppianException {
}
