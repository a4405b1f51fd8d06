/*
 * Holds the display settings of a label as a serializable, JSON-cacheable bean. It stores the font
 * color, family and size and the bold, italic and underline flags, with plain getters and setters
 * and defaults set at field declaration.
 */
package com.torneno.suiteapi.process.gui;

import com.torneno.suiteapi.common.JSONCacheable;

import java.io.Serializable;
import java.util.HashSet;

public class Label implements JSONCacheable, Serializable {

  public static final Long DEFAULT_FONT_SIZE = new Long( 12 );

  private String _fontColor = "#000000";
  private String _fontFamily = "Arial, Helvetica, Sans-Serif";
  private Long _fontSize = DEFAULT_FONT_SIZE;

  private Boolean _bold = Boolean.FALSE;
  private Boolean _italics = Boolean.FALSE;
  private Boolean _underline = Boolean.FALSE;

  private final static HashSet _hiddenAttributes = new HashSet();
  /**
   * This array is empty, so the static block below adds nothing and the hidden set stays empty;
   * names listed here end up in getHiddenAttributes.
   */
  private final static String _hiddenAttributesString[] = {};

  static {
    for ( int i = 0; i < _hiddenAttributesString.length; i++ ) {
      _hiddenAttributes.add( _hiddenAttributesString[i] );
    }
  }

  @Override
  public HashSet getHiddenAttributes() {
    // Returns the single static set shared by every Label, not a copy, so changing it affects all
    // instances.
    return _hiddenAttributes;
  }


  public Boolean getBold() {
    return _bold;
  }

  public void setBold( Boolean bold_ ) {
    _bold = bold_;
  }

  public String getFontColor() {
    return _fontColor;
  }

  public void setFontColor( String fontColor_ ) {
    _fontColor = fontColor_;
  }

  public String getFontFamily() {
    return _fontFamily;
  }

  public void setFontFamily( String fontFamily_ ) {
    _fontFamily = fontFamily_;
  }

  public Long getFontSize() {
    return _fontSize;
  }

  /**
   * There is no range or null check; null replaces the default size of 12.
   */
  public void setFontSize( Long fontSize_ ) {
    _fontSize = fontSize_;
  }

  public Boolean getItalics() {
    return _italics;
  }

  public void setItalics( Boolean italics_ ) {
    _italics = italics_;
  }

  public Boolean getUnderline() {
    return _underline;
  }

  public void setUnderline( Boolean underline_ ) {
    _underline = underline_;
  }
}
