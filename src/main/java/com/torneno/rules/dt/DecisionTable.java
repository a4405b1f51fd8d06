/*
 * A rule of the decision table subtype, shown with the DecisionTable rule icon.
 */
package com.torneno.rules.dt;

import com.torneno.rules.query.RuleIcon;
import com.torneno.suiteapi.rules.Rule;

/**
 * A decision table rule.
 */
public class DecisionTable extends Rule {

  /**
   * Suppresses warnings for the deprecated members the constructor uses.
   */
  @SuppressWarnings("deprecation")
  public DecisionTable() {
    super(SUBTYPE_RULE_DECISION_TABLE);
  }

  @Override
  public String getIcon() {
    return RuleIcon.DecisionTable.toString();
  }
}
