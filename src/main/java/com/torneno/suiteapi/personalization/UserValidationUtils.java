/*
 * Static checks for user form fields: regular-expression format tests, length limits read from
 * GroupConstantsConfiguration, and uniqueness or change lookups made through the user services
 * under the administrator service context. Name, location and SSN checks accept null or blank
 * input as valid, while the username and email checks reject it.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.ag.GroupConstantsConfiguration;
import com.torneno.ag.user.form.UserDataForm;
import com.torneno.ag.util.Utilities;
import com.torneno.services.ServiceContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.regex.Pattern;

import org.apache.commons.validator.EmailValidator;

public class UserValidationUtils {

  /**
   * Selectors for isValidNameLength; any other value skips the length check and passes.
   */
  public static final int FN_FIELD = 0;
  public static final int MN_FIELD = 1;
  public static final int LN_FIELD = 2;
  
  /**
   * Allows letters of any script, digits, underscore, hyphen, dot and @, at least one character:
   * "a.b@c" matches, while "a b" fails on the space.
   */
  private static final Pattern USERNAME = Pattern.compile("[\\p{L}\\d_\\-\\.@]+");
  /**
   * Exactly nine digits and nothing else, so an eight-digit string fails.
   */
  private static final Pattern SSN = Pattern.compile("\\d{9}");
  /**
   * Allows whitespace, ASCII letters, underscore, apostrophe, hyphen and any code point from
   * U+00A1 upward, but rejects digits: "ab'c-d" matches, while "R2" fails.
   */
  private static final Pattern NAME =
  Pattern.compile("^[\\sA-Za-z_\\'\\-\\u00a1-\\uFFFD\\x{10000}-\\x{10FFFF}]+$");
  /**
   * Letters, whitespace, commas and hyphens only: "St. Louis" fails on the dot.
   */
  private static final Pattern LOCATION = Pattern.compile("^[\\sA-Za-z,\\-]+$");
  
  
  public UserValidationUtils() {}
  
  public static boolean isValidName(String name_) {
    if (isEmptyField(name_)) return true;
    return NAME.matcher(name_).matches();
  }
  
  public static boolean isValidNameLength(String name_, int field_) {
    if (isEmptyField(name_)) return true;
    GroupConstantsConfiguration config =
      ConfigurationFactory.getConfiguration(GroupConstantsConfiguration.class);

    switch (field_) {
      case FN_FIELD:
        return (name_.length() <= config.getFirstNameMaxSize());
      case MN_FIELD:
        return (name_.length() <= config.getMiddleNameMaxSize());
      case LN_FIELD:
        return (name_.length() <= config.getLastNameMaxSize());
      default:
        return true;
    }
  }
  
  public static boolean isValidLocation(String location) {
    if (isEmptyField(location)) return true; 
    return LOCATION.matcher(location).matches();
  }
  
  public static boolean isValidUsername(String username_) {
    if (isEmptyField(username_)) return false;
    return USERNAME.matcher(username_).matches();
  }
  
  public static boolean isUniqueUsername(String username_) {
    ServiceContext sc = ServiceLocator.getAdministratorServiceContext();
    UserService us = ServiceLocator.getUserService(sc);
    return us.isUsernameAvailable(username_);
  }
  
  public static boolean isValidSSN(String ssn_) {
    if (isEmptyField(ssn_)) return true;
    return SSN.matcher(ssn_).matches();
  }
  
  public static boolean isUniqueSSN(String ssn_) {
    if (isEmptyField(ssn_)) return true;
    
    ServiceContext sc = ServiceLocator.getAdministratorServiceContext();
    UserService us = ServiceLocator.getUserService(sc);
    return us.isSocialSecurityNumberUnique(ssn_);
  }
  
  /**
   * Loads the stored profile for un_, converts it to a form and compares its SSN with ssn_. ssn_
   * must be non-null because equals is called on it, and lookup failures propagate under the
   * declared Exception.
   */
  public static boolean changedSSN(String ssn_, String un_) throws Exception {
    ServiceContext sc = ServiceLocator.getAdministratorServiceContext();
    UserProfileService ups = ServiceLocator.getUserProfileService(sc);
    UserDataForm u = Utilities.getUserDataFormFromUserProfile(ups.getUser(un_));
    return !ssn_.equals(u.getSsno());
  }
  
  public static boolean isValidEmail(String email_) {
    if (isEmptyField(email_)) return false;
    return EmailValidator.getInstance().isValid(email_);
  }
  
  public static boolean isEmptyField(String str_) {
    // Whitespace-only input such as "  " trims to an empty string and counts as empty.
    return (str_ == null || "".equals(str_.trim()));
  }
  
}
