/*
 * Represents a note with text content, on top of the author, timestamps, id and permissions
 * inherited from NoteMetadata. toXML renders it as a note element: the id attribute comes first,
 * then the metadata from assembleNote, then the content. The author can also be registered with a
 * type cache passed in by the caller. The Integer result codes are assigned in the static block at
 * the end of the class.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.XMLable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Note object represents process task notes.
 */
public class Note extends NoteMetadata implements XMLable, AppianTypeHolder {

    /**
     * Assigned in the static block at the bottom: success is 1, no privilege is 0, and the other
     * codes are negative.
     */
    public static final Integer RESULT_CODE_SUCCESS;

    public static final Integer RESULT_CODE_NO_PRIV;

    public static final Integer RESULT_CODE_INVALID;

    public static final Integer RESULT_CODE_TOO_MANY_NOTES;

    public static final Integer RESULT_CODE_CANCELLED_TASK;

    public static final Integer RESULT_CODE_CANCELLED_PROCESS;

    public static final Integer RESULT_CODE_UNATTENDED_TASK;

    private String _content;

    public Note() {
    }

    public String getContent() {
        return _content;
    }

    public void setContent(String content_) {
        _content = content_;
    }

    public String toXML() {
        StringBuffer buffer = new StringBuffer();
        toXML(buffer);
        return buffer.toString();
    }

    public void toXML(StringBuffer buffer_) {
        buffer_.append("<note id=\"");
        // A null id is written as -1, so the id attribute is always present.
        buffer_.append(getId() != null ? getId().longValue() : -1L);
        buffer_.append("\">\n");
        buffer_.append(assembleNote());
        buffer_.append("<content>");
        XMLBuilderUtils.addCData(buffer_, getContent());
        buffer_.append("</content>");
        buffer_.append("</note>\n");
    }

    /**
     * Requires non-null create and update timestamps, because getTime() is called on both. When
     * permissions are null, the can-update and can-delete elements are written empty. is-updated
     * is always the literal false.
     */
    private String assembleNote() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<author>");
        XMLBuilderUtils.addCData(buffer, getAuthor());
        buffer.append("</author>");
        buffer.append("<created>");
        buffer.append(getCreateTimestamp().getTime());
        buffer.append("</created>");
        buffer.append("<updated>");
        buffer.append(getUpdateTimestamp().getTime());
        buffer.append("</updated>");
        buffer.append("<permissions>");
        buffer.append("<can-update>");
        if (this.getPermissions() != null) {
            buffer.append(this.getPermissions().isUpdatable());
        }
        buffer.append("</can-update>");
        buffer.append("<can-delete>");
        if (this.getPermissions() != null) {
            buffer.append(this.getPermissions().isDeletable());
        }
        buffer.append("</can-delete>");
        buffer.append("</permissions>");
        buffer.append("<is-updated>");
        buffer.append("false");
        buffer.append("</is-updated>");
        return buffer.toString();
    }

    public void fillInAppianTypes(AppianTypeCache cache_) {
        // Registers the author under AT_USERS in the cache passed in.
        cache_.addAppianType(AppianTypeCache.AT_USERS, getAuthor());
    }

    public String toString() {
        // Puts content first, then the NoteMetadata fields from super.toString().
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("content", this._content).appendSuper(super.toString()).toString();
    }

    static {
        RESULT_CODE_SUCCESS = new Integer(1);
        RESULT_CODE_NO_PRIV = new Integer(0);
        RESULT_CODE_INVALID = new Integer(-1);
        RESULT_CODE_TOO_MANY_NOTES = new Integer(-2);
        RESULT_CODE_CANCELLED_TASK = new Integer(-3);
        RESULT_CODE_CANCELLED_PROCESS = new Integer(-3);
        RESULT_CODE_UNATTENDED_TASK = new Integer(-4);
    }
}
