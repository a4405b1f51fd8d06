/*
 * Holds a user's account type, password bytes, temporary-password flag and password change time on
 * top of the fields inherited from UserBase, as plain get and set pairs with no checks.
 */
package com.torneno.suiteapi.personalization;

import java.util.Date;

/**
 * A user with the type and password data kept for the user's account.
 */
public class UserProfile extends UserBase {
  private static final long serialVersionUID = 1L;

  /**
   * These are the user type id values; setUserTypeId does not restrict the id to them.
   */
  public static final Long USER_TYPE_BASIC = 1L;
  public static final Long USER_TYPE_SYS_ADMIN = 2L;

  private Long _userTypeId;
  private byte[] _userPassword;
  private boolean _temporaryPassword;
  private Date _passwordModified;

  public Long getUserTypeId() {
    return _userTypeId;
  }

  public void setUserTypeId(Long userTypeId_) {
    _userTypeId = userTypeId_;
  }

  /**
   * Returns the stored array itself, so writes through it change this profile.
   */
  public byte[] getUserPassword() {
    return _userPassword;
  }

  public void setUserPassword(byte[] userPassword_) {
    _userPassword = userPassword_;
  }

  public boolean isTemporaryPassword() {
    return _temporaryPassword;
  }

  public void setTemporaryPassword(boolean temporaryPassword_) {
    _temporaryPassword = temporaryPassword_;
  }

  public Date getPasswordModified() {
    return _passwordModified;
  }

  public void setPasswordModified(Date passwordModified_) {
    _passwordModified = passwordModified_;
  }
}
