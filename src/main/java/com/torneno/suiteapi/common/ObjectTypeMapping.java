/*
 * Assigns each API entity class a fixed integer type id, grouped by area into blocks that start at
 * the base constants, and turns ids back into display names. map resolves a class, or an object's
 * class, to the boxed TYPE_ constant, while getTypeName switches on the matching primitive LO_
 * constant. LocalObject stores these ids and compares them with equals, so each boxed and
 * primitive pair must stay equal in value.
 */
package com.torneno.suiteapi.common;

import com.torneno.suiteapi.collaboration.Community;
import com.torneno.suiteapi.collaboration.Document;
import com.torneno.suiteapi.collaboration.Folder;
import com.torneno.suiteapi.collaboration.KnowledgeCenter;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.forums.DiscussionThread;
import com.torneno.suiteapi.forums.Forum;
import com.torneno.suiteapi.forums.Message;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.portal.Page;
import com.torneno.suiteapi.portal.Portlet;
import com.torneno.suiteapi.portal.portlets.links.Link;
import com.torneno.suiteapi.process.ProcessDetails;
import com.torneno.suiteapi.process.ProcessModel;
import com.torneno.suiteapi.process.ProcessNode;
import com.torneno.suiteapi.process.TaskDetails;
import com.google.common.annotations.GwtCompatible;

/**
 * Utility class to map to/from object types to object type ids
 */
@GwtCompatible
public class ObjectTypeMapping {
   /*
    * Table space -- link object ranges to managers
    *
    * 0 -> 4095: portal (4095 objects)
    * 4096 -> 8191: personalization (4095 objects)
    * 8192 -> 12287: forums (4095 objects)
    * 12288 -> 16383: collaboration (4095 objects)
    * 16H (268435456) -> : dynamic types (2^28 objects)
    */

    public static final int PORTAL_BASE = 0x0;
    public static final int PERSONALIZATION_BASE = 0x1000;
    public static final int FORUMS_BASE = 0x2000;
    public static final int COLLABORATION_BASE = 0x3000;
    /**
     * 0x10000000 is 268435456; no id below is built from it, and getTypeName returns its generic
     * form for such ids.
     */
    public static final int DYNAMIC_BASE = 0x10000000;
    /**
     * Process types start at 0x5000, which is 20480, so their ids run from 20480 to 20483 below.
     */
    public static final int PROCESS_BASE = 0x5000;

    /*
     * Portal Types
     */
    public static final int LO_PORTLET = PORTAL_BASE + 0x0;
    /**
     * Each TYPE_ constant is a separately boxed Integer with the value of its LO_ constant, so
     * callers must compare with equals, as LocalObject does, rather than with ==.
     */
    public static final Integer TYPE_PORTLET = new Integer(LO_PORTLET);
    public static final int LO_PAGE = PORTAL_BASE + 0x1;
    public static final Integer TYPE_PAGE = new Integer(LO_PAGE);
    /**
     * Link is portal offset 2, value 2, and map checks it last, after the Content check.
     */
    public static final int LO_LINK = PORTAL_BASE + 0x2;
    public static final Integer TYPE_LINK = new Integer(LO_LINK);

    /*
     * Personalization Types
     */
    public static final int LO_GROUP = PERSONALIZATION_BASE + 0x0;
    public static final Integer TYPE_GROUP = new Integer(LO_GROUP);
    public static final int LO_USER = PERSONALIZATION_BASE + 0x1;
    public static final Integer TYPE_USER = new Integer(LO_USER);
    /**
     * Group type is 0x1003 (4099) and email address 0x1002 (4098); map never returns either, but
     * getTypeName still names both.
     */
    public static final int LO_GROUP_TYPE = PERSONALIZATION_BASE + 0x3;
    public static final Integer TYPE_GROUP_TYPE = new Integer(LO_GROUP_TYPE);
    public static final int LO_EMAIL_ADDRESS = PERSONALIZATION_BASE + 0x2;
    public static final Integer TYPE_EMAIL_ADDRESS = new Integer(LO_EMAIL_ADDRESS);

    /*
     * Forum Types
     */
    public static final int LO_FORUM = FORUMS_BASE + 0x0;
    public static final Integer TYPE_FORUM = new Integer(LO_FORUM);
    public static final int LO_DISCUSSION_THREAD = FORUMS_BASE + 0x1;
    public static final Integer TYPE_DISCUSSION_THREAD = new Integer(LO_DISCUSSION_THREAD);
    public static final int LO_MESSAGE = FORUMS_BASE + 0x2;
    public static final Integer TYPE_MESSAGE = new Integer(LO_MESSAGE);

    /*
     * Collaboration Types
     */
    public static final int LO_DOCUMENT = COLLABORATION_BASE + 0x0;
    public static final Integer TYPE_DOCUMENT = new Integer(LO_DOCUMENT);
    public static final int LO_FOLDER = COLLABORATION_BASE + 0x1;
    public static final Integer TYPE_FOLDER = new Integer(LO_FOLDER);
    public static final int LO_KNOWLEDGE_CENTER = COLLABORATION_BASE + 0x2;
    public static final Integer TYPE_KNOWLEDGE_CENTER = new Integer(LO_KNOWLEDGE_CENTER);
    public static final int LO_COMMUNITY = COLLABORATION_BASE + 0x3;
    public static final Integer TYPE_COMMUNITY = new Integer(LO_COMMUNITY);

    /**
     * Content sits at offset 8 in the collaboration block, 0x3008 or 12296, so offsets 4 to 7 hold
     * no ids here.
     */
    public static final int LO_CONTENT = COLLABORATION_BASE + 0x8;
    public static final Integer TYPE_CONTENT = new Integer(LO_CONTENT);

    /**
     * BPM ids: process model 20480, process 20481, task 20482, node 20483; map returns the task id
     * for TaskDetails and the node id for ProcessNode.
     */
    public static final int LO_BPM_PROCESS_MODEL = PROCESS_BASE + 0x0;
    public static final Integer TYPE_BPM_PROCESS_MODEL = new Integer(LO_BPM_PROCESS_MODEL);
    public static final int LO_BPM_PROCESS = PROCESS_BASE + 0x1;
    public static final Integer TYPE_BPM_PROCESS = new Integer(LO_BPM_PROCESS);
    public static final int LO_BPM_TASK = PROCESS_BASE + 0x2;
    public static final Integer TYPE_BPM_TASK = new Integer(LO_BPM_TASK);
    public static final int LO_BPM_NODE = PROCESS_BASE + 0x3;
    public static final Integer TYPE_BPM_NODE = new Integer(LO_BPM_NODE);

    /**
     * Constructs the default object type mapping instance
     */
    public ObjectTypeMapping() {
    }

    /**
     * Gets an recognized object type id from the provided object.  Throws an IllegalArgumentException
     * if the class of the provided object cannot be mapped
     */
    public Integer map(Object o_) {
        // A null argument throws NullPointerException here before any lookup.
        Class<?> objectClass = o_.getClass();

        return map(objectClass);
    }

    /**
     * Gets the object type id associated with the provided class.  Throws an IllegalArgumentException
     * if the provided object cannot be mapped
     */
    public Integer map(Class<?> clazz) {
        // Checks use exact class equality, so subclasses of Portlet, User and the others are
        // rejected; only Content also accepts subclasses, through isAssignableFrom. For example,
        // User.class yields TYPE_USER, value 4097.
        if (Portlet.class.equals(clazz)) {
            return TYPE_PORTLET;
        } else if (Page.class.equals(clazz)) {
            return TYPE_PAGE;
        } else if (Group.class.equals(clazz)) {
            return TYPE_GROUP;
        } else if (User.class.equals(clazz)) {
            return TYPE_USER;
        } else if (Forum.class.equals(clazz)) {
            return TYPE_FORUM;
        } else if (DiscussionThread.class.equals(clazz)) {
            return TYPE_DISCUSSION_THREAD;
        } else if (Message.class.equals(clazz)) {
            return TYPE_MESSAGE;
        } else if (Document.class.equals(clazz)) {
            return TYPE_DOCUMENT;
        } else if (Folder.class.equals(clazz)) {
            return TYPE_FOLDER;
        } else if (KnowledgeCenter.class.equals(clazz)) {
            return TYPE_KNOWLEDGE_CENTER;
        } else if (Community.class.equals(clazz)) {
            return TYPE_COMMUNITY;
        } else if (ProcessModel.class.equals(clazz)) {
            return TYPE_BPM_PROCESS_MODEL;
        } else if (ProcessDetails.class.equals(clazz)) {
            return TYPE_BPM_PROCESS;
        } else if (ProcessNode.class.equals(clazz)) {
            return TYPE_BPM_NODE;
        } else if (TaskDetails.class.equals(clazz)) {
            return TYPE_BPM_TASK;
        } else if (Content.class.isAssignableFrom(clazz)) {
            return TYPE_CONTENT;
        }
        else if (Link.class.equals(clazz)) {
            return TYPE_LINK;
        }else {
            // Any class not matched above fails here rather than returning null, so the
            // LocalObject constructors that call map get this exception.
            throw new IllegalArgumentException("Unrecognized object class: " + clazz.getName());
        }
    }

    /**
     * For a given object type, returns the "type name"
     * @param type_ The type id
     * @return The type name
     */
    public static String getTypeName(int type_) {
        // Switching on the int works because each LO_ constant is a compile-time constant; a new
        // type needs its own case or it falls to the default.
        switch (type_) {
            case LO_PORTLET :
                return "PORTLET";
            case LO_PAGE :
                return "PAGE";
            case LO_LINK :
                return "LINK";
            case LO_GROUP :
                return "GROUP";
            case LO_USER :
                return "USER";
            case LO_EMAIL_ADDRESS :
                return "EMAIL_ADDRESS";
            case LO_GROUP_TYPE :
                return "GROUP_TYPE";
            case LO_FORUM:
                return "FORUM";
            case LO_DISCUSSION_THREAD:
                return "DISCUSSION_THREAD";
            case LO_MESSAGE:
                return "MESSAGE";
            case LO_DOCUMENT:
                return "DOCUMENT";
            case LO_FOLDER:
                return "FOLDER";
            case LO_KNOWLEDGE_CENTER:
                return "KNOWLEDGE_CENTER";
            case LO_COMMUNITY:
                return "COMMUNITY";
            case LO_CONTENT:
                return "CONTENT";
            case LO_BPM_PROCESS_MODEL:
                return "PROCESS_MODEL";
            case LO_BPM_PROCESS:
                return "PROCESS";
            case LO_BPM_TASK:
                return "TASK";
            case LO_BPM_NODE:
                return "NODE";
            default:
                // Unlisted ids keep their number, so getTypeName(268435456) returns
                // LocalObject[268435456].
                return "LocalObject[" + type_ + "]";
        }
    }
}
