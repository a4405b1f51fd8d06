package com.torneno.suiteapi.process;

import com.torneno.suiteapi.process.forms.FormConfig;

/**
 * The ProcessDetails class contains the details information for process
 * instances in the system.
 */
public class ProcessDetails extends ProcessSummary {


    /**
     * The arrays are stored and returned as they are, so a caller that changes one changes this
     * object.
     */
    private Note[] _notes;
    /**
     * This is kept only for the deprecated owner accessors. User owners are names, while group
     * owners are ids.
     */
    private String[] _userOwners;
    private Long[] _groupOwners;
    private FormConfig _formConfig;
    /**
     * Null means the process is not locked.
     */
    private String _lockedBy;

    /**
     * Returns the user name of the person who currently has the
     * process locked, or null if the process is not locked.
     * @return String
     */
    public String getLockedBy() {
        return _lockedBy;
    }

    /**
     * Sets the user name of the person who currently has the
     * process locked.
     * @param lockedBy String
     */
    public void setLockedBy(String lockedBy) {
      _lockedBy = lockedBy;
    }


    /**
     * Returns the form configuration for this process instance
     * @return FormConfig
     */
    public FormConfig getFormConfig() {
        return _formConfig;
    }

    /**
     * Sets the form configuration for this process instance.
     * @param formConfig FormConfig
     */
    public void setFormConfig(FormConfig formConfig) {
        _formConfig = formConfig;
    }

    /**
     * Returns the ids of the groups that constitute the owners
     * of this process instance.
     * @return Long[]
     */
    @Deprecated
    public Long[] getGroupOwners() {
        return _groupOwners;
    }

    /**
     * Sets the ids of the groups that constitute the owners
     * of this process instance.
     * @param owners Long[]
     */
    @Deprecated
    public void setGroupOwners(Long[] owners) {
        _groupOwners = owners;
    }

    /**
     * Returns the set of notes associated with this
     * process instance.
     * @return Note[]
     */
    public Note[] getNotes() {
        return _notes;
    }

    /**
     * Sets the set of notes associated with this
     * process instance.
     * @param notes Note[]
     */
    public void setNotes(Note[] notes) {
        _notes = notes;
    }

    /**
     * Returns the set of user names that constitute the owners
     * of this process instance.
     * @return String[]
     */
    @Deprecated
    public String[] getUserOwners() {
        return _userOwners;
    }

    /**
     * Sets the set of user names that constitute the owners
     * of this process instance.
     * @param owners String[]
     */
    @Deprecated
    public void setUserOwners(String[] owners) {
        _userOwners = owners;
    }
}
