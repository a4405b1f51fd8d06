package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when the content has a change pending approval.
 */
public class PendingApprovalException extends AppianException {
  private static final long serialVersionUID = 1L;
}
