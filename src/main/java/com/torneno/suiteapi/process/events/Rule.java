/*
 * Holds one event rule as a mutable bean: a type code, a left operand, an operator, a right
 * operand and a separate expression string. Nothing here parses or validates the strings, and
 * nothing ties the type code to which fields are set.
 */
package com.torneno.suiteapi.process.events;

public class Rule {
    /**
     * Type codes meant for setType. The bean does not check that a stored type is one of these two
     * values.
     */
    public static final Long SIMPLE_RULE = new Long(0L);
    public static final Long COMPLEX_RULE = new Long(1L);

    private Long _type;
    private String _leftOperand;
    private String _operator;
    private String _rightOperand;
    private String _expression;

    public String getExpression() {
        return this._expression;
    }

    public void setExpression(String expression_) {
        this._expression = expression_;
    }

    public String getLeftOperand() {
        return this._leftOperand;
    }

    public void setLeftOperand(String leftOperand_) {
        this._leftOperand = leftOperand_;
    }

    public String getOperator() {
        return this._operator;
    }

    public void setOperator(String operator_) {
        this._operator = operator_;
    }

    public String getRightOperand() {
        return this._rightOperand;
    }

    public void setRightOperand(String rightOperand_) {
        this._rightOperand = rightOperand_;
    }

    public Long getType() {
        return this._type;
    }

    public void setType(Long type_) {
        this._type = type_;
    }
}
