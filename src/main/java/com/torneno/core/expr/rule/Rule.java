package com.torneno.core.expr.rule;

import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.io.Serializable;
import java.util.List;

/**
 * An expression rule: a named, stored expression definition.
 */
public class Rule implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
  private String uuid;
  private String name;
  private String definition;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDefinition() {
    return definition;
  }

  public void setDefinition(String definition) {
    this.definition = definition;
  }

  /**
   * Builds rules from the engine's dictionaries.
   */
  public static final class RuleBuilder {

    private RuleBuilder() {
    }

    /**
     * Reads the entries "id", "uuid", "name" and "definition" of a dictionary, a list of
     * {name, value} pairs; other entries are ignored.
     */
    public static Rule buildFromMap(List dictionary, ReturnConversionMap returnMap) {
      Rule rule = new Rule();
      for (Object o : dictionary) {
        Object[] entry = (Object[]) o;
        String key = (String) entry[0];
        Object value = entry[1];
        if ("id".equals(key)) {
          rule.setId(value == null ? null : Long.valueOf(((Number) value).longValue()));
        } else if ("uuid".equals(key)) {
          rule.setUuid((String) value);
        } else if ("name".equals(key)) {
          rule.setName((String) value);
        } else if ("definition".equals(key)) {
          rule.setDefinition((String) value);
        }
      }
      return rule;
    }
  }
}
