/*
 * Evaluates three expression function calls in one ExpressionRequest and checks how results and
 * failures land in the response. Each FunctionRequest names the evaluator class, the function and
 * its integer parameters. The response keeps the expression ids in request order and holds, slot
 * by slot, either the result variable or an ExceptionResponse. A failure whose exception
 * implements Retryable is marked retryable under its own class name, while a plain runtime failure
 * comes back as a non-retryable ExpressionException whose message carries the original text.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.exceptions.AppianException;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.exceptions.ExpressionException;
import com.torneno.suiteapi.common.exceptions.Retryable;
import com.torneno.suiteapi.expression.AbstractExpressionEvaluationServiceImpl;
import com.torneno.suiteapi.expression.FunctionRequest;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;

import org.junit.Test;

public class ExpressionRequestTest {

  /**
   * An expression function plug-in: sum adds its integers, busy fails in a way worth retrying,
   * broken fails for good.
   */
  public static class Functions extends AbstractExpressionEvaluationServiceImpl {
    /**
     * Unboxes each parameter as a Long, so any other value type fails the cast; with 2, 3 and 4 it
     * returns 9.
     */
    public TypedValue sum(TypedVariable[] parameters, ServiceContext sc) {
      long sum = 0;
      for (TypedVariable p : parameters) {
        sum += (Long) p.getValue();
      }
      return new TypedValue(AppianTypeLong.INTEGER, sum);
    }

    public TypedValue busy(TypedVariable[] parameters, ServiceContext sc) throws AppianException {
      throw new Busy();
    }

    public TypedValue broken(TypedVariable[] parameters, ServiceContext sc) {
      throw new IllegalStateException("broken");
    }
  }

  /**
   * The Retryable marker is what the response turns into canBeRetried being true.
   */
  static class Busy extends AppianException implements Retryable {
    Busy() {
      super("busy");
    }
  }

  private static FunctionRequest call(long expressionId, String function, long... values) {
    TypedVariable[] parameters = new TypedVariable[values.length];
    for (int i = 0; i < values.length; i++) {
      parameters[i] = new TypedVariable(new TypedValue(AppianTypeLong.INTEGER, values[i]));
    }
    FunctionRequest request = new FunctionRequest();
    request.setExpressionId(expressionId);
    // The evaluator is named by its binary class name, which for this nested class ends in
    // $Functions.
    request.setEvaluatorClassName(Functions.class.getName());
    request.setFunctionName(function);
    request.setParameters(parameters);
    return request;
  }

  @Test
  public void evaluatesEachFunctionAndKeepsFailuresAsExceptionResponses() {
    ExpressionRequest request = new ExpressionRequest();
    request.setPointId(9L);
    request.setFunctionRequest(new FunctionRequest[] {
      call(31, "sum", 2, 3, 4), call(32, "busy"), call(33, "broken", 1)});

    ExpressionResultResponse response = (ExpressionResultResponse) request.process();

    assertEquals(Long.valueOf(9), response.getPointId());
    assertArrayEquals(new Long[] {31L, 32L, 33L}, response.getExpressionId());
    Object[] results = response.getResults();
    assertEquals(Long.valueOf(9), ((TypedVariable) results[0]).getValue());

    ExceptionResponse retryable = (ExceptionResponse) results[1];
    assertTrue(retryable.getCanBeRetried());
    assertEquals(Busy.class.getName(), retryable.getClassName());
    assertEquals(100, retryable.getRequestType());

    ExceptionResponse failed = (ExceptionResponse) results[2];
    assertFalse(failed.getCanBeRetried());
    assertEquals(ExpressionException.class.getName(), failed.getClassName());
    // The message is also passed as the assertion text, so a failed check shows it.
    assertTrue(failed.getMessage(), failed.getMessage().contains("broken"));
  }
}
