package com.torneno.suiteapi.process.engine;

import java.io.IOException;

import org.apache.log4j.Logger;

@Deprecated
public class BulkMailRequest extends AbstractMailRequest implements UnattendedRequest
{
    private static final String LOG_NAME = BulkMailRequest.class.getName();
    private static final Logger LOG = Logger.getLogger(LOG_NAME);

    private MailBody[] bodies;
    private static final String BODY_SEPARATOR = "<br><br><br>";

    public MailBody[] getBodies() {
        return bodies;
    }

    public void setBodies(MailBody[] bodies_) {
        bodies = bodies_;
    }

    @Override
    protected String renderEmailBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        boolean found = false;
        // A null array gives a null body, which execute reports as a render failure.
        if (bodies == null) {
            return null;
        }
        for (MailBody body : bodies) {
            // Once one body has rendered, a separator goes before every later entry, even null or
            // failing ones. For bodies A, null, B the result is A, two separators, then B.
            if (found) {
                // insert some spaces between separate email bodies
                sb.append(BODY_SEPARATOR);
            }
            if (body == null) {
                continue;
            }
            String render = null;
            // the render of the bodies is optional and one bad one
            // won't keep the other ones from being generated. An exception
            // here should be logged and ignored.
            try {
                render = body.renderBody();
            } catch (Exception e) {
                // Logged and skipped, so one failing body does not block the others.
                LOG.error("Error rendering individual body of bulk email", e);
            }
            if (render != null) {
                found = true;
                sb.append(render);
            }
        }
        // Null when no body rendered, which makes execute throw EmailBodyException.
        return found ? sb.toString() : null;
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.BULK_MAIL_REQUEST;
    }

    @Override
	protected ContinuationResponse response() {
		return new BulkMailResponse(this);
	}
}
