package com.torneno.suiteapi.portal;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a portlet type search names a state that is no state filter.
 */
public class InvalidPortletTypeStateFilterException extends AppianException {
}
