// Stand-in for the engine's user profile service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.security.SecurityConstants;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.personalization.UserProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's user profile service ("personalization-userprofile-service"): keeps
 * user profiles and user preferences in memory, as engine values by property name.
 */
public class PersonalizationUserprofileServiceStandIn {

  static final Map<String, Map<String, Object>> PROFILES = new ConcurrentHashMap<String, Map<String, Object>>();
  static final Map<String, Map<String, Object>> PREFERENCES = new ConcurrentHashMap<String, Map<String, Object>>();

  static {
    // An engine always holds its administrator.
    addUser(SecurityConstants.ADMIN_USERNAME, UserProfile.USER_TYPE_SYS_ADMIN.longValue());
  }

  /**
   * Adds a user and returns its profile properties, which the caller may add to.
   */
  public static Map<String, Object> addUser(String username, long userTypeId) {
    Map<String, Object> profile = new LinkedHashMap<String, Object>();
    profile.put("username", username);
    profile.put("userTypeId", Long.valueOf(userTypeId));
    PROFILES.put(username, profile);
    return profile;
  }

  /**
   * Sets a user's preferences; each may be null.
   */
  public static void setPreferences(String username, String localeId, String timeZoneId, String calendarId) {
    Map<String, Object> preferences = new LinkedHashMap<String, Object>();
    preferences.put("locale", localeId);
    preferences.put("timeZone", timeZoneId);
    preferences.put("calendarID", calendarId);
    PREFERENCES.put(username, preferences);
  }

  /**
   * Forgets all users and preferences.
   */
  public static void clear() {
    PROFILES.clear();
    PREFERENCES.clear();
  }

  static Map<String, Object> profile(String username) throws InvalidUserException {
    Map<String, Object> profile = username == null ? null : PROFILES.get(username);
    if (profile == null) {
      throw new InvalidUserException("No user " + username);
    }
    return profile;
  }

  static List<Object[]> dictionary(Map<String, Object> properties) {
    List<Object[]> dictionary = new ArrayList<Object[]>();
    for (Map.Entry<String, Object> property : properties.entrySet()) {
      dictionary.add(new Object[] {property.getKey(), property.getValue()});
    }
    return dictionary;
  }

  public List<Object[]> getUser(String username) throws InvalidUserException {
    return dictionary(profile(username));
  }

  /**
   * The calling user's preferences; none set gives an empty dictionary.
   */
  public List<Object[]> getUserPreferences() throws InvalidUserException {
    String username = EngineStandIn.currentUser();
    profile(username);
    Map<String, Object> preferences = PREFERENCES.get(username);
    return dictionary(preferences == null ? new LinkedHashMap<String, Object>() : preferences);
  }
}
