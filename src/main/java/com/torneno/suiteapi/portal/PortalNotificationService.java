/*
 * Declares the notification contract: string constants name each sending application and the
 * notification types under it, and the methods read, page, count, mark read, delete and send
 * notifications. Senders pass recipients as usernames and group ids together with one application
 * string and one type string. Readers can filter by that same pair, so these constants are the
 * shared vocabulary for both sides. A block of boolean flags pairs one name with each method.
 * Username changes are split across updateUsernames, which carries an updateId, and the
 * argument-free commitUpdateUsernames and rollbackUpdateUsernames.
 */
package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveSingletonService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidNotificationException;
import com.torneno.suiteapi.common.exceptions.InvalidNotificationTypeException;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Interface fields are implicitly public, static and final, so the repeated modifiers below change
 * nothing; every constant is shared by all implementations and callers.
 */
@Deprecated
public interface PortalNotificationService extends ContextSensitiveSingletonService {
    /**
     * Each is built with new Integer, so it is a separate boxed object; compare sort order values
     * with equals rather than ==. They have the same Integer type as the sortOrder parameter of
     * getNotificationsPaging.
     */
    public final static Integer SORT_NOTIFICATION_ORDER_ASCENDING       = new Integer(0);
    public final static Integer SORT_NOTIFICATION_ORDER_DESCENDING      = new Integer(1);

    /**
     * Application names for the String application parameters below; being plain strings, a
     * misspelling still compiles. The forum value is "Discussion Topics", with a space, and does
     * not match the form of its constant name.
     */
    public final static String PORTAL_NOTIFICATION_APPLICATION = "Portal";
    public final static String PERSONALIZATION_NOTIFICATION_APPLICATION = "Personalization";
    public final static String COLLABORATION_NOTIFICATION_APPLICATION = "Collaboration";
    public final static String FORUM_NOTIFICATION_APPLICATION = "Discussion Topics";
    public final static String PROCESS_NOTIFICATION_APPLICATION = "Process";
    public final static String TEMPO_NOTIFICATION_APPLICATION = "Tempo";
    public static final String TASKS_NOTIFICATION_APPLICATION = "Tasks";

    /**
     * Forum types mix case styles: the subscribe type is lower case while the invite and link
     * types are upper case, so string comparisons must keep the exact case.
     */
    public final static String FORUM_THREAD_SUBSCRIBE_NOTIFICATION_TYPE = "subscribed_msg";
    public final static String FORUM_THREAD_INVITE_NOTIFICATION_TYPE = "SUBSCRIBE_INVITE";
    public final static String FORUM_THREAD_ACCEPT_INVITE_NOTIFICATION_TYPE = "ACCEPT_INVITE";
    public final static String FORUM_THREAD_DECLINE_INVITE_NOTIFICATION_TYPE = "DECLINE_INVITE";
    public final static String FORUM_THREAD_SENT_LINK_NOTIFICATION_TYPE = "SEND_LINK";

    public final static String GROUP_MEMBERSHIP_REQUESTED_NOTIFICATION_TYPE = "GROUP_MEMBERSHIP_REQUESTED";
    public final static String GROUP_MEMBERSHIP_REMOVED_NOTIFICATION_TYPE = "GROUP_MEMBERSHIP_REMOVED";
    public final static String GROUP_INVITATION_NOTIFICATION_TYPE = "GROUP_INVITATION";
    /**
     * The constant names say APPROVED and DENIED while the stored strings say REQUEST_APPROVED and
     * REQUEST_REJECTED; code that reads types back must match the string values.
     */
    public final static String GROUP_MEMBERSHIP_APPROVED_NOTIFICATION_TYPE = "GROUP_MEMBERSHIP_REQUEST_APPROVED";
    public final static String GROUP_MEMBERSHIP_DENIED_NOTIFICATION_TYPE = "GROUP_MEMBERSHIP_REQUEST_REJECTED";
    public final static String GROUP_INVITATION_ACCEPTED_NOTIFICATION_TYPE = "GROUP_INVITATION_ACCEPTED";
    public final static String GROUP_INVITATION_DECLINED_NOTIFICATION_TYPE = "GROUP_INVITATION_DECLINED";
    /**
     * Holds "SEND_LINK", the same string as the forum and collaboration send-link types, so a type
     * value is told apart only together with its application; getNotificationsByApplicationAndType
     * and notify take both.
     */
    public final static String PORTAL_SEND_LINK_NOTIFICATION_TYPE = "SEND_LINK";
    public final static String PORTAL_SEND_FEEDBACK_NOTIFICATION_TYPE = "SEND_FEEDBACK";
    public final static String PORTAL_SYSTEM_NOTIFICATION_TYPE = "SYSTEM";
    public final static String PORTAL_PAGE_APPROVAL_NOTIFICATION_TYPE = "PAGE_APPROVAL";
    public final static String PORTAL_PAGE_APPROVAL_REQUEST_NOTIFICATION_TYPE = "PAGE_APPROVAL_REQUEST";
    public final static String PORTAL_PAGE_ACCESS_REMOVAL_NOTIFICATION_TYPE = "PAGE_ACCESS_REMOVAL";

    public final static String COLLABORATION_SEND_LINK_NOTIFICATION_TYPE = "SEND_LINK";
    public final static String COLLABORATION_ACCESS_APPROVED_NOTIFICATION_TYPE = "ACCESS_APPROVED";
    /**
     * DENIED in the constant name maps to REJECTED in the string, here and for the denied-changes
     * type below.
     */
    public final static String COLLABORATION_ACCESS_DENIED_NOTIFICATION_TYPE = "ACCESS_REJECTED";
    public final static String COLLABORATION_ACCESS_REQUEST_NOTIFICATION_TYPE = "ACCESS_REQUEST";
    public final static String COLLABORATION_APPROVED_CHANGES_NOTIFICATION_TYPE = "APPROVED_CHANGES";
    public final static String COLLABORATION_DENIED_CHANGES_NOTIFICATION_TYPE = "REJECTED_CHANGES";
    public final static String COLLABORATION_REQUEST_CHANGES_NOTIFICATION_TYPE = "CHANGE_REQUEST";
    public final static String COLLABORATION_EXPIRING_FILES_NOTIFICATION_TYPE = "EXPIRING_FILES";
    public final static String COLLABORATION_INVITATION_NOTIFICATION_TYPE = "SENT_INVITATION";
    public final static String COLLABORATION_INVITATION_ACCEPTED_NOTIFICATION_TYPE = "INVITATION_ACCEPTED";
    public final static String COLLABORATION_INVITATION_DECLINED_NOTIFICATION_TYPE = "INVITATION_DECLINED";
    public static final String COLLABORATION_EXPORT_COMPLETED_NOTIFICATION_TYPE = "EXPORT_COMPLETED";
    public static final String COLLABORATION_IMPORT_COMPLETED_NOTIFICATION_TYPE = "IMPORT_COMPLETED";

    public static final String PROCESS_TASK_ESCALATED_NOTIFICATION_TYPE = "TASK_ESCALATED";
    public static final String PROCESS_SUB_LINK_REPUBLISHED_NOTIFICATION_TYPE = "SUB_LINK_REPUBLISHED";
    public static final String PROCESS_PARENT_CAUSES_PUBLISH_NOTIFICATION_TYPE = "PARENT_CAUSES_PUBLISH";
    public static final String PROCESS_SUB_LINK_DISABLED_DELETED_NOTIFICATION_TYPE = "SUB_LINK_DISABLED_DELETED";
    public static final String PROCESS_NEW_TASK_ME_NOTIFICATION_TYPE = "NEW_TASK_ME";
    public static final String PROCESS_NEW_TASK_OTHERS_NOTIFICATION_TYPE = "NEW_TASK_OTHERS";
    public static final String PROCESS_EXCEPTION_NOTIFICATION_TYPE = "PROCESS_EXCEPTION";
    public static final String PROCESS_MODEL_EXCEPTION_NOTIFICATION_TYPE = "PROCESS_MODEL_EXCEPTION";
    public static final String PROCESS_TASK_EXCEPTION_NOTIFICATION_TYPE = "TASK_EXCEPTION";
    public static final String PROCESS_SUB_LINK_CANNOT_DELETE_CANCEL_NOTIFICATION_TYPE = "SUB_LINK_CANNOT_DELETE_CANCEL";

    /**
     * Tempo and Tasks type constants drop the _NOTIFICATION_TYPE suffix used above but hold the
     * same kind of upper-case type strings.
     */
    public static final String TEMPO_MESSAGE_POSTED = "MESSAGE_POSTED";
    public static final String TEMPO_GROUP_MESSAGE_POSTED = "GROUP_MESSAGE_POSTED";
    /**
     * Only the plain comment-on-message type is deprecated; the _TO_GROUP variant below is not.
     */
    @Deprecated
    public static final String TEMPO_COMMENT_ON_MESSAGE = "COMMENT_ON_MESSAGE";
    public static final String TEMPO_COMMENT_ON_MESSAGE_TO_GROUP = "COMMENT_ON_MESSAGE_TO_GROUP";
    public static final String TEMPO_COMMENT_ON_POST_TO_FOLLOWERS = "COMMENT_ON_POST_TO_FOLLOWERS";
    public static final String TEMPO_COMMENT_ON_MESSAGE_COMMENTED_ON = "COMMENT_ON_MESSAGE_COMMENTED_ON";
    public static final String TEMPO_POST_ATTRIBUTED_TO_YOU = "POST_ATTRIBUTED_TO_YOU";
    public static final String TEMPO_COMMENT_ON_POST = "COMMENT_ON_POST";
    public static final String TEMPO_HAZARD_ON_POST = "HAZARD_ON_POST";
    public static final String TEMPO_COMMENT_ON_POST_COMMENTED_ON = "COMMENT_ON_POST_COMMENTED_ON";
    public static final String TEMPO_HAZARD_ON_POST_COMMENTED_ON = "HAZARD_ON_POST_COMMENTED_ON";
    public static final String TEMPO_COMMENT_ON_SYSTEM_POST_COMMENTED_ON = "COMMENT_ON_SYSTEM_POST_COMMENTED_ON";
    public static final String TEMPO_HAZARD_ON_SYSTEM_POST_COMMENTED_ON = "HAZARD_ON_SYSTEM_POST_COMMENTED_ON";
    public static final String TEMPO_RECEIVED_KUDOS = "RECEIVED_KUDOS";
    public static final String TEMPO_COMMENT_ON_GIVEN_KUDOS = "COMMENT_ON_GIVEN_KUDOS";
    public static final String TEMPO_COMMENT_ON_RECEIVED_KUDOS = "COMMENT_ON_RECEIVED_KUDOS";
    public static final String TEMPO_COMMENT_ON_KUDOS_COMMENTED_ON = "COMMENT_ON_KUDOS_COMMENTED_ON";
    public static final String TEMPO_PARTICIPANT_ADDED = "PARTICIPANT_ADDED";
    public static final String TEMPO_GROUP_PARTICIPANT_ADDED = "GROUP_PARTICIPANT_ADDED";
    public static final String TEMPO_PARTICIPANT_ADDED_TO_YOUR_ENTRY = "PARTICIPANT_ADDED_TO_YOUR_ENTRY";

    /**
     * Tasks types come in pairs, one for a social task sent to the user and one for a task sent by
     * the user.
     */
    public static final String TASKS_COMMENT_ON_SOCIAL_TASK_SENT_TO_YOU = "COMMENT_ON_SOCIAL_TASK_SENT_TO_YOU";
    public static final String TASKS_COMMENT_ON_SOCIAL_TASK_SENT_BY_YOU = "COMMENT_ON_SOCIAL_TASK_SENT_BY_YOU";
    public static final String TASKS_SOCIAL_TASK_SENT_TO_YOU_CLOSED = "SOCIAL_TASK_SENT_TO_YOU_CLOSED";
    public static final String TASKS_SOCIAL_TASK_SENT_BY_YOU_CLOSED = "SOCIAL_TASK_SENT_BY_YOU_CLOSED";

    // Class and Method Version Information
    public static final boolean getNotifications$UPDATES = true;

    /**
     * Each flag is named after one method of this interface plus $UPDATES, a legal identifier
     * character in Java. Flags are true for every delete, mark, notify, username and reload method
     * and for several getters such as getNotification, and false only for
     * getUnreadNotificationsCount, getNotificationsSummary, validate and validateDatabase.
     */
    public static final boolean getNotificationsByApplicationAndType$UPDATES = true;

    public static final boolean getNotificationsByApplication$UPDATES = true;

    public static final boolean deleteNotification$UPDATES = true;

    public static final boolean deleteNotifications$UPDATES = true;

    public static final boolean deleteNotificationsBeforeTimestamp$UPDATES = true;

    public static final boolean getUnreadNotificationsCount$UPDATES = false;

    public static final boolean getNotificationsSummary$UPDATES = false;

    public static final boolean deleteExpiredNotifications$UPDATES = true;

    public static final boolean markNotificationAsRead$UPDATES = true;

    public static final boolean markNotificationsAsRead$UPDATES = true;

    public static final boolean notify$UPDATES = true;

    public static final boolean notifyWithExcludedUsers$UPDATES = true;

    public static final boolean getNotificationsPaging$UPDATES = true;

    public static final boolean getNotification$UPDATES = true;

    public static final boolean updateUsernames$UPDATES = true;

    public static final boolean commitUpdateUsernames$UPDATES = true;

    public static final boolean rollbackUpdateUsernames$UPDATES = true;

    public static final boolean reloadProperties$UPDATES = true;

    public static final boolean validate$UPDATES = false;

    public static final boolean validateDatabase$UPDATES = false;

    /**
     * Takes two paging schemes at once, Integer start and end indexes plus int page and pageSize;
     * getNotificationsPaging instead takes one start index and page size, adds sorting and returns
     * a ResultPage.
     */
    @Deprecated
    public Notification[] getNotifications(Integer startIndex, Integer endIndex, int page, int pageSize);

    /**
     * Needs both strings because type values repeat across applications;
     * getNotificationsByApplication filters on the application alone.
     */
    public Notification[] getNotificationsByApplicationAndType(String application, String type);

    public Notification[] getNotificationsByApplication(String application);

    public void deleteNotification(Long notificationId) throws InvalidNotificationException;

    /**
     * Takes an array despite the singular parameter name; like the single form it declares the
     * checked InvalidNotificationException.
     */
    public void deleteNotifications(Long[] notificationId) throws InvalidNotificationException;
    
    /**
     * The cutoff is a java.sql.Timestamp, so a java.util.Date must be converted before calling.
     */
    public void deleteNotificationsBeforeTimestamp(Timestamp notificationTimestamp);

    public int getUnreadNotificationsCount();

    public NotificationsSummary getNotificationsSummary();

    public void deleteExpiredNotifications();

    public void markNotificationAsRead(Long notificationId) throws InvalidNotificationException;

    /**
     * Array form of markNotificationAsRead, with the same checked InvalidNotificationException.
     */
    public void markNotificationsAsRead(Long[] notificationId) throws InvalidNotificationException;

    /**
     * IllegalArgumentException is unchecked and listed only to document it; parameters is a raw
     * Map, so its key and value types are not checked at compile time.
     */
    public void notify(String[] usernames, Long[] groupIds, String application, String type, Map parameters) throws InvalidNotificationTypeException, IllegalArgumentException;

    /**
     * Adds excludedUsers as the third argument, which shifts application and type one place right
     * compared with notify; converting a notify call means inserting the new array there.
     */
    public void notifyWithExcludedUsers(String[] usernames, Long[] groupIds, String[] excludedUsers, String application, String type, Map parameters) throws InvalidNotificationTypeException, IllegalArgumentException;

    /**
     * startIndex and pageSize are primitive ints, while sortAttribute and sortOrder are Integer
     * and so can be null.
     */
    public ResultPage getNotificationsPaging(int startIndex, int pageSize, Integer sortAttribute, Integer sortOrder);

    /**
     * Unlike the delete and mark methods, this single-notification lookup declares no
     * InvalidNotificationException.
     */
    public Notification getNotification(Long notificationId);

    /**
     * Old and new names arrive as two separate arrays and the updateId as a primitive long;
     * DuplicateNameException is checked and must be handled.
     */
    public void updateUsernames(String[] oldUsernames, String[] newUsernames, long updateId) throws IllegalArgumentException, DuplicateNameException;

    /**
     * Neither commit nor rollback takes an updateId, so neither can name which updateUsernames
     * call it applies to.
     */
    public void commitUpdateUsernames();

    public void rollbackUpdateUsernames();

    public void reloadProperties();

    public String validate();

    /**
     * Takes an int detailLevel and returns a DatabaseStatus, whereas validate returns a String;
     * both have flags set to false above.
     */
    public DatabaseStatus validateDatabase(int detailLevel);

}
