package com.torneno.suiteapi.portal.portlets.weather;

import java.io.Serializable;

/**
 * A location of the weather portlet.
 */
public class Location implements Serializable {
}
