package com.torneno.suiteapi.portal;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a named portlet type is not registered.
 */
public class InvalidPortletTypeDefinitionException extends AppianException {
}
