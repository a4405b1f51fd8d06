/*
 * Unattended request that publishes one internal JMS message when executed. execute first fetches
 * an administrator service context and the message publisher service, then sends the message and
 * returns a MessageEventResponse on success or when the destination cannot be created. Other
 * checked failures are wrapped in a RuntimeException and runtime failures are rethrown, so in
 * those cases the caller receives an exception instead of a response. The topic prefix from the
 * JMS configuration decides whether the message's type sizes are minimized before publishing.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.services.ServiceContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.messaging.InternalJmsMessage;
import com.torneno.suiteapi.messaging.InvalidJMSDestinationException;
import com.torneno.suiteapi.messaging.JmsConfiguration;
import com.torneno.suiteapi.messaging.MessagePublisherService;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * This extends ContinuationRequest (and not ProcessContinuationRequest)
 * since it is Unattended and is not associated with a specific
 * process (hence, no processId). execute() sends the message over JMS.
 * @deprecated
 */
@Deprecated
public class MessageEventRequest extends ContinuationRequest implements UnattendedRequest
{
    private static final Logger LOG = Logger.getLogger(MessageEventRequest.class);

    private InternalJmsMessage message;

    private ServiceContext sc;
    /**
     * Set by prepare and used by send, so prepare must run before send; execute calls it first
     * every time.
     */
    private MessagePublisherService mps;
    /**
     * Supplies the topic prefix that send compares against the message topic.
     */
    private final JmsConfiguration config;
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("[MessageEventRequest: ");
        sb.append("message=").append(message);
        sb.append(']');
        return sb.toString();
    }
       
    public MessageEventRequest()
    {
        this(ConfigurationFactory.getConfiguration(JmsConfiguration.class));
    }

    public MessageEventRequest(JmsConfiguration config)
    {
        this.config = config;
    }

    public InternalJmsMessage getMessage()
    {
        return message;
    }

    public void setMessage(InternalJmsMessage message)
    {
        this.message = message;
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.MESSAGE_EVENT_REQUEST;
    }

    public void prepare()
    {
        // A new context and publisher are fetched on every call, replacing any left from an
        // earlier call.
        sc = ServiceLocator.getAdministratorServiceContext();
        mps = ServiceLocator.getMessagePublisherService(sc);
    }

    @Override
    public ContinuationResponse execute()
    {
        prepare();
        try
        {
            send(message);
        }
        catch (InvalidJMSDestinationException e)
        {
            LOG.error("JMS destination "+e.getDestination()+" does not exist (could not create destination) so retries will fail: dropping message.",e);
            return new MessageEventResponse(this); // DON'T retry attempts to use the same destination if it failed permanently
        }
        catch(RuntimeException re){
            throw re; // rethrow unwrapped
        }
        catch (Exception e)
        {
            throw new RuntimeException(e); // throw runtime to try again later
        }
        return new MessageEventResponse(this);
    }

    @Override
    public ProcessContinuationResponse process()
    {
        return (ProcessContinuationResponse) execute();
    }

    private void send(InternalJmsMessage message) throws NamingException, JMSException, InvalidJMSDestinationException
    {
        if (message == null)
        {
            // Because this is a RuntimeException, execute rethrows it as it is instead of wrapping
            // it.
            throw new NullPointerException("Cannot send null message");
        }
        String topic = message.getTopic();
        // Shrink type sizes unless the message goes to the configured topic prefix
        if (topic == null || !(topic.equals(config.getTopicPrefix())))
        {
            message.minimizeTypeSizes();
        }
        mps.publishMessage(message);
    }
}
