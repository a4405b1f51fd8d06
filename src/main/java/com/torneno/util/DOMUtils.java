package com.torneno.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers that read the XML written by the process-model beans' toXML methods back from a
 * DOM, and helpers used while writing it.
 */
public class DOMUtils {

  /**
   * Returns the string form of the value, or an empty string for null.
   */
  public static String toStringOrEmpty(Object value_) {
    return value_ != null ? value_.toString() : "";
  }

  /**
   * Returns the first direct child element of the node whose local name, with any namespace prefix
   * ignored, equals the given name; null if there is none.
   */
  public static Node findFirstChildIgnoringNamespace(Node node_, String name_) {
    if (node_ == null) {
      return null;
    }
    NodeList children = node_.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE && name_.equals(localName(child))) {
        return child;
      }
    }
    return null;
  }

  /**
   * Returns the text of the node, the text and CDATA sections of its children joined.
   */
  public static String getValue(Node node_) {
    return node_.getTextContent();
  }

  /**
   * Reads a boolean written either as 1/0 or as true/false.
   */
  public static boolean getBooleanValue(Node node_) {
    return toBoolean(getValue(node_).trim());
  }

  /**
   * Reads a long, giving 0 when the text is empty or not a number.
   */
  public static Long getLongValueOrZero(Node node_) {
    try {
      return Long.valueOf(getValue(node_).trim());
    } catch (NumberFormatException e) {
      return Long.valueOf(0L);
    }
  }

  /**
   * Reads a long. Empty text means no value and gives null; any other text that is not a number
   * throws NumberFormatException.
   */
  public static Long getLongValueOrException(Node node_) {
    String text = getValue(node_).trim();
    return text.length() == 0 ? null : Long.valueOf(text);
  }

  /**
   * Reads an integer; text that is not a number throws NumberFormatException.
   */
  public static Integer getIntegerValueOrException(Node node_) {
    return Integer.valueOf(getValue(node_).trim());
  }

  /**
   * Returns the value of the attribute, or null when the node has no such attribute.
   */
  public static String findAttribute(Node node_, String name_) {
    return findAttribute(node_, name_, false);
  }

  /**
   * Returns the value of the attribute, or null when the node has no such attribute or, if
   * nullIfEmpty_ is set, when the value is empty.
   */
  public static String findAttribute(Node node_, String name_, boolean nullIfEmpty_) {
    if (!(node_ instanceof Element) || !((Element) node_).hasAttribute(name_)) {
      return null;
    }
    String value = ((Element) node_).getAttribute(name_);
    return nullIfEmpty_ && value.length() == 0 ? null : value;
  }

  /**
   * Reads a boolean attribute written as 1/0 or true/false, or the default when it is absent.
   */
  public static boolean findAttributeBoolean(Node node_, String name_, boolean default_) {
    String value = findAttribute(node_, name_, true);
    return value == null ? default_ : toBoolean(value.trim());
  }

  /**
   * Reads a long attribute, or null when it is absent or empty.
   */
  public static Long findAttributeLong(Node node_, String name_) {
    String value = findAttribute(node_, name_, true);
    return value == null ? null : Long.valueOf(value.trim());
  }

  private static boolean toBoolean(String text_) {
    return "1".equals(text_) || "true".equalsIgnoreCase(text_);
  }

  private static String localName(Node node_) {
    String name = node_.getLocalName();
    if (name == null) {
      name = node_.getNodeName();
      int colon = name.indexOf(':');
      if (colon >= 0) {
        name = name.substring(colon + 1);
      }
    }
    return name;
  }
}
