/*
 * Defines one parameter of an activity class by adding designer metadata to a typed variable: id,
 * prompt, comment, editability, nullability, enumeration and display reference. Nullability is
 * stored as a Long code, and the deprecated required accessors translate between that code and a
 * required flag. toXML writes one wrapper element per parameter into a caller's StringBuffer and
 * recurses into nested parameter schemas held as the value. The enumeration and display reference
 * setters store an empty string as null, and setNullable and setMutable ignore null so the
 * defaults stay in place.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.util.DOMUtils;

public class ActivityClassParameterSchema
    extends TypedVariable
    implements DeepCloneable
{
  /**
   * Returns whatever the inherited clone produces; this class adds no handling of its own fields.
   */
  public Object clone()
  {
    return super.clone();
  }
  
  public ActivityClassParameterSchema()
    {}
  
  /**
   * Delegates to the TypedVariable constructor; the fields declared here keep their initializer
   * defaults: id -1, nullable 0, mutable 2 and input-to-activity-class true.
   */
  public ActivityClassParameterSchema(NamedTypedValue ntv_) {
    super(ntv_);
  }
  
  
  

  public void setHiddenFromDesigner(boolean hidden_) {
    _hiddenFromDesigner = hidden_;
  }
  
  public boolean getHiddenFromDesigner() {
    return _hiddenFromDesigner;
  }
  
  
  // Maps nullability (0 = not nullable, 1 = nullable) to required (1 = required, 0 = optional); anything else is 2
  @Deprecated()
  public Long getRequired() {
    // Because _nullable starts at 0, a new schema reports required 1; setNullable ignores null and
    // setRequired always stores a code, so through these setters intValue is never called on null.
    if( _nullable.intValue()==0 ) {
      return 1L;
    } else if( _nullable.intValue()==1 ) {
      return 0L;
    } else {
      return 2L;
    }
  }
  
  @Deprecated()
  public void setRequired(Long required_)
  {
    // Inverse of getRequired, except that any code other than 0 or 1 collapses to 2:
    // setRequired(5) stores nullable 2, and getRequired then returns 2, not 5. A null argument
    // throws NullPointerException at intValue.
    if(required_.intValue()==1) 
      _nullable=0L;
    else if(required_.intValue()==0)
      _nullable=1L;
    else _nullable=2L;
  }
  
  public boolean isRequired()
  {
    // True only when _nullable is 0; a nullability code of 2 maps to required 2 and so reports
    // false.
    return getRequired().longValue() == 1L  ;
    
  }
  
  public void setRequired(boolean required) {
    // Routes through the deprecated Long setter, so true stores nullable 0 and false stores
    // nullable 1.
    setRequired(Long.valueOf(required ? 1L : 0L));
  }
  

  /**
   * Protected so that a subclass can write a different element name in the opening tag of toXML.
   */
  protected String getXMLWrapperName() {
    return "activity-class-parameter-schema";
  }
  


  /**
   * Child elements are always written in this fixed order. Local id, name, comment and prompt are
   * wrapped in CDATA, while id, enumeration and display reference go through toStringOrEmpty.
   */
  public void toXML(StringBuffer buffer_)
  {
    // Unboxing here throws on a null type before anything is appended; the code drives the
    // local-object branch for types 27 and 28.
    int type = getType().intValue();
    buffer_.append("<");
    buffer_.append(getXMLWrapperName());
    buffer_.append(" id=\"");
    buffer_.append(DOMUtils.toStringOrEmpty(getId()));
    buffer_.append("\">");
    buffer_.append("<local-id>");
    XMLBuilderUtils.addCData(buffer_, getLocalId());
    buffer_.append("</local-id>");
    buffer_.append("<name>");
    XMLBuilderUtils.addCData(buffer_, getKey());
    buffer_.append("</name><type>");
    buffer_.append(getType());
    buffer_.append("</type><supports-multiples>");
    buffer_.append(getMultiple());
    buffer_.append("</supports-multiples><required>");
    // Writes the translated required code (1, 0 or 2), not the raw nullability stored in
    // _nullable.
    buffer_.append(getRequired());
    buffer_.append("</required><editable>");
    buffer_.append(getMutable());
    buffer_.append("</editable><comment>");
    XMLBuilderUtils.addCData(buffer_, getComment());
    buffer_.append("</comment><prompt>");
    XMLBuilderUtils.addCData(buffer_, getPrompt());
    buffer_.append("</prompt><input-to-activity-class>");
    buffer_.append(_inputToAc ? 1 : 0);
    buffer_.append("</input-to-activity-class>");
    buffer_.append("<enumeration>");
    buffer_.append(DOMUtils.toStringOrEmpty( getEnumeration()));
    buffer_.append("</enumeration>");
    buffer_.append("<customDisplayReference>");
    buffer_.append(DOMUtils.toStringOrEmpty( getCustomDisplayReference()));
    buffer_.append("</customDisplayReference>");
    
    buffer_.append("<value>");
    Object val = getValue();
    
    // A null value leaves the value element empty. The branch order matters: XMLable values,
    // schema arrays, single schemas and Numbers are tested before the type code, so a Number never
    // reaches the local-object branch.
    if (val != null) {
      Class cls = val.getClass();
      if ((val instanceof XMLable)) {
        ((XMLable)val).toXML(buffer_);
      }
      else if (cls == ActivityClassParameterSchema[].class) {
        // Each nested schema is written by a recursive toXML call into the same buffer, inside a
        // single plural wrapper.
        ActivityClassParameterSchema[] array = (ActivityClassParameterSchema[])val;
        buffer_.append("<activity-class-parameter-schemas>");
        int numACPS = array.length;
        for (int i = 0; i < numACPS; i++)
          array[i].toXML(buffer_);
        buffer_.append("</activity-class-parameter-schemas>");
      }
      else if (cls == ActivityClassParameterSchema.class) {
        // A single nested schema is still wrapped in the plural element, so readers see the same
        // shape as for an array.
        buffer_.append("<activity-class-parameter-schemas>");
        ((ActivityClassParameterSchema)val).toXML(buffer_);
        buffer_.append("</activity-class-parameter-schemas>");
      } else if ((val instanceof Number)) {
        // A number whose int value equals Integer.MIN_VALUE appends nothing, which leaves the
        // value element empty.
        if (((Number)val).intValue() != Integer.MIN_VALUE) {
          buffer_.append(val);

        }

      }
      else if ((type == 27) || (type == 28)) {
        // For type codes 27 and 28, any value that is not a LocalObject array is cast to a single
        // LocalObject; any other class fails that cast.
        if ((val instanceof LocalObject[])) {
          appendLocalObjects(buffer_, (LocalObject[])val);
        } else {
          appendLocalObject(buffer_, (LocalObject)val);
        }
      } else if ((val instanceof Object[])) {
        // Each element goes through StringBuffer.append, so its toString is written inside an el
        // element as is, and a null entry becomes the text "null".
        Object[] array = (Object[])val;
        int numValues = array.length;
        for (int i = 0; i < numValues; i++) {
          buffer_.append("<el>");
          Object next = array[i];
          
          buffer_.append(next);
          buffer_.append("</el>");
        }
      }
      else if (cls == int[].class) {
        // A primitive int array is not an Object[], so it needs its own branch; other primitive
        // arrays fall through to the final else.
        int[] array = (int[])val;
        int numValues = array.length;
        for (int i = 0; i < numValues; i++) {
          buffer_.append("<el>");
          buffer_.append(array[i]);
          buffer_.append("</el>");
        }
      }
      else {
        // Strings, Booleans and anything not matched above are written with toString.
        buffer_.append(val);
      }
    }
    
    buffer_.append("</value><hidden-from-designer>");
    buffer_.append(_hiddenFromDesigner ? 1 : 0);
    buffer_.append("</hidden-from-designer>");
    
    // The closing tag comes from the superclass; the newline separates sibling parameter elements
    // in the output.
    buffer_.append(getXMLWrapperEnd());
    buffer_.append("\n");
  }
  
  public Long getId() {
    return _id;
  }
  
  public void setId(Long id_) {
    _id = id_;
  }
  
  public Long getNullable() {
    return _nullable;
  }
  
  /**
   * Ignoring null keeps a code in place, so getRequired can unbox it.
   */
  public void setNullable(Long nullable_) {
    if( nullable_!=null ) {
      _nullable = nullable_;
    }
  }
  
  public String getComment() {
    return _comment;
  }
  
  public void setComment(String comment_) {
    _comment = comment_;
  }
  
  public boolean getInputToAc() {
    return _inputToAc;
  }
  
  public void setInputToAc(boolean inputToAc_) {
    _inputToAc = inputToAc_;
  }
  
  public Long getMutable()
  {
    return _mutable;
  }
  

  /**
   * A null argument leaves the previous code, which starts at 2.
   */
  public void setMutable(Long mutable_)
  {
    if (mutable_ != null)
      _mutable = mutable_;
  }
  
  public String getPrompt() {
    return _prompt;
  }
  
  public void setPrompt(String prompt_) {
    _prompt = prompt_;
  }
  

  public String getLocalId() { return _localId; }
  
  public void setLocalId(String localId_) {
    _localId = localId_;
  }
  
  public String getEnumeration() {
    return _enumeration;
  }
  
  /**
   * Normalising "" to null means getEnumeration returns null for both, and toXML writes the same
   * empty element either way.
   */
  public void setEnumeration(String enumeration_) {
    if ("".equals(enumeration_)) {
      _enumeration = null;
    } else {
      _enumeration = enumeration_;
    }
  }
  
  public String getCustomDisplayReference() {
    return _customDisplayReference;
  }
  
  public void setCustomDisplayReference(String customDisplayReference_) {
    if ("".equals(customDisplayReference_)) {
      _customDisplayReference = null;
    } else {
      _customDisplayReference = customDisplayReference_;
    }
  }
  

  private Long _id = -1L;
  /**
   * Default 0 means a freshly built schema counts as required.
   */
  private Long _nullable = 0L;
  private String _comment = "";
  private String _prompt = "";
  private boolean _inputToAc = true;
  private String _localId;
  /**
   * Written unchanged into the editable element of the XML.
   */
  private Long _mutable = 2L;
  private boolean _hiddenFromDesigner;
  private String _enumeration;
  private String _customDisplayReference;
}
