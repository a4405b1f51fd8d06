package com.torneno.type;

/**
 * A named typed value whose value can be given by an expression.
 */
public interface ExpressionableNamedTypedValue {
}
