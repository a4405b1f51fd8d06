package com.torneno.suiteapi.applications;

/**
 * The fields of an application action: the process model it starts, its label, its description and
 * its own uuid.
 */
public class ApplicationActionBean {
  private String processModelUuid;
  private String displayLabel;
  private String description;
  private String actionUuid;

  public String getProcessModelUuid() {
    return processModelUuid;
  }

  public void setProcessModelUuid(String processModelUuid) {
    this.processModelUuid = processModelUuid;
  }

  public String getDisplayLabel() {
    return displayLabel;
  }

  public void setDisplayLabel(String displayLabel) {
    this.displayLabel = displayLabel;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getActionUuid() {
    return actionUuid;
  }

  public void setActionUuid(String actionUuid) {
    this.actionUuid = actionUuid;
  }
}
