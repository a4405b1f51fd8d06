package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The number of registered users and of their recent logins.
 */
public class UserStatistics implements Serializable {
  private static final long serialVersionUID = 1L;
}
