/*
 * Checks how AbstractExpressionEvaluationServiceImpl sends a function name and TypedVariable
 * arguments to a public method of a subclass. The match is on name and parameter types, with the
 * ServiceContext last, and values are unwrapped where the method takes plain types. Failures in
 * the lookup or inside the method surface as ExpressionException. A separate test checks how
 * ExpressionDependency resolves type literals to type ids.
 */
package com.torneno.suiteapi.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.kougar.standin.TypeServiceStandIn;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.ExpressionException;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;

import java.util.Arrays;
import java.util.LinkedHashSet;

import javax.xml.namespace.QName;

import org.junit.Test;

public class AbstractExpressionEvaluationServiceImplTest {

  /**
   * A shared instance lets the test check that an ExpressionException thrown by a function is
   * passed on as the same object.
   */
  static final ExpressionException REFUSED = new ExpressionException("refused");

  public static class Functions extends AbstractExpressionEvaluationServiceImpl {
    /**
     * Takes the whole argument array, so every argument counts, null ones included.
     */
    public TypedValue count(TypedVariable[] params, ServiceContext sc) {
      return new TypedValue(AppianTypeLong.INTEGER, Long.valueOf(params.length));
    }

    /**
     * Takes plain Longs, so the INTEGER arguments must be unwrapped from their TypedVariables
     * before the call.
     */
    public TypedValue add(Long a, Long b, ServiceContext sc) {
      return new TypedValue(AppianTypeLong.INTEGER, a + b);
    }

    /**
     * Takes the list argument as a single TypedVariable whose value is an array.
     */
    public TypedValue size(TypedVariable list, ServiceContext sc) {
      return new TypedValue(AppianTypeLong.INTEGER, Long.valueOf(((Object[]) list.getValue()).length));
    }

    public TypedValue refuse(String s, ServiceContext sc) throws ExpressionException {
      throw REFUSED;
    }

    public TypedValue broken(String s, ServiceContext sc) {
      throw new IllegalStateException("broken " + s);
    }
  }

  private final Functions functions = new Functions();
  private final ServiceContext sc = ServiceLocator.getAdministratorServiceContext();

  private static TypedVariable tv(Long type, Object value) {
    return new TypedVariable(new TypedValue(type, value));
  }

  @Test
  public void functionsAreFoundByTheirSignature() throws Exception {
    // Two arguments, one of them null, reach count as an array of length 2.
    assertEquals(2L, functions.evaluate("count", new TypedVariable[] {tv(AppianTypeLong.STRING, "a"), null}, sc).getValue());
    TypedVariable sum = functions.evaluate("add", new TypedVariable[] {tv(AppianTypeLong.INTEGER, 2L), tv(AppianTypeLong.INTEGER, 3L)}, sc);
    assertEquals(AppianTypeLong.INTEGER, sum.getInstanceType());
    assertEquals(5L, sum.getValue());
    assertEquals(2L, functions.evaluate("size", new TypedVariable[] {tv(AppianTypeLong.LIST_OF_STRING, new String[] {"a", "b"})}, sc).getValue());
  }

  @Test
  public void failuresBecomeExpressionExceptions() throws Exception {
    try {
      // One STRING argument matches no add signature, so the lookup failure is wrapped with a
      // NoSuchMethodException as the cause.
      functions.evaluate("add", new TypedVariable[] {tv(AppianTypeLong.STRING, "2")}, sc);
      fail();
    } catch (ExpressionException e) {
      assertTrue(e.getCause() instanceof NoSuchMethodException);
    }
    try {
      functions.evaluate("refuse", new TypedVariable[] {tv(AppianTypeLong.STRING, "x")}, sc);
      fail();
    } catch (ExpressionException e) {
      assertSame(REFUSED, e);
    }
    try {
      // Unchecked exceptions from a function are wrapped, with the original exception as the
      // cause.
      functions.evaluate("broken", new TypedVariable[] {tv(AppianTypeLong.STRING, "x")}, sc);
      fail();
    } catch (ExpressionException e) {
      assertTrue(e.getCause() instanceof IllegalStateException);
    }
  }

  @Test
  public void typeLiteralsResolveToTypeIds() {
    // Builds type!{namespace}Text from the namespace of PagingInfo.QNAME; this literal must
    // resolve to the STRING type id.
    String text = "type!" + new QName(PagingInfo.QNAME.getNamespaceURI(), "Text");
    ExpressionDependency dep = new ExpressionDependency();
    TypeServiceStandIn.addType(3001L, "Invoice", AppianTypeLong.RECORD).put("qualifiedName", "{urn:example}Invoice");
    // The inputs are the Text literal twice, a qualified name without the type! prefix, an empty
    // entry, and the literal for type 3001 registered above. The duplicate collapses, the
    // prefix-less name is reported as unresolved, and the empty entry appears in no set.
    dep.setType(new String[] {text, "{urn:custom}Text", "", text, "type!{urn:example}Invoice"});
    ExpressionDependency.TypeDependency types = dep.typeDependency();
    assertEquals(new LinkedHashSet<Long>(Arrays.asList(AppianTypeLong.STRING, 3001L)), types.getTypeIds());
    assertEquals(new LinkedHashSet<String>(Arrays.asList(text, "type!{urn:example}Invoice")), types.getResolvedTypeLiterals());
    assertEquals(new LinkedHashSet<String>(Arrays.asList("{urn:custom}Text")), types.getUnresolvedTypeLiterals());
  }
}
