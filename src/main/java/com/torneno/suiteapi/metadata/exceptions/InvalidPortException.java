/*
 * An empty deprecated AppianException subtype; only its implicit no-argument constructor exists.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidPortException extends AppianException {
}
