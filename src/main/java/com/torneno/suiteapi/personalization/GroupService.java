/*
 * Declares, as one interface with no implementation, the operations on groups: their member and
 * administrator users and groups, hierarchy trees, rule sets, metadata, favorites, home pages and
 * email resolution. Integer constants name user roles, group actions and group type change
 * results, so callers pass and compare named codes instead of bare numbers. Most methods sit under
 * a boolean constant whose name is the method name followed by $UPDATES. That constant is true on
 * every method whose name begins with create, update, delete, add, remove, set or change, and
 * false on the others that have one. Many reads come both as plain arrays and as a ResultPage form
 * that takes a start index, batch size, sort field and sort order.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.services.ContextSensitiveSingletonService;
import com.torneno.suiteapi.common.Credentials;
import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.Suggestion;
import com.torneno.suiteapi.common.Tree;
import com.torneno.suiteapi.common.TreePivot;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.DuplicateUuidException;
import com.torneno.suiteapi.common.exceptions.GroupIsAttributeException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeException;
import com.torneno.suiteapi.common.exceptions.InvalidAttributeValueException;
import com.torneno.suiteapi.common.exceptions.InvalidCreatorException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupTypeException;
import com.torneno.suiteapi.common.exceptions.InvalidMemberPolicyException;
import com.torneno.suiteapi.common.exceptions.InvalidMetadataRuleException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidParentException;
import com.torneno.suiteapi.common.exceptions.InvalidSecurityMapException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.InvalidViewingPolicyException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.RecursiveRelationshipException;
import com.torneno.suiteapi.common.exceptions.SystemGroupException;
import com.torneno.suiteapi.common.exceptions.UnsupportedAttributeTypeException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.common.exceptions.UnsupportedRoleException;
import com.torneno.suiteapi.metadata.Metadata;
import com.torneno.suiteapi.metadata.MetadataRule;
import com.torneno.suiteapi.metadata.exceptions.InvalidStructureException;
import com.torneno.suiteapi.type.TypedValue;

/**
 * Every field in an interface is implicitly public, static and final, so the modifiers written on
 * each constant change nothing. The boolean and String fields initialised with literals are
 * compile-time constants, and javac copies their values into the class files of callers. Changing
 * one of them therefore needs those callers recompiled. The Integer fields are boxed through
 * Integer.valueOf when the interface initialises, so they are not inlined that way.
 */
public interface GroupService extends ContextSensitiveSingletonService {
    /**
     * Role codes run from 0 to 5 with no gaps, so USER_ROLE_MEMBER is 4 and USER_ROLE_NONMEMBER is
     * 5. They are boxed Integers. Autoboxing caches values from -128 to 127, so == happens to
     * match for these codes, but equals does not depend on that cache. The role parameters of the
     * ByRole methods below use the same Integer type.
     */
    public static final Integer USER_ROLE_SUPERADMIN = 0;
    public static final Integer USER_ROLE_CREATOR = 1;
    public static final Integer USER_ROLE_ADMINISTRATOR = 2;
    public static final Integer USER_ROLE_VIEWER = 3;
    public static final Integer USER_ROLE_MEMBER = 4;
    public static final Integer USER_ROLE_NONMEMBER = 5;
    /**
     * This is the only String constant here, and it is written exactly as it stands. Any
     * comparison against it must match every character, including case.
     */
    public static final String RELATIONSHIP_TYPE_HEIRARCHY = "r_Group_Hierarchy0";
    /**
     * Action codes are not contiguous: 0, then 4 through 8, then 11 through 18, with 1, 2, 3, 9
     * and 10 unused. Code that loops over a numeric range instead of these constants would
     * therefore produce codes with no name here. The codes are boxed Integers, like the role
     * codes.
     */
    public static final Integer ACTION_GROUP_DELETE_GROUP = 0;
    public static final Integer ACTION_GROUP_EDIT_GROUP_ATTRIBUTES = 4;
    public static final Integer ACTION_GROUP_ADD_GROUP_MEMBERS = 5;
    public static final Integer ACTION_GROUP_DELETE_GROUP_MEMBERS = 6;
    public static final Integer ACTION_GROUP_ADD_GROUP_RULES = 7;
    public static final Integer ACTION_GROUP_DELETE_GROUP_RULES = 8;
    /**
     * The view actions run from 11 to 14 and are followed by the self-membership and
     * delegated-administration actions, 15 to 18. For example, ACTION_GROUP_VIEW_GROUP_MEMBERS is
     * 13.
     */
    public static final Integer ACTION_GROUP_VIEW_GROUP_EXISTENCE = 11;
    public static final Integer ACTION_GROUP_VIEW_GROUP_ATTRIBUTES = 12;
    public static final Integer ACTION_GROUP_VIEW_GROUP_MEMBERS = 13;
    public static final Integer ACTION_GROUP_VIEW_GROUP_RULES = 14;
    public static final Integer ACTION_GROUP_ADD_SELF_TO_GROUP = 15;
    public static final Integer ACTION_GROUP_REMOVE_SELF_FROM_GROUP = 16;
    public static final Integer ACTION_GROUP_UPDATE_DELEGATED_ADMINISTRATION = 17;
    public static final Integer ACTION_GROUP_USE_GROUP_AS_DELEGATED_PARENT = 18;

    /**
     * Group type change results run from 0 to 3, with success as 0. The single-group
     * changeGroupTypeOfGroup returns void and declares checked exceptions, while
     * changeGroupTypesOfGroups returns an Integer array and declares only
     * IllegalArgumentException.
     */
    public static final Integer GROUP_TYPE_CHANGE_SUCCESS = 0;
    public static final Integer GROUP_TYPE_CHANGE_NO_PRIVILEGE = 1;
    public static final Integer GROUP_TYPE_CHANGE_INVALID_GROUP = 2;
    public static final Integer GROUP_TYPE_CHANGE_INVALID_GROUPTYPE = 3;

    /**
     * Each $UPDATES flag is keyed by method name alone, not by signature. An overloaded method
     * therefore has one flag covering all of its forms.
     */
    public static final boolean createGroup$UPDATES = true;
    /**
     * The result is a boxed Long. Besides the validation exceptions it shares with createGroups,
     * this single form also declares DuplicateNameException, which the batch form below does not
     * declare.
     */
    Long createGroup(Group group) throws DuplicateNameException, UnsupportedAttributeTypeException, InvalidAttributeException,
        InvalidGroupTypeException, InvalidParentException, InvalidNameException, InvalidCreatorException,
        InvalidSecurityMapException, InvalidMemberPolicyException, InvalidViewingPolicyException, InvalidAttributeValueException,
        PrivilegeException, DuplicateUuidException;

    public static final boolean createGroups$UPDATES = true;
    /**
     * Takes and returns arrays. Its throws list has the same members as createGroup's except
     * DuplicateNameException, so a caller moving from one form to the other must adjust its catch
     * blocks.
     */
    Long[] createGroups(Group[] groups) throws UnsupportedAttributeTypeException,
        InvalidGroupTypeException, InvalidParentException, InvalidNameException, InvalidCreatorException,
        InvalidSecurityMapException, InvalidMemberPolicyException, InvalidViewingPolicyException, PrivilegeException,
        InvalidAttributeException, InvalidAttributeValueException, DuplicateUuidException;

    public static final boolean updateGroup$UPDATES = true;
    /**
     * Unlike createGroup, this declares InvalidGroupException and RecursiveRelationshipException.
     * It does not declare InvalidNameException, InvalidCreatorException or DuplicateUuidException,
     * which appear only on the create methods.
     */
    void updateGroup(Group group) throws InvalidGroupException, DuplicateNameException, RecursiveRelationshipException,
        InvalidParentException, UnsupportedAttributeTypeException, InvalidAttributeException, InvalidGroupTypeException,
        InvalidSecurityMapException, InvalidMemberPolicyException, InvalidViewingPolicyException, InvalidAttributeValueException,
        PrivilegeException;

    public static final boolean updateGroups$UPDATES = true;
    /**
     * The batch update declares the same exceptions as updateGroup except DuplicateNameException.
     */
    void updateGroups(Group[] groups) throws InvalidGroupException, RecursiveRelationshipException, InvalidParentException,
        UnsupportedAttributeTypeException, InvalidAttributeException, InvalidGroupTypeException, InvalidSecurityMapException,
        InvalidMemberPolicyException, InvalidViewingPolicyException, InvalidAttributeValueException, PrivilegeException;

    public static final boolean deleteGroup$UPDATES = true;
    /**
     * Besides InvalidGroupException, deletion declares SystemGroupException and
     * GroupIsAttributeException, so a caller must handle three distinct checked failures.
     * isGroupSystemGroup further down takes the same Long id.
     */
    void deleteGroup(Long groupId) throws InvalidGroupException, SystemGroupException, GroupIsAttributeException;

    public static final boolean getGroupName$UPDATES = false;
    /**
     * The single and array name lookups declare InvalidGroupException. getGroupNamesList returns a
     * ResultList and declares no checked exception.
     */
    String getGroupName(Long groupId) throws InvalidGroupException;
    public static final boolean getGroupNames$UPDATES = false;
    String[] getGroupNames(Long[] groupIds) throws InvalidGroupException;
    public static final boolean getGroupNamesList$UPDATES = false;
    ResultList getGroupNamesList(Long[] groupIds);
    public static final boolean getGroupAttribute$UPDATES = false;
    /**
     * The attribute is selected by a String name within the group given by the Long id.
     */
    Attribute getGroupAttribute(Long groupId, String attributeName) throws InvalidGroupException;

    public static final boolean getGroup$UPDATES = false;
    /**
     * Unlike the name lookups above, the full Group reads also declare PrivilegeException.
     */
    Group getGroup(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getGroups$UPDATES = false;
    Group[] getGroups(Long[] groupIds) throws InvalidGroupException, PrivilegeException;

    public static final boolean getCredentials$UPDATES = false;
    /**
     * Both credential reads take no arguments and declare only InvalidUserException.
     */
    Credentials getCredentials() throws InvalidUserException;
    public static final boolean getCachedCredentials$UPDATES = false;
    Credentials getCachedCredentials() throws InvalidUserException;

    public static final boolean getGroupsOfType$UPDATES = false;
    /**
     * A ResultPage form taking the same Long group type, getGroupsOfTypePaging, is declared next.
     */
    @Deprecated
    Group[] getGroupsOfType(Long groupType) throws InvalidGroupTypeException;
    public static final boolean getGroupsOfTypePaging$UPDATES = false;
    /**
     * startIndex and batchSize are primitive ints and cannot be null. sortField and sortOrder are
     * Integer, so their type admits null. The other Paging methods in this interface use the same
     * four parameters in this order.
     */
    ResultPage getGroupsOfTypePaging(Long groupType, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupTypeException;

    public static final boolean getGroupTypeForGroup$UPDATES = false;
    /**
     * Despite the singular name, this takes an array of group ids and returns an array of Long.
     */
    Long[] getGroupTypeForGroup(Long[] groupIds) throws InvalidGroupException;
    public static final boolean getGroupIdsForUserByRole$UPDATES = false;
    /**
     * The user is named by a String username rather than an id. The role is one boxed Integer and
     * may fail with UnsupportedRoleException. This method returns ids, and the next one returns
     * Group objects for the same arguments.
     */
    Long[] getGroupIdsForUserByRole(String username, Integer role) throws InvalidUserException, UnsupportedRoleException,
            PrivilegeException;
    public static final boolean getGroupsForUserByRole$UPDATES = false;
    Group[] getGroupsForUserByRole(String username, Integer role) throws InvalidUserException, UnsupportedRoleException,
            PrivilegeException;
    public static final boolean getGroupsForUserByRolePaging$UPDATES = false;
    ResultPage getGroupsForUserByRolePaging(String username, Integer role, int startIndex, int batchSize, Integer sortField,
            Integer sortOrder) throws InvalidUserException, UnsupportedRoleException, PrivilegeException;
    public static final boolean getGroupsOfTypeForMemberUser$UPDATES = false;
    /**
     * This takes an array of group types and a single username, and declares no
     * PrivilegeException.
     */
    @Deprecated
    Group[] getGroupsOfTypeForMemberUser(Long[] groupTypes, String username) throws InvalidGroupTypeException, InvalidUserException;

    /**
     * Separate Direct forms of the member reads, getMemberGroupsDirect and its Paging form, are
     * declared further down with the same parameters.
     */
    public static final boolean getMemberGroups$UPDATES = false;
    Group[] getMemberGroups(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberGroupsPaging$UPDATES = false;
    ResultPage getMemberGroupsPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUsers$UPDATES = false;
    User[] getMemberUsers(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUsersPaging$UPDATES = false;
    ResultPage getMemberUsersPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    /**
     * This overload takes an array of group ids and has no flag of its own.
     * getMemberUsers$UPDATES, keyed by name, covers both forms.
     */
    User[] getMemberUsers(Long[] groupIds) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUserCount$UPDATES = false;
    /**
     * The counts return primitive int, so no null result is possible. They declare the same
     * exceptions as the member reads.
     */
    int getMemberUserCount(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberGroupCount$UPDATES = false;
    int getMemberGroupCount(Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean addMemberGroup$UPDATES = true;
    /**
     * The member group id comes first and the containing group id second. Only the group-adding
     * methods declare RecursiveRelationshipException; the user-adding ones below do not.
     */
    void addMemberGroup(Long memberGroupId, Long groupId) throws InvalidGroupException, RecursiveRelationshipException, PrivilegeException;
    public static final boolean addMemberGroups$UPDATES = true;
    void addMemberGroups(Long[] memberGroupIds, Long groupId) throws InvalidGroupException, RecursiveRelationshipException, PrivilegeException;

    public static final boolean addMemberUser$UPDATES = true;
    /**
     * The username comes first and the group id second, matching the order of addMemberGroup.
     */
    void addMemberUser(String username, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;
    public static final boolean addMemberUsers$UPDATES = true;
    void addMemberUsers(String[] usernames, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;
    public static final boolean addMyselfToGroup$UPDATES = true;
    /**
     * Only a group id is taken; no username is passed in.
     */
    void addMyselfToGroup(Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean removeMemberGroup$UPDATES = true;
    /**
     * Unlike addMemberGroup, removal does not declare RecursiveRelationshipException.
     */
    void removeMemberGroup(Long memberGroupId, Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean removeMemberGroups$UPDATES = true;
    void removeMemberGroups(Long[] memberGroupIds, Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean removeMemberUser$UPDATES = true;
    /**
     * The array form removeMemberUsers follows, with the same exceptions.
     */
    @Deprecated
    void removeMemberUser(String username, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;
    public static final boolean removeMemberUsers$UPDATES = true;
    void removeMemberUsers(String[] usernames, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;

    public static final boolean removeMyselfFromGroup$UPDATES = true;
    /**
     * This declares only InvalidGroupException, while addMyselfToGroup also declares
     * PrivilegeException.
     */
    void removeMyselfFromGroup(Long groupId) throws InvalidGroupException;

    public static final boolean findGroups$UPDATES = false;
    /**
     * findGroupsPaging further down takes the same GroupSearch and ascending arguments plus the
     * paging parameters.
     */
    @Deprecated
    Group[] findGroups(GroupSearch groupSearch, boolean ascending) throws UnsupportedOperatorException;
    public static final boolean isGroupDescendant$UPDATES = false;
    /**
     * The group being tested comes first and the candidate ancestor second. Swapping them asks the
     * reverse question.
     */
    boolean isGroupDescendant(Long groupId, Long ancestorGroupId) throws InvalidGroupException;
    public static final boolean isUserMember$UPDATES = false;
    boolean isUserMember(String username, Long groupId) throws InvalidUserException, InvalidGroupException;

    public static final boolean getRootTrees$UPDATES = false;
    /**
     * depth is a primitive int. The overload further down replaces the boolean includeUsers with
     * an array of user ids.
     */
    Tree[] getRootTrees(Long groupType, String locale, boolean includeUsers, int depth) throws InvalidGroupTypeException;
    public static final boolean getRootTreesSameTypeWithRoles$UPDATES = false;
    /**
     * Roles are passed as an Integer array here, unlike the single Integer role of
     * getGroupIdsForUserByRole.
     */
    Tree[] getRootTreesSameTypeWithRoles(Long groupType, Integer[] roles, int depth) throws InvalidGroupTypeException;
    public static final boolean getTopLevelGroupsPaging$UPDATES = false;
    ResultPage getTopLevelGroupsPaging(Long groupType, String locale, boolean includeUsers, int startIndex, int batchSize, Integer sortField,
            Integer sortOrder) throws InvalidGroupTypeException;
    /**
     * This overload shares getRootTrees$UPDATES with the form above.
     */
    Tree[] getRootTrees(Long groupType, String locale, Long[] userIds, int depth) throws InvalidGroupTypeException;

    public static final boolean getTreeViewForGroup$UPDATES = false;
    TreePivot getTreeViewForGroup(Long groupId, boolean includeUsers, String locale, int depth) throws InvalidGroupException, PrivilegeException;
    /**
     * This overload takes an array of group types instead of includeUsers, and additionally
     * declares InvalidGroupTypeException.
     */
    TreePivot getTreeViewForGroup(Long groupId, Long[] groupTypes, String locale, int depth) throws InvalidGroupException, InvalidGroupTypeException,
        PrivilegeException;
    public static final boolean getTreeViewForGroupSameTypeWithRoles$UPDATES = false;
    TreePivot getTreeViewForGroupSameTypeWithRoles(Long groupId, Integer[] roles, int depth) throws InvalidGroupException;

    public static final boolean doesGroupExist$UPDATES = false;
    /**
     * Returns a primitive boolean and declares no exception, unlike getGroup, which throws
     * InvalidGroupException.
     */
    boolean doesGroupExist(Long groupId);

    public static final boolean addGroupsToMyGroups$UPDATES = true;
    /**
     * Adding to My Groups declares InvalidGroupException, while removeGroupsFromMyGroups declares
     * no checked exception.
     */
    void addGroupsToMyGroups(Long[] groupIds) throws InvalidGroupException;
    public static final boolean removeGroupsFromMyGroups$UPDATES = true;
    void removeGroupsFromMyGroups(Long[] groupIds);
    public static final boolean getMyGroupIds$UPDATES = false;
    Long[] getMyGroupIds();
    public static final boolean getMyGroups$UPDATES = false;
    /**
     * This is a ResultPage read with only the paging parameters; getMyGroupIds above returns the
     * ids without paging.
     */
    @Deprecated
    ResultPage getMyGroups(int startIndex, int batchSize, Integer sortField, Integer sortOrder);

    public static final boolean getGroupSecurityTypes$UPDATES = false;
    /**
     * The group type here is an Integer, while the two policy reads below take a Long. A Long
     * variable therefore needs conversion before it can be passed here.
     */
    GroupSecurityType[] getGroupSecurityTypes(Integer groupType);
    public static final boolean getGroupMembershipPolicyTypes$UPDATES = false;
    GroupMemberPolicy[] getGroupMembershipPolicyTypes(Long groupType);
    public static final boolean getGroupMemberViewingPolicyTypes$UPDATES = false;
    GroupMemberViewingPolicy[] getGroupMemberViewingPolicyTypes(Long groupType);
    public static final boolean getAllAttributeTypes$UPDATES = false;
    /**
     * Takes no arguments and declares no exception.
     */
    AttributeType[] getAllAttributeTypes();

    public static final boolean findNonMemberAncestorGroups$UPDATES = false;
    /**
     * findNonMemberAncestorGroupsPaging further down takes the same three arguments plus the
     * paging parameters.
     */
    @Deprecated
    Group[] findNonMemberAncestorGroups(GroupSearch groupSearch, boolean ascending, Long groupId) throws UnsupportedOperatorException;
    public static final boolean findAvailableParentGroups$UPDATES = false;
    /**
     * findAvailableParentGroupsPaging further down takes the same three arguments plus the paging
     * parameters.
     */
    @Deprecated
    Group[] findAvailableParentGroups(GroupSearch groupSearch, boolean ascending, Long groupId) throws UnsupportedOperatorException;
    public static final boolean findAdminGroups$UPDATES = false;
    /**
     * findAdminGroupsPaging further down takes the same two arguments plus the paging parameters.
     */
    @Deprecated
    Group[] findAdminGroups(GroupSearch groupSearch, boolean ascending) throws UnsupportedOperatorException;

    public static final boolean getRuleSetForGroup$UPDATES = false;
    /**
     * The read takes a group id. The update takes only the RuleSet, with no separate group id
     * parameter, and declares InvalidGroupException.
     */
    RuleSet getRuleSetForGroup(Long groupId) throws InvalidGroupException;
    public static final boolean updateRuleSetForGroup$UPDATES = true;
    void updateRuleSetForGroup(RuleSet ruleSet) throws InvalidGroupException;

    public static final boolean getGroupSummaryForUser$UPDATES = false;
    /**
     * getGroupSummaryForUserPaging follows, with the same username and exceptions.
     */
    @Deprecated
    GroupSummary[] getGroupSummaryForUser(String username) throws InvalidUserException, PrivilegeException;
    public static final boolean getGroupSummaryForUserPaging$UPDATES = false;
    ResultPage getGroupSummaryForUserPaging(String username, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidUserException, PrivilegeException;

    public static final boolean isGroupSystemGroup$UPDATES = false;
    boolean isGroupSystemGroup(Long groupId) throws InvalidGroupException;

    public static final boolean getGroupsForUserByRoles$UPDATES = false;
    /**
     * Takes an Integer array of roles. getGroupsForUserByRolesPaging follows with the paging
     * parameters added.
     */
    @Deprecated
    Group[] getGroupsForUserByRoles(String username, Integer[] roles) throws UnsupportedRoleException, InvalidUserException, PrivilegeException;
    public static final boolean getGroupsForUserByRolesPaging$UPDATES = false;
    ResultPage getGroupsForUserByRolesPaging(String username, Integer[] roles, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws UnsupportedRoleException, InvalidUserException, PrivilegeException;
    public static final boolean getGroupActions$UPDATES = false;
    /**
     * The action codes are passed as an Integer array. The result is a Boolean array of wrapper
     * objects, so its entries may be null, unlike the primitive boolean arrays of
     * areUsersAddedByRule.
     */
    Boolean[] getGroupActions(Long groupId, Integer[] actions) throws InvalidGroupException;
    public static final boolean canUseGroupName$UPDATES = false;
    /**
     * This takes the candidate name and a Long group type id. Its only declared exception is
     * InvalidSecurityMapException.
     */
    boolean canUseGroupName(String name, Long groupTypeId) throws InvalidSecurityMapException;

    public static final boolean getMetadataIdsForGroup$UPDATES = false;
    /**
     * Both reads return Metadata objects. The second narrows by a String metadata type.
     */
    Metadata[] getMetadataIdsForGroup(Long groupId) throws InvalidGroupException;
    public static final boolean getMetadataIdsForGroupByType$UPDATES = false;
    Metadata[] getMetadataIdsForGroupByType(Long groupId, String metadataType) throws InvalidGroupException;
    public static final boolean setMetadataIdsForGroup$UPDATES = true;
    /**
     * The setter takes the same Metadata array type that the reads return.
     */
    void setMetadataIdsForGroup(Long groupId, Metadata[] metadatas) throws InvalidGroupException;

    public static final boolean createUserMetadataRuleForGroup$UPDATES = true;
    /**
     * Returns a boxed Long. The matching deletes further down take a Long array of rule ids
     * together with the group id.
     */
    @Deprecated
    Long createUserMetadataRuleForGroup(MetadataRule metadataRule) throws InvalidGroupException, InvalidStructureException;
    public static final boolean createGroupMetadataRuleForGroup$UPDATES = true;
    @Deprecated
    Long createGroupMetadataRuleForGroup(MetadataRule metadataRule) throws InvalidGroupException, InvalidStructureException;

    public static final boolean getParentGroupsForDelegatedCreation$UPDATES = false;
    /**
     * None of the delegated parent reads declare a checked exception. The creation form has a
     * Paging variant, and the update form takes the id of the group concerned.
     */
    Group[] getParentGroupsForDelegatedCreation();
    public static final boolean getParentGroupsForDelegatedUpdate$UPDATES = false;
    Group[] getParentGroupsForDelegatedUpdate(Long groupId);
    public static final boolean getParentGroupsForDelegatedCreationPaging$UPDATES = false;
    ResultPage getParentGroupsForDelegatedCreationPaging(int startIndex, int batchSize, Integer sortField, Integer sortOrder);

    public static final boolean findGroupsPaging$UPDATES = false;
    /**
     * The paging finders keep the boolean ascending argument alongside the Integer sortOrder, so
     * both are supplied on each call.
     */
    ResultPage findGroupsPaging(GroupSearch groupSearch, boolean ascending, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws UnsupportedOperatorException;
    public static final boolean findNonMemberAncestorGroupsPaging$UPDATES = false;
    ResultPage findNonMemberAncestorGroupsPaging(GroupSearch groupSearch, boolean ascending, Long groupId, int startIndex, int batchSize, Integer sortField,
            Integer sortOrder) throws UnsupportedOperatorException;
    public static final boolean findAvailableParentGroupsPaging$UPDATES = false;
    ResultPage findAvailableParentGroupsPaging(GroupSearch groupSearch, boolean ascending, Long groupId, int startIndex, int batchSize, Integer sortField,
            Integer sortOrder) throws UnsupportedOperatorException;
    public static final boolean findAdminGroupsPaging$UPDATES = false;
    ResultPage findAdminGroupsPaging(GroupSearch groupSearch, boolean ascending, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws UnsupportedOperatorException;

    /**
     * Neither this method nor getWorkspace has an $UPDATES flag.
     */
    String getApplicationName();

    String[] getWorkspace();

    public static final boolean getMemberUsernames$UPDATES = false;
    String[] getMemberUsernames(Long groupId) throws InvalidGroupException;

    public static final boolean getGroupIdsForUserByRoles$UPDATES = false;
    /**
     * Takes an array of roles and returns a two-dimensional Long array. getGroupIdsForUserByRole
     * above returns a flat array for a single role.
     */
    Long[][] getGroupIdsForUserByRoles(String username, Integer[] roles) throws InvalidUserException, UnsupportedRoleException, PrivilegeException;

    public static final boolean getUserMetadataRulesForGroup$UPDATES = false;
    @Deprecated
    MetadataRule[] getUserMetadataRulesForGroup(Long groupId) throws InvalidGroupException;
    public static final boolean getGroupMetadataRulesForGroup$UPDATES = false;
    @Deprecated
    MetadataRule[] getGroupMetadataRulesForGroup(Long groupId) throws InvalidGroupException;
    public static final boolean deleteUserMetadataRulesForGroup$UPDATES = true;
    /**
     * The Long array of rule ids can fail with InvalidMetadataRuleException as well as
     * InvalidGroupException.
     */
    void deleteUserMetadataRulesForGroup(Long groupId, Long[] metadataRuleId) throws InvalidGroupException, InvalidMetadataRuleException;
    public static final boolean deleteGroupMetadataRulesForGroup$UPDATES = true;
    void deleteGroupMetadataRulesForGroup(Long groupId, Long[] metadataRuleId) throws InvalidGroupException, InvalidMetadataRuleException;

    public static final boolean getGroupsList$UPDATES = false;
    /**
     * Like getGroupNamesList, this returns a ResultList and declares no checked exception, unlike
     * getGroups.
     */
    ResultList getGroupsList(Long[] groupIds);
    public static final boolean getMemberGroupsDirect$UPDATES = false;
    Group[] getMemberGroupsDirect(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberGroupsDirectPaging$UPDATES = false;
    ResultPage getMemberGroupsDirectPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUsersDirect$UPDATES = false;
    /**
     * getMemberUsersDirectPaging below takes the same group id plus the paging parameters.
     */
    @Deprecated
    User[] getMemberUsersDirect(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUsersDirectPaging$UPDATES = false;
    ResultPage getMemberUsersDirectPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getAdminUsersDirectPaging$UPDATES = false;
    /**
     * This is the only Direct read here for administrator users, and it comes in Paging form.
     */
    ResultPage getAdminUsersDirectPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getMemberUsernamesDirect$UPDATES = false;
    /**
     * getDirectMemberUsernames further down takes the same group id and declares the same
     * exceptions.
     */
    @Deprecated
    String[] getMemberUsernamesDirect(Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean getGroupsForHierarchy$UPDATES = false;
    /**
     * Both hierarchy reads take a Long group type id and a boolean includeUsers. The second
     * returns a ResultPage with the paging parameters added.
     */
    GroupHierarchyBean[] getTopLevelGroupsForHierarchy(Long groupTypeId, boolean includeUsers) throws InvalidGroupTypeException;
    ResultPage getTopLevelGroupsForHierarchyPaging(Long groupTypeId, boolean includeUsers, int startIndex, int batchSize, Integer sortField,
            Integer sortOrder) throws InvalidGroupTypeException;

    public static final boolean areUsersAddedByRule$UPDATES = false;
    /**
     * The results are primitive boolean arrays, so no entry can be null. The user form also
     * declares InvalidUserException.
     */
    boolean[] areUsersAddedByRule(Long groupId, String[] usernames) throws InvalidUserException, InvalidGroupException;
    public static final boolean areGroupsAddedByRule$UPDATES = false;
    boolean[] areGroupsAddedByRule(Long groupId, Long[] childGroupIds) throws InvalidGroupException;

    public static final boolean suggestGroups$UPDATES = false;
    /**
     * The single-query suggestion methods return a String. The Bulk forms take an array of queries
     * and return a two-dimensional Suggestion array.
     */
    @Deprecated
    String suggestGroups(String query, int maxNumOfSuggestions);
    public static final boolean suggestUsersAndGroups$UPDATES = false;
    @Deprecated
    String suggestUsersAndGroups(String query, int maxNumOfSuggestions);
    public static final boolean suggestGroupsBulk$UPDATES = false;
    @Deprecated
    Suggestion[][] suggestGroupsBulk(String[] query, int maxNumOfSuggestions);
    public static final boolean suggestUsersAndGroupsBulk$UPDATES = false;
    @Deprecated
    Suggestion[][] suggestUsersAndGroupsBulk(String[] query, int maxNumOfSuggestions);

    public static final boolean getUserDefaultApplication$UPDATES = false;
    /**
     * The user form takes a username, the system form takes nothing, and both return a boxed Long.
     */
    @Deprecated
    Long getUserDefaultApplication(String username);
    public static final boolean getSystemDefaultApplication$UPDATES = false;
    @Deprecated
    Long getSystemDefaultApplication();

    public static final boolean getMyHomePage$UPDATES = false;
    /**
     * The home page is read and written as a plain String.
     */
    String getMyHomePage();
    public static final boolean setGlobalHomePage$UPDATES = true;
    /**
     * The global and per-user setters declare PrivilegeException.
     */
    void setGlobalHomePage(String homePage) throws PrivilegeException;
    public static final boolean setHomePageForUser$UPDATES = true;
    void setHomePageForUser(String username, String homePage) throws InvalidUserException, PrivilegeException;
    public static final boolean setMyHomePage$UPDATES = true;
    /**
     * setMyHomePage declares Exception itself. Any caller must catch or declare Exception, which
     * is broader than every other throws clause here.
     */
    void setMyHomePage(String homePage) throws Exception;
    public static final boolean getGlobalHomePage$UPDATES = false;
    String getGlobalHomePage();
    public static final boolean addGroupToFavorites$UPDATES = true;
    /**
     * Adding and removing favorites both declare InvalidGroupException. getFavoriteGroups pages
     * the result and declares nothing.
     */
    void addGroupToFavorites(Long groupId) throws InvalidGroupException;
    public static final boolean removeGroupFromFavorites$UPDATES = true;
    void removeGroupFromFavorites(Long groupId) throws InvalidGroupException;
    public static final boolean getFavoriteGroups$UPDATES = false;
    ResultPage getFavoriteGroups(int startIndex, int batchSize, Integer sortField, Integer sortOrder);

    public static final boolean addAdminUsers$UPDATES = true;
    /**
     * Administrator users are passed as a username array, with the group id second, in the same
     * order as addMemberUsers.
     */
    void addAdminUsers(String[] usernames, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;
    public static final boolean removeAdminUsers$UPDATES = true;
    void removeAdminUsers(String[] usernames, Long groupId) throws InvalidUserException, InvalidGroupException, PrivilegeException;
    public static final boolean addAdminGroups$UPDATES = true;
    /**
     * The array parameter is named groupId and the single Long is adminGroupId, the reverse of
     * addMemberGroups' naming. Callers should go by these names rather than assume the member
     * methods' order.
     */
    void addAdminGroups(Long[] groupId, Long adminGroupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean removeAdminGroups$UPDATES = true;
    void removeAdminGroups(Long[] groupId, Long adminGroupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getAdminGroupsPaging$UPDATES = false;
    ResultPage getAdminGroupsPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getAdminUsersPaging$UPDATES = false;
    ResultPage getAdminUsersPaging(Long groupId, int startIndex, int batchSize, Integer sortField, Integer sortOrder)
            throws InvalidGroupException, PrivilegeException;
    public static final boolean getAdminUserCount$UPDATES = false;
    /**
     * Like the member counts, the admin counts return primitive int.
     */
    int getAdminUserCount(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getAdminGroupCount$UPDATES = false;
    int getAdminGroupCount(Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean isMemberOfGroups$UPDATES = false;
    /**
     * isMemberOfGroups takes no username and declares nothing. isUserMemberOfGroups names the user
     * and declares InvalidUserException.
     */
    boolean[] isMemberOfGroups(Long[] groupIds);
    public static final boolean isUserMemberOfGroups$UPDATES = false;
    boolean[] isUserMemberOfGroups(String username, Long[] groupIds) throws InvalidUserException;

    public static final boolean getDirectMemberGroupIds$UPDATES = false;
    /**
     * Each direct read returns plain arrays of ids or usernames, with no paging parameters.
     */
    Long[] getDirectMemberGroupIds(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getDirectMemberUsernames$UPDATES = false;
    String[] getDirectMemberUsernames(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getDirectAdminGroupIds$UPDATES = false;
    Long[] getDirectAdminGroupIds(Long groupId) throws InvalidGroupException, PrivilegeException;
    public static final boolean getDirectAdminUsernames$UPDATES = false;
    String[] getDirectAdminUsernames(Long groupId) throws InvalidGroupException, PrivilegeException;

    public static final boolean suggest$UPDATES = false;
    /**
     * Both overloads share suggest$UPDATES. syncMembership is a boxed Boolean, so its type admits
     * null, and the second form adds an array of group ids.
     */
    String suggest(String query, int maxNumOfSuggestions, SuggestParam[] params, Boolean syncMembership);
    String suggest(String query, int maxNumOfSuggestions, SuggestParam[] params, Boolean syncMembership, Long[] groupIds);

    public static final boolean resolveEmailAddress$UPDATES = false;
    /**
     * The single-object form declares three checked exceptions, while the array form declares
     * none.
     */
    @Deprecated
    ResolvedEmailAddresses resolveEmailAddress(LocalObject object) throws InvalidGroupException, InvalidUserException, PrivilegeException;
    public static final boolean resolveEmailAddresses$UPDATES = false;
    @Deprecated
    ResolvedEmailAddresses resolveEmailAddresses(LocalObject[] objects);
    public static final boolean resolveEmailDestinations$UPDATES = false;
    /**
     * This takes separate arrays for the to, cc and bcc recipients and returns an array.
     */
    ResolvedEmailAddresses[] resolveEmailDestinations(LocalObject[] tos, LocalObject[] ccs, LocalObject[] bccs);

    public static final boolean changeGroupTypeOfGroup$UPDATES = true;
    /**
     * A failed change on this single-group form surfaces as one of three checked exceptions, not
     * as a result code.
     */
    void changeGroupTypeOfGroup(Long groupId, Long groupTypeId) throws PrivilegeException, InvalidGroupException, InvalidGroupTypeException;
    public static final boolean changeGroupTypesOfGroups$UPDATES = true;
    /**
     * Takes parallel arrays of group ids and type ids and declares only the unchecked
     * IllegalArgumentException.
     */
    Integer[] changeGroupTypesOfGroups(Long[] groupIds, Long[] groupTypeIds) throws IllegalArgumentException;

    public static final boolean validateTypedValues$UPDATES = false;
    /**
     * This takes an array of TypedValue and returns a primitive boolean. It can fail with
     * InvalidGroupException or InvalidUserException.
     */
    boolean validateTypedValues(TypedValue[] typedValueArray) throws InvalidGroupException, InvalidUserException;
}
