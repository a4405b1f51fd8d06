/*
 * Carries one expression string, which may be null and is bound through ExpressionBinder, and
 * reports no hidden attributes when cached as JSON.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.ExpressionBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.suiteapi.common.JSONCacheable;

import java.util.HashSet;

public class UiExpressionForm implements JSONCacheable {
    @Override
    public HashSet getHiddenAttributes() {
        return NONE;
    }

    /**
     * One empty set is shared by every instance, so callers must not add to what
     * getHiddenAttributes returns.
     */
    private static final HashSet NONE = new HashSet(0);

    private String expression;

    @ComplexForeignKey(nullable = true, breadcrumb = BreadcrumbText.pmNodeUiExpressionForm)
    @ForeignKeyCustomBinder(binder = ExpressionBinder.class)
    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
}
