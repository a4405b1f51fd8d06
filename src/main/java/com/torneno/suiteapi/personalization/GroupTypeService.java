package com.torneno.suiteapi.personalization;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.DuplicateUuidException;
import com.torneno.suiteapi.common.exceptions.GroupsExtantException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeValueException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupTypeException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.UnsupportedAttributeTypeException;

/**
 * Service for defining group types, their attributes and the operators allowed per attribute data
 * type.
 */
public interface GroupTypeService extends ContextSensitiveService
{
	/**
	 * Data type codes are not contiguous: 5 and 6 are not defined here. Each is a separate boxed
	 * instance, so compare with equals.
	 */
	public static final Integer TYPE_BOOLEAN = new Integer(0);
	public static final Integer TYPE_STRING = new Integer(1);
	public static final Integer TYPE_INTEGER = new Integer(2);
	public static final Integer TYPE_FLOAT = new Integer(3);
	public static final Integer TYPE_DATE = new Integer(4);
	public static final Integer TYPE_USER = new Integer(7);
	public static final Integer TYPE_GROUP = new Integer(8);

	/**
	 * Action codes run from 0 to 8 and overlap numerically with the TYPE_ codes. Keep the two sets
	 * apart, because nothing in the type system separates them.
	 */
	public static final Integer ACTION_GROUPTYPE_DELETE_GROUPTYPE = new Integer(0);
	public static final Integer ACTION_GROUPTYPE_MODIFY_GROUPTYPE_SECURITY_SETTINGS = new Integer(1);
	public static final Integer ACTION_GROUPTYPE_EDIT_GROUPTYPE_ATTRIBUTES = new Integer(2);
	public static final Integer ACTION_GROUPTYPE_VIEW_GROUPTYPE_ATTRIBUTES = new Integer(3);
	public static final Integer ACTION_GROUPTYPE_DELETE_GROUPTYPE_DYNAMIC_ATTRIBUTES = new Integer(4);
	public static final Integer ACTION_GROUPTYPE_EDIT_GROUPTYPE_DYNAMIC_ATTRIBUTES = new Integer(5);
	public static final Integer ACTION_GROUPTYPE_ADD_GROUPTYPE_DYNAMIC_ATTRIBUTES = new Integer(6);
	public static final Integer ACTION_GROUPTYPE_USE_GROUPTYPE = new Integer(7);
	public static final Integer ACTION_GROUPTYPE_VIEW_GROUPTYPE_EXISTENCE = new Integer(8);

	// Whether each method updates data
	public static final boolean addAttribute$UPDATES = true;
	public static final boolean createGroupType$UPDATES = true;
	public static final boolean deleteAttribute$UPDATES = true;
	public static final boolean deleteGroupType$UPDATES = true;
	public static final boolean deleteGroupTypes$UPDATES = true;
	public static final boolean getGroupTypeAttributes$UPDATES = false;
	public static final boolean getGroupType$UPDATES = false;
	public static final boolean getGroupTypeId$UPDATES = false;
	public static final boolean getGroupTypeIds$UPDATES = false;
	public static final boolean getAllGroupTypes$UPDATES = false;
	public static final boolean getGroupTypes$UPDATES = false;
	public static final boolean getGroupTypeName$UPDATES = false;
	public static final boolean getGroupTypeNames$UPDATES = false;
	public static final boolean updateGroupType$UPDATES = true;
	public static final boolean getOperatorsForDataType$UPDATES = false;
	/**
	 * One flag covers both doesGroupTypeExist overloads, so the id and name forms must agree on
	 * whether they write.
	 */
	public static final boolean doesGroupTypeExist$UPDATES = false;
	public static final boolean getGroupTypeActions$UPDATES = false;
	public static final boolean isAttributeUnique$UPDATES = false;
	public static final boolean getAllGroupTypeAttributes$UPDATES = false;
	public static final boolean getAllGroupTypeAttributesForGroupRules$UPDATES = false;
	/**
	 * The flags also cover getApplicationName and getWorkspace, so a method added to this
	 * interface needs its own flag too.
	 */
	public static final boolean getApplicationName$UPDATES = false;
	public static final boolean getWorkspace$UPDATES = false;

	public void addAttribute(Long groupTypeId_, Attribute attribute_) throws InvalidGroupTypeException,
						DuplicateNameException, UnsupportedAttributeTypeException, InvalidAttributeValueException;

	public Long createGroupType(GroupType groupType_) throws DuplicateNameException, InvalidNameException,
						InvalidUserException, InvalidAttributeValueException, DuplicateUuidException;

	public void deleteAttribute(Long groupTypeId_, String attributeName_) throws InvalidGroupTypeException,
						InvalidAttributeException;

	public void deleteGroupType(Long groupTypeId_) throws InvalidGroupTypeException, GroupsExtantException;

	/**
	 * Deletes a batch of group types. It can fail with the same two exceptions as the single form.
	 */
	public void deleteGroupTypes(Long[] groupTypeIds_) throws InvalidGroupTypeException, GroupsExtantException;

	public Attribute[] getGroupTypeAttributes(Long groupTypeId_) throws InvalidGroupTypeException;

	public GroupType getGroupType(Long groupTypeId_) throws InvalidGroupTypeException;

	/**
	 * Unlike the id-based lookups, the name-to-id lookups declare no checked exception for an
	 * unknown name.
	 */
	public Long getGroupTypeId(String groupTypeName_);

	public Long[] getGroupTypeIds(String[] groupTypeNames_);

	public GroupType[] getAllGroupTypes();

	public GroupType[] getGroupTypes(Long[] groupTypeIds_) throws InvalidGroupTypeException;

	public String getGroupTypeName(Long groupTypeId_) throws InvalidGroupTypeException;

	public String[] getGroupTypeNames(Long[] groupTypeIds_) throws InvalidGroupTypeException;

	public void updateGroupType(GroupType groupType_) throws InvalidGroupTypeException, DuplicateNameException;

	/**
	 * Takes a primitive int, so passing a TYPE_ constant unboxes it. A null Integer would throw
	 * NullPointerException before the call.
	 */
	public Operator[] getOperatorsForDataType(int typeId_) throws UnsupportedAttributeTypeException;

	public boolean doesGroupTypeExist(Long groupTypeId);

	public boolean doesGroupTypeExist(String groupTypeName);

	/**
	 * The action codes are the ACTION_GROUPTYPE_ constants above.
	 */
	public Boolean[] getGroupTypeActions(Long groupTypeId_, Integer[] actions_) throws InvalidGroupTypeException;

	/**
	 * Given a groupTypeId and an attributeName, determines whether that attributeName is unique for all GroupBase records
	 * related to that groupTypeId
	 * @param attributeName the name of an attribute, such as "location"
	 * @param groupTypeId the id for a group type
	 * @return true if the attribute name is unique for the given group type
	 * @throws InvalidGroupTypeException if the given groupTypeId is not valid
	 */
	public boolean isAttributeUnique(String attributeName, Long groupTypeId) throws InvalidGroupTypeException;

	/**
	 * Returns all the attributes for the given group type.
	 * @param groupTypeId the id of the relevant group type
	 * @return all of the attributes for the given groupType
	 * @throws InvalidGroupTypeException if the given group type was not valid
	 */
	public Attribute[] getAllGroupTypeAttributes(Long groupTypeId) throws InvalidGroupTypeException;

	/**
	 * Returns the attributes of the given group type that can be used in Group Rules.
	 * @deprecated
	 * @param groupTypeId the id of the group type you want to use for this Group Rule
	 * @return the Attributes for use in Group Rules
	 * @throws InvalidGroupTypeException if the given group type is invalid
	 */
	@Deprecated
        public Attribute[] getAllGroupTypeAttributesForGroupRules(Long groupTypeId) throws InvalidGroupTypeException;	

	public String getApplicationName();

	public String[] getWorkspace();
}
