/*
 * Renders an e-mail body by fetching a page from a URL built from a fixed root, an optional
 * filename and an optional properties string, and returns the page as text. Callers set the
 * filename and properties before calling renderBody; the raw property map is not used here but is
 * read by MailRequest to build the subject. The mail handler configuration, loaded from the
 * configuration factory by default, may supply a Host header for the request. Whatever form the
 * connection returns the content in, byte content is decoded as UTF-8.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.ap2.util.MailHandlerConfiguration;
import com.torneno.suite.Constants;
import com.torneno.suite.cfg.ConfigurationFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;

/**
 *
 * @deprecated
 */
@Deprecated
public class MailBody
{
    /**
     * Starting size of the fallback read buffer, which doubles each time it fills: a 40000-byte
     * page grows it from 16384 to 32768 to 65536.
     */
    private static final int DEFAULT_BUFFER_SIZE = 16384;

    static final String KEY_SUBJECT = "subject";
    /**
     * Key of the locale entry in the raw property map, read by MailRequest to choose the subject
     * bundle.
     */
    static final String KEY_LOCALE = "lang";

    private static Charset utf8 = null;

    static
    {
        initializeCharSet();
    }

    private static void initializeCharSet()
    {
        // Charset used to decode both InputStream content and the fallback byte buffer.
        utf8 = Charset.forName("UTF-8");
    }

    private final MailHandlerConfiguration config;

    public MailBody()
    {
        this(ConfigurationFactory.getConfiguration(MailHandlerConfiguration.class));
    }

    public MailBody(MailHandlerConfiguration config)
    {
        this.config = config;
    }

    /**
     * Appended directly after the filename with no separator added, so any query syntax must
     * already be part of the string.
     */
    private String properties;
    private String filename;
    private Map rawProperties;

    public String getProperties()
    {
        return properties;
    }

    public void setProperties(String properties)
    {
        this.properties = properties;
    }

    public String getFilename()
    {
        return filename;
    }

    public void setFilename(String filename_)
    {
        filename = filename_;
    }

    public Map getRawProperties()
    {
        return rawProperties;
    }

    public void setRawProperties(Map rawProperties)
    {
        this.rawProperties = rawProperties;
    }

    /**
     * Builds the URL, opens a connection and returns the content as a String; an IOException from
     * opening or reading propagates, and the finally block closes only the reader created or
     * received here.
     */
    public String renderBody() throws IOException
    {
        BufferedReader bin = null;
        try
        {
            // build the URL of the mail body page
            StringBuilder file = new StringBuilder(Constants.MAIL_LINK_ROOT);
            if (filename != null)
            {
                // A missing leading slash is added, so "a.jsp" and "/a.jsp" give the same URL; a
                // null filename leaves only the root.
                if (!filename.startsWith("/"))
                {
                    file.append('/');
                }
                file.append(filename);
            }
            if (properties != null)
            {
                file.append(properties);
            }

            // A string that does not form a valid URL throws MalformedURLException, which is an
            // IOException.
            URL url = new URL(file.toString());
            URLConnection urlConnection = url.openConnection();

            String webAddress = config.getNotificationEmailJspWebAddress();
            // A null or empty configured address leaves the connection's own Host header
            // unchanged.
            if ((webAddress != null) && (webAddress.length() > 0))
            {
                urlConnection.addRequestProperty("Host", webAddress);
            }

            // The type of the returned object depends on the content handler chosen for the URL,
            // so each known form is checked in turn.
            Object content = urlConnection.getContent();
            if (content instanceof String)
            {
                return (String) content;
            }
            else if (content instanceof InputStream)
            {
                InputStreamReader isr = new InputStreamReader((InputStream) content,utf8);
                bin = new BufferedReader(isr);
            }
            else if (content instanceof BufferedReader)
            {
                // BufferedReader is tested before Reader because it is a subclass, so it is used
                // as it is rather than wrapped a second time.
                bin = (BufferedReader) content;
            }
            else if (content instanceof Reader)
            {
                bin = new BufferedReader((Reader) content);
            }
            else
            {
                // read the whole page from the URL, growing the buffer as needed
                InputStream is = url.openStream();
                // For any other content type the page is fetched again through url.openStream, a
                // new connection that does not carry the Host header added above.
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                int count, attempt, index = 0;
                while (true)
                {
                    attempt = buffer.length - index;
                    // When no free space is left, the buffer doubles and the filled part is copied
                    // over before the next read.
                    if (attempt <= 0)
                    {
                        byte[] copy = new byte[buffer.length * 2];
                        System.arraycopy(buffer, 0, copy, 0, buffer.length);
                        buffer = copy;
                        attempt = buffer.length - index;
                    }
                    // read returns -1 at end of stream, which ends the loop; otherwise the count
                    // advances the fill index.
                    count = is.read(buffer,index,attempt);
                    if (count >= 0)
                    {
                        index += count;
                    }
                    else
                    {
                        break;
                    }
                }
                return new String(buffer,0,index,utf8);
            }

            // Copies the reader one character at a time; the BufferedReader batches the underlying
            // reads.
            StringBuilder builder = new StringBuilder();
            int ch = -1;
            while ((ch = bin.read()) != -1)
            {
                builder.append((char) ch);
            }
            return builder.toString();
        }
        finally
        {
            if (bin != null)
            {
                try
                {
                    bin.close();
                }
                catch (IOException e)
                {
                    // A failure while closing is ignored, so it cannot replace the returned text
                    // or an exception already thrown.
                    ;
                }
            }
        }
    }
}
