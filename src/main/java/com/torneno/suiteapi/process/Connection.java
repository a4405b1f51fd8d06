package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.gui.Label;

import java.io.Serializable;
import java.util.HashSet;

/**
 * A connection between two GUI objects in a process model, identified by GUI ids. The end may be a
 * node or an annotation.
 */
public class Connection implements JSONCacheable, XMLable, Serializable {

  /**
   * Possible values of the connection status.
   */
  public static final Long STATUS_NOT_TRAVERSED = new Long(0);
  public static final Long STATUS_TRAVERSED = new Long(1);
  public static final String END_TYPE_NODE = "ap.gui.Node";
  public static final String END_TYPE_ANNOTATION = "ap.gui.Annotation";
  /**
   * Connections end on a node unless the end type is set otherwise.
   */
  public static final String DEFAULT_OBJECT_TYPE = END_TYPE_NODE;

  private Long _guiId = null;

  /**
   * Connection ending object type, END_TYPE_NODE or END_TYPE_ANNOTATION.
   */
  private String _endObjectType = DEFAULT_OBJECT_TYPE;
  private Long _endNodeGuiId = null;
  private Long _startNodeGuiId = null;
  private Long _fromAnchor = null;
  private Long _toAnchor = null;

  /**
   * Traversal status, STATUS_NOT_TRAVERSED or STATUS_TRAVERSED.
   */
  private Long _status = null;
  /**
   * Defaults: arrowhead shown, overridesAssignment true, synchronizeData false, not chained,
   * status null.
   */
  private boolean _showArrowhead = true;
  private String _label = null;
  /**
   * Each connection gets its own Label instance, so the style is non-null unless
   * setLabelStyle(null) is called.
   */
  private Label _labelStyle = new Label();

  private Connection[] _associations = null;

  private boolean _chained = false;

  private boolean _overridesAssignment = true;

  /**
   * Flag specifies if data sync must be performed on an outgoing connection.
   * True - synchronizes data, False - does not synchronize data
   */
  private boolean _synchronizeData = false;

  /**
   * HiddenAttributes
   */
  private static final HashSet _hiddenAttributes = new HashSet();

  public HashSet getHiddenAttributes() {
    return Connection._hiddenAttributes;
  }

  /**
   * Empty, so getHiddenAttributes always returns an empty set.
   */
  private static final String[] _hiddenAttributesString = {};
  static {
    for (int i = 0; i < Connection._hiddenAttributesString.length; i++)
      Connection._hiddenAttributes.add(Connection._hiddenAttributesString[i]);
  }

  public String toXML() {
    StringBuffer buffer = new StringBuffer(32);
    toXML(buffer);
    return buffer.toString();
  }

  /**
   * Writes only the status and the end node id; the start node, anchors and label are left out.
   * Example: status 1 and end 42 give <to status="1">42</to>. A null status is written as
   * status="null".
   */
  public void toXML(StringBuffer buffer_) {
    buffer_.append("<to status=\"");
    buffer_.append(_status);
    buffer_.append("\">");
    buffer_.append(_endNodeGuiId);
    buffer_.append("</to>\n");
  }

  /**
   * @return Returns the guiId.
   */
  public Long getGuiId() {
    return _guiId;
  }

  /**
   * @param guiId_ The guiId to set.
   */
  public void setGuiId(Long guiId_) {
    _guiId = guiId_;
  }

  /**
   * @return Returns the endNodeGuiId where the connection ends.
   */
  public Long getEndNodeGuiId() {
    return _endNodeGuiId;
  }

  /**
   * @param endNodeId_ The endNodeGuiId where the connection ends.
   */
  public void setEndNodeGuiId(Long endNodeId_) {
    _endNodeGuiId = endNodeId_;
  }

  /**
   * @return Returns the end and start node gui ids of the connection.
   */
  public String toString() {
    // Shows only the end and start node ids, and prints null ids as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("CONNECTION={");
    sb.append(" endNodeGuiId=");
    sb.append(_endNodeGuiId);
    sb.append(" startNodeGuiId=");
    sb.append(_startNodeGuiId);
    sb.append("}");
    return sb.toString();
  }

  /**
   * @return Returns the startNodeGuiId from where the connection starts.
   */
  public Long getStartNodeGuiId() {
    return _startNodeGuiId;
  }

  /**
   * @param startNodeId_ The startNodeGuiId from where the connection starts.
   */
  public void setStartNodeGuiId(Long startNodeId_) {
    this._startNodeGuiId = startNodeId_;
  }

  public void setStatus(Long status_) {
    this._status = status_;
  }

  public Long getStatus() {
    return _status;
  }

  public Long getFromAnchor() {
    return _fromAnchor;
  }

  public void setFromAnchor(Long fromAnchor) {
    this._fromAnchor = fromAnchor;
  }

  public Long getToAnchor() {
    return _toAnchor;
  }

  public void setToAnchor(Long toAnchor) {
    this._toAnchor = toAnchor;
  }

  public boolean isShowArrowhead() {
    return _showArrowhead;
  }

  public void setShowArrowhead(boolean showArrowhead_) {
    _showArrowhead = showArrowhead_;
  }

  public String getLabel() {
    return _label;
  }

  public void setLabel(String label) {
    _label = label;
  }

  public Label getLabelStyle() {
    return _labelStyle;
  }

  public void setLabelStyle(Label labelStyle) {
    _labelStyle = labelStyle;
  }

  public String getEndObjectType() {
    return _endObjectType;
  }

  public void setEndObjectType(String endObjectType_) {
    _endObjectType = endObjectType_;
  }

  public Connection[] getAssociations() {
    return _associations;
  }

  public void setAssociations(Connection[] associations) {
    _associations = associations;
  }

  /**
   * @return _chained
   */
  public boolean isChained() {
    return _chained;
  }

  public void setChained(boolean chained) {
    _chained = chained;
  }

  /**
   * @return _overridesAssignment
   */
  public boolean isOverridesAssignment() {
    return _overridesAssignment;
  }

  public void setOverridesAssignment(boolean overridesAssignment) {
    _overridesAssignment = overridesAssignment;
  }

  /**
   * Returns true if data should be synchronized during the outgoing connection
   */
  public boolean getSynchronizeData() {
    return _synchronizeData;
  }

  /**
   * Set the flag whether data should be synchronized
   * 
   * @param synchronizeData
   */
  public void setSynchronizeData(boolean synchronizeData) {
    _synchronizeData = synchronizeData;
  }
}
