/*
 * Pairs a name with a typed value, adding the name to the parent's equality, hashing and string
 * output. Static helpers find an entry in an array by name or collect the names of a collection.
 * For XML, the nested adapter maps each instance to a private shape that has a name attribute and
 * a nested plain TypedValue element, and maps it back again.
 */
package com.torneno.suiteapi.type;

import com.torneno.type.AppianTypeLong;
import com.torneno.type.NamedType;
import com.google.common.annotations.GwtCompatible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@XmlJavaTypeAdapter(NamedTypedValue.NamedTypedValueJaxbAdapter.class)
@GwtCompatible
public class NamedTypedValue extends TypedValue implements NamedType {
  static final String LOCAL_PART = "NamedTypedValue";
  static final String NAMESPACE = "http://www.appian.com/ae/types/2009";
  static final QName QNAME = new QName(NAMESPACE, LOCAL_PART);

  private String name;

  public NamedTypedValue() {
    super();
  }
  public NamedTypedValue(TypedValue tv) {
    super(tv);
  }
  /**
   * Copies the value through the TypedValue copy constructor and carries over the name.
   */
  public NamedTypedValue(NamedTypedValue ntv) {
    this(ntv, ntv.getName());
  }
  public NamedTypedValue(TypedValue tv, String name) {
    super(tv);
    this.name = name;
  }
  public NamedTypedValue(Long instanceType) {
    super(instanceType);
  }
  public NamedTypedValue(String name, Long instanceType) {
    this(instanceType);
    this.name = name;
  }
  public NamedTypedValue(String name, Long instanceType, Object value) {
    super(instanceType, value);
    this.name = name;
  }

  /**
   * Two instances are equal only if the parent's equality holds and their names match, where two
   * null names count as equal.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof NamedTypedValue)) {
      return false;
    } else if (this == obj) {
      return true;
    } else {
      NamedTypedValue rhs = (NamedTypedValue) obj;
      return new EqualsBuilder()
          .appendSuper(super.equals(obj))
          .append(name, rhs.name)
          .isEquals();
    }
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder()
        .appendSuper(super.hashCode())
        .append(name)
        .toHashCode();
  }

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  public String toString() {
    return new ToStringBuilder(this, TO_STRING_STYLE)
        .append("name", name)
        .appendSuper(super.toString())
        .toString();
  }

  /**
   * Returns null when the name is not found or the array is null.
   */
  public static NamedTypedValue findNtvByName(NamedTypedValue[] ntvs, String name) {
    int propertyIdx = findNtvIndexByName(ntvs, name);
    return propertyIdx < 0 ? null : ntvs[propertyIdx];
  }

  /**
   * A linear scan that returns the first match, so for names ["a","b","a"] a search for "a" gives
   * 0. Every element and its name must be non-null, because the element's name is the receiver of
   * equals; a null search name simply never matches.
   */
  public static int findNtvIndexByName(NamedTypedValue[] ntvs, String name) {
    if (ntvs == null) return -1;
    for (int i=0; i < ntvs.length; ++i) {
      NamedTypedValue ntv = ntvs[i];
      if (ntv.getName().equals(name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Keeps the input order, duplicates and null names; an empty collection gives an empty list.
   */
  public static List<String> getNtvNames(Collection<? extends NamedTypedValue> ntvs) {
    List<String> ntvNames = new ArrayList<String>();
    for (NamedTypedValue ntv : ntvs) {
      ntvNames.add(ntv.getName());
    }
    return ntvNames;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @Hidden
  @XmlType(namespace = NamedTypedValue.NAMESPACE, name = NamedTypedValue.LOCAL_PART, propOrder = { "name", "value" })
  private static class NamedTypedValue0 {
    @XmlAttribute
    private String name;
    @XmlElement(namespace = NamedTypedValue.NAMESPACE, nillable = true)
    private TypedValue value;

    private NamedTypedValue0() {
    }
    private NamedTypedValue0(String name, TypedValue value) {
      this.name = name;
      this.value = value;
    }
  }

  /* package */ static class NamedTypedValueJaxbAdapter extends XmlAdapter<NamedTypedValue0, NamedTypedValue> {
    /**
     * Wraps the instance type and value in a new plain TypedValue, so the XML shape carries no
     * subclass-specific data apart from the name.
     */
    public NamedTypedValue0 marshal(NamedTypedValue v) throws Exception {
      if (v == null) return null;
      return new NamedTypedValue0(v.getName(), new TypedValue(v.getInstanceType(), v.getValue()));
    }
    /**
     * A missing value element becomes an instance of the VARIANT type with a null value instead of
     * a null instance type.
     */
    public NamedTypedValue unmarshal(NamedTypedValue0 v) throws Exception {
      if (v == null) return null;
      return new NamedTypedValue(v.name,
          v.value == null ? AppianTypeLong.VARIANT : v.value.getInstanceType(),
          v.value == null ? null : v.value.getValue());
    }
  }
}
