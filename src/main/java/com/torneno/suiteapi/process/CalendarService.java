package com.torneno.suiteapi.process;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.process.calendar.InvalidCalendarException;
import com.torneno.suiteapi.process.calendar.SystemCalendar;
import com.torneno.suiteapi.process.calendar.WorkingCalendar;

/**
 * Calendar operations. Each $UPDATES flag records whether the matching operation changes stored
 * data (true) or only reads it (false). These fields are implicitly public static final.
 */
public interface CalendarService extends ContextSensitiveService {
  /**
   * Reads the default calendar only. Its update counterpart is flagged true below.
   */
  static boolean getDefaultCalendar$UPDATES = false;
  static boolean setDefaultCalendar$UPDATES = true;
  static boolean updateDefaultCalendar$UPDATES = true;
  /**
   * Lookup by id is read-only and throws InvalidCalendarException for an unknown id.
   */
  static boolean getCalendar$UPDATES = false;
  /**
   * Creating, updating and deleting are all writes and require an administrative user, or
   * PrivilegeException is thrown.
   */
  static boolean createCalendar$UPDATES = true;
  static boolean updateCalendar$UPDATES = true;
  static boolean deleteCalendar$UPDATES = true;
  /**
   * Paging is read-only. startIndex and batchSize are plain ints, while the sort field and order
   * are boxed Integers.
   */
  static boolean getCalendarsPaging$UPDATES = false;

  /**
   * Returns default calendar.
   * 
   * @return The default calendar.
   */
  public SystemCalendar getDefaultCalendar();

  /**
   * Updates default calendar.
   * 
   * <p>
   * The following fields of default calendar object can be updated:
   * <ol>
   * <li>Calendar Name</li>
   * <li>Timezone ID</li>
   * <li>Description</li>
   * </ol>
   * </p>
   * 
   * @param calendar_ The default calendar that is updated.
   * @throws PrivilegeException When calendar name is not specified or a non-administrative user attempts to update default calendar.
   */
  public void updateDefaultCalendar(SystemCalendar calendar_) throws PrivilegeException;
  
  /**
   * Returns a calendar with specified ID.
   * 
   * @param id_ The ID of the calendar to be looked up.
   * @return The calendar object.
   * @throws InvalidCalendarException
   */
  public WorkingCalendar getCalendar(Long id_) throws InvalidCalendarException;

  /**
   * Creates a new calendar object.
   * 
   * @param calendar_ The calendar to be created.
   * @return The ID of the newly created calendar.
   * @throws PrivilegeException When calendar name is not specified or a
   *           non-administrative user attempts to create a calendar.
   */
  public Long createCalendar(WorkingCalendar calendar_) throws PrivilegeException;

  /**
   * Updates an existing calendar object.
   * 
   * <p>
   * The following fields of a calendar object can be updated:
   * <ol>
   * <li>Calendar Name</li>
   * <li>Timezone ID</li>
   * <li>Description</li>
   * </ol>
   * </p>
   * <p>
   * Any unspecified fields will remain unchanged.
   * </p>
   * 
   * @param calendar_ The calendar to be updated.
   * @throws InvalidCalendarException When calendar does not exist on the system.
   * @throws PrivilegeException When calendar name is not specified or a non-administrative user attempts to update a calendar.
   */
  public void updateCalendar(WorkingCalendar calendar_)
        throws InvalidCalendarException, PrivilegeException;

  /**
   * Deletes an existing calendar.
   * 
   * @param id_ The calendar ID to delete.
   * @throws InvalidCalendarException When calendar ID is not valid on the system.
   * @throws PrivilegeException When a non-administrative user attempts to delete a calendar.
   */
  public void deleteCalendar(Long id_) throws InvalidCalendarException, PrivilegeException;
  
  /**
   * Obtains a paged list of calendar summaries.
   * 
   * @param startIndex_ The starting position of the paged query
   * @param batchSize_ The number of requested rows.
   * @param sortField_ The field number on which to sort. Possible values are:
   * <ul>
   * <li>getInteger(WorkingCalendar.SORT_BY_CALNAME)</li>
   * <li>getInteger(WorkingCalendar.SORT_BY_CALDESC)</li>
   * <li>getInteger(WorkingCalendar.SORT_BY_TYPE)</li>
   * <li>getInteger(WorkingCalendar.SORT_BY_DEFAULT)</li>
   * </ul>
   * @param sortOrder_ The order by which to sort. Possible values are:
   * <ul>
   * <li>getInteger(0)</li>
   * <li>getInteger(1)</li>
   * </ul>
   * @return A page of calendar summaries.
   */
  public ResultPage getCalendarsPaging(int startIndex_, int batchSize_, Integer sortField_, Integer sortOrder_);
  
}
