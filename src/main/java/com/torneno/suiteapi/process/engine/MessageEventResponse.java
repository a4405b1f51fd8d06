/*
 * Continuation response built for a MessageEventRequest, both after publishing and after a message
 * is dropped for an uncreatable destination.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Response to a MessageEventRequest
 * @deprecated
 */
@Deprecated
public class MessageEventResponse extends ContinuationResponse
{
    public MessageEventResponse(MessageEventRequest request)
    {
        super(request);
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.MESSAGE_EVENT_RESPONSE;
    }
}
