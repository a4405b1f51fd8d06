package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.Assignment;
import com.torneno.suiteapi.process.TaskDetails;
import com.torneno.suiteapi.process.security.ProcessPermissions;

/**
 * This parameter class defines the required parameters for
 * all process engine tasks that can be assigned to a user.  Typically, this
 * corresponds not only to a user or task node in a process to be displayed to
 * the user in the user interface, but also an activity of any of the various
 * <code>Handler</code> types, as well as a "generic" activity.
 *
 */
@Deprecated
public abstract class TaskRequest extends ActivityRequest implements AttendedRequest{

  private TaskDetails _details;
  private ProcessPermissions _processPermissions;
  /**
   * The array is kept as given: setAssignees stores no copy and getAssignees returns that same
   * array, so a caller's changes show up in this request.
   */
  private Assignment.Assignee [] _assignees;

  /**
   * @return the _assignees
   */
  public Assignment.Assignee[] getAssignees() {
    return _assignees;
  }

  /**
   * @param assignees the _assignees to set
   */
  public void setAssignees(Assignment.Assignee[] assignees) {
    _assignees = assignees;
  }

  /**
   * @return the _details
   */
  public TaskDetails getDetails() {
    return _details;
  }

  /**
   * @param details the _details to set
   */
  public void setDetails(TaskDetails details) {
    _details = details;
  }

  /**
   * Gets the process-level permissions
   * @see {@link ProcessPermissions}
   */
  public ProcessPermissions getProcessPermissions() {
    return _processPermissions;
  }

  /**
   * No check is made here; a null is stored as given and getProcessPermissions then returns null.
   */
  public void setProcessPermissions(ProcessPermissions processPermissions) {
    _processPermissions = processPermissions;
  }

}
