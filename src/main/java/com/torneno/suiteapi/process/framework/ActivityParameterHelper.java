package com.torneno.suiteapi.process.framework;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.process.ActivityClassParameter;

import java.util.Map;

/**
 * Responsible for Conversion between ActivityClassParameter[] and some opaque
 * object for editing, as well as validation.
 */
public interface ActivityParameterHelper {
	/**
	 * Validate the input objects.
	 * @param acps_ the activity class parameters
	 * @param extraParams_ the object to manipulate
	 * @param isSaveAction_ did the user press "save" or "save and continue editing"
	 * @param sc_ the service context
	 * @param messages_ The messageHolder to accept messages
	 * @return true if there are no errors
	 */
	public boolean validate(ActivityClassParameter[] acps_, Object extraParams_, boolean isSaveAction_, ServiceContext sc_, MessageHolder messages_);
	
	/** 
	 * Convert the given ACPs to a map.
	 * @param acps_ the ACPs to convert to a map
	 * @return the intermediate extra params in Map form
	 */
	public Map createExtraOutputMap(ActivityClassParameter[] acps_);
	
	/**
	 * Bridges the map representation of an activity's extra inputs to the extra input object.
	 * @param extraInputMap_ the map representation of this activity's extra inputs
	 * @return Returns the extra parameters from the extraInputMap_
	 */
	public Object inputMapToExtraParameters(Map extraInputMap_);

}
