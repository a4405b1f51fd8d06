/*
 * Describes an activity class: its parameter schemas, return variables, implementation details
 * (Java class, function, helper class, execution environment), a type code and localized form
 * configs. toXML writes only id, local id, name, type and the parameters, and hands each parameter
 * to ActivityClassParameterSchema.toXML on the same buffer. A static set of attribute names,
 * filled once at class load, is returned by getHiddenAttributes to every instance. findByLocalId
 * scans an array of schemas, and getFormConfig resolves a locale with a fallback.
 */
package com.torneno.suiteapi.process;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.forms.FormConfig;
import com.torneno.suiteapi.process.forms.FormConfigMap;
import com.torneno.util.DOMUtils;

import java.util.HashSet;
import java.util.Locale;

public class ActivityClassSchema extends Identity implements JSONCacheable, XMLable
{
  /**
   * One shared mutable set is returned to every caller, so a change made through any instance is
   * seen by all schemas.
   */
  private static final HashSet<String> hiddenAttributes = new HashSet<>();
  private static final String[] hiddenAttributesString = new String[] { "executionEnvironmentId", "asynchronous", "javaClassName", "template", "function", "returnValues", "helperClass" };
  
  @Override
  public HashSet<String> getHiddenAttributes() {
    return hiddenAttributes;
  }
  static{
	// Static initializers run in textual order, so both fields above are already set when this
	// loop runs; moving the block above them would read a null array.
	for(int i=0; i<hiddenAttributesString.length; i++){
	  hiddenAttributes.add(hiddenAttributesString[i]);
	}
  }
  
  /**
   * Boxed so it compares directly with the Integer execution environment id; use equals rather
   * than ==.
   */
  public static final Integer ENVIRONMENT_PROCESS_EXECUTION_ENGINE = 0;
  



  public static final Integer ENVIRONMENT_JAVA = 1;
  
  public static final int ATTENDED = 0;
  public static final int UNATTENDED = 1;
  public static final int ATTENDED_AND_UNATTENDED = 2;
  public static final int TYPE_SYSTEM = 0;
  public static final int TYPE_ASSIGNMENT = 1;
  public static final int TYPE_ASSIGNEE_POOL = 2;
  public static final int TYPE_SMART_NODES = 3;
  public static final int TYPE_SUBPROCESS = 4;
  public static final int TYPE_ESCALATIONS = 5;

  public static final int ASYNCHRONOUS = 1;
  public static final int SYNCHRONOUS = 0;
  
  private ActivityClassParameterSchema[] _parameters = null;
  private ActivityReturnVariable[] _returnValues = null;
  private String _javaClassName;
  private String _function;
  private String _helperClass;
  private Integer _executionEnvironmentId;
  private int _type;
  
  
  public ActivityClassParameterSchema[] getParameters()
  {
    return _parameters;
  }
  
  public void setParameters(ActivityClassParameterSchema[] parameters_) {
    _parameters = parameters_;
  }
  
  /**
   * Convenience wrapper that fills a fresh buffer and returns its contents.
   */
  public String toXML() {
    StringBuffer sb = new StringBuffer();
    toXML(sb);
    return sb.toString();
  }
  
  /**
   * Return values, Java class, function, helper class, execution environment, async flag and form
   * configs are not written here.
   */
  public void toXML(StringBuffer buffer_) {
    buffer_.append("<activity-class-schema id=\"");
    buffer_.append(DOMUtils.toStringOrEmpty(getId()));
    buffer_.append("\"><local-id>");
    XMLBuilderUtils.addCData(buffer_, getLocalId());
    buffer_.append("</local-id><name>");
    XMLBuilderUtils.addCData(buffer_, getName());
    buffer_.append("</name><type>");
    buffer_.append(_type);
    buffer_.append("</type><parameters>");
    // A null parameter array yields an empty parameters element; each element of a non-null array
    // is called directly.
    int numParams = _parameters != null ? _parameters.length : 0;
    for (int i = 0; i < numParams; i++) {
      _parameters[i].toXML(buffer_);
    }
    buffer_.append("</parameters></activity-class-schema>");
  }
  
  public String getFunction() {
    return _function;
  }
  
  public void setFunction(String function_) {
    _function = function_;
  }
  
  public Integer getExecutionEnvironmentId() {
    return _executionEnvironmentId;
  }
  
  public void setExecutionEnvironmentId(Integer executionEnvironmentId_) {
    _executionEnvironmentId = executionEnvironmentId_;
  }
  
  public String getJavaClassName() {
    return _javaClassName;
  }
  
  public void setJavaClassName(String javaClassName_) {
    _javaClassName = javaClassName_;
  }
  
  public Long getUnattended()
  {
    return _unattended;
  }
  
  public void setUnattended(Long unattended_) {
    _unattended = unattended_;
  }
  
  public void setHelperClass(String parameterHelperClassname_) {
    _helperClass = parameterHelperClassname_;
  }
  
  public String getHelperClass() {
    return _helperClass;
  }
  
  public int getType() {
    return _type;
  }
  
  public void setType(int type_) {
    _type = type_;
  }
  
  public ActivityReturnVariable[] getReturnValues() {
    return _returnValues;
  }
  
  public void setReturnValues(ActivityReturnVariable[] returnValues_) {
    _returnValues = returnValues_;
  }
  
  /**
   * Returns the first match in array order, so a duplicated local id resolves to the earlier
   * schema. A null array gives null, and a schema whose local id is null never matches.
   */
  public static ActivityClassSchema findByLocalId(ActivityClassSchema[] schemas, String localId)
  {
    if (schemas != null) {
      int numSchemas = schemas.length;
      for (int i = 0; i < numSchemas; i++) {
        if (localId.equals(schemas[i].getLocalId())) {
          return schemas[i];
        }
      }
    }
    return null;
  }
  
  @HasForeignKeys(breadcrumb=BreadcrumbText.pmNodeSchemaForm)
  public FormConfigMap getFormConfigMap()
  {
    return _formConfigMap;
  }
  

  // Falls back to the default (null locale) form config when none exists for the given locale
  public FormConfig getFormConfig(Locale locale_)
  {
    // With no map, the result is null. A request for fr where only the null-key entry exists
    // returns that default, and a null locale_ makes both lookups use the same key.
    FormConfig fc = null;
    if (_formConfigMap == null) {
      return fc;
    }
    fc = _formConfigMap.getFormConfig(locale_);
    if (fc != null) {
      return fc;
    }
    return _formConfigMap.getFormConfig(null);
  }
  
  public void setFormConfigMap(FormConfigMap formConfigMap_)
  {
    _formConfigMap = formConfigMap_;
  }
  
  public String getLocalId() {
    return _localId;
  }
  
  public void setLocalId(String localId_) {
    _localId = localId_;
  }
  
  public int getAsynchronous() {
    return _asynchronous;
  }
  
  public void setAsynchronous(int asynchronous_) {
    _asynchronous = asynchronous_;
  }
  
  public String getCustomSetupUrl() {
    return _customSetupUrl;
  }
  
  public void setCustomSetupUrl(String customSetupUrl_) {
    _customSetupUrl = customSetupUrl_;
  }
  
  public boolean isTemplate() {
    return _template;
  }
  
  public void setTemplate(boolean template_) {
    _template = template_;
  }
  
  private FormConfigMap _formConfigMap = null;
  private String _localId;
  private int _asynchronous;
  private String _customSetupUrl;
  private boolean _template;
  /**
   * Nullable Long; it stays null until setUnattended is called.
   */
  private Long _unattended = null;
}
