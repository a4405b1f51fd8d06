package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * The state of the notification database (PortalNotificationService.validateDatabase).
 */
public class DatabaseStatus implements Serializable {
}
