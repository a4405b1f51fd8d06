/*
 * Checks that Connection.toXML writes only the end node id, as the text of a to element with the
 * status as an attribute; the start node id does not appear.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionTest {

  @Test
  public void toXMLWritesTheStatusAndTheEndNode() {
    Connection connection = new Connection();
    connection.setStartNodeGuiId(41L);
    connection.setEndNodeGuiId(42L);
    connection.setStatus(Connection.STATUS_TRAVERSED);
    assertEquals("<to status=\"1\">42</to>\n", connection.toXML());
  }
}
