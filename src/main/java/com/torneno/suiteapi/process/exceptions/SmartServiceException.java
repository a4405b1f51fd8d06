/*
 * Carries a smart service failure in one of two modes. When an ErrorCode is stored, messages come
 * from the parent's error-code localization. Otherwise messages come from a resource bundle tied
 * to the smart service class, with separate alert and user keys. The Builder collects keys,
 * arguments and flags for the protected constructor, which resolves the bundle name and class
 * loader. At read time, getAlertMessage and getAttendedUserMessage pick the mode, may append the
 * cause's message as an extra argument, and fall back to the plain message when no key is set.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.common.config.ConfigObjectRepository;
import com.torneno.process.admin.LoadSmartNodeACSchemas;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.util.BundleUtils;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang.ArrayUtils;

public class SmartServiceException extends AppianException {

  /**
   * Fluent collector for the bundle-based mode. Each setter overwrites any earlier value and
   * returns this builder, and build passes the collected state to the protected constructor.
   */
  public static class Builder {

    private final Class<? extends AppianSmartService> smartServiceClass;
    private final Throwable cause;

    private String alertMessageKey;
    private Object[] alertMessageArgs;
    private boolean addCauseToAlertMessageArgs;

    private String userMessageKey;
    private Object[] userMessageArgs;
    private boolean addCauseToUserMessageArgs;

    /**
     * When set, this value reaches only the parent constructor. The built exception's own
     * errorCode field stays null, so its message getters still take the bundle path.
     */
    private ErrorCode errorCode;

    public Builder(Class<? extends AppianSmartService> smartServiceClass, Throwable cause) {
      this.smartServiceClass = smartServiceClass;
      this.cause = cause;
    }

    public SmartServiceException.Builder alertMessage(String key, Object... args) {
      this.alertMessageKey = key;
      this.alertMessageArgs = args;
      return this;
    }

    public SmartServiceException.Builder addCauseToAlertMessageArgs() {
      this.addCauseToAlertMessageArgs = true;
      return this;
    }

    public SmartServiceException.Builder userMessage(String key, Object... args) {
      this.userMessageKey = key;
      this.userMessageArgs = args;
      return this;
    }

    public SmartServiceException.Builder addCauseToUserMessageArgs() {
      this.addCauseToUserMessageArgs = true;
      return this;
    }

    public SmartServiceException.Builder errorCode(ErrorCode errorCode){
		this.errorCode = errorCode;
		return this;
	}


    public SmartServiceException build() {
      return new SmartServiceException(this);
    }
  }

  /**
   * Non-null only through the three ErrorCode constructors. It selects the error-code path in the
   * message getters and in toString.
   */
  private ErrorCode errorCode;
  /**
   * Class loader of the smart service class, used to find its bundle. It stays null for the
   * ErrorCode constructors.
   */
  private ClassLoader classloader;
  private String bundleName;

  protected String alertMessageKey;
  protected Object[] alertMessageArgs;
  protected boolean addCauseToAlertMessageArgs;

  protected String userMessageKey;
  protected Object[] userMessageArgs;
  protected boolean addCauseToUserMessageArgs;

  public SmartServiceException(ErrorCode errorCode, Object... errorCodeArgs) {
	super(errorCode, errorCodeArgs);
	this.errorCode = errorCode;
  }

  public SmartServiceException(ErrorCode errorCode, Throwable cause, Object ... errorCodeArgs) {
	super(errorCode, cause, errorCodeArgs);
	this.errorCode = errorCode;
  }

  public SmartServiceException(ErrorCode errorCode, Throwable cause) {
	super(errorCode, cause);
	this.errorCode = errorCode;
  }

  /**
   * Uses the same key and arguments for both the user and alert messages and sets no ErrorCode, so
   * both getters take the bundle path. The flags that append the cause stay false.
   */
  public SmartServiceException(Class<? extends AppianSmartService> smartServiceClass, Throwable cause, String key, Object... args) {
    super(cause);
    this.classloader = smartServiceClass.getClassLoader();
    this.bundleName = ConfigObjectRepository.getConfigObject(LoadSmartNodeACSchemas.class).getResourceBundleName(smartServiceClass);
    this.userMessageKey = key;
    this.userMessageArgs = args;
    this.alertMessageKey = key;
    this.alertMessageArgs = args;
  }

  protected SmartServiceException(SmartServiceException.Builder builder) {
    super(builder.errorCode, builder.cause);
    this.classloader = builder.smartServiceClass.getClassLoader();
    this.bundleName = ConfigObjectRepository.getConfigObject(LoadSmartNodeACSchemas.class)
            .getResourceBundleName(builder.smartServiceClass);
    this.userMessageKey = builder.userMessageKey;
    this.userMessageArgs = builder.userMessageArgs;
    this.addCauseToUserMessageArgs = builder.addCauseToUserMessageArgs;
    this.alertMessageKey = builder.alertMessageKey;
    this.alertMessageArgs = builder.alertMessageArgs;
    this.addCauseToAlertMessageArgs = builder.addCauseToAlertMessageArgs;
  }
  
  /**
   * Returns this exception's alert message.
   */
  public String getAlertMessage(Locale locale) {
    // Sources are tried in this order: error code, alert key, user key, raw message. For example,
    // an exception built with only userMessage returns the user text here as well.
    if (errorCode == null) {
      if (alertMessageKey != null) {
        return getMessageFromBundle(alertMessageKey, getAlertMessageArgs(locale), locale);
      } else if (userMessageKey != null) {
        return getMessageFromBundle(userMessageKey, getUserMessageArgs(locale), locale); // Default to user message if alert message doesn't exist
      }

      return getMessage();
    }

    // In error-code mode this getter uses getLocalizedMessageWithErrorCode, whereas
    // getAttendedUserMessage uses getLocalizedMessage.
    return getLocalizedMessageWithErrorCode(locale);
  }

  private Object[] getAlertMessageArgs(Locale locale) {
    // When the flag is set, a new array is built on every call, so the stored arguments are never
    // changed.
    return addCauseToAlertMessageArgs ? addArg(alertMessageArgs, getCauseMessage(locale)) : alertMessageArgs;
  }

  /**
   * Returns this exception's attended user message. Note that this may contain the message of the cause.
   */
  public String getAttendedUserMessage(Locale locale) {
    if (errorCode == null) {
      if (userMessageKey != null) {
        return getMessageFromBundle(userMessageKey, getUserMessageArgs(locale), locale);
      }
      // Without a user key, the alert key is ignored here. getAlertMessage falls back in the
      // opposite direction, from alert to user.
      return getMessage();
    }
    return getLocalizedMessage(locale);
  }

  private Object[] getUserMessageArgs(Locale locale) {
    return addCauseToUserMessageArgs ? addArg(userMessageArgs, getCauseMessage(locale)) : userMessageArgs;
  }

  /**
   * Gets the class name of the cause of this error.
   */
  public String getExceptionClassName() {
    if (getCause() == null) {
      return null;
    }
    return getCause().getClass().getName();
  }

  /**
   * A null newArg returns args as is, which may itself be null. A null args gives a one-element
   * array. Otherwise ArrayUtils.add copies the array; for example, args {a, b} with cause text c
   * become {a, b, c}.
   */
  private Object[] addArg(Object[] args, Object newArg) {
    if (newArg == null) {
      return args;
    }
    if (args == null) {
      return new Object[] { newArg };
    }
    return ArrayUtils.add(args, newArg);
  }

  /**
   * Returns a message for the cause, localized when the cause is an Appian exception.
   */
  protected String getCauseMessage(Locale locale) {
    Throwable cause = getCause();
    if (cause == null) {
      return null;
    }

    String causeMsg;
    // A cause from either Appian exception hierarchy contributes its localized text with error
    // code. Any other cause gives its class name, a colon and its message, for example
    // "java.io.IOException: timeout".
    if (cause instanceof AppianException) {
      causeMsg = ((AppianException) cause).getLocalizedMessageWithErrorCode(locale);
    } else if (cause instanceof AppianRuntimeException) {
      causeMsg = ((AppianRuntimeException) cause).getLocalizedMessageWithErrorCode(locale);
    } else {
      causeMsg = cause.getClass().getName() + ": " + cause.getMessage();
    }

    return causeMsg;
  }

  protected String getMessageFromBundle(String key, Object[] args, Locale locale) {
    // Falls back to the thread context class loader when no service class was supplied, which is
    // the case for the ErrorCode constructors.
    ClassLoader loader = (classloader != null) ? classloader : Thread.currentThread().getContextClassLoader();
    ResourceBundle bundle = BundleUtils.getBundle(bundleName, locale, loader);
    return BundleUtils.getText(bundle, key, args);
  }

  /**
   * Always renders in Locale.US. In bundle mode, each present key is listed with its resolved
   * text; otherwise the localized message follows the class name.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder(getClass().getName() + ":");
    if (errorCode == null && (userMessageKey != null || alertMessageKey != null)) {
      if (userMessageKey != null) {
        sb.append(" userMsg[" + userMessageKey + "=" + getAttendedUserMessage(Locale.US) + "]");
      }
      if (alertMessageKey != null) {
        sb.append(" alertMsg[" + alertMessageKey + "=" + getAlertMessage(Locale.US) + "]");
      }
    } else {
      sb.append(" " + getLocalizedMessage(Locale.US));
    }
    return sb.toString();
  }
    
}
