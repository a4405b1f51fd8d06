package com.torneno.suiteapi.expression;

import com.torneno.suiteapi.process.TypedVariable;

import java.util.Arrays;

/**
 * A call of a plug-in expression function that the engine asks the Java side to evaluate: the
 * {@link ExpressionEvaluationService} class that holds the function, the function's name and its
 * parameter values, and the id of the expression the result belongs to.
 */
public class FunctionRequest {

  private Long expressionId;
  private String evaluatorClassName;
  private String functionName;
  private TypedVariable[] parameters;

  public Long getExpressionId() {
    return expressionId;
  }

  public void setExpressionId(Long expressionId) {
    this.expressionId = expressionId;
  }

  public String getEvaluatorClassName() {
    return evaluatorClassName;
  }

  public void setEvaluatorClassName(String evaluatorClassName) {
    this.evaluatorClassName = evaluatorClassName;
  }

  public String getFunctionName() {
    return functionName;
  }

  public void setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  public TypedVariable[] getParameters() {
    return parameters;
  }

  public void setParameters(TypedVariable[] parameters) {
    this.parameters = parameters;
  }

  @Override
  public String toString() {
    return "[FunctionRequest: expressionId=" + expressionId + ", evaluator=" + evaluatorClassName
        + ", function=" + functionName + ", parameters=" + Arrays.toString(parameters) + "]";
  }
}
