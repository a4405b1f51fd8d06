/*
 * Checks that StrutsMessageHolder stores errors in the request's ActionMessages under
 * Globals.ERROR_KEY. Each error is filed under the bundle name given to the holder, and errors
 * keep the order in which they were added.
 */
package com.torneno.suiteapi.process.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;

public class StrutsMessageHolderTest {

  @Test
  public void errorsLandInTheRequestUnderTheBundle() {
    final Map<String, Object> attributes = new HashMap<String, Object>();
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {HttpServletRequest.class}, (proxy, method, args) -> {
        if (method.getName().equals("getAttribute")) {
          return attributes.get(args[0]);
        }
        if (method.getName().equals("setAttribute")) {
          return attributes.put((String) args[0], args[1]);
        }
        throw new UnsupportedOperationException(method.getName());
      });
    MessageHolder holder = new StrutsMessageHolder("text.jsp.task", request);
    ActionError first = new ActionError("error.required", "Amount");
    ActionError second = new ActionError("error.range");

    holder.addError(first);
    holder.addError(second);

    ActionMessages errors = (ActionMessages) attributes.get(Globals.ERROR_KEY);
    // Both errors must be in one ActionMessages, so the second addError adds to the object stored
    // by the first.
    assertEquals(2, errors.size("text.jsp.task"));
    Iterator<?> messages = errors.get("text.jsp.task");
    assertSame(first, messages.next());
    assertSame(second, messages.next());
  }
}
