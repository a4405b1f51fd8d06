package com.torneno.suiteapi.portal.portlets.links;

import java.io.Serializable;

/**
 * A link of the links portlet.
 */
public class Link implements Serializable {
}
