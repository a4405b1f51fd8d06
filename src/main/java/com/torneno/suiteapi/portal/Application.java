package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * An application that sends notifications (NotificationService.getApplications).
 */
public class Application implements Serializable {
}
