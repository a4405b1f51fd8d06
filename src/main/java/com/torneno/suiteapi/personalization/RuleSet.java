package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * The membership rules of a group (GroupService.getRuleSetForGroup and updateRuleSetForGroup).
 */
public class RuleSet implements Serializable {
}
