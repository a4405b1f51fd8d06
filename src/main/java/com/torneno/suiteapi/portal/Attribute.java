package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * A custom attribute of a notification medium (NotificationService.getNotificationCustomAttributes).
 */
public class Attribute implements Serializable {
}
