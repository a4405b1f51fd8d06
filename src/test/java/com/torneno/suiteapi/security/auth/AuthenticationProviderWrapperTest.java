/*
 * Tests the wrapper around an authentication provider. On a successful login with non-empty
 * credentials, the wrapper turns the password into an SCS key with the current password hasher,
 * using the username plus "scs" as the second input. It passes that key to a ScsKeyChangeHandler
 * and also writes it onto the principal's user details. Each delegate is an anonymous provider
 * that returns a fixed result, where null stands for a rejection. The handler records every call
 * in `handled`, so the assertions can count calls and inspect the username and key of each one.
 */
package com.torneno.suiteapi.security.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.ag.security.PasswordConfig;
import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.security.auth.ScsKeyChangeHandler;
import com.torneno.suiteapi.personalization.UserProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

public class AuthenticationProviderWrapperTest {

  /**
   * Each entry is {username, scsKey} from one handler call. JUnit makes a new instance for each
   * test method, so every test starts with an empty list.
   */
  private final List<Object[]> handled = new ArrayList<Object[]>();
  private final ScsKeyChangeHandler handler = (username, scsKey) -> handled.add(new Object[] {username, scsKey});

  @Test
  public void authenticateHandsOnTheHashOfTheCredentialsAsTheScsKey() {
    Authentication result = principalFor("jane");
    AuthenticationProviderWrapper wrapper = new AuthenticationProviderWrapper(delegateReturning(result), handler);

    assertSame(result, wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", "secret")));

    // The expected key is the current hasher's hash of "secret" with "janescs" as the second
    // argument, decoded as UTF-8 into chars.
    char[] expected = new String(new PasswordConfig().createCurrentPasswordHasher().hash("secret".toCharArray(), "janescs"),
      StandardCharsets.UTF_8).toCharArray();
    assertEquals(1, handled.size());
    assertEquals("jane", handled.get(0)[0]);
    assertArrayEquals(expected, (char[]) handled.get(0)[1]);
    // The same key also lands on the AppianUserDetails inside the authentication the delegate
    // returned.
    assertArrayEquals(expected, ((AppianUserDetails) result.getPrincipal()).getScsKey());
    // Shows that the raw password is not passed through as the key.
    assertFalse(Arrays.equals("secret".toCharArray(), expected));

    wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", "other"));
    // A second login with another password gives a second handler call with a different key, so
    // the key follows the credentials.
    assertFalse(Arrays.equals(expected, (char[]) handled.get(1)[1]));
  }

  @Test
  public void noCredentialsOrAFailingHandlerStillAuthenticate() {
    Authentication result = principalFor("jane");

    AuthenticationProviderWrapper wrapper = new AuthenticationProviderWrapper(delegateReturning(result), handler);
    // Empty and null credentials skip the handler, but the delegate's result is still returned.
    assertSame(result, wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", "")));
    assertSame(result, wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", null)));
    assertEquals(0, handled.size());

    // A handler that throws must not fail the login: authenticate still returns the delegate's
    // result.
    wrapper = new AuthenticationProviderWrapper(delegateReturning(result), (username, scsKey) -> {
      throw new IllegalStateException("store unavailable");
    });
    assertSame(result, wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", "secret")));
  }

  @Test
  public void aRejectionOfTheDelegatePassesThrough() {
    AuthenticationProviderWrapper wrapper = new AuthenticationProviderWrapper(delegateReturning(null), handler);
    // A null from the delegate comes back unchanged and no key is derived.
    assertNull(wrapper.authenticate(new UsernamePasswordAuthenticationToken("jane", "secret")));
    assertEquals(0, handled.size());
  }

  @Test
  public void theHandlerIsTheHostsBeanByDefault() {
    StaticApplicationContext context = new StaticApplicationContext();
    // The handler is registered as the bean "scsKeyChangeHandler" in a context set through
    // ApplicationContextHolder. The one-argument constructor finds it there, as the count of 1
    // shows.
    context.getBeanFactory().registerSingleton("scsKeyChangeHandler", handler);
    new ApplicationContextHolder().setApplicationContext(context);

    new AuthenticationProviderWrapper(delegateReturning(principalFor("jane")))
      .authenticate(new UsernamePasswordAuthenticationToken("jane", "secret"));
    assertEquals(1, handled.size());
  }

  /**
   * Builds an authenticated token whose principal holds a profile with only the username set, an
   * empty group supplier and NORMAL password status. The token's credentials are null.
   */
  private static Authentication principalFor(String username) {
    UserProfile up = new UserProfile();
    up.setUsername(username);
    AppianUserDetails ud = new AppianUserDetails(up, () -> Collections.<String>emptySet(), PasswordStatus.NORMAL);
    return new UsernamePasswordAuthenticationToken(ud, null, ud.getAuthorities());
  }

  /**
   * Returns the same result for any input and reports support for every authentication class.
   */
  private static AuthenticationProvider delegateReturning(final Authentication result) {
    return new AuthenticationProvider() {
      @Override
      public Authentication authenticate(Authentication authentication) {
        return result;
      }

      @Override
      public boolean supports(Class<?> authentication) {
        return true;
      }
    };
  }
}
