/*
 * Tests how XMLBuilderUtils escapes values for CDATA sections, HTML text and attributes.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;

import com.torneno.util.DOMUtils;

import org.junit.Test;

public class XMLBuilderUtilsTest {

  @Test
  public void cDataCannotBeClosedByItsValue() throws Exception {
    StringBuffer sb = new StringBuffer();
    // A value containing the CDATA end marker must still parse back whole.
    XMLBuilderUtils.addSimpleElement(sb, "v", "a]]>b", true);
    assertEquals("a]]>b", DOMUtils.getValue(ActivityClassSchemaTest.parse(sb.toString())));
    sb = new StringBuffer();
    XMLBuilderUtils.addCData(sb, null);
    // A null value gives an empty CDATA section.
    assertEquals("<![CDATA[]]>", sb.toString());
  }

  @Test
  public void htmlEscaping() {
    StringBuffer sb = new StringBuffer();
    XMLBuilderUtils.appendAsHtmlString(sb, "a   b <x & \"y\">\r\nz&nbsp;\r");
    // In a run of three spaces the middle one becomes &nbsp;, both CR LF and a lone CR become <br
    // />, and an &nbsp; already in the input is kept as it is.
    assertEquals("a &nbsp; b &lt;x &amp; &quot;y&quot;&gt;<br />z&nbsp;<br />", sb.toString());
    sb = new StringBuffer("<e");
    XMLBuilderUtils.addAttribute(sb, "bean-array", "pv!a&b", true);
    // The ampersand in the attribute value is written as &amp;.
    assertEquals("<e bean-array=\"pv!a&amp;b\"", sb.toString());
  }
}
