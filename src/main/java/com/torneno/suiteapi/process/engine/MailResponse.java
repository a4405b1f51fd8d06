/*
 * Continuation response returned for a MailRequest, passing the request to the base and reporting
 * the MAIL_RESPONSE type id.
 */
package com.torneno.suiteapi.process.engine;

/**
 *  @deprecated
 */
@Deprecated
public class MailResponse extends ContinuationResponse
{
    public MailResponse(MailRequest request)
    {
        super(request);
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.MAIL_RESPONSE;
    }
}
