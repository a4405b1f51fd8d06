package com.torneno.suiteapi.expression;

import com.torneno.services.ContextSensitiveService;

/**
 * The engine service that evaluates expressions.
 */
public interface ExpressionService extends ContextSensitiveService {
}
