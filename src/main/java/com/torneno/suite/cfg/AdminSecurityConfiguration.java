package com.torneno.suite.cfg;

import com.torneno.common.config.AbstractConfiguration;
import com.torneno.suiteapi.security.auth.PasswordStatus;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Password rules of the administration console, under "conf.security": password-expiration-days
 * (0 for passwords that never expire) and password-expiration-warning-days.
 */
public class AdminSecurityConfiguration extends AbstractConfiguration {

  public AdminSecurityConfiguration() {
    super("conf.security");
  }

  /**
   * A temporary password must be changed; otherwise a password older than the expiration days has
   * expired, and one within the warning days of that is about to expire.
   */
  public PasswordStatus getPasswordStatus(boolean temporaryPassword, Date passwordModified) {
    if (temporaryPassword) {
      return PasswordStatus.MUST_CHANGE;
    }
    final int expirationDays = getInt("password-expiration-days", 0);
    if (expirationDays <= 0 || passwordModified == null) {
      return PasswordStatus.NORMAL;
    }
    final long ageDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - passwordModified.getTime());
    if (ageDays >= expirationDays) {
      return PasswordStatus.EXPIRED;
    }
    if (ageDays >= expirationDays - getInt("password-expiration-warning-days", 0)) {
      return PasswordStatus.ABOUT_TO_EXPIRE;
    }
    return PasswordStatus.NORMAL;
  }
}
