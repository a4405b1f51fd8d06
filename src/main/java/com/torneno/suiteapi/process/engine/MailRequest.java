/*
 * Mail request whose body comes from a MailBody and whose subject template is looked up in a
 * locale-specific resource bundle, then filled with values from the body's raw properties. The
 * bundle key is the body filename with a fixed directory and suffix removed, and placeholders are
 * substituted by a TextMerger. renderSubject returns null when the locale is invalid, when the
 * bundle lookup yields null, or when an encoding step fails. The body must be set before
 * rendering, otherwise these methods throw NullPointerException.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.asi.components.merge.TemplateMerger;
import com.torneno.asi.components.merge.impl.TextMerger;
import com.torneno.i18n.LocaleRepository;
import com.torneno.util.BundleUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Mail request whose subject can be looked up dynamically from a resource bundle.
 *
 * @deprecated
 */
@Deprecated
public class MailRequest extends AbstractMailRequest implements UnattendedRequest
{
    private static final Logger LOG = Logger.getLogger(MailRequest.class);

    private MailBody body;
    static final String DIRECTORY_PATH = "/ntf/emailHtml/";
    /**
     * Removed from the filename together with DIRECTORY_PATH to form the bundle key, so
     * "/ntf/emailHtml/welcome_emailHtml.jsp" becomes "welcome".
     */
    static final String FILENAME_SUFFIX = "_emailHtml.jsp";

    public MailRequest()
    {
        super();
    }

    public MailBody getBody()
    {
        return body;
    }

    public void setBody(MailBody body_)
    {
        body = body_;
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.MAIL_REQUEST;
    }

    @Override
    protected String renderEmailBody() throws IOException
    {
        return body.renderBody();
    }

    @Override
    protected ContinuationResponse response()
    {
        // The continuation response for this request is a MailResponse that wraps it.
        return new MailResponse(this);
    }

    @Override
    String renderSubject()
    {
        String subject = getDynamicSubject();
        if (subject == null)
        {
            return null;
        }

        LOG.debug("Retrieved dynamic subject from bundle: [" + subject + "]");

        Map<String, String> keys = new HashMap<String, String>();
        for (Object key : body.getRawProperties().keySet())
        {
            Object value = body.getRawProperties().get(key);
            // Each value becomes its toString text, and a null value becomes the text "null"; keys
            // are cast to String, so a key of any other type throws ClassCastException.
            String s = (value == null) ? "null" : value.toString();
            keys.put((String) key, s);
        }

        InputStream is;
        try
        {
            is = new ByteArrayInputStream(subject.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.error("UnsupportedEncodingException when converting dynamic subject to bytes", e);
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        TemplateMerger merger = new TextMerger();
        // Placeholders are marked with { and } delimiters, and each one is replaced using the
        // string map built above.
        merger.setProperty("startDelimiter", "{");
        merger.setProperty("endDelimiter", "}");
        merger.substituteForKeys(is, baos, keys);

        try
        {
            return new String(baos.toByteArray(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.error("UnsupportedEncodingException when converting dynamic subject bytes to String", e);
            return null;
        }
    }

    String getDynamicSubject()
    {
        // A missing lang entry passes null to LocaleRepository; a null locale logs a warning and
        // ends the lookup.
        String localeString = (String) body.getRawProperties().get(MailBody.KEY_LOCALE);
        Locale locale = LocaleRepository.getLocale(localeString);

        if (locale == null)
        {
            LOG.warn("Invalid locale: [" + localeString + "]");
            return null;
        }

        // String.replace removes every occurrence anywhere in the filename, not only a leading or
        // trailing match.
        String key = body.getFilename().replace(DIRECTORY_PATH, "");
        key = key.replace(FILENAME_SUFFIX, "");

        return getDynamicSubject(locale, key);
    }

    private String getDynamicSubject(Locale locale, String key)
    {
        // The bundle base name is fixed; null is passed as the fallback value when the key is not
        // found.
        String BUNDLE_NAME = "text.java.com.torneno.suiteapi.process.engine.MailRequest";
        ResourceBundle bundle = BundleUtils.getBundle(BUNDLE_NAME, locale);
        return BundleUtils.retrieveString(bundle, key, null);
    }
}
