package com.torneno.suite;

import com.torneno.common.config.AbstractConfiguration;

/**
 * Passwords of the connections to outside systems, under "conf.password".
 */
public class PasswordConfiguration extends AbstractConfiguration {

  public PasswordConfiguration() {
    super("conf.password");
  }

  public String getJmsPassword() {
    return getString("jms", null);
  }
}
