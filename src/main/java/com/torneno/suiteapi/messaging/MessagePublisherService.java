/*
 * Declares the publishing of messages either to processes or to JMS, each in single and array
 * forms, plus a combined publishMessage pair. Messages for processes may be internal messages, JMS
 * messages or mail messages. Each method declares InvalidJMSDestinationException.
 */
package com.torneno.suiteapi.messaging;

import com.torneno.messaging.ProcessRouteMissingException;
import com.torneno.services.ContextSensitiveService;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.mail.MessagingException;
import javax.naming.NamingException;

/**
 * An interface for publishing messages to processes or to JMS.
 *
 */
public interface MessagePublisherService extends ContextSensitiveService
{
  public void publishMessage(InternalJmsMessage message)
  throws NamingException, JMSException, InvalidJMSDestinationException;

  public void publishMessages (InternalJmsMessage[] messages)
  throws NamingException, JMSException, InvalidJMSDestinationException;
  
  void publishMessageToProcess(InternalMessage message) 
  throws InvalidJMSDestinationException;

  /**
   * Declares ProcessRouteMissingException, which the InternalMessage variants do not.
   */
  void publishMessageToProcess(Message message)
  throws JMSException, ProcessRouteMissingException, InvalidJMSDestinationException;

  void publishMessageToProcess(javax.mail.Message message)
  throws MessagingException, ProcessRouteMissingException, InvalidJMSDestinationException;

  void publishMessagesToProcess(InternalMessage[] message)
  throws InvalidJMSDestinationException;
  
  void publishMessageToJms(InternalJmsMessage message)
  throws NamingException, JMSException, InvalidJMSDestinationException;

  void publishMessagesToJms(InternalJmsMessage[] messages)
  throws NamingException, JMSException, InvalidJMSDestinationException;
} // end MessagePublisherService
