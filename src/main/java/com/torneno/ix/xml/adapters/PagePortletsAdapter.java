/*
 * Maps a page's portlet grid to and from JAXB column elements, one Column per outer array slot,
 * keeping the order of both levels.
 */
package com.torneno.ix.xml.adapters;

import com.torneno.suiteapi.portal.Portlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes the portlets of a page, a two-dimensional array, as "column" elements each holding its
 * "portlet" elements.
 */
public class PagePortletsAdapter extends XmlAdapter<PagePortletsAdapter.Columns, Portlet[][]> {

  public static class Columns {
    @XmlElement(name = "column")
    public List<Column> columns = new ArrayList<Column>();
  }

  public static class Column {
    @XmlElement(name = "portlet")
    public List<Portlet> portlets = new ArrayList<Portlet>();
  }

  @Override
  public Columns marshal(Portlet[][] portlets) {
    if (portlets == null) {
      return null;
    }
    Columns columns = new Columns();
    for (Portlet[] row : portlets) {
      Column column = new Column();
      // A null inner array becomes an empty column, so on reading it comes back as a zero-length
      // array rather than null.
      if (row != null) {
        column.portlets.addAll(Arrays.asList(row));
      }
      columns.columns.add(column);
    }
    return columns;
  }

  @Override
  public Portlet[][] unmarshal(Columns columns) {
    if (columns == null) {
      return null;
    }
    // Each column yields one inner array, so two columns holding three and one portlets read back
    // as arrays of length 3 and 1.
    Portlet[][] portlets = new Portlet[columns.columns.size()][];
    for (int i = 0; i < portlets.length; i++) {
      portlets[i] = columns.columns.get(i).portlets.toArray(new Portlet[0]);
    }
    return portlets;
  }
}
