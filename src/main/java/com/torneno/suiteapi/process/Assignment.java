/*
 * Holds one task's assignment settings: the assignee list, a deprecated assignment function and
 * position, the accept mode and how multiple-instance tasks get assignees. toXML writes them all
 * inside one assignments element and delegates each assignee to its own toXML. fillInAppianTypes
 * walks the same assignees and function so that user and group IDs get registered in the cache.
 * The hidden-attribute set is static, built once at class load, and returned for JSON caching.
 */
package com.torneno.suiteapi.process;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.AssigneeBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.common.XMLable;

import java.util.HashSet;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class Assignment implements JSONCacheable, XMLable, AppianTypeHolder {

  private static final String LOG_NAME = Assignment.class.getName();

  private static final Logger LOG = Logger.getLogger(LOG_NAME);

  /**
   * HiddenAttributes 
   */
  private static final HashSet _hiddenAttributes = new HashSet();
  /**
   * Returns the shared static set, so every Assignment hands out the same instance and a change to
   * it affects all of them.
   */
  public HashSet getHiddenAttributes() {
      return Assignment._hiddenAttributes;
  }
  /**
   * The static block below copies each of these names into the hidden set, so adding a name here
   * is enough to hide that attribute.
   */
  private static final String[] _hiddenAttributesString = {
      "assignmentPosition", 
      "acceptMode" };
  static {
      for (int i = 0; i < Assignment._hiddenAttributesString.length; i++)
          Assignment._hiddenAttributes.add(Assignment._hiddenAttributesString[i]);
  }

  /**
   * Codes compared against Assignee type in fillInAppianTypes, where only 3, 4 and 5 register
   * anything; 2, 28 and 29 are ignored there.
   */
  public static final int ASSIGNEE_TYPE_EXPRESSIONS          = 29;
  public static final int ASSIGNEE_TYPE_USERS                = 4;
  public static final int ASSIGNEE_TYPE_GROUPS               = 5;
  public static final int ASSIGNEE_TYPE_ROLE                 = 2;
  @Deprecated
  public static final int ASSIGNEE_TYPE_FUNCTION             = 3;
  public static final int ASSIGNEE_TYPE_ACTOR                = 28;
  
  /**
   * Privilege codes kept in Assignee privilege and written as raw numbers into the XML.
   */
  public static final Long PRIVILEGE_REJECT_ONLY = 1L;
  public static final Long PRIVILEGE_REASSIGN_WITHIN_POOL = 2L;
  public static final Long PRIVILEGE_REASSIGN_TO_ANY = 3L;
  
  /**
   * Accept-mode codes; a new Assignment starts at 1, auto-accept when there is only one assignee.
   */
  public static final int ACCEPT_AUTO_ALWAYS = 0;
  public static final int ACCEPT_AUTO_IF_ONLY_ASSIGNEE = 1;
  public static final int ACCEPT_MANUAL = 2;

  public static final int MULTIPLE_INSTANCE_PREVIOUS_ASSIGNEE = 0;
  public static final int MULTIPLE_INSTANCE_DISTRIBUTE_ASSIGNEE = 1;
  
  /**
   * This field determines whether or not the assignees are evaluated for each
   * individual task created in a multiple activity.
   * If it is MULTIPLE_INSTANCE_DISTRIBUTE_ASSIGNEE(=1) then for each activity
   * in the multiple activity the assignees will be re-evaluated.
   * If it is MULTIPLE_INSTANCE_PREVIOUS_ASSIGNEE (=0) then the assignees will
   * be evaluated only once and the same list will be assigned to each task created.
   */
  private Integer _multipleInstanceAssigneeType = null;
  
  /**
   * Null is read as no assignees by toXML and fillInAppianTypes, but a null element inside the
   * array throws NullPointerException in both.
   */
  private Assignee[] _assignees = null;

  private ActivityClass _assignmentFunction = null;
  private Long _assignmentPosition = null;
  
  /**
   * accept mode determines if the task should be accepted
   * automatically or not
   */
  private Long _acceptMode = new Long(ACCEPT_AUTO_IF_ONLY_ASSIGNEE);

  @HasForeignKeys (breadcrumb = BreadcrumbText.SKIP)
  public Assignee[] getAssignees() {
    return _assignees;
  }

  public void setAssignees(Assignee[] assignees_) {
    _assignees = assignees_;
  }

  @Deprecated
public ActivityClass getAssignmentFunction() {
    return _assignmentFunction;
  }

  @Deprecated
public void setAssignmentFunction(ActivityClass assignmentFunction_) {
    _assignmentFunction = assignmentFunction_;
  }

  public String toXML() {
    // 32 is only the starting capacity; the buffer grows as toXML appends.
    final int stringSize = 32;
    StringBuffer sb = new StringBuffer(stringSize);
    toXML(sb);
    return sb.toString();
  }

  public void toXML(StringBuffer buffer_) {
    buffer_.append("<assignments>");
    int numAssignees = _assignees != null ? _assignees.length : 0;
    for (int i = 0; i < numAssignees; i++) {
      _assignees[i].toXML(buffer_);
    }
    // The assignment-fn element is always written and stays empty when no function is set.
    buffer_.append("<assignment-fn>");
    if (_assignmentFunction != null) 
      _assignmentFunction.toXML(buffer_);
    buffer_.append("</assignment-fn>");
    buffer_.append("<position>");
    // A missing position is written as 0, so a null position and a real 0 produce the same XML.
    if (_assignmentPosition != null)
      buffer_.append(getAssignmentPosition());
    else 
      buffer_.append('0');
    buffer_.append("</position>");
    // The element is left out entirely if setAcceptMode(null) was called, unlike position, which
    // falls back to 0.
    if (_acceptMode != null) {
        buffer_.append("<accept-mode>");
        buffer_.append(_acceptMode);
        buffer_.append("</accept-mode>");
    }
    if(_multipleInstanceAssigneeType != null) {
        // The Integer is turned to text by concatenation, so 1 becomes "1"; the element is skipped
        // when the type is unset.
        XMLBuilderUtils.addSimpleElement(buffer_, "multipleinstance-assignee", _multipleInstanceAssigneeType + "", false);
    }
    buffer_.append("</assignments>");
  }

  @Deprecated
public Long getAssignmentPosition() {
    return _assignmentPosition;
  }

  @Deprecated
public void setAssignmentPosition(Long assignPosition) {
    _assignmentPosition = assignPosition;
  }

  /**
   * @return acceptMode
   */
  public Long getAcceptMode() {
    return _acceptMode;
  }

  public void setAcceptMode(Long acceptMode_) {
    _acceptMode = acceptMode_;
  }

  public Integer getMultipleInstanceAssigneeType() {
      return _multipleInstanceAssigneeType;
  }
  
  public void setMultipleInstanceAssigneeType(Integer multipleInstanceAssigneeType_) {
      _multipleInstanceAssigneeType = multipleInstanceAssigneeType_;
  }
  
  /**
   * Each assignee registers its own IDs by type, then the function, if any, adds its own.
   */
  public void fillInAppianTypes(AppianTypeCache cache_) {
    int numAssignees = _assignees != null ? _assignees.length : 0;
    for (int i = 0; i < numAssignees; i++) {
      _assignees[i].fillInAppianTypes(cache_);
    }
    if (_assignmentFunction != null) _assignmentFunction.fillInAppianTypes(cache_);
  }
    
  @ComplexForeignKey (
    nullable = false, 
    breadcrumb = BreadcrumbText.SKIP
  )
  @ForeignKeyCustomBinder (
    binder = AssigneeBinder.class
  )
  public static class Assignee implements JSONCacheable, AppianTypeHolder {

    /**
     * HiddenAttributes 
     */
    private static HashSet HIDDEN_ATTRIBUTES = new HashSet();
    static {
      HIDDEN_ATTRIBUTES.add("displayName");
    }
    /* (non-Javadoc)
     * @see com.torneno.suiteapi.common.JSONCacheable#getHiddenAttributes()
     */
    public HashSet getHiddenAttributes() {
      return Assignee.HIDDEN_ATTRIBUTES;
    }
    
    public Assignee() {
    }

    // The display name keeps its "" default, so toXML writes an empty display-name element.
    public Assignee(Long type_, Object value_, Long privilege_) {
      _type = type_;
      _value = value_;
      _privilege = privilege_;
    }

    private Long _type = null;
    private Object _value = null;
    private Long _privilege = null;
    private String _displayName = "";

    public void toXML(StringBuffer buffer_) {
      // Type and privilege go through StringBuffer.append(Object), so a null type or privilege is
      // written as the text "null".
      buffer_.append("<assignee><type>");
      buffer_.append(getType());
      buffer_.append("</type><privilege>");
      buffer_.append(getPrivilege());
      buffer_.append("</privilege><value>");
      if (_value != null) {
        // Numbers and Strings are appended as their XML-escaped toString text. Any other non-null
        // type throws after the opening value tag, which leaves the buffer partly written.
        if (_value instanceof Number || _value instanceof String) {
          buffer_.append(StringEscapeUtils.escapeXml(_value.toString()));
        } else if (_value instanceof ActivityClass) {
          ((ActivityClass) _value).toXML(buffer_);
        } else {
          throw new IllegalArgumentException("unexpected type of value: " + _value.getClass().getName());
        }
      }
      buffer_.append("</value><display-name>");
      // StringEscapeUtils.escapeXml returns null for null input, which the buffer then writes as
      // "null".
      buffer_.append(StringEscapeUtils.escapeXml(getDisplayName()));
      buffer_.append("</display-name></assignee>");
    }

    public void fillInAppianTypes(AppianTypeCache cache_) {
      // A null type becomes -1, which matches no case, so nothing is registered.
      int nType = _type != null ? _type.intValue() : -1;
      switch (nType) {
        // Assumes the value is an ActivityClass; any other non-null value throws
        // ClassCastException here.
        case ASSIGNEE_TYPE_FUNCTION:
          ActivityClass ac = (ActivityClass) _value;
          if (ac != null) ac.fillInAppianTypes(cache_);
          else LOG.warn("no ac associated with function");
          break;
        case ASSIGNEE_TYPE_USERS:
          // A users assignee must hold a String value and a groups assignee a Long, or the cast
          // throws ClassCastException.
          cache_.addAppianType(AppianTypeCache.AT_USERS, (String) getValue());
          break;
        case ASSIGNEE_TYPE_GROUPS:
          cache_.addAppianType(AppianTypeCache.AT_GROUPS, (Long) getValue());
          break;
      }
    }

    public Long getPrivilege() {
      return _privilege;
    }

    public void setPrivilege(Long privileges_) {
      _privilege = privileges_;
    }

    public Object getValue() {
      return _value;
    }

    public void setValue(final Object value_) {
      _value = value_;
    }

    public Long getType() {
      return _type;
    }

    public void setType(Long type_) {
      _type = type_;
    }

    public String getDisplayName() {
      return _displayName;
    }

    public void setDisplayName(String displayName_) {
      _displayName = displayName_;
    }

  }

}
