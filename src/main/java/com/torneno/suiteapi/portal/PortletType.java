package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A registered portlet type (AdministrationService.registerPortletType and its kin).
 */
public class PortletType implements Serializable {
}
