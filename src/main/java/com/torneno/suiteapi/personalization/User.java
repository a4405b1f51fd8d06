package com.torneno.suiteapi.personalization;

/**
 * A user, as the user service reads it.
 */
public class User extends UserBase {
  private static final long serialVersionUID = 1L;
}
