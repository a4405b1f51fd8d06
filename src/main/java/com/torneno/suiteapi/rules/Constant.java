/*
 * Holds a constant rule's value in the inherited attributes map under the "value" key. For XML it
 * exposes that value as one typed value, whose instance type is derived from the rule's return
 * type and multiple flag. Setting a typed value splits it back into return type, multiple flag and
 * value.
 */
package com.torneno.suiteapi.rules;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.datatype.RulesConstantBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.ix.xml.adapters.TypedValueAdapter;
import com.torneno.rules.query.RuleIcon;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.util.DatatypeUtils;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@ComplexForeignKey(nullable = true, breadcrumb = BreadcrumbText.rulesConstant)
@ForeignKeyCustomBinder(binder = RulesConstantBinder.class)
@XmlType(propOrder="typedValue")
public class Constant extends Rule {
  private static final String VALUE_KEY = "value";
  public static final boolean value$TRANSIENT = true;
  public static final boolean typedValue$TRANSIENT = true;

  public Constant() {
    super(SUBTYPE_RULE_CONSTANT);
  }

  @XmlAnyElement
  @XmlJavaTypeAdapter(TypedValueAdapter.class)
  public TypedValue getTypedValue () {
    // A new TypedValue is built on each call, so setting fields on the returned object does not
    // change this rule.
    TypedValue tv = new TypedValue();
    Long instanceType = DatatypeUtils.toInstanceType(getReturnType(), getMultiple());
    tv.setInstanceType(instanceType);
    tv.setValue(getValue());
    return tv;
  }

  public void setTypedValue(TypedValue tv) {
    // Null is rejected up front with a message instead of failing on the first dereference below.
    if (tv == null) {
      throw new NullPointerException("Constant must be set to a valid typed value; null typed value not allowed");
    }
    // Return type and multiple flag are both taken from the typed value, which reverses the
    // derivation done in getTypedValue.
    setReturnType(DatatypeUtils.getPreDmiType(tv));
    setMultiple(DatatypeUtils.isList(tv.getInstanceType()));
    setValue(tv.getValue());
  }

  @Deprecated
  @XmlTransient
  public Object getValue () {
    // Returns null when no value has been stored.
    return getAttributes().get(VALUE_KEY);
  }

  @Deprecated
  public void setValue (Object value) {
    getAttributes().put(VALUE_KEY, value);
  }

  @Override
  public String getIcon() {
    return RuleIcon.Constant.toString();
  }
}
