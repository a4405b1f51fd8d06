package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A notification sent to a user (PortalNotificationService).
 */
public class Notification implements Serializable {
}
