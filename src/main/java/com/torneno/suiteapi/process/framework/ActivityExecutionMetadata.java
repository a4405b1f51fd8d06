package com.torneno.suiteapi.process.framework;

import com.torneno.common.config.ConfigObjectRepository;
import com.torneno.process.admin.LoadSmartNodeACSchemas;
import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.ActivityProperties;
import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.forms.FormConfig;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * Per-execution description of an activity: its parameters, return variables, form and flags.
 * AbstractActivity.perform and run read it.
 */
public class ActivityExecutionMetadata {
	private static final Logger LOG = Logger.getLogger(ActivityExecutionMetadata.class);

	private Long _id;
	private Integer _executionEnvironment;
	private String _javaActivityClassname;
	private ActivityClassParameter[] _parameters;
	private ActivityReturnVariable[] _returnVariables;
	private String _confirmationUrl;
	private String _user;
	private ActivityProperties _activityProperties;
	private String _helper;
	private ActivityParameterHelper _helperInstance;
	private FormConfig _form;
	private boolean _asynchronous;
	
	/**
	 * -1 means there is no preceding chained activity; see hasPrecedingChainedActivity.
	 */
	private int _precedingChainedActivity; 
	private boolean _chained;
	private boolean _backButtonEnabled;
	
	// whether this is still a pending activity in the activity table
	//   should "linger" (used to indicate a completed activity should not be marked as complete in activity table)
	private boolean _lingering;
  private boolean _formDeleted;
  
  private boolean _onCompleteKeepFormData;
	
	public ActivityExecutionMetadata(){
		_id = null;
		_executionEnvironment = null;
		_javaActivityClassname = null;
		_parameters = null;
		_returnVariables = null;
		_confirmationUrl = null;
		_user = null;
		_activityProperties = null;
		_helper = null;
		_helperInstance = null;
		_form = null;
		_asynchronous = false;
		_precedingChainedActivity = -1;
    // Chained starts true, while every other flag starts false.
    _chained = true;
		_lingering = false;
    _formDeleted = false;
    _onCompleteKeepFormData = false;
	}

	/**
	 * @return Returns the _id.
	 */
	public Long getId() {
		return _id;
	}

	/**
	 * @param id The _id to set.
	 */
	public void setId(Long id) {
		_id = id;
	}

	/**
	 * @return Returns the _executionEnvironment.
	 */
	public Integer getExecutionEnvironment() {
		return _executionEnvironment;
	}

	/**
	 * @param executionEnvironment The _executionEnvironment to set.
	 */
	public void setExecutionEnvironment(Integer executionEnvironment) {
		_executionEnvironment = executionEnvironment;
	}

	/**
	 * @return Returns the _javaActivityClassname.
	 */
	public String getJavaActivityClassname() {
		return _javaActivityClassname;
	}

	/**
	 * @param javaActivityClassname The _javaActivityClassname to set.
	 */
	public void setJavaActivityClassname(String javaActivityClassname) {
		_javaActivityClassname = javaActivityClassname;
	}
	
	/**
	 * @return Returns the _parameters.
	 */
	public ActivityClassParameter[] getParameters() {
		return _parameters;
	}
	
	/**
	 * @param parameters The _parameters to set.
	 */
	public void setParameters(ActivityClassParameter[] parameters) {
		_parameters = parameters;
	}
	
	/**
	 * @return Returns the _confirmationUrl.
	 */
	public String getConfirmationUrl() {
		return _confirmationUrl;
	}
	
	/**
	 * @param confirmationUrl The _confirmationUrl to set.
	 */
	public void setConfirmationUrl(String confirmationUrl) {
		_confirmationUrl = confirmationUrl;
	}

	/**
	 * @return Returns the _returnVariables.
	 */
	public ActivityReturnVariable[] getReturnVariables() {
		return _returnVariables;
	}
	
	/**
	 * @param returnVariables The _returnVariables to set.
	 */
	public void setReturnVariables(ActivityReturnVariable[] returnVariables) {
		_returnVariables = returnVariables;
	}

	/**
	 * @return Returns the _user.
	 */
	public String getUser() {
		return _user;
	}

	/**
	 * @param user The _user to set.
	 */
	public void setUser(String user) {
		_user = user;
	}

	/**
	 * @return Returns the _activityProperties.
	 */
	public ActivityProperties getActivityProperties() {
		return _activityProperties;
	}

	/**
	 * @param activityProperties The _activityProperties to set.
	 */
	public void setActivityProperties(ActivityProperties activityProperties) {
		_activityProperties = activityProperties;
	}
	
	/**
	 * @return Returns the form
	 * @see FormConfig
	 */
	public FormConfig getForm() {
		return _form;
	}

	/**
	 * @param form The form to set.
	 * @see FormConfig
	 */
	public void setForm(FormConfig form) {
		_form = form;
	}

  /**
   * @return the _helperInstance
   */
  public ActivityParameterHelper getHelperInstance() {
    // Built once from the helper class name on the first call; a null or empty name gives null. On
    // failure the error is logged and null is returned, and because the field stays null, creation
    // is tried again on the next call.
    if (_helperInstance == null)
      if (_helper != null && !"".equals(_helper)) {
        try {
          _helperInstance = ConfigObjectRepository.getConfigObject(LoadSmartNodeACSchemas.class).newHelperInstance(_helper);
        } catch (Exception e) {
          LOG.error("--" + _helperInstance + "--");
          LOG.error(e, e);
        }
      }

    return _helperInstance;
  }

	/**
	 * @param helper The Helper class to set.
	 */
	public void setHelper(String helper) {
		_helper = helper;
	}
	
	public String getHelper(){
	  return _helper;
	}

	/**
	 * @return the _asynchronous
	 */
	public boolean isAsynchronous() {
		return _asynchronous;
	}

	/**
	 * @param asynchronous the _asynchronous to set
	 */
	public void setAsynchronous(boolean asynchronous) {
		_asynchronous = asynchronous;
	}

	/**
	 * @return the _precedingChainedActivity
	 */
	public int getPrecedingChainedActivity() {
		return _precedingChainedActivity;
	}
	
	public boolean hasPrecedingChainedActivity() {
		// Both -1 and Integer.MIN_VALUE mean none; any other value, including 0, counts as a
		// preceding activity.
		return _precedingChainedActivity != -1 && 
            _precedingChainedActivity != Integer.MIN_VALUE;
	}

	/**
	 * @param precedingChainedActivity the _precedingChainedActivity to set
	 */
	public void setPrecedingChainedActivity(int precedingChainedActivity) {
		_precedingChainedActivity = precedingChainedActivity;
	}

	/**
	 * @return the _chained
	 */
	public boolean isChained() {
		return _chained;
	}

	/**
	 * @param chained the _chained to set
	 */
	public void setChained(boolean chained) {
		_chained = chained;
	}

	/**
	 * @return the _lingering
	 */
	public boolean isLingering() {
		// When true, AbstractActivity.run completes a clone through completeClone instead of
		// completing the activity.
		return _lingering;
	}

	/**
	 * @param lingering the _lingering to set
	 */
	public void setLingering(boolean lingering) {
		_lingering = lingering;
	}	

	/**
	 * @return the _backButtonEnabled
	 */
	public boolean isBackButtonEnabled() {
		return _backButtonEnabled;
	}

	/**
	 * @param backButtonEnabled the _backButtonEnabled to set
	 */
	public void setBackButtonEnabled(boolean backButtonEnabled) {
		_backButtonEnabled = backButtonEnabled;
	}

  /**
   * @return the formDeleted
   */
  public boolean isFormDeleted() {
    return _formDeleted;
  }

  /**
   * @param formDeleted the _formDeleted to set
   */
  public void setFormDeleted(boolean formDeleted) {
    _formDeleted = formDeleted;
  }

  /**
   * @return the onCompleteKeepFormData
   */
  public boolean isOnCompleteKeepFormData() {
    return _onCompleteKeepFormData;
  }
  
  /**
   * @param onCompleteKeepFormData the onCompleteKeepFormData to set
   */
  public void setOnCompleteKeepFormData(boolean onCompleteKeepFormData) {
    _onCompleteKeepFormData = onCompleteKeepFormData;
  }

	/**
	 * Shows only the id, parameters and return variables; ArrayUtils.toString prints a null array
	 * as {}.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{Id:"+ getId());
		sb.append(",ACPs:").append(ArrayUtils.toString(getParameters()));
		sb.append(",ARVs:").append(ArrayUtils.toString(getReturnVariables()));
		return sb.append("}").toString();
	}
}
