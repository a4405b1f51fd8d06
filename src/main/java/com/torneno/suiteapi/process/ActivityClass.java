package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.XMLable;
import com.torneno.util.DOMUtils;

import java.io.Serializable;

/**
 * An instance of an activity class: the schema it follows and the values of its parameters.
 */
public class ActivityClass implements XMLable, AppianTypeHolder, Serializable {

  private static final long serialVersionUID = 1L;

  private Long _id;
  private String _localId;
  private ActivityClassParameter[] _parameters;

  /**
   * @return the id of the activity class schema
   */
  public Long getId() {
    return _id;
  }

  public void setId(Long id_) {
    _id = id_;
  }

  /**
   * @return the local id of the activity class schema
   */
  public String getLocalId() {
    return _localId;
  }

  public void setLocalId(String localId_) {
    _localId = localId_;
  }

  public ActivityClassParameter[] getParameters() {
    return _parameters;
  }

  public void setParameters(ActivityClassParameter[] parameters_) {
    _parameters = parameters_;
  }

  @Override
  public String toXML() {
    StringBuffer sb = new StringBuffer(DEFAULT_BUFFER_SIZE);
    toXML(sb);
    return sb.toString();
  }

  /**
   * Writes the schema ids and each parameter; a null id is written empty.
   */
  @Override
  public void toXML(StringBuffer buffer_) {
    buffer_.append("<activity-class id=\"");
    buffer_.append(DOMUtils.toStringOrEmpty(_id));
    buffer_.append("\"><local-id>");
    XMLBuilderUtils.addCData(buffer_, _localId);
    buffer_.append("</local-id><parameters>");
    if (_parameters != null) {
      for (ActivityClassParameter acp : _parameters) {
        acp.toXML(buffer_);
      }
    }
    buffer_.append("</parameters></activity-class>");
  }

  /**
   * Registers the objects that the parameter values refer to.
   */
  @Override
  public void fillInAppianTypes(AppianTypeCache cache_) {
    if (_parameters != null) {
      for (ActivityClassParameter acp : _parameters) {
        acp.fillInAppianTypes(cache_);
      }
    }
  }
}
