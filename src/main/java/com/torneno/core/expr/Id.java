package com.torneno.core.expr;

/**
 * An expression name: a key and, unless it is in the default domain, the domain it belongs to.
 */
public final class Id {

  private static final char DOMAIN_SEPARATOR = '!';

  private final Domain domain;
  private final String originalKey;

  /**
   * domain is null for a name in the default domain.
   */
  public Id(Domain domain, String originalKey) {
    this.domain = domain;
    this.originalKey = originalKey;
  }

  /**
   * The name "domain!key", or "key" in the default domain.
   */
  public static Id valueOf(String name) {
    int separator = name.indexOf(DOMAIN_SEPARATOR);
    return separator < 0 ? new Id(null, name)
            : new Id(new Domain(name.substring(0, separator)), name.substring(separator + 1));
  }

  public Domain getDomain() {
    return domain;
  }

  public String getOriginalKey() {
    return originalKey;
  }

  public boolean isDefaultDomain() {
    return domain == null;
  }
}
