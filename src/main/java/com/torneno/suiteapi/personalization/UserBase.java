/*
 * A serializable bean for a user, holding a username, name parts, display name, email, social
 * security number, favorite flag, status and a Metadata array. It implements ASLIdentity by
 * returning the username, so the identity follows setUsername. The SORT_BY constants are Integer
 * codes from 0 to 8 that skip 5 and 6. The STATUS constants are the ints 0 and 1.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.services.ASLIdentity;
import com.torneno.suiteapi.metadata.Metadata;

import java.io.Serializable;

public class UserBase implements Serializable, ASLIdentity
{
  /**
   * Autoboxing goes through Integer.valueOf, which caches small values, but equals is still the
   * dependable comparison.
   */
  public static final Integer SORT_BY_DISPLAYNAME = 4;
  public static final Integer SORT_BY_EMAIL = 7;
  public static final Integer SORT_BY_FIRSTNAME = 1;
  public static final Integer SORT_BY_LASTNAME = 3;
  public static final Integer SORT_BY_MIDDLENAME = 2;
  public static final Integer SORT_BY_SOCIALSECURITYNUMBER = 8;
  public static final Integer SORT_BY_USERNAME = 0;

  /**
   * setStatus accepts any int, and nothing here limits it to these two values.
   */
  public static final int STATUS_DEACTIVATED = 0;
  public static final int STATUS_ACTIVE = 1;

  /**
   * The array is stored and returned as the same reference, and it is null until set.
   */
  private Metadata[] _metadataIds = null;
  private String _username;
  private boolean _favorite;
  private String _firstName;
  private String _middleName;
  private String _lastName;
  private String _displayName;
  private String _email;
  private String _socialSecurityNumber;

  public boolean getFavorite()
  {
    return _favorite;
  }

  public void setFavorite(boolean favorite_)
  {
    _favorite = favorite_;
  }

  public String getUsername()
  {
    return _username;
  }

  public void setUsername(String username_)
  {
    _username = username_;
  }

  public String getFirstName()
  {
    return _firstName;
  }

  public void setFirstName(String firstName_)
  {
    _firstName = firstName_;
  }

  public String getMiddleName()
  {
    return _middleName;
  }

  public void setMiddleName(String middleName_)
  {
    _middleName = middleName_;
  }

  public String getLastName()
  {
    return _lastName;
  }

  public void setLastName(String lastName_)
  {
    _lastName = lastName_;
  }

  public String getDisplayName()
  {
    return _displayName;
  }

  public void setDisplayName(String displayName_)
  {
    _displayName = displayName_;
  }

  public String getEmail()
  {
    return _email;
  }

  public void setEmail(String email_)
  {
    _email = email_;
  }

  public void setSocialSecurityNumber(String socialSecurityNumber_)
  {
    _socialSecurityNumber = socialSecurityNumber_;
  }

  public String getSocialSecurityNumber()
  {
    return _socialSecurityNumber;
  }

  /**
   * This is declared among the methods but initialised like any field, so a new user has status 1,
   * active, until setStatus changes it.
   */
  private int _status = STATUS_ACTIVE;

  public Metadata[] getMetadataIds()
  {
    return _metadataIds;
  }

  public void setMetadataIds(Metadata[] metadataIds_)
  {
    _metadataIds = metadataIds_;
  }

  public int getStatus()
  {
    return _status;
  }

  public void setStatus(int status_)
  {
    _status = status_;
  }

  @Override
  public String getIdentity()
  {
    // The identity comes from getUsername, so a subclass override of that getter changes it too.
    // It is null while no username is set.
    return getUsername();
  }

}
