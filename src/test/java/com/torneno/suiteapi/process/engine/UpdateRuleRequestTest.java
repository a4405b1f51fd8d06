/*
 * Checks that executing an UpdateRuleRequest publishes its rule on the JMS topic
 * cache/update/rule. It also checks that the request still answers with an UpdateRuleResponse when
 * there is no rule or no reachable broker. Setup starts a non-persistent embedded ActiveMQ broker,
 * points the conf.jms settings and the JNDI context factory at it, and subscribes a consumer.
 * Teardown closes the connection, stops the broker and clears those settings.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torneno.core.expr.rule.Rule;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.suiteapi.common.ServiceLocator;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.naming.Context;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.jndi.ActiveMQInitialContextFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The JMS broker is an embedded one, found through JNDI as an application server would hand it
 * in; the settings point at it.
 */
public class UpdateRuleRequestTest {

  /**
   * create=false means a vm connection joins only a broker already started under this name and
   * never creates one.
   */
  private static final String URL = "vm://rule-updates?create=false";

  private static BrokerService broker;
  private static Connection connection;
  private static MessageConsumer consumer;

  @BeforeClass
  public static void startBroker() throws Exception {
    broker = new BrokerService();
    broker.setBrokerName("rule-updates");
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.start();
    System.setProperty("conf.jms.url", URL);
    System.setProperty("conf.jms.connectionFactory", "ConnectionFactory");
    // ActiveMQInitialContextFactory binds a factory named ConnectionFactory by default, which is
    // the name given in conf.jms.connectionFactory.
    System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ActiveMQInitialContextFactory.class.getName());
    connection = new ActiveMQConnectionFactory(URL).createConnection();
    connection.start();
    Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    // Subscribing before the tests matters because a non-durable topic subscriber only receives
    // messages published after it exists. The connection.start above is needed for any delivery.
    consumer = session.createConsumer(session.createTopic("cache/update/rule"));
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    connection.close();
    broker.stop();
    // Cleared so later test classes in the same JVM don't inherit these settings.
    System.clearProperty("conf.jms.url");
    System.clearProperty("conf.jms.connectionFactory");
    System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
  }

  @Test
  public void theRuleIsPublishedForTheCaches() throws Exception {
    ServiceLocator.getPrimary();
    Object rule = Arrays.asList(new Object[] {"name", "discount", null}, new Object[] {"definition", "=0.1", null});
    // The request is built the way engine data arrives, as name/value triples. The type id selects
    // UpdateRuleRequest, and the rule itself is nested triples.
    UpdateRuleRequest request = (UpdateRuleRequest) ReturnPreparer.getConversionMap().convert(UnattendedRequest.class,
      Arrays.asList(new Object[] {"type", RequestResponseTypeIds.UPDATE_RULE_REQUEST, null},
        new Object[] {"pointId", 8L, null}, new Object[] {"rule", rule, null}));

    UpdateRuleResponse response = (UpdateRuleResponse) request.execute();

    assertEquals(Long.valueOf(8), response.getPointId());
    // Waits up to 5 seconds. A null here would fail on the next line.
    BytesMessage message = (BytesMessage) consumer.receive(5000);
    byte[] bytes = new byte[(int) message.getBodyLength()];
    message.readBytes(bytes);
    // The body is a Java-serialized map that holds the Rule under the topic name.
    Map<?, ?> map = (Map<?, ?>) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    Rule published = (Rule) map.get("cache/update/rule");
    assertEquals("discount", published.getName());
    assertEquals("=0.1", published.getDefinition());
  }

  @Test
  public void noRuleOrNoBrokerStillAnswers() throws Exception {
    assertEquals(UpdateRuleResponse.class, new UpdateRuleRequest().execute().getClass());
    // Half a second with no message shows that nothing was published for a missing rule.
    assertNull(consumer.receive(500));

    // No broker is running under that name, and create=false forbids making one, so publishing
    // cannot connect. The finally block restores the working URL.
    System.setProperty("conf.jms.url", "vm://no-broker?create=false");
    try {
      UpdateRuleRequest request = new UpdateRuleRequest();
      request.setRule(new Rule());
      assertEquals(UpdateRuleResponse.class, request.execute().getClass());
    } finally {
      System.setProperty("conf.jms.url", URL);
    }
    assertNull(consumer.receive(500));
  }
}
