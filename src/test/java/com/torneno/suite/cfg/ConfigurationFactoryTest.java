package com.torneno.suite.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torneno.suite.PasswordConfiguration;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suiteapi.security.auth.PasswordStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ConfigurationFactoryTest {

  private static final String EXPIRATION_KEY = "conf.security.password-expiration-days";

  @After
  public void clearOverrides() {
    System.clearProperty(EXPIRATION_KEY);
    System.clearProperty("conf.password.jms");
    System.clearProperty("conf.suite.clientIds");
  }

  @Test
  public void suiteSettingsComeFromTheShippedFile() {
    SuiteConfiguration suite = ConfigurationFactory.getConfiguration(SuiteConfiguration.class);

    assertSame(suite, ConfigurationFactory.getConfiguration(SuiteConfiguration.class));
    assertTrue(suite.getKougarConfig().contains("<connections>"));
    assertTrue(suite.getServiceConfig().trim().startsWith("<"));
    assertFalse(suite.isProcessOff());
    assertNull(suite.getRestrictProcessToGroup());
    assertEquals("http://localhost:8080/suite/static", suite.getAbsoluteStaticResourcePrefix());
  }

  @Test
  public void systemPropertiesOverrideSingleKeys() {
    PasswordConfiguration passwords = ConfigurationFactory.getConfiguration(PasswordConfiguration.class);
    assertNull(passwords.getJmsPassword());

    System.setProperty("conf.password.jms", "secret");
    System.setProperty("conf.suite.clientIds", "a,b");

    assertEquals("secret", passwords.getJmsPassword());
    assertEquals(Arrays.asList("a", "b"),
        ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getList("clientIds", null));
  }

  @Test
  public void passwordStatusFollowsTheExpirationRules() {
    AdminSecurityConfiguration security = ConfigurationFactory.getConfiguration(AdminSecurityConfiguration.class);
    Date fortyDaysAgo = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40));
    Date twentyFiveDaysAgo = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(25));

    assertEquals(PasswordStatus.NORMAL, security.getPasswordStatus(false, fortyDaysAgo));
    assertEquals(PasswordStatus.MUST_CHANGE, security.getPasswordStatus(true, new Date()));

    System.setProperty(EXPIRATION_KEY, "30");
    assertEquals(PasswordStatus.EXPIRED, security.getPasswordStatus(false, fortyDaysAgo));
    assertEquals(PasswordStatus.ABOUT_TO_EXPIRE, security.getPasswordStatus(false, twentyFiveDaysAgo));
    assertEquals(PasswordStatus.NORMAL, security.getPasswordStatus(false, new Date()));
  }
}
