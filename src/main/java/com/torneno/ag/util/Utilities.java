package com.torneno.ag.util;

import com.torneno.ag.user.form.UserDataForm;
import com.torneno.suiteapi.personalization.UserProfile;

/**
 * Helpers of the user forms.
 */
public class Utilities {

  private Utilities() {
  }

  /**
   * Fills a new form from the given profile.
   */
  public static UserDataForm getUserDataFormFromUserProfile(UserProfile profile_) {
    UserDataForm form = new UserDataForm();
    form.setSsno(profile_.getSocialSecurityNumber());
    return form;
  }
}
