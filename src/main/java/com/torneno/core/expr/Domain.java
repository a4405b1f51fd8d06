package com.torneno.core.expr;

/**
 * The domain of an expression name, written before the '!' of a qualified name such as "a!b".
 */
public final class Domain {

  private final String domainName;

  public Domain(String domainName) {
    this.domainName = domainName;
  }

  public String getDomainName() {
    return domainName;
  }

  @Override
  public String toString() {
    return domainName;
  }
}
