/*
 * Checks that bean properties marked transient are left out in both directions of conversion. A
 * property is marked either by @Transient on its getter or by a public static boolean field named
 * after it with the $TRANSIENT suffix. ParameterPreparer's conversion map leaves such properties
 * out when it turns a bean into name/value pairs. ReturnPreparer's conversion map does not set
 * them when it builds the bean back from such pairs.
 */
package com.torneno.kougar.mapper.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torneno.kougar.mapper.Transient;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BeanReturnConverterTest {

  /** A bean with one property of each kind: converted, marked by annotation, marked by field. */
  public static class Note {
    /**
     * This field marks draft as transient without any annotation on its accessors.
     */
    public static final boolean draft$TRANSIENT = true;
    private String text;
    private String cached;
    private String draft;

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    @Transient
    public String getCached() {
      return cached;
    }

    public void setCached(String cached) {
      this.cached = cached;
    }

    public String getDraft() {
      return draft;
    }

    public void setDraft(String draft) {
      this.draft = draft;
    }
  }

  @Test
  public void transientPropertiesNeitherTravelNorAreSet() {
    Note note = new Note();
    note.setText("t");
    note.setCached("c");
    note.setDraft("d");
    // The bean becomes a list of {name, value} arrays, and only text survives, so there is one
    // pair whose element 1 is "t".
    List<?> sent = (List<?>) ParameterPreparer.getConversionMap().convert(Note.class, note);
    assertEquals(1, sent.size());
    assertEquals("t", ((Object[]) sent.get(0))[1]);

    // The pairs for cached and draft, and the unknown name "x", are skipped rather than set or
    // rejected.
    Note back = (Note) ReturnPreparer.getConversionMap().convert(Note.class, Arrays.asList(
      new Object[] {"text", "t"}, new Object[] {"cached", "c"}, new Object[] {"draft", "d"}, new Object[] {"x", "y"}));
    assertEquals("t", back.getText());
    assertNull(back.getCached());
    assertNull(back.getDraft());
  }
}
