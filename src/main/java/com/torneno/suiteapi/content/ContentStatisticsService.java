package com.torneno.suiteapi.content;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.content.exceptions.InvalidTypeMaskException;

/**
 * Returns statistics that describe percentages of space utilized, associating it to utilization by storage quota.
 */
public interface ContentStatisticsService extends ContextSensitiveService {

  /**
   * Returns the total number of content records meeting the provided clauses. Any clause for the total assets on a system
   * will count all assets (files and folders). An empty <code>ContentFilter</code> will provide the total assets stored on
   * a system.
   *
   * @param clauses A <code>ContentFilter</code> containing the clauses to use for the total. An empty
   * <code>ContentFilter</code> will result in the total content stored on the system.
   * @return Total records meeting the provided <code>ContentFilter</code>
   * @throws InvalidTypeMaskException
   */
  Integer getTotal(ContentFilter clauses) throws InvalidTypeMaskException;

  /**
   * Returns the total number of content records modified after the number of days provided and matching the provided
   * clauses. The total content modified is the total content modified relative to the number of days provided to the
   * function. Any clause for the total assets on a system will count all assets (files and folders). An empty
   * <code>ContentFilter</code> will provide the total assets stored on a system modified within the period provided.
   *
   * @param clauses A <code>ContentFilter</code> containing the clauses to use for the total. An empty
   * <code>ContentFilter</code> will result in the total content stored on the system.
   * @param days Number of days previous from now to pull total. For example, if days = 1, then the total assets modified
   * yesterday will be shown. A value of 0 will give the total assets modified today so far.
   * @return Total records meeting the provided <code>ContentFilter</code> for the period specified.
   * @throws InvalidTypeMaskException
   */
  Integer getTotalModified(ContentFilter clauses, Integer days) throws InvalidTypeMaskException;

  /**
   * Returns an array of the total number of content records matching the provided clauses simplified to a total per hour.
   * The index in the array corresponds to the hour and thus ranges from 0 to 23 with zero being midnight to 1 AM and 23
   * being 11 PM to midnight. The statistics are for all content in all content spaces that exist on this system and
   * matching the provided clauses.
   *
   * @param clauses A <code>ContentFilter</code> containing the clauses to use for the totals. An empty
   * <code>ContentFilter</code> will provide overall totals, however this is just numerically equivalent to monthly
   * totals.
   * @return an array of total records meeting the provided filter sorted by hour.
   * @throws InvalidTypeMaskException
   */
  TotalByHour[] getTotalByHour(ContentFilter clauses) throws InvalidTypeMaskException;

  /**
   * Returns an array of the total number of content records matching the provided clauses simplified to a total per day of
   * the week. The index in the array corresponds to the day of the week and thus ranges from 0 to 6 with zero being the
   * first day of the week. The statistics are for all content in all content spaces that exist on this system and matching
   * the provided clauses.
   *
   * @param clauses A <code>ContentFilter</code> containing the clauses to use for the totals. An empty
   * <code>ContentFilter</code> will provide overall totals, however this is just numerically equivalent to monthly
   * totals.
   * @return an array of total records meeting the provided filter sorted by day of week.
   * @throws InvalidTypeMaskException
   */
  TotalByDayOfWeek[] getTotalByDayOfWeek(ContentFilter clauses) throws InvalidTypeMaskException;

  /**
   * Gets the total document records with each extension on this smart space. This includes all documents, be they
   * uploaded by users or imported directly. For the total, see <code>getTotal(ContentFilter)</code> with a type mask of
   * document.
   *
   * @return The total records by extension for each document in this smart space.
   */
  TotalByExtension[] getTotalByExtension();

  /**
   * Gets the total number of files within the system. When provided true is returns the total files within the system
   * trash.
   *
   * @param recycled True if trashed files are counted, false if only files not in the system trash are counted.
   * @return The total files on the system.
   */
  Integer getTotalFiles(Boolean recycled);

  /**
   * Gets a breakdown of <code>TotalByType</code> of every content object of a particular type on a system. This return is
   * set up so that each element contains a total for each interesting content type, allowing calling code to get a number
   * of different interesting statistics on your system.
   *
   * @return Information on the objects stored in the system.
   */
  TotalByType[] getContentStatistics();

  /**
   * Gets a value that contains the total amount of megabytes being used on the system.
   *
   * @return Megabytes utilized by all assets in the content repository on this system, summed up at the current time.
   */
  Double getContentMegabytesUsed();

  /**
   * Gets the <code>UserStatistics</code> object that contains information pertaining to the total number of registered
   * users and those that have logged in during the past twelve months
   *
   * @return A <code>UserStatistics</code> object that contains a listing of the total number of registered users and the
   * logins during the last twelve months
   */
  UserStatistics getUserStatistics();
}
