/*
 * Plain holder for one scheduled item in a listing: ids, type, name, status, owners, scheduled and
 * assigned times, and priority, each with a getter and a setter and no logic. Integer constants
 * give task status codes, schedule type codes and sort column codes, but nothing in the class
 * checks that _status or _type holds one of them.
 */
package com.torneno.suiteapi.process;

import java.sql.Timestamp;

public class ScheduleSummary
{
    /**
     * The task status codes are 12 and 13, the schedule type codes run from 0 to 2 and the sort
     * codes from 0 to 8. The groups overlap in value, so only the field a code is used with tells
     * them apart.
     */
    public static final Integer TASK_STATUS_SCHEDULED_SINGLE   =new Integer(12);
    public static final Integer TASK_STATUS_SCHEDULED_MULTIPLE =new Integer(13);
    public static final Integer SCHEDULE_TYPE_STARTED          =new Integer(0);
    public static final Integer SCHEDULE_TYPE_PENDING_SINGLE   =new Integer(1);
    public static final Integer SCHEDULE_TYPE_PENDING_MULTIPLE =new Integer(2);
    public static final Integer SORT_BY_TEMPLATE_ID            =new Integer(0);
    public static final Integer SORT_BY_TYPE                   =new Integer(1);
    public static final Integer SORT_BY_ID                     =new Integer(2);
    public static final Integer SORT_BY_NAME                   =new Integer(3);
    public static final Integer SORT_BY_STATUS                 =new Integer(4);
    public static final Integer SORT_BY_OWNERS                 =new Integer(5);
    public static final Integer SORT_BY_SCHEDULED_TIME         =new Integer(6);
    public static final Integer SORT_BY_ASSIGNED_TIME          =new Integer(7);
    public static final Integer SORT_BY_PRIORITY               =new Integer(8);

    /**
     * All fields are object types and start as null, so a summary that was never filled returns
     * null from every getter.
     */
    private Integer _status;
    private Long _templateId;
    private Long _id;
    private Integer _type;
    private String _name;    
    private String[] _owners;
    private Timestamp _scheduledTime;
    private Timestamp _assignedTime;
    private Priority _priority;

    public Timestamp getAssignedTime() {
        return this._assignedTime;
    }

    public void setAssignedTime(Timestamp time_) {
        this._assignedTime = time_;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name_) {
        this._name = name_;
    }

    public Long getId() {        
        return this._id;
    }
    
    public void setId(Long id_) {
        this._id = id_;
    }

    public String[] getOwners() {
        return this._owners;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getOwners,
     * which hands out the same array.
     */
    public void setOwners(String[] owners_) {
        this._owners = owners_;
    }
    
    public Priority getPriority() {
        return this._priority;
    }
    
    public void setPriority(Priority priority_) {
        this._priority = priority_;
    }

    public Timestamp getScheduledTime() {
        return this._scheduledTime;
    }
    
    public void setScheduledTime(Timestamp time_) {
        this._scheduledTime = time_;
    }
    
    public Integer getStatus() {
        return this._status;
    }
    
    public void setStatus(Integer status_) {
        this._status = status_;
    }

    public Long getTemplateId() {
        return this._templateId;
    }
    
    public void setTemplateId(Long id_) {
        this._templateId = id_;
    }
    
    public Integer getType() {
        return this._type;
    }
    
    public void setType(Integer type_) {
        this._type = type_;
    }
}
