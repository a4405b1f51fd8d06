// Stand-in for the engine's message publisher service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.messaging.JmsConfiguration;

import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Stands in for the engine's message publisher service ("message-publisher-service"):
 * publishes each JMS message (engine data) on its topic at the broker that the JMS settings
 * name, as a map message of the message's properties.
 */
public class MessagePublisherServiceStandIn {

  public void publishMessage(List message) throws JMSException {
    JmsConfiguration config = ConfigurationFactory.getConfiguration(JmsConfiguration.class);
    Connection connection = new ActiveMQConnectionFactory(config.getURL()).createConnection();
    try {
      Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      MapMessage jmsMessage = session.createMapMessage();
      Object[] properties = (Object[]) BeanParameterConverter.findProperty(message, "properties")[1];
      if (properties != null) {
        for (Object property : properties) {
          List dictionary = (List) property;
          jmsMessage.setObject((String) BeanParameterConverter.findProperty(dictionary, "name")[1],
              BeanParameterConverter.findProperty(dictionary, "value")[1]);
        }
      }
      String topic = (String) BeanParameterConverter.findProperty(message, "topic")[1];
      session.createProducer(session.createTopic(topic)).send(jmsMessage);
    } finally {
      connection.close();
    }
  }
}
