package com.torneno.services;

import com.torneno.i18n.LocaleUtils;
import com.torneno.util.TimeZoneUtils;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Static helpers that cache one service context per HTTP session under "service-context" and
 * refresh its locale, time zone, calendar and picker patterns from the session on every call.
 */
public class WebServiceContextFactory extends ServiceContextFactory {

    private static final String LOG_NAME = WebServiceContextFactory.class.getName();
    private static final Logger  LOG = Logger.getLogger(LOG_NAME);

    private static final String SERVICE_CONTEXT_KEY = "service-context";
    private static final String SESSION_USERDATA = "upfs";

    /**
     * Returns the service context for the identity stored in the request's session.
     *
     * @return a service context, or null if the session holds no identity
     */
    public static ServiceContext getServiceContext(HttpServletRequest request_) {
        // getSession() creates a session when none exists, so a fresh session has no identity and
        // this returns null after logging a warning.
        HttpSession session = request_.getSession();
        return getServiceContext(session);
    }

    /**
     * Returns a service context with a SimpleASLIdentity for a proxied service context in a web context.
     *
     * @param request_ incoming HTTP request
     * @param username_ the identity for the current ServiceContext
     * @param grantorUsername the identity for the grantor user account, passed on to the new service context
     * @return the service context with the identity provided
     */
    public static ServiceContext getServiceContext(HttpServletRequest request_, String username_, String grantorUsername) {
        HttpSession session = request_.getSession();
        // The grantor only reaches a newly built context; if the session already holds a context
        // for this username, that context is reused and the grantor is ignored.
        ASLIdentity id = new SimpleASLIdentity(username_);
        return getServiceContext(session, id, grantorUsername);
    }

    /**
     * Returns a service context with a given ASLIdentity.
     *
     * @param request_ incoming HTTP request
     * @param id_ the new identity to use in the service context
     * @return the service context with the identity provided
     */
    public static ServiceContext getServiceContext(HttpServletRequest request_, ASLIdentity id_) {

        HttpSession session = request_.getSession();
        return getServiceContext(session, id_, null);
    }

    /**
     * Get a service context in WebService implementations. Any callers should
     * only use this method if the session is known to contain a valid identity.
     * Otherwise a warning is logged and null is returned.
     *
     * @param session_
     * @return current service context
     */
    public static ServiceContext getServiceContext(HttpSession session_) {

        // The attribute must hold an ASLIdentity; any other stored type fails this cast.
        ASLIdentity id = (ASLIdentity) session_.getAttribute(SESSION_USERDATA);

        if (id == null) {

            String message = "Identity is not in the session, serviceContext will be invalid. ";
            if (session_ != null) {
                message += "Session details: Time created=" + new Timestamp(session_.getCreationTime()) +
                       " Time last accessed=" + new Timestamp(session_.getLastAccessedTime()) +
                       " Session Idle Timeout=" + (session_.getMaxInactiveInterval()/60) + " minutes.";
            }
            LOG.warn(message);

            return null;
        } else {
            return getServiceContext(session_, id, null);
        }
    }

    /**
     * Get a service context in WebService implementations. If the existing context is valid it
     * will be returned; otherwise a new one will be created and added to the session.
     *
     * The existing ServiceContext is invalid if its identity differs from the
     * identity supplied.
     *
     * Before being returned, the context will be updated with some info from the session.
     *
     * @param session_ the HTTP session
     * @param id_ the webservices identity to use to generate the service context, if needed
     * @return the service context
     */
    public static ServiceContext getServiceContext(HttpSession session_, ASLIdentity id_, String grantorUsername) {

        ServiceContext serviceContext = (ServiceContext) session_.getAttribute(SERVICE_CONTEXT_KEY);

        // Get the serviceContext that is stored in the session
        if (serviceContext == null || !serviceContext.getIdentity().getIdentity().equals(id_.getIdentity())) {
            serviceContext = new WebServiceContext(session_, id_, grantorUsername);
            session_.setAttribute(SERVICE_CONTEXT_KEY, serviceContext);
        }

        // Add the locale
        addLocaleToContext(serviceContext, session_);

        // Add the timezone
        addTimeZoneToContext(serviceContext, session_);

        // Add the ID of the current calendar, if one is set
        addCalendarToContext(serviceContext, session_);

        // Add Date/Time helper patterns
        addDateTimePatternsToContext(serviceContext, session_);

        return serviceContext;
    }

    /**
     * Adds the current Locale to the ServiceContext.
     */
    private static void addLocaleToContext(ServiceContext sc_, HttpSession hs_) {
        Locale locale = LocaleUtils.getCurrentLocale(hs_);
        if (locale != null) {
            sc_.setLocale(locale);
        }
    }

    /**
     * Adds the current TimeZone to the ServiceContext.
     */
    private static void addTimeZoneToContext(ServiceContext sc_, HttpSession hs_) {
        TimeZone timeZone = TimeZoneUtils.getCurrentTimeZone(hs_);
        if (timeZone != null) {
            sc_.setTimeZone(timeZone);
        }
    }

    /**
     * Adds the currentEnabledCalendarID to the ServiceContext.
     */
    private static void addCalendarToContext(ServiceContext sc_, HttpSession hs_) {
        String calendarID = (String) hs_.getAttribute("currentEnabledCalendarID");
        if (calendarID != null) {
            sc_.setCalendarID(calendarID);
        }
    }

    /**
     * Adds the date and time picker patterns from the session to the ServiceContext.
     */
    private static void addDateTimePatternsToContext(ServiceContext sc_, HttpSession hs_) {
        String datePickerPattern = (String) hs_.getAttribute("datePickerPattern");
        // Unlike locale, time zone and calendar, the patterns are passed on even when null.
        sc_.setAttribute("datePickerPattern", datePickerPattern);

        String timePickerPattern = (String) hs_.getAttribute("timePickerPattern");
        sc_.setAttribute("timePickerPattern", timePickerPattern);
    }
}
