package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A user's preference for a notification type on a medium (NotificationService.getTypePrefsForUser).
 */
public class NotificationRule implements Serializable {
}
