package com.torneno.suiteapi.process;

/**
 * Static library class for static utility methods used to build XML and HTML
 * text.
 */
public class XMLBuilderUtils{
  /**
   * The buffer passed in will have a CDATA section appended at its current
   * position.
   * 
   * @param buffer_
   *          the buffer into which the CDATA section will be added.
   * @param value_
   *          the value to insert into the CDATA section. Null values will
   *          result in the CDATA section being added but no contents added.
   */
  public static void addCData(StringBuffer buffer_, String value_) {
    // Always writes a complete CDATA section, so a null value still produces an empty
    // "<![CDATA[]]>" rather than no section at all.
    buffer_.append("<![CDATA[");
    if (null != value_){
      // The contents are escaped first so that a "]]>" inside the value cannot end the section
      // early.
      buffer_.append(escapeCDataContents(value_));
    }
    buffer_.append("]]>");
  }

  /**
   * Adds a new tag to the buffer which has no attributes and whose body is a
   * String.
   * 
   * @param buffer_
   *          the buffer into which the tag will be written.
   * @param element_
   *          the name of the tag.
   * @param body_
   *          the contents of the tag.
   * @param cData_
   *          if false, the element is appended as is. If true, the element is
   *          wrapped in a CDATA section.
   * 
   * @see #addCData(StringBuffer, String)
   */
  public static void addSimpleElement(StringBuffer buffer_, String element_,
      String body_, boolean cData_) {
    // The element name is written verbatim and never escaped, so callers must pass a valid tag
    // name.
    buffer_.append("<" + element_ + ">");
    if (cData_){
      addCData(buffer_, body_);
    } else {
      // Without CDATA the body is appended unescaped, and StringBuffer appends a null body as the
      // text "null".
      buffer_.append(body_);
    }
    buffer_.append("</" + element_ + ">");
  }

  /**
   * Adds an attribute to the buffer in the form of <code>attr="value"</code>,
   * and optionally escapes special HTML characters in the attribute value.
   * 
   * @param buffer_
   *          the buffer to write the attribute into.
   * @param attr_
   *          the name of the attribute.
   * @param value_
   *          the value of the attribute.
   * @param escape_
   *          if true, the attribute value is escaped to HTML before writing
   *          it's value into the buffer. If false, it's written as-is.
   */
  public static void addAttribute(StringBuffer buffer_, String attr_,
      String value_, boolean escape_) {
    // The leading blank separates this attribute from the tag name or from the previous attribute.
    buffer_.append(" ");
    buffer_.append(attr_);
    buffer_.append('=');
    buffer_.append('"');
    if (escape_){
      appendAsHtmlString(buffer_, value_);
    } else {
      buffer_.append(value_);
    }
    buffer_.append("\"");
  }
  
  
  /**
   * This is 6, the length of the entity that the char[] overload copies through unchanged.
   */
  private static final int SPACE_LENGTH = "&nbsp;".length();
 

  /**
   * Appends the given text to the buffer, escaping all HTML-sensitive
   * characters. Existing "&amp;nbsp;" sequences are kept, a second blank in a
   * row becomes "&amp;nbsp;" and line breaks become "&lt;br /&gt;".
   * 
   * @param buffer_
   *          the StringBuffer where the resulting text will be placed.
   * @param text_
   *          the text to be escaped.
   */
  public static void appendAsHtmlString(StringBuffer buffer_, char[] text_) {
    boolean lastWasBlankChar = false;
    int len = text_.length;
    for (int i = 0; i < len; i++) {
      // The bounds test comes first so that new String never reads past the end of the array. A
      // literal "&nbsp;" is kept as is instead of becoming "&amp;nbsp;".
      if (i + SPACE_LENGTH <= len && "&nbsp;".equals
        (new String(text_, i, SPACE_LENGTH))) {
        buffer_.append("&nbsp;");
        // This skips the other 5 characters of the entity, and the loop's own i++ consumes the
        // sixth. The blank flag is left as it was.
        i += (SPACE_LENGTH - 1);
      } else {
        char c = text_[i];
        // Blanks alternate between a plain space and "&nbsp;", so three blanks in "a   b" become
        // "a &nbsp; b" and HTML keeps the visible width.
        if (c == ' ') {
          if (lastWasBlankChar) {
            lastWasBlankChar = false;
            buffer_.append("&nbsp;");
          } else {
            lastWasBlankChar = true;
            buffer_.append(' ');
          }
        } else {
          lastWasBlankChar = false;
          if (c == '"') {
            buffer_.append("&quot;");
          } else if (c == '&') {
            buffer_.append("&amp;");
          } else if (c == '<') {
            buffer_.append("&lt;");
          } else if (c == '>') {
            buffer_.append("&gt;");
          } else if (c == '\n') {
            buffer_.append("<br />");
          } else if (c == '\r') {
            // A "\r\n" pair becomes a single "<br />", and a lone '\r' is also a break. The index
            // test keeps text_[i + 1] inside the array.
            if (i < len - 1 // There is at least one character remaining
                && text_[i + 1] == '\n') {
              i++;
            }
            buffer_.append("<br />");
          } else {
            buffer_.append(c);
          }
        }
      }
    }
  }
 

  /**
   * Appends the given text to the buffer, escaping all HTML-sensitive
   * characters.
   * 
   * @param buffer_
   *          the StringBuffer where the resulting text will be placed.
   * @param text_
   *          the text to be escaped.
   */
  public static void appendAsHtmlString(StringBuffer buffer_, String text_) {
    // A null text_ throws NullPointerException here. The chars are copied so that all input types
    // share the char[] escaping rules.
    int numHtmlChars = text_.length();
    char[] htmlChars = new char[numHtmlChars];
    text_.getChars(0, numHtmlChars, htmlChars, 0);
    appendAsHtmlString(buffer_, htmlChars);
  }

  /**
   * Appends the given HTML text to the buffer, escaping all HTML-sensitive
   * characters.
   * 
   * @param buffer_
   *          the StringBuffer where the resulting text will be placed.
   * @param text_
   *          the text to be escaped.
   */
  public static void appendAsHtmlString(StringBuffer buffer_,
      StringBuffer text_) {
    // This has the same copy-then-escape step as the String overload. The source buffer is only
    // read.
    int numHtmlChars = text_.length();
    char[] htmlChars = new char[numHtmlChars];
    text_.getChars(0, numHtmlChars, htmlChars, 0);
    appendAsHtmlString(buffer_, htmlChars);
  }

  /**
   * Escapes any CDATA end marker inside the text so it can be placed in a
   * CDATA section.
   * 
   * @param text_
   *          the text to be escaped for use in a CDATA section.
   * 
   * @return the escaped string, as a new String object.
   */
  private static String escapeCDataContents(final String text_) {
    // The section is closed and reopened between "]]" and '>', so "a]]>b" becomes
    // "a]]]]><![CDATA[>b". Neither string has special regex characters, so replaceAll matches
    // literally.
    return text_.replaceAll("]]>", "]]]]><![CDATA[>");
  }
  
}
