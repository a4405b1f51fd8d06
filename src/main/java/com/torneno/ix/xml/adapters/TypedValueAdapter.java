package com.torneno.ix.xml.adapters;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TypeClassResolver;

import java.lang.reflect.Array;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes a typed value as a "value" element with its type id in the "type" attribute. A single
 * value is the element's text; a list is one "item" element per element; a null value has no text
 * and the attribute nil="true". Reading parses the text by the Java class of the type's values
 * (numbers, booleans, text, dates, times and timestamps).
 */
public class TypedValueAdapter extends XmlAdapter<Element, TypedValue> {
  private static final String VALUE = "value";
  private static final String ITEM = "item";
  private static final String TYPE = "type";
  private static final String NIL = "nil";

  @Override
  public Element marshal(TypedValue tv) throws ParserConfigurationException {
    if (tv == null) {
      return null;
    }
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element e = doc.createElement(VALUE);
    e.setAttribute(TYPE, String.valueOf(tv.getInstanceType()));
    Object v = tv.getValue();
    if (v == null) {
      e.setAttribute(NIL, "true");
    } else if (v.getClass().isArray()) {
      for (int i = 0, n = Array.getLength(v); i < n; i++) {
        Element item = doc.createElement(ITEM);
        Object o = Array.get(v, i);
        if (o == null) {
          item.setAttribute(NIL, "true");
        } else {
          item.setTextContent(String.valueOf(o));
        }
        e.appendChild(item);
      }
    } else {
      e.setTextContent(String.valueOf(v));
    }
    return e;
  }

  @Override
  public TypedValue unmarshal(Element e) {
    if (e == null) {
      return null;
    }
    Long type = Long.valueOf(e.getAttribute(TYPE));
    if ("true".equals(e.getAttribute(NIL))) {
      return new TypedValue(type, null);
    }
    Class<?> c = TypeClassResolver.getTypeClass(type);
    if (!c.isArray()) {
      return new TypedValue(type, parse(c, e.getTextContent()));
    }
    NodeList children = e.getChildNodes();
    List<Object> items = new ArrayList<Object>();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child instanceof Element && ITEM.equals(child.getNodeName())) {
        items.add("true".equals(((Element) child).getAttribute(NIL))
            ? null : parse(c.getComponentType(), child.getTextContent()));
      }
    }
    Object list = Array.newInstance(c.getComponentType(), items.size());
    for (int i = 0; i < items.size(); i++) {
      Array.set(list, i, items.get(i));
    }
    return new TypedValue(type, list);
  }

  /**
   * @throws IllegalArgumentException for a class whose values cannot be read from text
   */
  private static Object parse(Class<?> c, String text) {
    if (c == String.class || c == Object.class) {
      return text;
    } else if (c == Long.class) {
      return Long.valueOf(text);
    } else if (c == Double.class) {
      return Double.valueOf(text);
    } else if (c == Boolean.class) {
      return Boolean.valueOf(text);
    } else if (c == Date.class) {
      return Date.valueOf(text);
    } else if (c == Time.class) {
      return Time.valueOf(text);
    } else if (c == Timestamp.class) {
      return Timestamp.valueOf(text);
    }
    throw new IllegalArgumentException("Values of " + c.getName() + " cannot be read from XML text");
  }
}
