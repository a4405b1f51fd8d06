/*
 * Checks that converting an engine value back to an abstract request type picks the concrete class
 * from the value's type id. A NoRequest sent through the parameter map returns as a NoRequest with
 * its process id, and a bare type entry holding the mail id yields a MailRequest. A null input
 * stays null, and an unknown id raises ReturnException.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class BaseEngineRequestResponseReturnConverterTest {

  private static final ReturnConversionMap RETURNS = ReturnPreparer.getConversionMap();

  @BeforeClass
  public static void registerConverters() {
    // Runs once before the tests; its result is discarded, so only the side effects of the call
    // matter here.
    ServiceLocator.getPrimary();
  }

  @Test
  public void theTypeIdPicksTheRequestOrResponseClass() {
    NoRequest request = new NoRequest();
    request.setProcessId(Long.valueOf(12L));
    Object sent = ParameterPreparer.getConversionMap().convert(NoRequest.class, request);

    Object back = RETURNS.convert(ProcessActionRequest.class, sent);
    assertSame(NoRequest.class, back.getClass());
    assertEquals(Long.valueOf(12L), ((NoRequest) back).getProcessId());
    // The input is a list of name and value pairs holding nothing but the type entry.
    assertSame(MailRequest.class, RETURNS.convert(ProcessContinuationRequest.class,
      Collections.singletonList(new Object[] {"type", Integer.valueOf(RequestResponseTypeIds.MAIL_REQUEST)})).getClass());
    assertEquals(null, RETURNS.convert(ProcessActionRequest.class, null));
  }

  @Test
  public void anUnknownTypeIdFailsTheConversion() {
    try {
      RETURNS.convert(ProcessActionRequest.class, Collections.singletonList(new Object[] {"type", Integer.valueOf(999)}));
      fail();
    } catch (ReturnException expected) {
    }
  }
}
