/*
 * Pairs a type reference, whose id names a datatype, with an untyped value, and keeps the two
 * consistent through copying, comparison and serialization. The copy constructor and clone always
 * give the copy its own TypeRef, and deep-copy the value unless the type is the deferred datatype,
 * which shares it. Equality uses a comparator chosen by this value's instance type. JAXB mixed
 * content and attributes are created on first access and dropped whenever the value or type
 * changes. Java serialization writes only the type id and the value.
 */
package com.torneno.suiteapi.type;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.datatype.TypedValueBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.kougar.mapper.Transient;
import com.torneno.process.analytics2.display.Cloner;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.HasTypeRef;
import com.torneno.type.TypeRef;
import com.torneno.type.comparison.DatatypeComparator;
import com.torneno.type.comparison.DatatypeComparatorResolver;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Objects;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder=TypedValueBinder.class)
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "value")
@XmlType(namespace = TypedValue.NAMESPACE_URI, name = TypedValue.LOCAL_PART)
@GwtCompatible
public class TypedValue implements JSONCacheable, DeepCloneable, HasTypeRef, Serializable
{
  private static final long serialVersionUID = -925509717318185317L;

  private static final Logger LOG = Logger.getLogger(TypedValue.class.getName());

  /**
   * Template only: every use clones it, so the setId call in setInstanceType never alters this
   * shared constant.
   */
  private static final TypeRef NULL_TYPE_REF = new TypeRef(AppianTypeLong.NULL);

  public static final int NEVER = 0;
  public static final int ALWAYS = 1;
  public static final int AT_DESIGNER_DISCRETION = 2;

  static final String NAMESPACE_URI ="http://www.appian.com/ae/types/2009";
  static final String LOCAL_PART = "Variant";


  /**
   * Keeps typeRef out of the JSON form; the instance type is still reachable through
   * getInstanceType.
   */
  private static final HashSet<String> HIDDEN_JSON_ATTRIBUTES = new HashSet<>(
          Arrays.asList("typeRef"));

  @Override
  public HashSet getHiddenAttributes() {
    return HIDDEN_JSON_ATTRIBUTES;
  }


  /**
   * The type reference whose id is the datatype with the integer ID of the given type.  For
   * generated custom datatypes it is the ID of the meta-datatype corresponding to the custom datatype
   * whose values are described by this TypedValue.
   *
   * The value is the object instance whose datatype is the corresponding meta-datatype.
   */
  private TypeRef typeRef;


  /**
   * Transient because writeObject and readObject carry the value by hand.
   */
  private transient Object value;

  protected transient boolean clearPasswordOnTransport;

  /**
   * Created on first access and cleared by setValue and by a real type change, so captured JAXB
   * content only lasts until the next change.
   */
  @XmlAnyElement
  @XmlMixed
  final List<Object> getContent() {
    if (content == null) {
      content = new ArrayList<Object>();
    }
    return content;
  }

  @XmlAnyAttribute
  final Map<QName, String> getAttributes() {
    if (attrs == null) {
      attrs = new HashMap<QName, String>();
    }
    return attrs;
  }

  private transient List<Object> content;

  private transient Map<QName, String> attrs;

  private final void clearJaxbValues() {
    content = null;
    attrs = null;
  }

  /**
   * If super.clone fails, a fresh instance is built reflectively, falling back to a plain
   * TypedValue; in every path typeRef and value are then filled in below.
   */
  @Override
  public Object clone()
  {
    TypedValue tv = null;
    try
    {
      tv = (TypedValue)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      try
      {
        tv = this.getClass().newInstance();
      }
      catch (InstantiationException e1)
      {
        LOG.error("Could not instantitate own class", e1);
        tv = new TypedValue();
      }
      catch (IllegalAccessException e1)
      {
        LOG.error("Could not access own class", e1);
        tv = new TypedValue();
      }
    }

    // Relies on typeRef never being null: the constructors, setTypeRef and readObject all assign a
    // non-null reference.
    tv.typeRef = typeRef.clone();
    // Deferred values are shared rather than deep-copied
    if (!TypedValueBinder.DEFERRED_TYPED_VALUE_DATATYPE_ID.equals(getInstanceType()))
    {
        tv.value = Cloner.clone(value);
    }
    return tv;
  }

  public TypedValue()
  {
    typeRef = NULL_TYPE_REF.clone();
  }

  public TypedValue(TypedValue tv_)
  {
    // A null source throws at once; a source whose typeRef is null gets a fresh null-type
    // reference instead.
    if (tv_ == null)
    {
      throw new NullPointerException("Null TypedValue");
    }
    if (tv_.getTypeRef() != null)
    {
      this.typeRef = tv_.getTypeRef().clone();
      // setValue also clears the lazily built JAXB content and attributes.
      setValue(!TypedValueBinder.DEFERRED_TYPED_VALUE_DATATYPE_ID.equals(typeRef.getId()) ? Cloner.clone(tv_.value) : tv_.value);
    }
    else
    {
      typeRef = NULL_TYPE_REF.clone();
      setValue(Cloner.clone(tv_.value));
    }
  }

  public TypedValue(Long instanceType)
  {
    // A null type is only logged; the TypeRef is still built around a null id.
    if ( instanceType == null )
    {
      LOG.trace("TypedValue constructed with null instanceType");
    }

    typeRef = new TypeRef(instanceType);
  }

  public TypedValue(Long instanceType, Object value_)
  {
    this(instanceType);
    setValue(value_);
  }

  @Override
	public boolean equals(Object o)
  {
    if ( !(o instanceof TypedValue) ) return false;

    if ( this == o ) return true;

    // The comparator comes from this object's type, and the values are equal exactly when it
    // returns 0.
    DatatypeComparator dc = DatatypeComparatorResolver.getDatatypeComparator(getInstanceType());
    return 0 == dc.compare( this, (TypedValue)o );
  }

  @Override
  public int hashCode()
  {
    // Twice the type id, XORed with the value's hash; with type 3, a null value and an empty
    // string both yield 6 because the empty-string case returns before the XOR.
    int hashCode = 0;

    if ( getInstanceType() != null )
    {
      hashCode = 2 * (getInstanceType()).intValue();
    }

    if ( value != null )
    {
      if ( value instanceof String && "".equals(value) )
      {
        return hashCode;
      }
      hashCode ^= new HashCodeBuilder().append( value ).toHashCode();
    }

    return hashCode;
  }

  public final Long getInstanceType()
  {
    return typeRef.getId();
  }

  public void setInstanceType(Long instanceType)
  {
    if ( instanceType == null )
    {
      LOG.trace("TypedValue setInstanceType with null instanceType");
    }

    Long previousInstanceType = getInstanceType();
    typeRef.setId(instanceType);
    // setValue() calls handle this as well if the instance type is being updated.
    if (!Objects.equal(instanceType, previousInstanceType)) {
      clearJaxbValues();
    }
  }

  protected static final ToStringStyle TO_STRING_STYLE = ToStringStyle.SHORT_PREFIX_STYLE;

  @Override
  public String toString()
  {
    return new ToStringBuilder( this, TO_STRING_STYLE )
      .append("it", getInstanceType())  // it for InstanceType
      .append("v", value).toString()  // v for value
    ;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
    this.clearJaxbValues();
  }

  /**
   * The number of elements of a list value: 0 for a null value and 1 for a single value.
   */
  public int computeValueLength()
  {
    // For example, a Long[3] gives 3, a String gives 1 and null gives 0.
    if ( value == null )
    {
      return 0;
    }
    return value.getClass().isArray() ? Array.getLength(value) : 1;
  }

  /**
   * Recursive debug form: Integer[]{1,2} becomes "(1/class java.lang.Integer,2/class
   * java.lang.Integer)/class [Ljava.lang.Integer;", and "a" becomes "a/class java.lang.String".
   */
  static Object objectToString(Object v)
  {
    if ( v == null )
    {
      return null;
    }

    StringBuilder b = new StringBuilder();

    Class<?> vc = v.getClass();

    if ( vc.isArray() )
    {
      b.append('(');

      int len = Array.getLength(v);
      for (int i = 0; i < len; i++)
      {
        if (i != 0 )
        {
          b.append(',');
        }

        b.append(objectToString(Array.get(v, i)));
      }

      b.append(')');
    }
    else
    {
      b.append(v);
    }
    b.append('/').append(v.getClass());
    return b.toString();
  }

  /**
   * A null array returns null, but each element must be non-null or getInstanceType throws
   * NullPointerException.
   */
  public static Long[] getInstanceTypeIds(TypedValue[] tvs_)
  {
    if ( tvs_ == null )
    {
      return null;
    }
    int numTvs = tvs_.length;
    Long[] ids = new Long[numTvs];

    for ( int i = 0; i < numTvs; i++)
    {
      ids[i] = tvs_[i].getInstanceType();
    }

    return ids;
  }

    @Deprecated
  public boolean clearPasswordOnTransport()
  {
    return clearPasswordOnTransport;
  }

  @Override
  @Transient
  public final TypeRef getTypeRef() {
    return typeRef;
  }

  @Override
  public final void setTypeRef(TypeRef typeRef) {
    // Replacing null with a fresh null-type reference keeps getInstanceType from throwing.
    this.typeRef = (typeRef == null)? NULL_TYPE_REF.clone(): typeRef;
  }

  /**
   * No defaultWriteObject call, so only the type id and the value are written, in that order, and
   * the value must itself be serializable.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(getInstanceType());
    out.writeObject(getValue());
  }


  /**
   * The stream holds no typeRef, so it is reset before setInstanceType calls setId on it;
   * clearPasswordOnTransport is not restored and stays false.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    content = new ArrayList<>();
    attrs = new HashMap<>();
    typeRef = NULL_TYPE_REF.clone();
    setInstanceType((Long) in.readObject());
    setValue(in.readObject());
  }
}
