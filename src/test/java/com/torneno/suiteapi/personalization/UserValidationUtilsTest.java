/*
 * Pins the rules of UserValidationUtils. These cover character rules for names, usernames, emails,
 * SSNs and locations, and name length limits read from GroupConstantsConfiguration. They also
 * cover the uniqueness and SSN-change checks that query the user profile service.
 */
package com.torneno.suiteapi.personalization;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.ag.GroupConstantsConfiguration;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.suite.cfg.ConfigurationFactory;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class UserValidationUtilsTest {

  @Test
  public void fieldRules() {
    assertTrue(UserValidationUtils.isValidName("Zo\u00eb O'Brien-Smith"));
    // A lone space is a valid name, while a lone space is not a valid email below.
    assertTrue(UserValidationUtils.isValidName(" "));
    assertTrue(UserValidationUtils.isValidUsername("j.doe-2_x@corp"));
    assertFalse(UserValidationUtils.isValidUsername("j doe"));
    // A null username is rejected rather than throwing.
    assertFalse(UserValidationUtils.isValidUsername(null));
    assertTrue(UserValidationUtils.isValidEmail("john.doe@example.com"));
    assertFalse(UserValidationUtils.isValidEmail("john.doe@"));
    assertFalse(UserValidationUtils.isValidEmail(" "));
    // An SSN passes as nine plain digits or as empty; the dashed form fails.
    assertTrue(UserValidationUtils.isValidSSN("123456789"));
    assertFalse(UserValidationUtils.isValidSSN("123-45-6789"));
    assertTrue(UserValidationUtils.isValidSSN(""));
    assertTrue(UserValidationUtils.isValidLocation("Paris, France"));
    // The accepted location holds only letters, a comma and spaces; the rejected one also holds
    // digits.
    assertFalse(UserValidationUtils.isValidLocation("12 Main St"));
  }

  @Test
  public void namesRefuseDigitsAndSymbolsAndTakeSupplementaryLetters() {
    assertFalse(UserValidationUtils.isValidName("John3"));
    assertFalse(UserValidationUtils.isValidName("Ann<b>"));
    assertFalse(UserValidationUtils.isValidName("Bob@home"));
    // Supplementary-plane characters written as surrogate pairs are accepted, both alone and after
    // plain letters.
    assertTrue(UserValidationUtils.isValidName("\uD840\uDC0B\uD840\uDC0C"));
    assertTrue(UserValidationUtils.isValidName("Ann \uD835\uDC9C"));
  }

  @Test
  public void nameLengthsFollowTheConfiguredLimits() {
    GroupConstantsConfiguration config = ConfigurationFactory.getConfiguration(GroupConstantsConfiguration.class);
    // The limits come from the live configuration, so these checks hold whatever sizes are
    // configured.
    int first = config.getFirstNameMaxSize();
    int last = config.getLastNameMaxSize();
    assertTrue(UserValidationUtils.isValidNameLength(StringUtils.repeat("a", first), UserValidationUtils.FN_FIELD));
    assertFalse(UserValidationUtils.isValidNameLength(StringUtils.repeat("a", first + 1), UserValidationUtils.FN_FIELD));
    assertFalse(UserValidationUtils.isValidNameLength(StringUtils.repeat("a", last + 1), UserValidationUtils.LN_FIELD));
    // Field code 7 is held to neither limit: first + last + 1 characters exceeds both and still
    // passes, so 7 is neither FN_FIELD nor LN_FIELD.
    assertTrue(UserValidationUtils.isValidNameLength(StringUtils.repeat("a", first + last + 1), 7));
  }

  @Test
  public void uniquenessAndSsnChangesComeFromTheUserServices() throws Exception {
    // Starts from an empty user table with one user, jdoe, whose SSN is 123456789. The finally
    // block empties the table again for other tests.
    PersonalizationUserprofileServiceStandIn.clear();
    PersonalizationUserprofileServiceStandIn.addUser("jdoe", UserProfile.USER_TYPE_BASIC)
      .put("socialSecurityNumber", "123456789");
    try {
      assertFalse(UserValidationUtils.isUniqueUsername("jdoe"));
      assertTrue(UserValidationUtils.isUniqueUsername("jroe"));
      assertFalse(UserValidationUtils.isUniqueSSN("123456789"));
      assertTrue(UserValidationUtils.isUniqueSSN("987654321"));
      // The same SSN for jdoe is not a change, but the dashed form of the same digits counts as
      // one.
      assertFalse(UserValidationUtils.changedSSN("123456789", "jdoe"));
      assertTrue(UserValidationUtils.changedSSN("123-45-6789", "jdoe"));
    } finally {
      PersonalizationUserprofileServiceStandIn.clear();
    }
  }
}
