package com.torneno.suiteapi.process.framework;

import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.TypeClassResolver;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Used both for inbound and outbound parameters. Is a safe version of
 * {@link ActivityReturnVariable}.
 */
public class SafeActivityReturnVariable {
  protected static final Logger LOG = Logger.getLogger(SafeActivityReturnVariable.class.getName());

  private final ActivityReturnVariable _delegate;
  private final TypeService ts;

  // -- Constructors --//
  /**
   * The delegate cannot be null.
   */
  @Deprecated
  public SafeActivityReturnVariable(ActivityReturnVariable delegate_) {
    // Looks up a TypeService through the administrator service context each time this constructor
    // runs.
    this(delegate_, ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext()));
  }

  /**
   * The delegate cannot be null.
   */
  public SafeActivityReturnVariable(ActivityReturnVariable delegate_, TypeService ts) {
    // Rejected here so every later call that goes through the delegate can assume it is present.
    if (delegate_ == null) {
      throw new NullPointerException("Null ActivityReturnVariable");
    }
    this._delegate = delegate_;
    this.ts = ts;
  }

  /**
   * Gets the delegate that the wrapper wraps.
   */
  ActivityReturnVariable getDelegate() {
    return this._delegate;
  }

  // -- Public Methods --//

  @Override
  public String toString() {
    return this._delegate.toString();
  }

  // /////////////////////////////////////////////////////////////////////////
  // Safe-specific Methods //
  // /////////////////////////////////////////////////////////////////////////
  /**
   * Returns a new array that is safe.
   * <p>
   * If there are no children (i.e. a leaf node in an ARV tree) then <code>null</code> is returned.
   */
  public SafeActivityReturnVariable[] children() {
    TypedVariable[] tvKids = this._delegate.children();

    // Null means a leaf node, while an empty array from the delegate gives an empty array back.
    if (tvKids == null) {
      return null;
    }

    int numKids = tvKids.length;
    SafeActivityReturnVariable[] safeKids = new SafeActivityReturnVariable[numKids];
    for (int i = 0; i < numKids; i++) {
      // Each child must be an ActivityReturnVariable, or the cast throws ClassCastException.
      // Children share this wrapper's TypeService.
      safeKids[i] = new SafeActivityReturnVariable((ActivityReturnVariable)tvKids[i], ts);
    }
    return safeKids;
  }

  // / Getters / /
  public Long getType() {
    return this._delegate.getType();
  }

  public Long getInstanceType() {
    return this._delegate.getInstanceType();
  }

  public String getKey() {
    return this._delegate.getKey();
  }

  /**
   * Gets the name of the activity return parameter. Same as calling {@link #getKey()}.
   */
  public String getName() {
    return this._delegate.getKey();
  }

  public Object getValue() {
    Object o = this._delegate.getValue();
    // Nested variables and arrays of them are wrapped so callers only see safe wrappers. Any other
    // value is returned unchanged.
    if (o instanceof ActivityReturnVariable) {
      return new SafeActivityReturnVariable((ActivityReturnVariable)o, ts);
    } else if (o instanceof ActivityReturnVariable[]) {
      return SafeActivityReturnVariable.getSafes((ActivityReturnVariable[])o, ts);
    }

    return o;
  }

  // / Setters / /
  public void setValue(Object value_) {
    // short circuit / optimization:
    if (value_ == null) {
      // Null skips every type check, so it can be set even on BEAN and LIST_OF_BEAN variables.
      this._delegate.setValue(null);
      return;
    }

    // Ensure that the type of the object and the type of the variable match
    Long type = this._delegate.getInstanceType();

    // Bean types are rejected before the type class is resolved, so only their fields can take
    // values.
    if (AppianTypeLong.BEAN.equals(type) || AppianTypeLong.LIST_OF_BEAN.equals(type)) {
      throw new IllegalStateException(
          "Cannot set values for BEANs or BEAN ARRAYs, can only set values for fields of beans");
    }

    Class<?> valueClass = value_.getClass();
    // The check uses the instance type, not the declared type from getType().
    Class<?> requiredType = TypeClassResolver.getTypeClass(type, ts);

    // dates and times are exempt from the class check
    if (!requiredType.isAssignableFrom(valueClass) && !DATETIME_TYPES.contains(type)) {
      throw new IllegalArgumentException("Attempting to set a value that is not of the correct type. "
          + "Value type is \"" + valueClass.getName() + "\" while " + "required type is \"" + requiredType.getName()
          + "\"");
    }

    this._delegate.setValue(value_);
  }

  /**
   * Filled once when the class loads and only read after that.
   */
  private final static Set<Long> DATETIME_TYPES = createDateTimeTypesSet();

  private static Set<Long> createDateTimeTypesSet() {
    Set<Long> s = new HashSet<Long>();

    s.add(AppianTypeLong.DATE);
    s.add(AppianTypeLong.TIME);
    s.add(AppianTypeLong.TIMESTAMP);
    s.add(AppianTypeLong.LIST_OF_DATE);
    s.add(AppianTypeLong.LIST_OF_TIME);
    s.add(AppianTypeLong.LIST_OF_TIMESTAMP);

    return s;
  }

  /**
   * Finds the ARV by its name. Will find only for top level parameters.
   * If several ARVs share the name, the first one in the array is returned.
   *
   * @param variables_ list of ARVs
   * @param name_ case insensitive ARV to find
   *
   * @return found parameter or <code>null</code> if it wasn't found.
   */
  public static SafeActivityReturnVariable findByName(SafeActivityReturnVariable[] variables_, String name_) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("Finding Safe ARV by name: " + name_);
    }

    // A null array or name returns null instead of throwing.
    if (variables_ == null || name_ == null) {
      return null;
    }

    //note, for nested parameters, this should be converted to follow a traversing algorithm
    int numObjects = variables_.length;
    for (int i = 0; i < numObjects; i++) {
      SafeActivityReturnVariable result = variables_[i];
      // The match ignores case and the first match wins. Only the given array is searched, not
      // children.
      if (name_.equalsIgnoreCase(result.getKey())) {
        return result;
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("Could not find Safe ARV by name: " + name_);
    }

    return null;
  }

  /**
   * Gets an array of safes based on the arvs.
   */
  static SafeActivityReturnVariable[] getSafes(ActivityReturnVariable[] arvs_, TypeService ts) {
    // A null array throws NullPointerException. Every wrapper shares the given TypeService.
    SafeActivityReturnVariable[] safes = new SafeActivityReturnVariable[arvs_.length];
    for (int i = 0, n = arvs_.length; i < n; i++) {
      safes[i] = new SafeActivityReturnVariable(arvs_[i], ts);
    }

    return safes;
  }

  /**
   * Gets an array of arvs based on the safes.
   */
  public static ActivityReturnVariable[] getArvs(SafeActivityReturnVariable[] safes_) {
    // Returns the wrapped delegates themselves, so changes to them show through the wrappers.
    ActivityReturnVariable[] arvs = new ActivityReturnVariable[safes_.length];
    for (int i = 0, n = safes_.length; i < n; i++) {
      arvs[i] = safes_[i].getDelegate();
    }

    return arvs;
  }
}
