package com.torneno.core.persist;

import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.messaging.InvalidJMSDestinationException;
import com.torneno.suiteapi.messaging.JmsConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Publishes maps of changed objects on JMS topics, for every server that listens to keep its
 * caches up to date. The connection factory is looked up in JNDI under the first name of the
 * JMS settings, with the settings' URL as provider URL.
 */
public final class TransientTopic {

  private TransientTopic() {
  }

  /**
   * Publishes the serialized map as a bytes message on the topic of the given name, which gets
   * the configured topic prefix.
   *
   * @param persistent whether the broker keeps the message until it is delivered
   */
  public static void put(String topicName, Map map, boolean persistent)
      throws InvalidJMSDestinationException, NamingException, JMSException, IOException {
    JmsConfiguration config = ConfigurationFactory.getConfiguration(JmsConfiguration.class);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(map);
    out.close();

    Hashtable<String, String> env = new Hashtable<String, String>();
    if (config.getURL() != null) {
      env.put(Context.PROVIDER_URL, config.getURL());
    }
    Context context = new InitialContext(env);
    ConnectionFactory factory;
    try {
      factory = (ConnectionFactory) context.lookup(config.getConnectionFactoryNames().get(0));
    } finally {
      context.close();
    }

    String username = config.getCreateConnectionUsername();
    Connection connection = username == null ? factory.createConnection()
        : factory.createConnection(username, config.getCreateConnectionPassword());
    try {
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      String destination = config.getTopicPrefix() + topicName;
      Topic topic;
      try {
        topic = session.createTopic(destination);
      } catch (InvalidDestinationException e) {
        throw new InvalidJMSDestinationException(destination, e);
      }
      MessageProducer producer = session.createProducer(topic);
      producer.setDeliveryMode(persistent ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT);
      BytesMessage message = session.createBytesMessage();
      message.writeBytes(bytes.toByteArray());
      producer.send(message);
    } finally {
      connection.close();
    }
  }
}
