/*
 * Holds one application action's display label, description, process model UUID and action UUID in
 * a single bean, and orders those four properties for XML binding. Constructors and setters write
 * into that bean, and validate rejects an action whose model UUID or label is blank. clone and
 * toApplicationActionBean both hand out a fresh bean, so copies never share state with the source.
 */
package com.torneno.suiteapi.applications;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * All state sits in a bean, and the accessors below read and write that bean directly.
 */
@XmlType(
    propOrder = {
        "displayLabel",
        "description",
        "processModelUuid",
        "actionUuid"
    })
public class ApplicationAction implements Cloneable {
    // Used only by the error branch in clone.
    private final static Logger LOG = Logger.getLogger(ApplicationAction.class);

    // Created inline, so the no-arg constructor and every setter start from a non-null bean; only
    // clone reassigns it.
    private ApplicationActionBean applicationActionBean = new ApplicationActionBean();

    public ApplicationAction() {

    }

    // Description and action UUID stay unset on the bean.
    public ApplicationAction(String displayLabel, String processModelUuid) {
        applicationActionBean.setProcessModelUuid(processModelUuid);
        applicationActionBean.setDisplayLabel(displayLabel);
    }
    
    // Each longer constructor chains to the next shorter one, so label and model UUID are set in a
    // single place.
    public ApplicationAction(String displayLabel, String processModelUuid, String description) {
        this(displayLabel, processModelUuid);
        applicationActionBean.setDescription(description);
    }

    public ApplicationAction(String displayLabel, String processModelUuid, String description, String actionUuid) {
        this(displayLabel, processModelUuid, description);
        applicationActionBean.setActionUuid(actionUuid);
    }

    // Builds a new bean from the four fields, so later changes to the returned bean do not affect
    // this action.
    public ApplicationActionBean toApplicationActionBean() {
        ApplicationActionBean bean = new ApplicationActionBean();
        bean.setProcessModelUuid(getProcessModelUuid());
        bean.setActionUuid(getActionUuid());
        bean.setDisplayLabel(getDisplayLabel());
        bean.setDescription(getDescription());
        return bean;
    }

    @Override
    public ApplicationAction clone() {
        try {
            // Object.clone copies fields shallowly, so at this point the copy still points at this
            // action's bean.
            ApplicationAction copy = (ApplicationAction) super.clone();
            // Swapping in a new bean keeps later setter calls on the copy from changing this
            // action.
            copy.applicationActionBean = toApplicationActionBean();
            return copy;
        } catch (CloneNotSupportedException e) {
            // This logs the identifying fields and returns null, so a null result from clone means
            // copying failed.
            LOG.error("Error cloning Application Action [actionId=" + applicationActionBean.getActionUuid() + ",pmId=" +
                applicationActionBean.getProcessModelUuid() + ",label=" + applicationActionBean.getDisplayLabel() + "].", e);
            return null;
        }
    }

    public void validate() throws InvalidActionException {
        // Blank covers null, empty and whitespace-only. The process model is checked first, so
        // when both fields are blank the model error is reported.
        if (StringUtils.isBlank(applicationActionBean.getProcessModelUuid())) {
            throw new InvalidActionException(ErrorCode.INVALID_ACTION_EMPTY_MODEL_UUID);
        }
        if (StringUtils.isBlank(applicationActionBean.getDisplayLabel())) {
            throw new InvalidActionException(ErrorCode.INVALID_ACTION_EMPTY_LABEL);
        }
    }

    // Attaches the mapper's UUID converter to this property; getActionUuid carries the same
    // annotation.
    @ConvertWith(value = UuidParameterConverter.class)
    public String getProcessModelUuid() {
        return applicationActionBean.getProcessModelUuid();
    }

    // Setters store values unchecked, even null or blank ones; only validate rejects a blank model
    // UUID or label.
    public void setProcessModelUuid(String processModelUuid) {
        applicationActionBean.setProcessModelUuid(processModelUuid);
    }

    @ConvertWith(value = UuidParameterConverter.class)
    public String getActionUuid() {
        return applicationActionBean.getActionUuid();
    }

    public void setActionUuid(String actionUuid) {
        applicationActionBean.setActionUuid(actionUuid);
    }

    public String getDisplayLabel() {
        return applicationActionBean.getDisplayLabel();
    }

    public void setDisplayLabel(String displayLabel) {
        applicationActionBean.setDisplayLabel(displayLabel);
    }

    // Description is never checked by validate and may be null.
    public String getDescription() {
        return applicationActionBean.getDescription();
    }

    public void setDescription(String description) {
        applicationActionBean.setDescription(description);
    }
}
