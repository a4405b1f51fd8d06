/*
 * Keeps a freeform rule's parameters, expression definition, preferred editor, category and
 * offline flag in the inherited attributes map, and bridges them to JAXB. Parameters go through a
 * backing list: beforeMarshal copies the current parameters into it, and afterUnmarshal converts
 * the filled list back into typed variables. The definition is converted by
 * Expression.storeExpression on the way in and by retrieveExpression on the way out, and each
 * store recomputes the dependency attributes. The preferred editor selects both the icon and the
 * form of the opaque id.
 */
package com.torneno.suiteapi.rules;

import com.torneno.core.Expression;
import com.torneno.core.design.TypeTransformer;
import com.torneno.core.expr.Dependency;
import com.torneno.core.expr.Domain;
import com.torneno.core.expr.Id;
import com.torneno.core.expr.Lex;
import com.torneno.core.expr.LexDependencyAnalyzer;
import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.FreeformRuleBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.ix.xml.adapters.NamedTypedValueAdapter;
import com.torneno.kougar.mapper.Transient;
import com.torneno.record.ui.ContentUuidWithType;
import com.torneno.record.ui.OpaqueUrlBuilderImpl;
import com.torneno.rules.query.RuleIcon;
import com.torneno.rules.util.SystemRulesEditingHelper;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.process.TypedVariableUtils;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.script.ScriptException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder = FreeformRuleBinder.class)
@XmlType(propOrder = { "definition0", "params0", "preferredEditor", "functionCategory", "offlineEnabled" })
public class FreeformRule extends Rule {
  private static final long serialVersionUID = 1L;

  public static final String PARAMETERS_KEY = "parameters";
  public static final String DEFINITION_KEY = "definition";
  public static final String PREFERRED_EDITOR_KEY = "preferredEditor";
  public static final String EDITOR_LEGACY = "legacy";
  public static final String EDITOR_SAIL = "interface";
  public static final String OPAQUE_ID_KEY = "opaqueId";
  public static final String FUNCTION_CATEGORY_KEY = "functionCategory";
  public static final String OFFLINE_ENABLED_KEY = "offlineEnabled";
  public static final boolean parameters$TRANSIENT = true;
  public static final boolean definition$TRANSIENT = true;
  public static final boolean params$TRANSIENT = true;

  /** Backing list used only for JAXB marshalling and unmarshalling of the parameters. */
  private final List<NamedTypedValue> jaxbParams = new ArrayList<>();

  // The default constructor fixes the freeform subtype; subclasses pass their own subtype through
  // the protected constructor.
  public FreeformRule() {
    this(SUBTYPE_RULE_FREEFORM);
  }

  protected FreeformRule(final int subType) {
    super(subType);
  }

  /**
   * These NamedTypedValue parameters should be treated as readonly and may be immutable.
   */
  @XmlTransient
  public NamedTypedValue[] getParams() {
    // The result is converted from the stored typed variables on every call, and it is null rather
    // than an empty array when no parameters are set.
    TypedVariable[] tvs = getParameters();
    return tvs == null ? null : TypedVariableUtils.convertTVsToNTVs(tvs);
  }

  /**
   * These NamedTypedValue parameters must not be treated as readonly since they
   * may be converted to TypedVariables which are mutable and referenced elsewhere.
   */
  public void setParams(NamedTypedValue[] ntvs) {
    if (ntvs == null) {
      setParameters(null);
    } else {
      // An array whose runtime type is already TypedVariable[] is stored as is, so its elements
      // stay shared with the caller; any other array is converted first.
      TypedVariable[] tvs =
          (ntvs instanceof TypedVariable[]) ? (TypedVariable[]) ntvs : TypedVariableUtils.convertNTVsToTVs(ntvs);
      setParameters(tvs);
    }
  }

  @Transient // This only exists as a setting/getting bridge for getParams and setParams. Do not use externally.
  @XmlAnyElement()
  @XmlJavaTypeAdapter(NamedTypedValueAdapter.class)
  List<NamedTypedValue> getParams0() {
    // Returns the live backing list itself, so JAXB can fill it in place during unmarshalling.
    return jaxbParams;
  }

  void setParams0(List<NamedTypedValue> params) {
    // Self-assignment is skipped because clearing first would empty the very list being copied
    // from.
    if (params != jaxbParams) {
      jaxbParams.clear();
      // A null list leaves the backing list empty.
      jaxbParams.addAll(params == null ? Collections.<NamedTypedValue>emptyList() : params);
    }
  }

  @SuppressWarnings("unused") // JAXB marshaller callback
  private void beforeMarshal(Marshaller m) { // fills jaxbParams from the current parameters
    // The list is rebuilt from the stored parameters before every marshal, so the XML shows the
    // current state and not whatever was last unmarshalled; null parameters give an empty list.
    NamedTypedValue[] params = getParams();
    jaxbParams.clear();
    if (params != null) {
      jaxbParams.addAll(Arrays.asList(params));
    }
  }

  @SuppressWarnings("unused") // JAXB unmarshaller callback
  private void afterUnmarshal(Unmarshaller u, Object parent) { // after populating jaxbParams
    // When no parameter elements were read, an empty array is passed rather than null.
    setParams(jaxbParams.toArray(new NamedTypedValue[0]));
  }

  @XmlTransient
  @Deprecated
  @HasForeignKeys(breadcrumb = BreadcrumbText.ruleParam)
  public TypedVariable[] getParameters() {
    // Null when the key is absent. The cast throws ClassCastException if something other than a
    // TypedVariable[] was stored under the key.
    return (TypedVariable[]) getAttributes().get(PARAMETERS_KEY);
  }

  @Deprecated
  public void setParameters(TypedVariable[] parameters) {
    getAttributes().put(PARAMETERS_KEY, parameters);
  }

  @XmlTransient
  public String getDefinition() {
    String definition = getRawDefinition();
    // Any conversion failure, runtime exceptions included, returns the stored text unchanged.
    try {
      definition = Expression.retrieveExpression(definition, TypeTransformer.TYPE_ID_TO_TYPE_NAMESPACE_EXACT);
    } catch (InvalidTypeException e) {
      // empty, leave definition as it is
    } catch (RuntimeException e) {
      // empty, leave definition as it is
    } catch (ScriptException e) {
      // empty, leave definition as it is
    }
    return definition;
  }

  @XmlElement(name=PREFERRED_EDITOR_KEY)
  public String getPreferredEditor () {
    String editor = (String) getAttributes().get(PREFERRED_EDITOR_KEY);
    // A null or empty stored editor reads as legacy, so getIcon and getOpaqueId never switch on a
    // null string.
    if (Strings.isNullOrEmpty(editor)) {
      editor = EDITOR_LEGACY;
    }
    return editor;
  }

  void setPreferredEditor (String editor) {
    getAttributes().put(PREFERRED_EDITOR_KEY, editor);
  }

  @XmlElement(name=OFFLINE_ENABLED_KEY)
  public Boolean getOfflineEnabled() {
    Boolean isOfflineEnabled = (Boolean) getAttributes().get(OFFLINE_ENABLED_KEY);
    // A missing flag reads as false, so storing null behaves like false for readers.
    if (isOfflineEnabled == null) {
      isOfflineEnabled = false;
    }
    return isOfflineEnabled;
  }

  public void setOfflineEnabled(Boolean isOfflineEnabled) {
    getAttributes().put(OFFLINE_ENABLED_KEY, isOfflineEnabled);
  }

  @XmlElement(name = FUNCTION_CATEGORY_KEY)
  @Nullable
  public String getFunctionCategory() {
    // Null when no category has been stored.
    return (String) getAttributes().get(FUNCTION_CATEGORY_KEY);
  }

  private void setFunctionCategory(String category) {
    getAttributes().put(FUNCTION_CATEGORY_KEY, category);
  }

  private String getRawDefinition() {
    return (String) getAttributes().get(DEFINITION_KEY);
  }

  @XmlElement(name = "definition")
  String getDefinition0() {
    // The XML form is the stored text, except for system rules while system rule editing is
    // enabled, where the stored form is converted back. Unlike getDefinition, only ScriptException
    // falls back to the raw text here; a runtime failure propagates.
    String rawDefinition = getRawDefinition();
    if (SystemRulesEditingHelper.isSysRulesEditingEnabled() && SystemRulesEditingHelper.isSystemRule(this)) {
      try {
          return Expression.retrieveExpression(rawDefinition, TypeTransformer.TYPE_ID_TO_TYPE_NAMESPACE_EXACT);
      } catch (ScriptException e) {
          return rawDefinition;
      }
    }
    return rawDefinition;
  }

  /**
   * Stores the definition as given and recomputes the dependency attributes (rules, functions,
   * variables and types) from it. Dependencies that cannot be determined are left empty.
   */
  void setDefinition0(final String definition) {
    Map<String,Object> attributes = getAttributes();
    // The definition is stored first and all four dependency attributes are reset to empty arrays,
    // so any failure below leaves empty dependencies instead of stale ones.
    attributes.put(DEFINITION_KEY, definition);
    attributes.put("dep_rules", new String[0]);
    attributes.put("dep_functions", new String[0]);
    attributes.put("dep_variables", new String[0]);
    attributes.put("dep_types", new String[0]);
    try {
      Lex def = new Lex(definition);
      Dependency dep = LexDependencyAnalyzer.determineDependencies(
          def, Collections.emptySet(), Collections.emptySet(), new String[0], false);
      try {
        Set<Id> fnsSet = dep.getFunctions();
        List<String> fns = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (Id fn : fnsSet) {
          // Ids in the type domain go to dep_types and every other function id goes to
          // dep_functions; a definition calling two functions and naming one type gives two
          // entries and one entry.
          if (Domain.TYPE.equals(fn.getDomain())) {
            types.add(fn.getOriginalKey());
          } else {
            fns.add(fn.getOriginalKey());
          }
        }
        attributes.put("dep_functions", fns.toArray(new String[fns.size()]));
        attributes.put("dep_types", types.toArray(new String[types.size()]));
      } catch (Exception ignored) {
        // Each group is reset only on its own failure, so results already written by the other
        // groups stay in place.
        attributes.put("dep_functions", new String[0]);
        attributes.put("dep_types", new String[0]);
      }
      try {
        Set<Id> varsSet = dep.getVariables();
        List<String[]> variables = new ArrayList<>(varsSet.size());
        for (Id variable : varsSet) {
          // Each variable is stored as a pair of domain name and original key, so dep_variables
          // holds a String[][] on success but a String[] on failure.
          variables.add(new String[]{variable.getDomain().toString(), variable.getOriginalKey()});
        }
        int length = variables.size();
        String[][] vars = new String[length][];
        for (int i = 0; i < length; i++) {
          vars[i] = variables.get(i);
        }
        attributes.put("dep_variables", vars);
      } catch (Exception ignored) {
        attributes.put("dep_variables", new String[0]);
      }
      try {
        // The fully qualified name keeps this type apart from the Rule superclass. Rules are
        // stored as content ids in a Long[], but the failure fallback is an empty String[], so
        // readers may see either array type.
        Set<com.torneno.core.expr.rule.Rule> rulesSet = dep.getRules();
        List<Long> rules = new ArrayList<>(rulesSet.size());
        for (com.torneno.core.expr.rule.Rule rule : rulesSet) {
          rules.add(rule.getContentId());
        }
        attributes.put("dep_rules", rules.toArray(new Long[rules.size()]));
      } catch (Exception ignored) {
        attributes.put("dep_rules", new String[0]);
      }
    } catch (Exception ignored) {
      // the dependency attributes stay empty
    }
  }

  public void setDefinition(final String definition) {
    String def = definition;
    try {
      // Storing goes through storeExpression, the counterpart of the retrieveExpression call in
      // getDefinition; any conversion failure stores the text as given.
      def = Expression.storeExpression(def, new HashSet<>(), TypeTransformer.TYPE_NAMESPACE_TO_TYPE_ID);
    } catch (InvalidTypeException e) {
      // empty, leave definition as it is
    } catch (RuntimeException e) {
      // empty, leave definition as it is
    } catch (ScriptException e) {
      // empty, leave definition as it is
    }
    setDefinition0(def);
  }

  @Override
  public String getIcon () {
    String editor = getPreferredEditor();
    // Any editor value other than interface, including unknown ones, gets the freeform icon.
    switch (editor) {
    case EDITOR_LEGACY:
    default:
      return RuleIcon.FreeformRule.toString();
    case EDITOR_SAIL:
      return RuleIcon.SailRule.toString();
    }
  }

  public String getOpaqueId () {
    String editor = getPreferredEditor();
    Long id = getId();
    // A rule without an id yields an empty string.
    String defaultId = id == null ? "" : Long.toString(id);
    switch (editor) {
    case EDITOR_LEGACY:
    default:
      return defaultId;
    case EDITOR_SAIL:
      // For the interface editor an opaque string is built from the uuid and version id; any
      // exception falls back to the numeric id string.
      try {
        Integer version = getVersionId();
        ContentUuidWithType contentId =
          new ContentUuidWithType(ContentUuidWithType.ContentType.INTERFACE, getUuid(), version);
        OpaqueUrlBuilderImpl opaqueUrlBuilderImpl = new OpaqueUrlBuilderImpl();
        return opaqueUrlBuilderImpl.makeContentUuidWithTypeOpaque(contentId);
      } catch (Exception e) {
        return defaultId;
      }
    }
  }
}
