/*
 * Round-trips a GlobalIdMap through the parameter and return converters. The outbound form has one
 * entry per known type, even empty ones. On the way back the converter ignores unknown type keys,
 * drops duplicate ids, keeps insertion order, and turns a null input into an empty map.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torneno.ix.GlobalIdMap;
import com.torneno.ix.Type;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ReturnPreparer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class GlobalIdMapReturnConverterTest {

  @BeforeClass
  public static void registerConverters() {
    ServiceLocator.getPrimary();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void everyTypeTravelsAndUnknownKeysAndDuplicatesAreDropped() {
    GlobalIdMap map = new GlobalIdMap();
    map.get(Type.APPLICATION).addAll(Arrays.asList("app-2", "app-1"));
    // The converted list is copied into an ArrayList so that extra entries can be appended before
    // converting back.
    List<Object[]> sent = new ArrayList<Object[]>((List<Object[]>) ParameterPreparer.getConversionMap().convert(
      GlobalIdMap.class, map));
    // There is one entry for every type in ALL_TYPES even though only the application type has
    // ids, and an empty type travels as a zero-length array.
    assertEquals(Type.ALL_TYPES.size(), sent.size());
    assertEquals(0, ((Object[]) DatatypeParameterConverter.findProperty(sent, Type.PORTAL_PAGE.getKey())[1]).length);

    // Entries are {key, ids, null} triples: one has a type key that does not exist, and one
    // repeats the same process model id.
    sent.add(new Object[] {"noSuchType", new Object[] {"x"}, null});
    sent.add(new Object[] {Type.PROCESS_MODEL.getKey(), new Object[] {"pm", "pm"}, null});
    GlobalIdMap back = (GlobalIdMap) ReturnPreparer.getConversionMap().convert(GlobalIdMap.class, sent);
    // "app-2" stays ahead of "app-1", so the restored ids keep insertion order rather than being
    // sorted.
    assertEquals(Arrays.asList("app-2", "app-1"), new ArrayList<String>(back.get(Type.APPLICATION)));
    assertEquals(Arrays.asList("pm"), new ArrayList<String>(back.get(Type.PROCESS_MODEL)));
    assertTrue(back.get(Type.PORTAL_PAGE).isEmpty());
    assertTrue(((GlobalIdMap) ReturnPreparer.getConversionMap().convert(GlobalIdMap.class, null))
      .get(Type.APPLICATION).isEmpty());
  }
}
