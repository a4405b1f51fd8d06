package com.torneno.suiteapi.collaboration;

import java.io.Serializable;

/**
 * The space a user takes up and may take up (AdministrationService.getUserSpace).
 */
public class UserSpace implements Serializable {
}
