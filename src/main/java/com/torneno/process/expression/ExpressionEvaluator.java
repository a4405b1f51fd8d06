package com.torneno.process.expression;

import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.expression.ExpressionEvaluationService;
import com.torneno.suiteapi.expression.FunctionRequest;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.util.ClassLoaderUtils;

/**
 * Evaluates the plug-in function calls that the engine hands over.
 */
public final class ExpressionEvaluator {

  private static final ExpressionEvaluator INSTANCE = new ExpressionEvaluator();

  private ExpressionEvaluator() {
  }

  public static ExpressionEvaluator getInstance() {
    return INSTANCE;
  }

  /**
   * Creates the request's evaluation service and calls the requested function with the
   * administrator's service context.
   */
  public TypedVariable evaluateFunctionRequest(FunctionRequest request) throws Exception {
    Class<?> clazz = Class.forName(request.getEvaluatorClassName(), true, ClassLoaderUtils.getClassLoader());
    ExpressionEvaluationService evaluator = (ExpressionEvaluationService) clazz.newInstance();
    return evaluator.evaluate(request.getFunctionName(), request.getParameters(),
        ServiceLocator.getAdministratorServiceContext());
  }
}
