/*
 * Sends message event requests to an embedded, non-persistent ActiveMQ broker found through the
 * conf.jms.url property and reads them back through the test's own session. A message for topic
 * orders arrives as a MapMessage holding its amount, and the request's property is left as a plain
 * NamedTypedValue. When the topic matches conf.jms.topicPrefix, the property keeps its
 * TypedVariable class. A request without a message fails with a NullPointerException that is not
 * wrapped.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.torneno.suiteapi.messaging.InternalJmsMessage;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.AppianTypeLong;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The JMS broker is an embedded one; the settings point at it.
 */
public class MessageEventRequestTest {

  /**
   * create=false makes the vm transport join the broker started below instead of creating one of
   * its own.
   */
  private static final String URL = "vm://message-events?create=false";

  private static BrokerService broker;
  private static Connection connection;
  private static Session session;

  @BeforeClass
  public static void startBroker() throws Exception {
    broker = new BrokerService();
    broker.setBrokerName("message-events");
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.start();
    System.setProperty("conf.jms.url", URL);
    connection = new ActiveMQConnectionFactory(URL).createConnection();
    connection.start();
    session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    connection.close();
    broker.stop();
    System.clearProperty("conf.jms.url");
  }

  private static InternalJmsMessage message(String topic) {
    InternalJmsMessage message = new InternalJmsMessage();
    message.setTopic(topic);
    // The property starts as a TypedVariable wrapping a NamedTypedValue, so its class after
    // execute shows whether it was replaced.
    message.setProperties(new NamedTypedValue[] {
      new TypedVariable(new NamedTypedValue("amount", AppianTypeLong.INTEGER, 5L))});
    return message;
  }

  @Test
  public void theMessageReachesItsTopicWithMinimizedTypes() throws Exception {
    // The consumer subscribes before the send, since a non-durable topic subscriber only gets
    // messages published after it subscribes.
    MessageConsumer consumer = session.createConsumer(session.createTopic("orders"));
    MessageEventRequest request = new MessageEventRequest();
    request.setPointId(4L);
    request.setMessage(message("orders"));

    MessageEventResponse response = (MessageEventResponse) request.execute();

    assertEquals(Long.valueOf(4), response.getPointId());
    // Waits at most five seconds for the message.
    MapMessage received = (MapMessage) consumer.receive(5000);
    assertEquals(5L, received.getObject("amount"));
    assertSame(NamedTypedValue.class, request.getMessage().getProperties()[0].getClass());
    consumer.close();
  }

  @Test
  public void messagesToTheTopicPrefixKeepTheirTypes() {
    // The prefix is set only inside try and cleared in finally, so the other tests run without it.
    System.setProperty("conf.jms.topicPrefix", "audit");
    try {
      MessageEventRequest request = new MessageEventRequest();
      request.setMessage(message("audit"));
      request.execute();
      assertSame(TypedVariable.class, request.getMessage().getProperties()[0].getClass());
    } finally {
      System.clearProperty("conf.jms.topicPrefix");
    }
  }

  @Test
  public void aMissingMessageFailsUnwrapped() {
    try {
      new MessageEventRequest().execute();
      fail();
    } catch (NullPointerException expected) {
      assertEquals("Cannot send null message", expected.getMessage());
    }
  }
}
