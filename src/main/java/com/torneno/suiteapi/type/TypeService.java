package com.torneno.suiteapi.type;

import com.torneno.services.ContextSensitiveSingletonService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.ExtendedDataTypeProvider;

import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Most methods below have a matching $UPDATES flag, named after the method. Overloads share one
 * flag.
 */
public interface TypeService extends ContextSensitiveSingletonService, ExtendedDataTypeProvider {

  // Constants for deactivateTypes return values
  public static final Integer DEACTIVATE_SUCCESS = new Integer(1);
  /**
   * Failure codes are negative and success is positive. These are distinct Integer objects from
   * new Integer(), so compare them with equals(), never ==.
   */
  public static final Integer DEACTIVATE_INVALID = new Integer(-1);
  public static final Integer DEACTIVATE_NOT_ALLOWED = new Integer(-2);
  public static final Integer DEACTIVATE_ALREADY_DEACTIVATED = new Integer(-3);

  // Constants for listFilter
  public static final int LISTS_NO_FILTERING = 0;
  /**
   * listFilter is a plain int, so any value compiles. Pass only these three, which go from no
   * filtering (0) to the most restrictive (2).
   */
  public static final int LISTS_FILTER_NON_EXPLICIT = 1;
  public static final int LISTS_FILTER_ALL = 2;

  public Datatype getType(Long id) throws InvalidTypeException;

  /*
   * @deprecated Use {@link #getType(Long)} instead.
   */
  @Deprecated
  public Datatype getTypeSafe(Long id);

  public Datatype[] getTypes(Long[] ids) throws InvalidTypeException;

  public DatatypeProperties getDatatypeProperties(Long typeId) throws InvalidTypeException;
  public NamedTypedValue[] getInstanceProperties(Long typeId) throws InvalidTypeException;

  public Datatype[] getTypesByNamespace(String namespace);

  /**
   * Returns all complex or recordType types, filtered to not return any which have no
   * public constructor, that are under the namespace of the id of the parent.
   *
   * @param namespace
   * @param parent
   * @return
   * @deprecated Use getTypesByNamespace (String namespace) instead.
   */
  @Deprecated
  public Datatype[] getTypesByNamespace(String namespace, TypedValue parent);

  /**
   * sort and dir are boxed so that callers can pass null for them.
   */
  public ResultPage getTypesPaging(int startIndex, int batchSize, Integer sort, Integer dir);

  /**
   * Returns a ResultPage based on the start index and batch size, and then with results
   * filtered to only those under the namespace supplied by the value of the id of the
   * tvParent_ TypedValue.
   *
   * @param tvParent_ - TypedValue whose value is a namespace id (a Long)
   * @param startIndex
   * @param batchSize
   * @param sort
   * @param dir
   * @return ResultPage
   * @deprecated Use #getTypesPaging(int startIndex, int batchSize, Integer sort, Integer dir) instead.
   */
  @Deprecated
  public ResultPage getTypesByParentPaging(TypedValue tvParent_, int startIndex, int batchSize, Integer sort, Integer dir);

  /**
   * Based on the input type constraints, return a page of ids along with the type information (value, qualified name, icon, etc)
   * @param startIndex the first result to return. MUST be greater than or equal to zero (the starting result).
   * @param batchSize the number of Results to return. -1 means return all.
   * @param listFilter - LISTS_NO_FILTERING - no filtering
   *                        LISTS_FILTER_NON_EXPLICIT - exclude functional or verbose types
   *                        LISTS_FILTER_ALL - only functional types
   * @param typeKind - kind of type
   * @param sort - can be null. the sort may have unpredictable results if it is on an ambiguous name
   * @param dir - can be null
   * @return
   */
  public ResultPage getTypesFilteredPaging(int startIndex, int batchSize, int listFilter, int typeKind, Integer sort, Integer dir);
  
  /**
   * Based on the input type constraints, return a page of ids along with the type information (value, qualified name, icon, etc),
   * additionally filtering to just contain the input typeIds.
   * @param startIndex
   * @param batchSize
   * @param typeIds
   * @param listFilter
   * @param typeKind
   * @param sort
   * @param dir
   * @return the ResultPage containing the filtered types
   */
  public ResultPage getTypesFilteredPaging(int startIndex, int batchSize, Long[] typeIds, int listFilter, int typeKind, Integer sort, Integer dir);


  /**
   * Returns a ResultPage based on the start index and batch size, and then with results
   * filtered to only those under the namespace supplied by the value of the id of the
   * tvParent_ TypedValue. And then further restricted the types returned according to the
   * listFilter and typeKind parameters.
   *
   * @param tvParent_ - TypedValue whose value is a namespace id (a Long)
   * @param startIndex
   * @param batchSize
   * @param listFilter - LISTS_NO_FILTERING - no filtering
   *                        LISTS_FILTER_NON_EXPLICIT - exclude functional or verbose types
   *                        LISTS_FILTER_ALL - only functional types
   * @param typeKind - complex, primitive, list, etc - see Type.TYPE_KIND_COMPLEX, Type.TYPE_KIND_PRIMITIVE,
   *                   Type.TYPE_KIND_ENUMERATION
   * @param sort
   * @param dir
   * @return ResultPage
   * @deprecated Use {@link #getTypesFilteredPaging(int, int, int, int, Integer, Integer)} instead
   */
  @Deprecated
  public ResultPage getTypesByParentFilteredPaging(TypedValue tvParent_, int startIndex, int batchSize,
                                                   int listFilter, int typeKind, Integer sort, Integer dir);

  public Datatype[] getSystemTypes();

  /**
   * @deprecated Use {@link #getSystemTypes()} instead
   */
  @Deprecated
  public Datatype[] getSystemTypesByParent(TypedValue tvPerspectives_);

  /**
   * Changes stored state, so its flag below is true, unlike the getters.
   */
  public void setVisibilityForType(Long id, boolean b) throws InvalidTypeException;

  /**
   * Takes one visibility flag for the whole batch of ids.
   */
  public void setVisibilityForTypes(Long[] ids, boolean b) throws InvalidTypeException;
  /**
   * Search properties of System Variables to determine if they contain similarity to the
   * search text.
   *
   * @param text Search text for prefix (and optionally fuzzy) match
   * @return DatatypeTemplate results containing highlighted matches
   */
  public String suggest(String text, int maxResults, SuggestParam[] params, Boolean unfloatTopParents);

  /**
   * Same search as the four-argument suggest, with enabledTypes added. Both overloads share the
   * single suggest$UPDATES flag.
   */
  public String suggest(String freeText, int maxSuggestionsPerRequest, SuggestParam[] params, Boolean unfloatTopParents, Long[] enabledTypes);

  /**
   * Returns the list of all property types recursively.
   *
   * @param typeId
   * @return Set of type IDs
   * @throws InvalidTypeException
   */
  public Set<Long> getInstancePropertyTypesRecursive(Long typeId) throws InvalidTypeException;

  public List<Datatype> getReferencedTypes(Long typeId) throws InvalidTypeException;
  public List<Datatype> getReferencedTypes(Long[] typeIds) throws InvalidTypeException;

  /**
   * Lookup is by namespace plus local name.
   */
  Datatype getTypeByQualifiedName(QName q);

  /**
   * @deprecated Use {@link #getTypeByQualifiedName(QName)} instead
   */
  @Deprecated
  Datatype getTypeByQualifiedName(QName q, TypedValue tvParent_);

	/*
   * Acquires a list of types according to the qualified name of each type.
	 */
  Datatype[] getTypeByQualifiedNames(QName[] qnames);

	/*
   * Acquires a list of types according to the qualified name of each type.
	 * Singleton items, lists of items, and structures may be acquired. Lists
	 * should be represented as 1-based arrays in Java.
   * 
   * @deprecated Use {@link #getTypeByQualifiedNames(QName[])} instead
	 */
  @Deprecated
  Datatype[] getTypeByQualifiedNames(QName[] qnames, TypedValue tvParent_);

  /*
   * Casts a TypedValue to a given type (as given by its ID). This function
   * is semantics-preserving: it will never lose or fabricate data, but will
   * recurse into nested structures for conversions.
   *
   * @param typeId - target type
   * @param tv_ - TypedValue to cast
   * @return TypedValue of the desired type
   */
  public TypedValue cast(Long typeId, TypedValue tv_);

  /**
   * Gets properties from a complex TypedValue object.
   *
   * This is a convenience method that accepts a rel
   * parameter, a TypedValue parent object, and returns a TypedValue object of
   * the type specified.
   *
   * The supportedRels for this method are: urn:r:class:property urn:r:meta:property
   *
   * @param tv
   *          parent object
   * @param instanceProps
   *          in urn:r:meta:property:/&lt;TVID&gt;/&lt;fieldname&gt; format. With the TVID corresponding to
   *          the type of the tv param.
   * @return TypedValue
   */
  public TypedValue select(TypedValue tv, TypedValue[] instanceProps);

  /**
   * Returns a new TypedValue which has updated the properties of a complex TypedValue object.
   *
   * The supportedRels for this method are: urn:r:class:property
   *
   * @param tv
   *          parent object
   * @param instanceProps
   *          in urn:r:meta:property:/&lt;TVID&gt;/&lt;fieldname&gt; format which to update. With the TVID
   *          corresponding to the type of the tv param.
   * @param val The value to set. It must be castable to the type supported.
   * @return TypedValue
   */
  public TypedValue update(TypedValue tv, TypedValue[] instanceProps, TypedValue val);

  /**
   * Returns a new TypedValue with a deleted instance property.
   *
   * The supportedRels for this method are: urn:r:class:property
   *
   * @param tv
   *          parent object
   * @param instanceProps
   *          in urn:r:meta:property:/&lt;TVID&gt;/&lt;fieldname&gt; format. With the TVID corresponding to
   *          the type of the tv param.
   * @return TypedValue
   */
  public TypedValue delete(TypedValue tv, TypedValue[] instanceProps);

  /**
   * Returns a new TypedValue which has an inserted instance property at idx location.
   *
   * The supportedRels for this method are: urn:r:class:property
   *
   * @param tv
   *          parent object
   * @param instanceProps
   *          in urn:r:meta:property:/&lt;TVID&gt;/&lt;fieldname&gt; format which to update. With the TVID
   *          corresponding to the type of the tv param.
   * @param val The value to set. It must be castable to the type supported.
   * @return TypedValue
   */
  public TypedValue insert(TypedValue tv, TypedValue[] instanceProps, TypedValue val);
  
  /**
   * 
   * @param typeIds the id of the types to be deactivated 
   * @return ResultList of document objects if the delete operation 
   * cannot be performed because they have created objects associated with them 
   *  
   * @throws PrivilegeException an exception raised if the user does not have the view privilege of one or more types that he is trying to deactivate
   */
  public ResultList deactivateTypes(Long[] typeIds) throws PrivilegeException;
  
  /**
   * Looks a type up by an external string id rather than by the numeric id or QName.
   */
  Datatype getTypeByExternalTypeId(String externalTypeId);

  /**
   * @deprecated Use {@link #getTypeByExternalTypeId(String)} instead
   */
  @Deprecated
  Datatype getTypeByExternalTypeId(String externalTypeId, TypedValue tvParent_);
  
  /**
   * Get the types that are directly referenced by the passed in types. Has set semantics ie. same types will not appear twice.
   *
   * @param typeIds
   * @return the referenced types
   */
  List<Datatype> getDirectlyReferencedTypes(Long... typeIds);

  /**
   * Interface fields are implicitly public, static and final. True marks a method that changes
   * stored state. Only setVisibilityForType, setVisibilityForTypes and deactivateTypes are true.
   */
  static final boolean getType$UPDATES = false;
  static final boolean getTypeSafe$UPDATES = false;
  static final boolean getTypes$UPDATES = false;
  static final boolean getDatatypeProperties$UPDATES = false;
  static final boolean getInstanceProperties$UPDATES = false;
  static final boolean getTypesByNamespace$UPDATES = false;
  static final boolean getTypesPaging$UPDATES = false;
  static final boolean getTypesByParentPaging$UPDATES = false;
  /**
   * Covers both getTypesFilteredPaging overloads.
   */
  static final boolean getTypesFilteredPaging$UPDATES = false;
  static final boolean getTypesByParentFilteredPaging$UPDATES = false;
  static final boolean getSystemTypes$UPDATES = false;
  static final boolean getSystemTypesByParent$UPDATES = false;
  static final boolean setVisibilityForType$UPDATES = true;
  static final boolean setVisibilityForTypes$UPDATES = true;
  static final boolean suggest$UPDATES = false;
  static final boolean getInstancePropertyTypesRecursive$UPDATES = false;
  static final boolean getTypeByQualifiedName$UPDATES = false;
  /**
   * Covers both getTypeByQualifiedNames overloads, including the deprecated one.
   */
  static final boolean getTypeByQualifiedNames$UPDATES = false;
  static final boolean cast$UPDATES = false;
  static final boolean select$UPDATES = false;
  /**
   * update, delete and insert stay false because each returns a new TypedValue rather than
   * changing stored types.
   */
  static final boolean update$UPDATES = false;
  static final boolean delete$UPDATES = false;
  static final boolean insert$UPDATES = false;
  /**
   * True because deactivating types changes stored state, as setting visibility does.
   */
  static final boolean deactivateTypes$UPDATES = true;
  static final boolean getTypeByExternalTypeId$UPDATES = false;
}
