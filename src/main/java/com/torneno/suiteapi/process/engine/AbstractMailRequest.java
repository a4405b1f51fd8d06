/*
 * Base for requests that send one HTML email and then answer with a response built by the
 * subclass. A subclass supplies the body through renderEmailBody and the response through
 * response(). execute renders the body, settles the subject and sender, hands everything to
 * Mail.sendMail and only then builds the response. Rendering failures surface as
 * EmailBodyException and send failures as EmailSendException, both unchecked.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.ap2.util.Mail;
import com.torneno.ap2.util.MailHandlerConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;

import java.io.IOException;

/**
 * Base class for sending emails.
 */
@Deprecated
public abstract class AbstractMailRequest extends ContinuationRequest implements UnattendedRequest
{
    /** Content type of the sent email body. */
    protected static final String DEFAULT_MESSAGE_CONTENT_TYPE = "text/html;charset=utf-8"; 		

    protected String from;
    protected String to;
    protected String subject;
    /**
     * Supplies the fallback sender address and the sender display name used on every send.
     */
    private final MailHandlerConfiguration config;  

    public AbstractMailRequest() {
        this(ConfigurationFactory.getConfiguration(MailHandlerConfiguration.class));
    }

    public AbstractMailRequest(MailHandlerConfiguration config) {
        this.config = config;
    }

    public String getFrom() {
        // Falls back to the configured sender address only while no sender is set. A blank
        // configured value becomes null and is not cached, so the lookup repeats on the next call.
        if (from == null) {
            from = config.getNotificationSenderAddress();
            if (from != null && from.trim().length() == 0) {
                from = null;
            }
        }
        return from;
    }

    public void setFrom(String from_) {
        from = from_;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to_) {
        to = to_;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject_) {
        subject = subject_;
    }

    @Override
    public abstract int getType();

    protected abstract String renderEmailBody() throws IOException;

    /**
     * Default keeps the subject already set; being package-private, it can be overridden only by
     * classes in this package.
     */
    String renderSubject() {
            return subject;
    }

    protected abstract ContinuationResponse response();

    @Override
    public ContinuationResponse execute() {
        String messageBody = null;
        try {
            messageBody = renderEmailBody();
            if (messageBody == null) {
                throw new EmailBodyException("Email body failed to render");
            }
        } catch (IOException e) {
            throw new EmailBodyException("Email body failed to render", e);
        }

        String dynamicSubject = renderSubject();
        // A null rendered subject leaves the field untouched; otherwise the trimmed value
        // overwrites it, so "  Hi " is sent and later reported as "Hi".
        if (dynamicSubject != null) {
            subject = dynamicSubject.trim();
        }
        // Shadows the field so the failure message shows the resolved sender, including the
        // configured fallback.
        String from = null;
        try {
            from = getFrom();
            Mail.sendMail(from,
                            config.getNotificationSenderName(),
                            to,
                            subject,
                            DEFAULT_MESSAGE_CONTENT_TYPE,
                            messageBody);
        } catch (Exception e) {
            throw new EmailSendException("Could not send email from " + from + " to " + to + " subject " + subject, e);
        }
        return response();
    }

    @Override
    public ProcessContinuationResponse process() {
            // Works only when response() returns a ProcessContinuationResponse; any other response
            // makes this cast throw ClassCastException.
            return (ProcessContinuationResponse) execute();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[AbstractMailRequest: from=");
        // Reads the field rather than getFrom(), so the configured fallback appears only after
        // getFrom has resolved and stored it.
        sb.append(from);
        sb.append(", to=");
        sb.append(to);
        sb.append(", subject=");
        sb.append(subject);
        sb.append("]");
        return sb.toString();
    }
}
