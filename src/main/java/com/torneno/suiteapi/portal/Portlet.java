package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A portlet, the part of a page that its zones display.
 */
public class Portlet implements Serializable {
}
