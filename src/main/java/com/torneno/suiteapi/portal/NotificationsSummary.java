package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A summary of the current user's notifications (PortalNotificationService.getNotificationsSummary).
 */
public class NotificationsSummary implements Serializable {
}
