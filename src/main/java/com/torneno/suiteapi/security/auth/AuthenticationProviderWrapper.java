/*
 * Delegates authentication to a wrapped AuthenticationProvider, then on success hashes the
 * original request's credentials into the principal's scs key and passes the hashed key to a
 * ScsKeyChangeHandler. The delegate decides whether login succeeds, and any failure while handling
 * the scs key is logged without changing the returned result.
 */
package com.torneno.suiteapi.security.auth;

import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.security.auth.ScsKeyChangeHandler;
import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.LocaleFormatter;
import com.google.common.base.Preconditions;

import java.util.Locale;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

/**
 * Class that wraps around an AuthenticationProvider so that we can inject custom behavior after login
 */
@Preview
public class AuthenticationProviderWrapper implements AuthenticationProvider {
    private static final Logger LOG = Logger.getLogger(AuthenticationProviderWrapper.class);
    private final AuthenticationProvider delegate;
    private final ScsKeyChangeHandler scsKeyChangeHandler;
    /**
     * Bean name the one-argument constructor uses to fetch the handler from the application
     * context.
     */
    private static final String SCS_KEY_CHANGE_HANDLER_DEFAULT = "scsKeyChangeHandler";

    public AuthenticationProviderWrapper(AuthenticationProvider delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        // Needs the application context to hold a ScsKeyChangeHandler under this name when the
        // wrapper is constructed.
        this.scsKeyChangeHandler = ApplicationContextHolder.getContext().getBean(SCS_KEY_CHANGE_HANDLER_DEFAULT, ScsKeyChangeHandler.class);
    }

    public AuthenticationProviderWrapper(AuthenticationProvider delegate, ScsKeyChangeHandler scsKeyChangeHandler) {
        this.delegate = Preconditions.checkNotNull(delegate);
        this.scsKeyChangeHandler = Preconditions.checkNotNull(scsKeyChangeHandler);
    }

    @Override
    public final boolean supports(Class<?> authentication) {
        // Final, so the wrapper always accepts exactly the token types its delegate accepts.
        return delegate.supports(authentication);
    }

    /**
     * This method authenticates through the delegate and then hashes the credentials of the original authentication
     * request into the scs key of Appian's User Details, passing it on to the scs key change handler.
     */
    @Override
    public final Authentication authenticate(Authentication authentication) throws AuthenticationException {
        Authentication result = delegate.authenticate(authentication);
        // A null result from the delegate is passed straight through, and no scs key is derived.
        if (result == null) {
            return null;
        }

        // This cast is outside the try block, so a principal that is not an AppianUserDetails
        // throws ClassCastException to the caller.
        AppianUserDetails ud = (AppianUserDetails) result.getPrincipal();
        char[] plainScsKey = null;

        try {
            plainScsKey = getScsKey(authentication, result);

            if (plainScsKey != null && plainScsKey.length > 0) {
                ud.hashAndSetScsKey(plainScsKey);

                // Runs after hashAndSetScsKey, so the handler gets the hashed key, not the plain
                // text.
                scsKeyChangeHandler.handle(ud.getUsername(), ud.getScsKey());
            } else {
                // the scsKey is empty if the incoming authentication token doesn't have credentials
                LOG.warn(ErrorCode.SCS_KEY_EMPTY.getMessage(new LocaleFormatter(Locale.US), new Object[]{ud.getUsername()}));
            }
        } catch (Exception e) {
            // Any exception, including one from the handler, is only logged, and the authenticated
            // result is still returned.
            LOG.warn(ErrorCode.SCS_KEY_EXCEPTION.getMessage(new LocaleFormatter(Locale.US), new Object[]{ud.getUsername()}));
        }

        return result;
    }

    /**
     * The default reads only the original token, ignores the result token, and turns credentials
     * into characters with toString, so a password "abc" becomes ['a','b','c'].
     */
    protected char[] getScsKey(Authentication originalAuthToken, Authentication resultAuthToken) {
        Object credentials = originalAuthToken.getCredentials();

        if (credentials == null) {
            return null;
        }

        return credentials.toString().toCharArray();
    }

    public AuthenticationProvider getDelegate() {
        return this.delegate;
    }
}
