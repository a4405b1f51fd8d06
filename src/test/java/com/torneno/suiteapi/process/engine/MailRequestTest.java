/*
 * Runs mail requests against a loopback web server that serves body pages and a GreenMail SMTP
 * server, both on free ports, and inspects what the SMTP server received. A body's page URL is
 * MAIL_LINK_ROOT followed by its file name and properties. The served page echoes the last path
 * segment and the query, so the received content shows which page was rendered. Because the SMTP
 * port lives in a system property that one test points at a closed port, it is set again before
 * every test.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web tier that serves the mail body pages is an HTTP server on the loopback address, the
 * SMTP server a served test server; the settings point at both.
 */
public class MailRequestTest {

  private static HttpServer web;
  private static GreenMail smtp;

  @BeforeClass
  public static void startHosts() throws Exception {
    web = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    web.createContext("/suite/ntf/emailHtml/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // A request for taskAssigned_emailHtml.jsp with query task=7 yields a page ending in that
      // name and task=7; the accented character is sent as UTF-8 under the declared charset.
      byte[] page = ("<p>T\u00e2che " + path.substring(path.lastIndexOf('/') + 1) + " "
        + exchange.getRequestURI().getQuery() + "</p>").getBytes(StandardCharsets.UTF_8);
      // Any path containing broken is answered with 404, although the page is still sent.
      int status = path.contains("broken") ? 404 : 200;
      exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
      exchange.sendResponseHeaders(status, page.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(page);
      }
    });
    web.createContext("/suite/ntf/late/", exchange -> {
      // A type that the connection hands over as neither text nor stream, its bytes sent late.
      exchange.getResponseHeaders().add("Content-Type", "image/gif");
      // A length of 0 makes the server stream the body with no declared length, and the sleep
      // sends the bytes 200 ms after the headers.
      exchange.sendResponseHeaders(200, 0);
      try (OutputStream out = exchange.getResponseBody()) {
        Thread.sleep(200);
        out.write("<p>late</p>".getBytes(StandardCharsets.UTF_8));
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    web.start();
    smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
    smtp.start();
    // The root ends in /suite, so a body file under /ntf/emailHtml/ resolves to the first
    // context's path.
    System.setProperty("conf.suite.MAIL_LINK_ROOT", "http://localhost:" + web.getAddress().getPort() + "/suite");
  }

  @AfterClass
  public static void stopHosts() {
    smtp.stop();
    web.stop(0);
    System.clearProperty("conf.mailhandler.smtpPort");
  }

  @Before
  public void pointAtTheSmtpServer() throws Exception {
    System.setProperty("conf.mailhandler.smtpPort", String.valueOf(smtp.getSmtp().getPort()));
    // Purging limits the received-message counts to the mail of the current test.
    smtp.purgeEmailFromAllMailboxes();
  }

  private static MailBody body(String name, String properties) {
    MailBody body = new MailBody();
    body.setFilename("/ntf/emailHtml/" + name + "_emailHtml.jsp");
    body.setProperties(properties);
    Map<String, Object> raw = new HashMap<String, Object>();
    raw.put("lang", "en_US");
    raw.put("name", "Review");
    body.setRawProperties(raw);
    return body;
  }

  @Test
  public void mailRequestSendsTheRenderedPageUnderItsDynamicSubject() throws Exception {
    MailRequest request = new MailRequest();
    request.setPointId(3L);
    request.setTo("ann@localhost");
    request.setSubject("Notification");
    request.setBody(body("taskAssigned", "?task=7"));

    MailResponse response = (MailResponse) request.execute();

    assertEquals(Long.valueOf(3), response.getPointId());
    MimeMessage[] received = smtp.getReceivedMessages();
    assertEquals(1, received.length);
    // The subject comes from the body's raw name property Review, not from the subject set on the
    // request.
    assertEquals("Task Review assigned to you", received[0].getSubject());
    assertEquals("noreply@localhost", ((InternetAddress) received[0].getFrom()[0]).getAddress());
    assertEquals("ann@localhost", received[0].getAllRecipients()[0].toString());
    assertEquals("<p>T\u00e2che taskAssigned_emailHtml.jsp task=7</p>", received[0].getContent());
  }

  @Test
  public void bulkMailJoinsTheBodiesThatRender() throws Exception {
    BulkMailRequest request = new BulkMailRequest();
    request.setTo("bob@localhost");
    request.setSubject("Digest");
    request.setBodies(new MailBody[] {body("a", "?n=1"), body("broken", null), body("b", "?n=2")});

    request.execute();

    MimeMessage mail = smtp.getReceivedMessages()[0];
    assertEquals("Digest", mail.getSubject());
    // The broken body is dropped, and the two rendered pages are joined by six line breaks.
    assertEquals("<p>T\u00e2che a_emailHtml.jsp n=1</p><br><br><br><br><br><br><p>T\u00e2che b_emailHtml.jsp n=2</p>",
      mail.getContent());
  }

  @Test
  public void aPageOfAnotherTypeIsReadWholeWhenItsBytesArriveLate() throws Exception {
    MailBody body = new MailBody();
    body.setFilename("/ntf/late/page.jsp");
    assertEquals("<p>late</p>", body.renderBody());
  }

  @Test
  public void noMailGoesOutWithoutABodyOrServer() throws Exception {
    BulkMailRequest nothingRenders = new BulkMailRequest();
    nothingRenders.setTo("bob@localhost");
    nothingRenders.setBodies(new MailBody[] {body("broken", null)});
    try {
      nothingRenders.execute();
      fail();
    } catch (EmailBodyException expected) {
    }

    MailRequest request = new MailRequest();
    request.setTo("ann@localhost");
    request.setBody(body("other", null));
    // Opening and closing a socket on port 0 yields a port with nothing listening, so the send is
    // refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty("conf.mailhandler.smtpPort", String.valueOf(closed.getLocalPort()));
    }
    try {
      request.execute();
      fail();
    } catch (EmailSendException expected) {
      // The failure message names the sender address.
      assertTrue(expected.getMessage().contains("noreply@localhost"));
    }
    // The body for other renders, so the only failure is in sending, and nothing reaches the
    // server.
    assertEquals(0, smtp.getReceivedMessages().length);
  }
}
