/*
 * Holds a form's instruction text, a flag for showing it, and an ordered array of form elements,
 * and converts that element list to and from XML. toXML writes only the elements, and fromXML
 * reads only the elements back, so the instructions and the flag do not survive a round trip
 * through XML. clone gives the copy its own element array and its own cloned elements, so editing
 * the copy leaves this form unchanged.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.util.DOMUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DynamicForm implements XMLable,JSONCacheable, DeepCloneable {

  protected static final Logger LOG = Logger.getLogger(DynamicForm.class.getName());

  private String _instructions=null;
  private boolean _displayInstructions=false;
  private FormElement[] _elements=null;
  /**
   * Built once in the static block from the array below and shared by every instance. It holds the
   * one name "containsLocalFile".
   */
  private static final HashSet _hiddenAttributes;
  private static final String[] _hiddenAttributesString={"containsLocalFile"};
  static {
    _hiddenAttributes=new HashSet();
    for (int i=0;i<_hiddenAttributesString.length;i++) {
      _hiddenAttributes.add(_hiddenAttributesString[i]);
    }
  }
  @Override
  public HashSet getHiddenAttributes() {
    return _hiddenAttributes;
  }
  /**
   * DeepClone the DynamicForm by cloning the form elements,
   * instructions and display instruction flag.
   */
  public Object clone() {
    DynamicForm df=null;
    try {
      // The shallow copy carries over the instructions and the flag but still points at this
      // form's element array, which the block below replaces.
      df=(DynamicForm) super.clone();
    } catch (CloneNotSupportedException cns_e) {
      // If the shallow copy is refused, a new instance of the runtime class is made instead, and
      // the two scalar fields are copied by hand.
      try {
        df=this.getClass().newInstance();
      } catch (InstantiationException ie_e) {
        LOG.error("Could not instantitate own class",ie_e);
        df=new DynamicForm();
      } catch (IllegalAccessException illa_e) {
        LOG.error("Could not access own class",illa_e);
        df=new DynamicForm();
      }
      df._instructions=this._instructions;
      df._displayInstructions=this._displayInstructions;
    }
    if (_elements!=null) {
      int length=_elements.length;
      // The new array keeps the same length and positions. Null slots stay null, and every other
      // element is cloned.
      df._elements=new FormElement[length];
      for (int i=0;i<length;i++) {
        if (_elements[i]!=null) {
          df._elements[i]=(FormElement)_elements[i].clone();
        }
      }
    }
    return df;
  }
  /**
   * Iterate the form elements and return true if any of the elements are form
   * elements with local form files.
   * @return boolean
   */
  public boolean getContainsLocalFile() {
    if (_elements==null) {
      return false;
    }
    // The scan stops at the first local-file element. An empty array gives false.
    for (FormElement element:_elements) {
      if (element.getType()==FormElement.ELEMENT_TYPE_LOCAL_FILE) {
        return true;
      }
    }
    return false;
  }
  public boolean isDisplayInstructions() {
    return _displayInstructions;
  }
  public void setDisplayInstructions(boolean displayInstructions_) {
    this._displayInstructions = displayInstructions_;
  }
  public String getInstructions() {
    return _instructions;
  }
  public void setInstructions(String instructions_) {
    this._instructions = instructions_;
  }
  @HasForeignKeys(breadcrumb = BreadcrumbText.pmFormElement)
  public FormElement[] getElements() {
    return _elements;
  }
  public void setElements(FormElement[] elements_) {
    this._elements = elements_;
  }

  public String toXML() {
    StringBuffer sb=new StringBuffer(64);
    toXML(sb);
    return sb.toString();
  }

  public void toXML(StringBuffer buffer_) {
    buffer_.append("<dynamic-form><form-elements>");
    // When elements is null the loop runs zero times, so the output is
    // "<dynamic-form><form-elements></form-elements></dynamic-form>".
    int numElements=_elements!=null?_elements.length:0;
    for (int i=0;i<numElements;i++) {
      _elements[i].toXML(buffer_);
    }
    buffer_.append("</form-elements></dynamic-form>");
  }

  public static DynamicForm fromXML(Node dNode) {
    return fromXML(dNode, null);
  }
  
  public static DynamicForm fromXML(Node node, FormElement.InferFormElementCallback callback) {
    DynamicForm df=new DynamicForm();
    // Without a form-elements child, elements stays null. An empty form-elements child gives a
    // zero-length array instead.
    Node elsNode=DOMUtils.findFirstChildIgnoringNamespace(node,"form-elements");
    if (elsNode!=null) {
      List list=new ArrayList();
      NodeList elNodes=elsNode.getChildNodes();
      int numItems=elNodes.getLength();
      for (int i = 0; i < numItems; i++) {
        Node nextNode = elNodes.item(i);
        // The check compares the full node name, prefix included, so "ns:form-element" is skipped.
        // Text and whitespace nodes are skipped as well.
        if ("form-element".equals(nextNode.getNodeName())) {
          list.add(FormElement.fromXML(nextNode, callback));
        }
      }
      // The parsed elements are copied into a typed array in document order.
      int numResults=list.size();
      FormElement[] formEls=new FormElement[numResults];
      for (int k=0;k<numResults;k++) {
        formEls[k]=(FormElement)list.get(k);
      }
      df.setElements(formEls);
    }
    return df;
  }
}
