package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * An operator of a membership rule or metadata rule. The codes are the operator ids that conditions
 * and rules carry (MetadataRule.RULE_*).
 */
public class Operator implements Serializable {
  public static final int LIKE = 0;
  public static final int EQUALS = 1;
  public static final int GREATER_THAN = 2;
  public static final int LESS_THAN = 3;
  public static final int GREATER_THAN_OR_EQUALS = 4;
  public static final int LESS_THAN_OR_EQUALS = 5;
  public static final int DOES_NOT_EQUAL = 6;
  public static final int CONTAINS = 7;
  public static final int STARTS_WITH = 8;
  public static final int ENDS_WITH = 9;
}
