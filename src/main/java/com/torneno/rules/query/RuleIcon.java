package com.torneno.rules.query;

/**
 * The icons shown for rules, by kind of rule.
 */
public enum RuleIcon {
  Constant,
  DecisionTable
}
