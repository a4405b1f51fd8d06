package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * The email addresses that users and groups resolve to (GroupService.resolveEmailDestinations).
 */
public class ResolvedEmailAddresses implements Serializable {
}
