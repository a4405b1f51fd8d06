package com.torneno.ap2.util;

import com.torneno.suite.cfg.ConfigurationFactory;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends mail through the SMTP server that the mail handler settings name.
 */
public final class Mail {

  private Mail() {
  }

  /**
   * Sends one message.
   *
   * @param from the sender's address
   * @param fromName the sender's display name, or null
   * @param to the recipients, separated by commas
   * @param subject the subject
   * @param contentType the content type of the body, e.g. "text/html;charset=utf-8"
   * @param body the body
   */
  public static void sendMail(String from, String fromName, String to, String subject,
      String contentType, String body) throws Exception {
    MailHandlerConfiguration config = ConfigurationFactory.getConfiguration(MailHandlerConfiguration.class);
    Properties props = new Properties();
    props.put("mail.smtp.host", config.getSmtpHost());
    props.put("mail.smtp.port", String.valueOf(config.getSmtpPort()));
    Session session = Session.getInstance(props);

    MimeMessage message = new MimeMessage(session);
    message.setFrom(new InternetAddress(from, fromName, "UTF-8"));
    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
    message.setSubject(subject, "UTF-8");
    message.setContent(body, contentType);
    Transport.send(message);
  }
}
