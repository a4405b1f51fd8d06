/*
 * Checks Id conversion in both directions: an Id travels as "domain!key", or as the bare key when
 * it has no domain, and null maps to null. On the way back the string is split into a domain and
 * the original key.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.core.expr.Domain;
import com.torneno.core.expr.Id;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ReturnPreparer;

import org.junit.BeforeClass;
import org.junit.Test;

public class IdParameterConverterTest {

  @BeforeClass
  public static void registerConverters() {
    ServiceLocator.getPrimary();
  }

  @Test
  public void anIdTravelsAsItsDomainAndKeyUnlessInTheDefaultDomain() {
    assertEquals("fn!sum", ParameterPreparer.getConversionMap().convert(Id.class, new Id(new Domain("fn"), "sum")));
    // A null domain yields only the key, with no "!" separator.
    assertEquals("total", ParameterPreparer.getConversionMap().convert(Id.class, new Id(null, "total")));
    assertNull(ParameterPreparer.getConversionMap().convert(Id.class, null));

    Id back = (Id) ReturnPreparer.getConversionMap().convert(Id.class, "fn!sum");
    assertEquals("fn", back.getDomain().getDomainName());
    assertEquals("sum", back.getOriginalKey());
    // A string without "!" comes back as an Id in the default domain.
    assertTrue(((Id) ReturnPreparer.getConversionMap().convert(Id.class, "total")).isDefaultDomain());
  }
}
