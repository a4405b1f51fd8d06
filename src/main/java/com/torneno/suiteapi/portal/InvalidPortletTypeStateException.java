package com.torneno.suiteapi.portal;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a portlet type is set to a state it cannot take.
 */
public class InvalidPortletTypeStateException extends AppianException {
}
