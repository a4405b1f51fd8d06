package com.torneno.ap2.util;

import com.torneno.common.config.AbstractConfiguration;

/**
 * Settings of the notification mail, read under "conf.mailhandler": the sender, the address the
 * mail body pages are asked for under, and the SMTP server the mail goes to.
 */
public class MailHandlerConfiguration extends AbstractConfiguration {

  public MailHandlerConfiguration() {
    super("conf.mailhandler");
  }

  public String getNotificationSenderAddress() {
    return getString("notificationSenderAddress", null);
  }

  public String getNotificationSenderName() {
    return getString("notificationSenderName", null);
  }

  /**
   * The host name sent with the requests for mail body pages; empty to send the URL's own.
   */
  public String getNotificationEmailJspWebAddress() {
    return getString("notificationEmailJspWebAddress", null);
  }

  public String getSmtpHost() {
    return getString("smtpHost", "localhost");
  }

  public int getSmtpPort() {
    return getInt("smtpPort", 25);
  }
}
