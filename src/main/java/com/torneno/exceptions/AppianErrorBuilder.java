package com.torneno.exceptions;

import com.torneno.suiteapi.common.exceptions.AppianErrorCodeFormatter;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.LocaleFormatter;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;

import java.util.Locale;

/**
 * Wraps AppianError.Builder. Constructors take either an ErrorCode with arguments to format or an
 * already localized message.
 */
public class AppianErrorBuilder
{
    private final AppianError.Builder builder;

    public AppianErrorBuilder(final Locale targetLocale, ErrorCode code, Object... args)
    {
        this(new LocaleFormatter(targetLocale), code, args);
    }

    public AppianErrorBuilder(AppianErrorCodeFormatter formatter, ErrorCode code, Object... args)
    {
        // The message is formatted once here. The builder stores only the code's string form.
        this(code, code.getMessage(formatter, args));
    }

    public AppianErrorBuilder(ErrorCode code, String localizedDisplayMessage)
    {
        this.builder = new AppianError.Builder(code.toString(), localizedDisplayMessage);
    }


    public AppianErrorBuilder setTitle(String errorTitle) {
        builder.setTitle(errorTitle);
        return this;
    }

    public AppianErrorBuilder(ErrorCode code, String localizedDisplayMessage, String title) {
        this.builder = new AppianError.Builder(code.toString(), localizedDisplayMessage, title);
    }

    public AppianErrorBuilder setDetails(String details) {
        builder.setDetails(details);
        return this;
    }

    /**
     * Sets the cause of the error.
     *
     * @param cause The cause of the error.
     * @return This {@link AppianErrorBuilder}, for easy chaining.
     */
    public AppianErrorBuilder setCause(final AppianErrorBuilder cause)
    {
        // The cause builder is built at this call, so changes made to it afterwards are not
        // reflected.
        return this.setCause(cause.build());
    }

    private AppianErrorBuilder setCause(final AppianError cause)
    {
        builder.setCause(cause);
        return this;
    }

    public AppianError build()
    {
        return builder.build();
    }

    /**
     * Never stops at non-Appian throwables. defaultError covers only the top throwable; causes
     * fall back to the generic runtime error code.
     */
    public static final AppianError fromThrowable(Locale targetLocale, Throwable t, ErrorCode defaultError)
    {
        return fromThrowable(targetLocale, defaultError, false).apply(t);
    }

    public static final AppianError fromThrowable(Locale targetLocale, Throwable t)
    {
        return fromThrowable(targetLocale).apply(t);
    }
    
    public static final Function<Throwable, AppianError> fromThrowable(final Locale targetLocale)
    {
        return fromThrowable(targetLocale, false);
    }
    /**
     * Create a stack of AppianErrors from a given throwable. The first AppianError in the stack
     * will be the one corresponding to the throwable's error.
     * @param targetLocale the locale in which to render messages.
     * @param stopAtNonAppianException if true, the resulting stack of AppianErrors ends at the first
     *        throwable that is neither an AppianException nor an AppianRuntimeException. Otherwise,
     *        such throwables are converted using the generic runtime error code.
     * @return a function converting a throwable into a stack of AppianErrors
     */
    @VisibleForTesting
    static final Function<Throwable, AppianError> fromThrowable(final Locale targetLocale, final boolean stopAtNonAppianException)
    {
        return fromThrowable(targetLocale, ErrorCode.GENERIC_RUNTIME_ERROR, stopAtNonAppianException);
    }
    /**
     * Each level recurses through the two-argument overload, so every cause uses
     * GENERIC_RUNTIME_ERROR as its default and keeps the stop flag.
     */
    private static final Function<Throwable, AppianError> fromThrowable(final Locale targetLocale, final ErrorCode defaultError, final boolean stopAtNonAppianException)
    {
        return new Function<Throwable, AppianError>()
        {
            public AppianError apply(Throwable input)
            {
                // A null input ends the chain, so the last error in the stack has no cause.
                if (input == null) return null;
                Throwable cause = input.getCause();
                if(cause == input) cause = null; // Do not go into infinite loop if cause is set to same object.

                if (input instanceof com.torneno.suiteapi.common.exceptions.AppianException) {
                    final com.torneno.suiteapi.common.exceptions.AppianException appianException =
                            (com.torneno.suiteapi.common.exceptions.AppianException)input;
                    // An exception without its own code takes the default code but keeps its own
                    // localized message and title.
                    final ErrorCode code = (
                        (null == appianException.getErrorCode()) ? 
                            defaultError : 
                            appianException.getErrorCode()
                        );
                    return new AppianErrorBuilder(
                            code, 
                            appianException.getLocalizedMessage(targetLocale),
                            appianException.getLocalizedTitle(targetLocale)
                            )
                        .setCause(fromThrowable(targetLocale, stopAtNonAppianException).apply(cause)) // note cause could be null
                        .build();
                } else if (input instanceof AppianRuntimeException) {
                    // Handled the same way as AppianException, with the default code when none is
                    // set.
                    final AppianRuntimeException appianException = (AppianRuntimeException) input;
                    final ErrorCode code = (
                        (null == appianException.getErrorCode()) ? 
                                defaultError : 
                                appianException.getErrorCode()
                    );

                    return new AppianErrorBuilder(
                        code,
                        appianException.getLocalizedMessage(targetLocale),
                        appianException.getLocalizedTitle(targetLocale))
                        .setCause(fromThrowable(targetLocale, stopAtNonAppianException).apply(cause)) // note cause could be null
                        .build();
                } else if (stopAtNonAppianException) {
                    // In stop mode the chain ends here, dropping this throwable and all its
                    // causes.
                    return null;
                }
                // Other throwables get the default code's message and title, with class and
                // message in details. For example, IllegalStateException("bad") gives
                // "java.lang.IllegalStateException: bad".
                final com.torneno.suiteapi.common.exceptions.AppianException defaultException =
                        new com.torneno.suiteapi.common.exceptions.AppianException(defaultError);
                return new AppianErrorBuilder(
                        defaultException.getErrorCode(), 
                        defaultException.getLocalizedMessage(targetLocale),
                        defaultException.getLocalizedTitle(targetLocale))
                    .setDetails(input.getClass().getName() + ": " + input.getMessage())
                    .setCause(fromThrowable(targetLocale, stopAtNonAppianException).apply(cause)) // note cause could be null
                    .build();
            }
        };
    }
}
