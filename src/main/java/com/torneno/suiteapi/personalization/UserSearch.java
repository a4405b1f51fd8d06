package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * The criteria of a user search (UserService.findUsersPaging and its kin).
 */
public class UserSearch implements Serializable {
}
