/*
 * A deprecated AppianException subtype with no members of its own, distinguished by type alone.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidUpdateNullException extends AppianException {
}
