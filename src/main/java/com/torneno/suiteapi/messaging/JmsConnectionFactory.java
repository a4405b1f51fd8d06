package com.torneno.suiteapi.messaging;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.NamingException;

/**
 * Provide connection objects for connecting to the Appian JMS server. Contains factory
 * methods for creating connection objects for managing your JMS topic and
 * queue connections.
 * 
 */
public interface JmsConnectionFactory
{
  /**
   * Create and return a new TopicConnection.
   * 
   * @return a TopicConnection for connecting to the Appian message broker
   * @throws NamingException
   *           if the connection objects we use for constructing new connections cannot
   *           be found. This may happen if the server is incorrectly configured
   * @throws JMSException
   *           if JMS cannot establish a connection
   */
  TopicConnection getTopicConnection() throws NamingException, JMSException;

  /**
   * Create and return a new Connection.
   * 
   * @return a Connection for connecting to the Appian message broker
   * @throws NamingException
   *           if the connection objects we use for constructing new connections cannot
   *           be found. This may happen if the server is incorrectly configured
   * @throws JMSException
   *           if JMS cannot establish a connection
   */
  Connection getConnection() throws NamingException, JMSException;

  /**
   * Create and return a new TopicSession.
   * 
   * @return a TopicSession for the Appian message broker
   * @throws NamingException 
   *           if the connection objects we use for constructing new 
   *           connections cannot be found. This may happen if the 
   *           server is incorrectly configured. 
   *         
   * @throws JMSException
   *           if JMS cannot establish a session
   */
  TopicSession getTopicSession(int transactionMode) throws NamingException, JMSException;

  /**
   * Create and return a new Session.
   * 
   * @return a Session for the Appian message broker
   * @throws JMSException
   *           if JMS cannot establish a session
   */
  Session getSession(int transactionMode) throws NamingException, JMSException;

  /**
   * Create and return a new TopicSession given a TopicConnection. You MUST make
   * sure that the Connection you provide is connected.
   * 
   * @return a TopicSession for the Appian message broker
   * @throws JMSException
   *           if JMS cannot establish a session
   */
  TopicSession getTopicSession(TopicConnection connection, int transactionMode) throws NamingException, JMSException;

  /**
   * Create and return a new Session given a Connection. You MUST make sure that the
   * Connection you provide is connected.
   * 
   * @return a Session for the Appian message broker
   * @throws JMSException
   *           if JMS cannot establish a session
   */
  Session getSession(Connection connection, int transactionMode) throws NamingException, JMSException;

  /**
   * Returns the topic with the given name
   * @param transactionMode
   * @param topicName
   * @return the topic
   * @throws NamingException
   * @throws JMSException
   */
  Topic getTopic(int transactionMode, String topicName) throws NamingException, JMSException;

  /**
   * Creates a topic with the given name, if it does not already exist.
   * 
   * @param transactionMode
   * @param topicName
   * @return the topic
   * @throws NamingException
   * @throws JMSException
   */
  Destination createTopic(int transactionMode, String topicName) throws NamingException, JMSException, InvalidJMSDestinationException;

  /**
   * Creates a queue with the given name, if it does not already exist.
   * 
   * @param transactionMode
   * @param queueName
   * @return the queue
   * @throws NamingException 
   * @throws JMSException 
   */
  Destination createQueue(int transactionMode, String queueName) throws NamingException, JMSException, InvalidJMSDestinationException;

  /**
   * Return the topic with the given name for the given session.
   * 
   * @param session
   * @param topicName
   * @return the topic
   * @throws JMSException
   */
  Topic getTopic(final TopicSession session, String topicName) throws JMSException;

  /**
   * Creates a topic with the given name, if it does not already exist.
   * 
   * @param session
   * @param topicName
   * @return the topic
   * @throws JMSException
   */
  Destination createTopic(final Session session, String topicName) throws JMSException, InvalidJMSDestinationException;
  
  /**
   * Creates a queue with the given name, if it does not already exist.
   * 
   * @param session
   * @param queueName
   * @return the queue
   * @throws JMSException 
   */
  Destination createQueue(final Session session, String queueName) throws JMSException, InvalidJMSDestinationException;
  
  /**
   * Under JMS, a session and the subscribers it creates are meant for one thread at a time.
   * Closing the session also closes the subscriber.
   */
  TopicSubscriber getSubscriber(TopicSession session, Topic topic, String messageSelector) throws JMSException;
  
  /**
   * Under JMS, if the session is transacted, messages sent through this publisher are delivered
   * only when the session commits. Closing the session also closes the publisher.
   */
  TopicPublisher getPublisher(TopicSession session, Topic topic) throws JMSException;

  /**
   * Under JMS, closing a Connection also closes its sessions and their publishers and subscribers.
   * Any of those obtained on closed connections can no longer be used afterwards.
   */
  void closeAllConnections() throws JMSException;
}
