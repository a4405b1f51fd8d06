package com.torneno.suiteapi.expression;

import com.torneno.asl3.servicefw.connect.ServiceContext;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.process.TypedVariable;

/**
 * <p>
 * A generic service that evaluates the given function name with the provided parameter values. An implementation typically
 * uses the passed in parameter values to locate the Java function through reflection, calls it, and returns its result.
 * </p>
 *
 * @deprecated
 */
@Deprecated
public interface ExpressionEvaluationService {

  /**
   * Evaluates the given function name with the given parameter values. It is an application error to provide either
   * <blockquote>nulls or invalid identifiers</blockquote> for either of the function name or any of the parameter values.
   * 
   * @param functionName
   *          An Appian expression compatible function name. This name must be a valid identifier in an expression.
   * @param parameters
   *          An array of the parameter values used in the function.
   * @param sc
   *           the caller's service context
   * @return {@link TypedVariable} as the result of the function call.
   * @throws AppianException
   *           in various cases, such as evaluator exceptions and invalid function names, situations with no matching evaluator, and
   *           so on.
   */
  public TypedVariable evaluate(String functionName, TypedVariable[] parameters, ServiceContext sc)
      throws AppianException;
}
