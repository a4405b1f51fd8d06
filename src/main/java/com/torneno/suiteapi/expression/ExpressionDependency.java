/*
 * Holds string arrays of names an expression refers to, plus rule ids, each stored and returned
 * through plain setters and getters. typeDependency reads the type array when it is called, so
 * setType must come first. It resolves each type literal through Type.getType and sorts the
 * results into a new nested TypeDependency. That object keeps ids and literals in first-insertion
 * order and separates literals that resolved from those that did not.
 */
package com.torneno.suiteapi.expression;

import com.torneno.core.Type;
import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ExpressionDependency {
  private String[] pv;
  private String[] tp;
  private String[] pp;
  private String[] pm;
  private String[] type;
  private String[] defaultDomain;
  private Long[] ruleIds;
  private String[] variables;
  private String[] internalFunctions;
  private String[] externalFunctions;
  private String[] ruleUuidReferences;

  public String[] getDefaultDomain() {
    return defaultDomain;
  }

  /**
   * Both branches store the argument as given, so the getter returns the caller's own array
   * reference, or null.
   */
  public void setDefaultDomain(String[] defaultDomain_) {
    if(defaultDomain_ != null) {
      this.defaultDomain = defaultDomain_;
    }else{
      this.defaultDomain = null;
    }
  }

  public String[] getExternalFunctions() {
    return externalFunctions;
  }

  public void setExternalFunctions(String[] externalFunctions_) {
    this.externalFunctions = externalFunctions_;
  }

  public String[] getInternalFunctions() {
    return internalFunctions;
  }

  public void setInternalFunctions(String[] internalFunctions_) {
    this.internalFunctions = internalFunctions_;
  }

  public String[] getPm() {
    return pm;
  }

  public void setPm(String[] pm_) {
    this.pm = pm_;
  }

  public String[] getPp() {
    return pp;
  }

  public void setPp(String[] pp_) {
    this.pp = pp_;
  }

  public String[] getPv() {
    return pv;
  }

  public void setPv(String[] pv_) {
    this.pv = pv_;
  }

  public Long[] getRuleIds() {
    return ruleIds;
  }

  public void setRuleIds(Long[] ruleIds_) {
    this.ruleIds = ruleIds_;
  }

  public String[] getTp() {
    return tp;
  }

  public void setTp(String[] tp_) {
    this.tp = tp_;
  }

  public String[] getVariables() {
    return variables;
  }

  public void setVariables(String[] variables_) {
    this.variables = variables_;
  }

  public String[] getType() {
    return type;
  }

  public void setType(String[] type) {
    this.type = type;
  }

  @ConvertWith(UuidParameterConverter[].class)
  public String[] getRuleUuidReferences() {
    return this.ruleUuidReferences;
  }

  public void setRuleUuidReferences(String[] ruleUuidReferences) {
    this.ruleUuidReferences = ruleUuidReferences;
  }

  /**
   * Builds a fresh TypeDependency on each call; a null or empty type array gives three empty sets.
   * Null or empty elements are skipped and land in neither literal set. For example, with {"a",
   * "", null, "b"}, where "a" resolves to id 7 and "b" throws, the result is typeIds {7}, resolved
   * {"a"} and unresolved {"b"}.
   */
  public TypeDependency typeDependency() {
    // resolve each type literal to its type id; unresolvable literals are collected separately
    TypeDependency dep = new TypeDependency();
    
    String types[] = getType();
    if(types != null && types.length > 0){
      for(int i=0; i<types.length; i++){
        String typeLiteral = types[i];
        if(typeLiteral != null && typeLiteral.length() > 0){
          try {
            // Three outcomes count as unresolved: a null Type, a Type whose id is null, and any
            // exception, including runtime ones, thrown during lookup.
            Type type = Type.getType(typeLiteral);
            if(type == null) {
              dep.addUnresolvedTypeLiteral(typeLiteral);
            } else {
              Long typeId = type.getTypeId();
              if(typeId == null) {
                dep.addUnresolvedTypeLiteral(typeLiteral);
              } else {
                // Because the collections are sets, a repeated literal is stored once. Two
                // literals that share an id give one id but two resolved literals, so typeIds can
                // be smaller than resolvedTypeLiterals.
                dep.addTypeId(typeId, typeLiteral);
              }
            }
          } catch(Exception e) {
            dep.addUnresolvedTypeLiteral(typeLiteral);
          }
        }
      }
    }
    
    return dep; 
  }

  /**
   * The three sets are LinkedHashSets, so iteration follows first insertion. The getters return
   * the live sets, so changes made by a caller alter this object.
   */
  public static class TypeDependency {
    private Set<Long> typeIds;
    private Set<String> unresolvedTypeLiterals;
    private Set<String> resolvedTypeLiterals;
    
    public TypeDependency() {
      this.typeIds = new LinkedHashSet<Long>();
      this.unresolvedTypeLiterals = new LinkedHashSet<String>();
      this.resolvedTypeLiterals = new LinkedHashSet<String>();
    }
    
    public void addTypeId(Long typeId, String typeLiteral) {
      this.typeIds.add(typeId);
      this.resolvedTypeLiterals.add(typeLiteral);
    }
    
    public void addUnresolvedTypeLiteral(String typeLiteral) {
      this.unresolvedTypeLiterals.add(typeLiteral);
    }
    
    public Set<Long> getTypeIds() {
      return this.typeIds;
    }
    
    public Set<String> getUnresolvedTypeLiterals() {
      return this.unresolvedTypeLiterals;
    }
    
    public Set<String> getResolvedTypeLiterals(){
      return this.resolvedTypeLiterals;
    }
    
    @Override
    public String toString() {
      // Lists the three sets under their field names, in ToStringBuilder's default style.
      ToStringBuilder builder = new ToStringBuilder(this);
      return builder.append("typeIds", this.typeIds).
        append("unresolvedTypeLiterals", this.unresolvedTypeLiterals).
        append("resolvedTypeLiterals", this.resolvedTypeLiterals).
        toString();
    }
  }

}
