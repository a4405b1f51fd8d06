/*
 * Checked exception that adds no members beyond those it inherits from Exception.
 */
package com.torneno.process.expression;

@SuppressWarnings("serial")
public class ExpressionEvaluationException extends Exception {
    }
