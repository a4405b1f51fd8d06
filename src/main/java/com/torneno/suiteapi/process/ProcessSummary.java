/*
 * Holds the summary of one process instance as a mutable bean on top of ProcessProperties: status,
 * model, timing, task counts, parent, permissions, exception and display flags, each set and read
 * on its own. Integer constants name sort columns and int constants name status codes, but nothing
 * in this class ties a field to them or checks a value against them. toXML writes only the id and
 * name inherited from ProcessProperties.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.process.security.ProcessPermissions;

import java.sql.Timestamp;

public class ProcessSummary extends ProcessProperties
{
    //Process Summary Sort By Values
    public static final Integer SORT_BY_PROCESS_NAME                   =new Integer(0);
    /**
     * The sort codes skip values (2, 12, 13 and 15 to 18 are absent here), so a code cannot be
     * worked out from its position in this list.
     */
    public static final Integer SORT_BY_PROCESS_INITIATOR              =new Integer(1);
    public static final Integer SORT_BY_PROCESS_STATUS_NAME            =new Integer(3);
    public static final Integer SORT_BY_PROCESS_PRIORITY_NAME          =new Integer(4);
    public static final Integer SORT_BY_PROCESS_MODEL_NAME             =new Integer(5);
    public static final Integer SORT_BY_PROCESS_START_TIME             =new Integer(6);
    public static final Integer SORT_BY_PROCESS_END_TIME               =new Integer(7);
    public static final Integer SORT_BY_PROCESS_ELAPSED_MILLISECONDS   =new Integer(8);    
    public static final Integer SORT_BY_PROCESS_CURRENT_TASK_COUNT     =new Integer(9);
    public static final Integer SORT_BY_PROCESS_COMPLETED_TASK_COUNT   =new Integer(10);
    public static final Integer SORT_BY_PROCESS_ID                     =new Integer(11);
    public static final Integer SORT_BY_PROCESS_PARENT_NAME            =new Integer(14);
    public static final Integer SORT_BY_PROCESS_PRIORITY               =new Integer(19);
    
    /**
     * Status codes run from 0 to 4 and are kept as a plain int in _status, and a new summary
     * reports STATE_ACTIVE (0) until setStatus is called.
     */
    public static final int STATE_ACTIVE                 =0;
    public static final int STATE_COMPLETED              =1;
    public static final int STATE_PAUSED                 =2;
    public static final int STATE_CANCELLED              =3;
    public static final int STATE_PAUSED_BY_EXCEPTION    =4;
    
    private static final long serialVersionUID = -6066680078722624207L;
    
    private int _status =STATE_ACTIVE;
    /**
     * _statusName is stored apart from _status, and setStatus does not touch it, so both must be
     * set for the number and the name to agree.
     */
    private String _statusName;
    private Long _processModelId;
    private String _processModelName;
    private Timestamp _startTime;
    private Timestamp _endTime;
    /**
     * Elapsed time is stored as given and is not computed from _startTime and _endTime, so it can
     * be set while _endTime is still null.
     */
    private Long _elapsedMilliseconds;
    private Integer _currentTaskCount;
    private Integer _completedTaskCount;
    private ProcessPermissions _permissions;
    /**
     * The parent's name and id are set separately, and nothing here checks that they describe the
     * same process.
     */
    private String _parentName;
    private Long _parentId;
    private boolean _mutablePriority;
    private String _processModelVersion;
    private ProcessException _exception;
    private Long _dashboardId;
    
    private boolean _favorite;
    
    public boolean getFavorite() {
		return _favorite;
	}
	public void setFavorite(boolean favorite_) {
		this._favorite =  favorite_;
	}
    
    public ProcessException getException(){
    	return _exception;
    }
    public void setException(ProcessException exception_){
    	_exception=exception_;
    }
    
    public String getProcessModelVersion() {
        return _processModelVersion;
    }
    public void setProcessModelVersion(String version_) {
        _processModelVersion=version_;
    }
    
    public boolean getMutablePriority() {
    	return _mutablePriority;
    }
    public void setMutablePriority(boolean mutablePriority_) {
    	_mutablePriority=mutablePriority_;
    }
    
    /**
     * @return _parentId 
     */
    public Long getParentId() {
        return this._parentId;
    }

    /**
     * @param parentId_ The _parentId to set.
     */
    public void setParentId(Long parentId_) {
        this._parentId = parentId_;
    }

    public String getParentName() {
        return this._parentName;
    }

    /**
     * @param parentName_ The _parentName to set.
     */
    public void setParentName(String parentName_) {
        this._parentName = parentName_;
    }
    
    public Integer getCompletedTaskCount() {
        return _completedTaskCount;
    }

    public void setCompletedTaskCount(Integer taskCount_) {
        _completedTaskCount=taskCount_;
    }

    public Integer getCurrentTaskCount() {
        return _currentTaskCount;
    }

    public void setCurrentTaskCount(Integer taskCount_) {
        _currentTaskCount=taskCount_;
    }

    public Long getElapsedMilliseconds() {
        return _elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(Long milliseconds_) {
        _elapsedMilliseconds=milliseconds_;
    }

    public Timestamp getEndTime() {
        return _endTime;
    }

    public void setEndTime(Timestamp time_) {
        _endTime=time_;
    }

    public Long getProcessModelId() {
        return _processModelId;
    }

    public void setProcessModelId(Long modelId_) {
        _processModelId=modelId_;
    }

    public String getProcessModelName() {
        return _processModelName;
    }

    public void setProcessModelName(String modelName_) {
        _processModelName=modelName_;
    }

    public Timestamp getStartTime() {
        return _startTime;
    }

    public void setStartTime(Timestamp time_) {
        _startTime=time_;
    }

    public String getStatusName() {        
        return _statusName;
    }

    public void setStatusName(String name_) {
        _statusName=name_;
    }

    public int getStatus() {
        return _status;
    }

    public void setStatus(int status_) {
        _status=status_;
    }
    
    public ProcessPermissions getPermissions() {
        return _permissions;
    }

    public void setPermissions(ProcessPermissions permissions_)
    {
        _permissions=permissions_;
    }
    
    /**
     * Appends a minimal fragment to the caller's buffer. For id 42 it writes <process
     * id="42"><name>, then the name through XMLBuilderUtils.addCData, then </name> and </process>,
     * each closing tag followed by a newline. No other field of the summary is written.
     */
    public void toXML(StringBuffer buffer_)
    {
        buffer_.append("<process id=\"");
        buffer_.append(this.getId());
        buffer_.append("\">");
        
        buffer_.append("<name>");
        XMLBuilderUtils.addCData(buffer_, this.getName());
        buffer_.append("</name>\n");
        
        buffer_.append("</process>\n");
    }
	/**
	 * The dashboard id is a nullable Long with no default, and toXML leaves it out.
	 */
	public Long getDashboardId() {
		return _dashboardId;
	}
	public void setDashboardId(Long dashboardId_) {
		_dashboardId = dashboardId_;
	}
}
