package com.torneno.suiteapi.process.forms;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.AppianTypeCache;
import com.torneno.suiteapi.process.AppianTypeHolder;
import com.torneno.util.DOMUtils;

import org.w3c.dom.Node;

/**
 * Used for representing a custom JSP form or dynamic form.

 */
public class FormConfig implements XMLable, AppianTypeHolder {

  /* Form types */
  /**
   * Constant for specifying that the form is dynamic.
   */
  public static final int FORM_TYPE_DYNAMIC =0;
  /**
   * Constant for specifying that the form is a custom (local) jsp
   */
  public static final int FORM_TYPE_JSP=1;
  
  /**
   * fromXML sets this type from an internal-form child when there is no type element and no
   * dynamic-form child.
   */
  public static final int FORM_TYPE_INTERNAL=2;
  
  /**
   * fromXML never assigns this type from a child element. It comes only from the type element or
   * from setType.
   */
  public static final int FORM_TYPE_UI_EXPRESSION = 3;


  /* Form capabilities */
  /**
   * Constant to query for webform capabilities.
   */
  public static final int CAPABILITY_RENDER_WEB = 1 << 0;

  /**
   * Constant to query for mobile form capabilities.
   */
  public static final int CAPABILITY_RENDER_MOBILE = 1 << 1;

  /**
   * Constant to query for if dynamic form is allowed.
   */
  public static final int CAPABILITY_ALLOW_TYPE_DYNAMIC = 1 << 2;

  /**
   * Constant to query for if local jsp is allowed.
   */
  public static final int CAPABILITY_ALLOW_TYPE_JSP = 1 << 3;

  /**
   * Constant to query for if internal form is allowed.
   */
  public static final int CAPABILITY_ALLOW_TYPE_INTERNAL = 1 << 4;
  
  /**
   * Capabilities are single bits, 1 through 64, combined with OR. For example,
   * CAPABILITY_RENDER_WEB | CAPABILITY_ALLOW_TYPE_DYNAMIC is 1 + 4 = 5.
   */
  public static final int CAPABILITY_ALLOW_TYPE_UI_EXPRESSION = 1 << 5;

  /**
   * Highest capability bit, value 64.
   */
  public static final int CAPABILITY_REQUIRE_FORM = 1 << 6;
  
  /**
   * Defaults are dynamic type, disabled, and text bundle on.
   */
  private int _type=FORM_TYPE_DYNAMIC;
  /**
   * Starts as an empty DynamicForm rather than null, so toXML emits a dynamic-form element unless
   * this is set to null.
   */
  private DynamicForm _dynamicForm=new DynamicForm();
  private InternalForm _internalForm=null;
  private JSPForm _jspForm=null;
  private UiExpressionForm uiExpressionForm;
  private boolean _enabled=false;
  private boolean _useTextBundle=true;
  
  /**
   * Never null: it starts at 0 and the setter maps null to 0.
   */
  private Integer hiddenSections = 0;
  /**
   * Get a form corresponding to this form config that returns the UI expression form
   */
  @HasForeignKeys(breadcrumb = BreadcrumbText.SKIP)
  public UiExpressionForm getUiExpressionForm() {
    return uiExpressionForm;
  }
  
  /**
   * Set a section task toolbar so that theme can choose where to put the form toolbar.
   */
  public static final int TASK_TOOLBAR_MASK = 1 << 0;
  /**
   * Set a section task header so that theme can choose where to put the form header.
   */
  public static final int TASK_HEADER_MASK = 1 << 1;
  /**
   * Set a section task header so that theme can choose where to put the attachments.
   */
  public static final int TASK_ATTACHMENTS_MASK = 1 << 2;
  /**
   * Set a section to allow approve in line. Otherwise we will show complete screen for approve.
   */
  public static final int TASK_ALLOW_INLINE_APPROVAL = 1 << 3;
  /**
   * Set that the form is mobile enabled. Mobile enabled forms might not be displayed in full in mobile.
   */
  public static final int FORM_IS_MOBILE_ENABLED = 1 << 4;

  /**
   * Sets a form from a single parameter.
   */
  public void setUiExpressionForm(UiExpressionForm uiExpressionForm) {
    this.uiExpressionForm = uiExpressionForm;
  }

  /**
   *  Default constructor creates a disabled control
   */
  public FormConfig() {
  }

  @HasForeignKeys(breadcrumb = BreadcrumbText.SKIP)
  public DynamicForm getDynamicForm() {
    return _dynamicForm;
  }

  /**
   * When the type is dynamic, this should be set to configure the dynamic form to be used.
   */
  public void setDynamicForm(DynamicForm dynamicForm_) {
    this._dynamicForm = dynamicForm_;
  }

  @HasForeignKeys(breadcrumb = BreadcrumbText.SKIP)
  public InternalForm getInternalForm() {
    return _internalForm;
  }
  /**
   * When the type is internal set, this should be set to configure the internal form to be used.
   */
  public void setInternalForm(InternalForm internalForm_) {
    this._internalForm=internalForm_;
  }

  public JSPForm getJspForm() {
    return _jspForm;
  }
  /**
   * When the type is JSP form, this should be set to configure the JSP to be used.
   */
  public void setJspForm(JSPForm jspForm_) {
    this._jspForm = jspForm_;
  }

  public int getType() {
    return _type;
  }

  public void setType(int type_) {
    this._type = type_;
  }
  /**
   * Is the form enabled?
   */
  public boolean isEnabled() {
    return _enabled;
  }

  public void setEnabled(boolean enabled_) {
    this._enabled = enabled_;
  }
  /**
   * Should we use the text bundle if available? If this is false, we will
   * display the default text labels.
   */
  public boolean isUseTextBundle() {
    return _useTextBundle;
  }

  public void setUseTextBundle(boolean useTextBundle_) {
    this._useTextBundle = useTextBundle_;
  }

  public String toXML() {
    StringBuffer sb=new StringBuffer(64);
    toXML(sb);
    return sb.toString();
  }

  public void toXML(StringBuffer buffer_) {
    buffer_.append("<form><type>");
    buffer_.append(_type);
    buffer_.append("</type>");
    buffer_.append("<enabled>");
    buffer_.append(_enabled);
    buffer_.append("</enabled>");
    buffer_.append("<useTextBundle>");
    buffer_.append(_useTextBundle);
    buffer_.append("</useTextBundle>");
    // Each form that is non-null is written, whatever the type is.
    if (_dynamicForm!=null) {
      _dynamicForm.toXML(buffer_);
    }
    if (_internalForm!=null) {
      _internalForm.toXML(buffer_);
    }
    if(_jspForm!=null) {
      _jspForm.toXML(buffer_);
    }
    buffer_.append("</form>");
  }
  
  public static FormConfig fromXML(Node formNode) {
    return fromXML(formNode, null);
  }

  public static FormConfig fromXML(Node formNode, FormElement.InferFormElementCallback callback) {
    FormConfig fc=new FormConfig();

    Node typeNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"type");
    if (typeNode!=null) {
      // Read as a long and narrowed to int.
      fc.setType(DOMUtils.getLongValueOrZero(typeNode).intValue());
    }

    Node enabledNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"enabled");
    if (enabledNode!=null) {
      // Elements that are absent leave the defaults in place: disabled, with the text bundle on.
      fc.setEnabled(DOMUtils.getBooleanValue(enabledNode));
    }

    Node useTextBundleNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"useTextBundle");
    if (useTextBundleNode!=null) {
      fc.setUseTextBundle(DOMUtils.getBooleanValue(useTextBundleNode));
    }

    Node dformNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"dynamic-form");
    Node internalNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"internal-form");
    Node jspNode=DOMUtils.findFirstChildIgnoringNamespace(formNode,"jsp-form");
    // Every form child that is present is parsed. When there is no type element, the type comes from
    // the first child found, in the order dynamic, internal, JSP.
    if (dformNode!=null) {
      fc.setDynamicForm(DynamicForm.fromXML(dformNode, callback));
    }
    if (internalNode!=null) {
      fc.setInternalForm(InternalForm.fromXML(internalNode));
    }
    if (jspNode!=null) {
      fc.setJspForm(JSPForm.fromXML(jspNode));
    }
    if (typeNode==null) {
      if (dformNode!=null) {
        fc.setType(FORM_TYPE_DYNAMIC);
      } else if (internalNode!=null) {
        fc.setType(FormConfig.FORM_TYPE_INTERNAL);
      } else if (jspNode!=null) {
        fc.setType(FormConfig.FORM_TYPE_JSP);
      }
    }

    return fc;
  }

	public void fillInAppianTypes(AppianTypeCache cache_) {
		// Only the internal form takes part in type resolution.
		if (_internalForm != null)
			_internalForm.fillInAppianTypes(cache_);
	}

  public Integer getHiddenSections() {
    return hiddenSections;
  }

  public void setHiddenSections(Integer hiddenSections) {
    // Null maps to 0 so that getHiddenSections never returns null.
    if (hiddenSections == null)
      hiddenSections = 0;
    this.hiddenSections = hiddenSections;
  }
}
