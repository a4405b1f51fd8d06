package com.torneno.suiteapi.process.security;

import java.io.Serializable;

/**
 * What the current user may do on a process (ProcessSummary.getPermissions).
 */
public class ProcessPermissions implements Serializable {
}
