/*
 * Checks how engine results become Metadata beans. Through MetadataService.select, each row
 * becomes the class named in its CLASS_ column. Through the ReturnPreparer conversion map, input
 * is a list of name, value and null triples. For arrays, a scalar value repeats on every row,
 * while an array value gives one row per element.
 */
package com.torneno.suiteapi.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.kougar.standin.MetadataServiceStandIn;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MetadataArrayReturnConverterTest {

  /** A metadata class that an engine row can name in its CLASS_ column. */
  public static class KeywordMetadata extends DefaultMetadata {
  }

  /**
   * Builds a query row that selects by id only.
   */
  private static DefaultMetadata ofId(int id) {
    DefaultMetadata metadata = new DefaultMetadata();
    metadata.setId(Integer.valueOf(id));
    return metadata;
  }

  @Test
  public void eachRowTakesTheClassItsClassColumnNames() throws Exception {
    MetadataServiceStandIn.add(1, "doc", KeywordMetadata.class.getName());
    MetadataServiceStandIn.add(2, "doc", DefaultMetadata.class.getName());
    MetadataService ms = ServiceLocator.getMetadataService(ServiceContextFactory.getServiceContext("jdoe"));

    // Rows come back in request order, each as the class registered for its id, with id and type
    // filled in.
    Metadata[] rows = ms.select(new Metadata[] {ofId(1), ofId(2)});

    assertEquals(2, rows.length);
    assertSame(KeywordMetadata.class, rows[0].getClass());
    assertSame(DefaultMetadata.class, rows[1].getClass());
    assertEquals(Integer.valueOf(2), ((DefaultMetadata) rows[1]).getId());
    assertEquals("doc", ((DefaultMetadata) rows[1]).getType());
  }

  @Test
  public void scalarColumnsRepeatOnEveryRowAndArrayColumnsMustAgree() {
    ServiceLocator.getPrimary();
    List<Object[]> columns = Arrays.asList(new Object[] {"type", "doc", null},
      new Object[] {"id", new Integer[] {7, 8, 9}, null});
    Metadata[] rows = (Metadata[]) ReturnPreparer.getConversionMap().convert(Metadata[].class, columns);
    assertEquals(3, rows.length);
    assertEquals("doc", ((DefaultMetadata) rows[2]).getType());
    assertEquals(Integer.valueOf(9), ((DefaultMetadata) rows[2]).getId());
    // A zero-length array column yields zero rows, even though type is a scalar.
    assertEquals(0, ((Metadata[]) ReturnPreparer.getConversionMap().convert(Metadata[].class, Arrays.asList(
      new Object[] {"id", new Integer[0], null}, new Object[] {"type", "doc", null}))).length);

    try {
      // Array columns of lengths 3 and 2 cannot be aligned into rows, so the conversion fails with
      // ReturnException.
      ReturnPreparer.getConversionMap().convert(Metadata[].class, Arrays.asList(
        new Object[] {"id", new Integer[] {7, 8, 9}, null}, new Object[] {"type", new String[] {"a", "b"}, null}));
      fail();
    } catch (ReturnException expected) {
    }
  }

  @Test
  public void singleMetadataTakesTheClassOfItsClassEntry() {
    ServiceLocator.getPrimary();
    // With a CLASS_ entry the single value is built as that class. Without it, using only the id
    // entry, the value falls back to DefaultMetadata.
    List<Object[]> entries = Arrays.asList(new Object[] {"id", 3, null},
      new Object[] {"CLASS_", KeywordMetadata.class.getName(), null});
    assertSame(KeywordMetadata.class, ReturnPreparer.getConversionMap().convert(Metadata.class, entries).getClass());
    assertSame(DefaultMetadata.class,
      ReturnPreparer.getConversionMap().convert(Metadata.class, entries.subList(0, 1)).getClass());
  }
}
