/*
 * Checks the datatype converters in both directions. The flags are carried as two integer fields,
 * and type references in the list view mapping move between numeric ids and qualified names. The
 * qualified name travels as a "{namespace}local" string and the localized name as an encoded
 * LocaleString. The class setup registers a text type and a record type in stored form with the
 * type service, so the read test finds type 2001 and the qualified-name reference in its mapping
 * can be resolved.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.standin.TypeServiceStandIn;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.type.AppianTypeLong;

import java.util.List;
import java.util.Locale;

import javax.xml.namespace.QName;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatatypeReturnConverterTest {

  /**
   * This is the qualified name in "{namespace}local" form, built from the namespace of
   * PagingInfo.QNAME.
   */
  private static final String TEXT = "{" + PagingInfo.QNAME.getNamespaceURI() + "}Text";

  @BeforeClass
  public static void addDatatypes() {
    // The string type is registered under that qualified name so that a reference to it can be
    // translated between name and id.
    TypeServiceStandIn.addType(AppianTypeLong.STRING, "Text", AppianTypeLong.STRING).put("qualifiedName", TEXT);
    // Type 2001 is stored with its flags already split into two fields and its mapping referring
    // to the text type by qualified name.
    java.util.Map<String, Object> order = TypeServiceStandIn.addType(2001L, "Order", AppianTypeLong.RECORD);
    order.put("flags", Integer.valueOf(44));
    order.put("flags2", Integer.valueOf(1));
    order.put("listViewMapping", "=upper(type!" + TEXT + "(\"x\"))");
    order.put("qualifiedName", "{urn:shop}Order");
    order.put("localName", new LocaleString(Locale.FRENCH, "Commande").toEncodedString());
  }

  @Test
  public void flagsAndListViewMappingAreRecombinedOnTheWayBack() throws Exception {
    Datatype order = ServiceLocator.getTypeService(ServiceContextFactory.getServiceContext("jdoe")).getType(2001L);
    // The stored 44 and 1 come back as one value of 300, which fits the second field counting
    // units of 256 (1 × 256 + 44 = 300).
    assertEquals(300, order.getFlags());
    // The qualified-name reference in the stored mapping is expected to come back as the numeric
    // type id 3.
    assertEquals("=upper(type!3(\"x\"))", order.getListViewMapping());
    assertEquals(new QName("urn:shop", "Order"), order.getQualifiedName());
    assertEquals("Commande", order.getLocalName().get(Locale.FRENCH));
  }

  @Test
  public void flagsAreSplitAndListViewMappingStoredOnTheWayOut() {
    // getPrimary is called before the conversion map is used, as the other converter tests do in
    // their setup.
    ServiceLocator.getPrimary();
    Datatype datatype = new Datatype();
    datatype.setFlags(300);
    datatype.setListViewMapping("=upper(type!3(\"x\"))");
    datatype.setQualifiedName(new QName("urn:shop", "Order"));
    datatype.setLocalName(new LocaleString(Locale.FRENCH, "Commande"));
    // The outbound form is a list of name/value entries, searched with findProperty.
    List<?> sent = (List<?>) ParameterPreparer.getConversionMap().convert(Datatype.class, datatype);
    assertEquals(Integer.valueOf(44), find(sent, "flags"));
    assertEquals(Integer.valueOf(1), find(sent, "flags2"));
    assertEquals("=upper(type!" + TEXT + "(\"x\"))", find(sent, "listViewMapping"));
    assertEquals("{urn:shop}Order", find(sent, "qualifiedName"));
    assertEquals(datatype.getLocalName().toEncodedString(), find(sent, "localName"));

    // A flags value of 512 is expected to be refused with IllegalArgumentException on the way out.
    datatype.setFlags(512);
    try {
      ParameterPreparer.getConversionMap().convert(Datatype.class, datatype);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  private static Object find(List<?> dictionary, String name) {
    // findProperty returns the whole matching entry, and index 1 holds its value.
    return DatatypeParameterConverter.findProperty(dictionary, name)[1];
  }
}
