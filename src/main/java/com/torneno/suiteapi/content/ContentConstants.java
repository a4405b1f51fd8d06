package com.torneno.suiteapi.content;

/**
 * Defines constants to be used in the Content arena.
 */
public interface ContentConstants {
    // Content types
    /** Content type DOCUMENT. */
    int TYPE_DOCUMENT = 0x01;
    /** Content type FOLDER. */
    int TYPE_FOLDER = 0x02;
    /** Content type PERSONAL KNOWLEDGE CENTER. */
    int TYPE_PERSONAL_KC = 0x04;
    /** Content type COMMUNITY KNOWLEDGE CENTER. */
    int TYPE_COMMUNITY_KC = 0x08;
    /** Content type COMMUNITY. */
    int TYPE_COMMUNITY = 0x10;
    /** Content type RULE. */
    int TYPE_RULE = 0x20;
    /** Content type APPLICATION. */
    int TYPE_APPLICATION = 0x40;
    /** Content type CUSTOM. */
    int TYPE_CUSTOM = 0x80;
    /** ANY matches any type of Knowledge Center. */
    int TYPE_ANY_KC = (TYPE_PERSONAL_KC | TYPE_COMMUNITY_KC);
    /** CONTAINER matches folders, knowledge centers and communities. */
    int TYPE_CONTAINER = (TYPE_FOLDER | TYPE_ANY_KC | TYPE_COMMUNITY);
    /** IGNORE ignores the ANY type. */
    int TYPE_IGNORE = 0xFF;
    /**
     * Alias of TYPE_IGNORE. 0xFF sets all eight single-bit type flags from TYPE_DOCUMENT (0x01) to
     * TYPE_CUSTOM (0x80), so it matches every type listed here. A new type flag above 0x80 would
     * fall outside it.
     */
    int TYPE_ALL = TYPE_IGNORE;
    /** This matches any type that is not a CONTAINER. */
    int TYPE_NON_CONTAINER = (TYPE_DOCUMENT | TYPE_RULE | TYPE_APPLICATION | TYPE_CUSTOM);
    /** This matches any non-DOCUMENT type. */
    int TYPE_NON_DOCUMENT = (TYPE_CONTAINER | TYPE_RULE | TYPE_APPLICATION | TYPE_CUSTOM);

    /** This matches valid content types */
    int TYPE_CONTENT = (TYPE_DOCUMENT | TYPE_FOLDER);

    /** Migration flag*/
    int MIGRATION_FLAG = 0x00000008;
    /**
     * Rule subtypes are plain sequential numbers, not bit flags, so they cannot be combined with |
     * the way the type constants can.
     */
    int SUBTYPE_RULE_CONSTANT = 0;
    int SUBTYPE_RULE_FREEFORM = 1;
    /**
     * @deprecated No longer a valid subtype. Use SUBTYPE_RULE_DECISION instead.
     */
    @Deprecated
    int SUBTYPE_RULE_DECISION_TABLE = 2;
    /**
     * Numbering continues past the deprecated value 2, which stays taken by
     * SUBTYPE_RULE_DECISION_TABLE. A new rule subtype should take the next free number, 7, rather
     * than reuse 2.
     */
    int SUBTYPE_RULE_QUERY = 3;
    int SUBTYPE_RULE_DECISION = 4;
    int SUBTYPE_RULE_OUTBOUND_INTEGRATION = 5;
    int SUBTYPE_RULE_INTERFACE = 6;

    /**
     * Folder subtypes restart at 0 and overlap the rule subtype numbers. For example, 1 is
     * SUBTYPE_RULE_FREEFORM for a rule but SUBTYPE_FOLDER_RULES for a folder, so a subtype value
     * only has meaning together with its type.
     */
    int SUBTYPE_FOLDER_KNOWLEDGE = 0;
    int SUBTYPE_FOLDER_RULES = 1;
    int SUBTYPE_FOLDER_APPLICATIONS = 2;
    int SUBTYPE_FOLDER_DATA_STORE_CONFIGS = 3;
    int SUBTYPE_FOLDER_MIGRATION_FLAGS = 4;
    int SUBTYPE_FOLDER_CONNECTED_SYSTEMS = 5;

    //these are categories of subtypes, and are used for associating
    //RuleTask/Record/Object types with, for example, groups of Constant/Decision rules
    int SUBTYPE_DATA_STORE_CONFIG = 100_000;
    /**
     * Categories are spaced 100_000 apart, far above the single subtype values, which run from 0
     * to 6. A category can therefore never equal an individual subtype.
     */
    int SUBTYPE_CONNECTED_SYSTEM = 200_000;
    int SUBTYPE_MIGRATION_FLAG = 300_000;

    /** no forum for the item */
    int NO_FORUM = 0;
    /** item has no initial review */
    int NO_REVIEW = 0;
    /** item does not expire */
    Double NO_EXPIRATION_TIMESTAMP = null;

    /** largest integer. */
    Integer INFINITY = 0x7FFFFFFF;
    /** negative largest integer. */
    Integer NEGATIVE_INFINITY = -0x7FFFFFFF;
    /** allocate an fsId for an item during the init call. */
    Integer ALLOCATE_FSID = INFINITY;
    /** allocate a part number during the init call. */
    Integer ALLOCATE_PART = INFINITY;
    /** Allocate a global part number during the init call. */
    Integer ALLOCATE_GLOBAL_PART = null;

    /*
     * Get Children (GC) Modifiers.
     */
    /** All children will have default values unless otherwise requested */
    int GC_MOD_NORMAL = 0;
    /** Items in Drafts will return values besides the default. */
    int GC_MOD_DRAFT = 0x01;
    /** Items that are links will return values besides the default. */
    int GC_MOD_LINKS = 0x02;
    /**
     * Instructs the repository to populate TYPES_OF_CHILDREN_CONTAINS column;
     * For SAIL to know if a given content object contains subfolders or documents;
     * Getting this value can be expensive.
     */
    int GC_MOD_POPULATE_TYPES_OF_CHILDREN = 0x04;
    /**
     * Used by Document Custom SAIL Template to tell the repository to get the value of
     * the VERSIONS_AS_FOLDERS column of the item as well
     */
    int GC_VERSIONS_AS_FOLDERS = 0x08;
    /*
     * Constants used with the "editableFolders" methods
     */
    /**
     * Specifies that the data should be returned with children data. Used in
     * getChildren and getEditableFolders
     *
     * The chidren of the item need not be added to the ContentInfo
     * object passed in, they will automatically be populated and added
     * to a ChildrenData object inside of the ContentInfo
     */
    Boolean CHILDREN = Boolean.TRUE;
    /** Does not return children data. Used in getChildren and getEditableFolders */
    Boolean NO_CHILDREN = Boolean.FALSE;

    /*
     * Constant for item states.
     * DESC: not approved and active
     * DRAC: approved and deactivated
     * DRAS: approved and active
     * DEAC: not approved and deactivated
     */
    /** Item is Desc. */
    int STATE_PENDING_APPROVAL = 0x01;
    /** Item is Drac. */
    int STATE_REJECTED = 0x02;
    /** item is currently not active. */
    int STATE_PUBLISHED = 0x04;
    /** Item is Deac. */
    int STATE_ACTIVE = 0x80;
    /** Item is Dras. */
    int STATE_ACTIVE_PENDING_APPROVAL = (STATE_ACTIVE | STATE_PENDING_APPROVAL);
    /** Item is Drar. */
    int STATE_ACTIVE_REJECTED = (STATE_ACTIVE | STATE_REJECTED);
    /** Item is active. */
    int STATE_ACTIVE_PUBLISHED = (STATE_ACTIVE | STATE_PUBLISHED);

    /** Visibility bitmasks. */
    /** Visible in browse operations. */
    int VIS_HIERARCHY = 0x01;
    /** Can be included in search operations. */
    int VIS_SEARCHABLE = 0x02;
    /**
     * This item is a "system" object, and should be concealed by user controls.
     * This is set based on the default value of the parent.
     */
    int VIS_SYSTEM = 0x04;
    /** Deprecated flag indicating whether item is included in users' personal quota */
    @Deprecated
    int VIS_QUOTA = 0x08;
    /** Don't track activity in this item. */
    int VIS_UNLOGGED = 0x10;
    /** This content is indexable by the search engine if VIS_SEARCHABLE. */
    int VIS_INDEXABLE = 0x20;
    /**
     * This community is allowed to be advertised in the User's community
     * directory
     */
    int VIS_ADVERTISE = 0x40;
    /**
     * Default visibility is 0x01 | 0x02 | 0x20 = 0x23, meaning browsable, searchable and
     * indexable. VIS_SYSTEM, VIS_UNLOGGED and VIS_ADVERTISE are all off.
     */
    int VIS_DEFAULT = (VIS_HIERARCHY | VIS_SEARCHABLE | VIS_INDEXABLE);

    /** Query keywords. */
    String[] QUERY_KEYWORDS = { "active", "inactive", "nonactive", "subscribed", "favorite", "unsubscribed", "nonfavorite", "hierarchy", "nonhierarchy", "quota",
        "nonquota", "logged", "unlogged", "nonlogged", "indexable", "nonindexable", "approved", "unapproved", "nonapproved", "rejected", "unsearchable", "advertised" };

    /** Security bitmasks. */
    /** All public access is allowed. */
    int SEC_PUBLIC = 0x01;
    /** Inherit VIEWER rights. */
    int SEC_INH_VIEWER = 0x02;
    /** Inherit EDITOR rights. */
    int SEC_INH_EDITOR = 0x04;
    /** Inherit ADMINISTRATOR rights. */
    int SEC_INH_ADMIN = 0x08;
    /** All VIEWER rights. */
    int SEC_ALL_VIEWER = 0x10;
    /** All EDITOR rights. */
    int SEC_ALL_EDITOR = 0x20;
    /** All ADMINISTRATOR rights. */
    int SEC_ALL_ADMIN = 0x40;
    /** Administrator only for creators that aren't site owners. */
    int SEC_CREATOR_ADMIN = 0x80;
    /** All inherit virtual access rights. */
    int SEC_INH_ALL = (SEC_INH_VIEWER | SEC_INH_EDITOR | SEC_INH_ADMIN);
    /** Cleared privileges for administrator inherit deter. */
    int SEC_INH_ADMIN_MASK = 0xF9;

    /** Aggregate SUPER ADMIN. */
    Boolean RM_AGGREGATE = Boolean.TRUE;
    /** Explicit priv (users set creator to creator). */
    Boolean RM_EXPLICIT = Boolean.FALSE;

    /** System Administrator Id. */
    int SYSADMIN_UTYPE = 1;
    /** System Administrator Id. */
    int SYSADMIN_GRP = -1;

    /** ID for descendant searches to show no exclusions. */
    int AL_INVALID_ID = -1;

    /** User is not listed. */
    int AL_NONE = 0x00;
    /** User is listed as viewer. */
    int AL_VIEWER = 0x01;
    /** User is listed as editor. */
    int AL_EDITOR = 0x02;
    /** User is listed as administrator. */
    int AL_ADMIN = 0x03;

    /* Constants used with the "GetActivity" call. */
    /** Delete activities. */
    int ACT_DELETE = 0x03;
    /** Deactivate activities. */
    int ACT_DEACTIVATE = 0x04;
    /** Insert activities. */
    int ACT_CREATE = 0x08;

    /** No uniqueness requirement for the name. */
    Integer UNIQUE_NONE = 0;
    /** The name must be unique in all the items that are children of the same parent item. */
    Integer UNIQUE_FOR_PARENT = 1;
    /** The name must be unique in all of the items with this type. */
    Integer UNIQUE_FOR_TYPE = 2;
    /** The name must be unique in all items for the entire system. */
    Integer UNIQUE_FOR_ALL = 3;
    /** The name must be unique in all of the active versions of items with this type. */
    Integer UNIQUE_FOR_TYPE_LATEST_VERSION = 4;
    /** The name must be unique in all of the active versions of items with this type and subtype */
    Integer UNIQUE_FOR_TYPE_AND_SUBTYPE_LATEST_VERSION = 5;
    /** The name must be unique to the SL_CONTENT space, which contains all user-created system rules */
    Integer UNIQUE_FOR_SYSTEM_RULES_LATEST_VERSION = 6;

    /** Created successfully The value should be the name of the created item. */
    int IMPORT_VALID = 0;
    /** Item name exists within the same type. */
    int IMPORT_NAME_EXISTS_WITHIN_TYPE = 1;
    /** The item name exists within the same site as the desired parent. */
    int IMPORT_NAME_EXISTS_WITHIN_PARENT = 2;
    /** The item UUID exists in another part of the system. */
    int IMPORT_UUID_EXISTS_ELSEWHERE = 3;
    /**
     * User did not have the correct privileges to complete this action. This is also returned when the item
     * has a naming conflict with a permssions-hidden system item.
     */
    int IMPORT_INVALID_PRIVILEGE = 4;
    /** The item name exists within the same site but with a different UUID. */
    int IMPORT_NAME_WITH_UUID_EXISTS_WITHIN_PARENT = 5;


    /**
     * Column keys are Integer rather than int so that COLUMN_NONE can carry null as "no column".
     * Callers comparing a key against it need a null-safe comparison.
     */
    Integer COLUMN_NONE = null; // good for software that doesn't need a specific column
    Integer COLUMN_ID = 0;
    Integer COLUMN_VERSION_ID = 1;
    Integer COLUMN_NAME = 2;
    Integer COLUMN_DESCRIPTION = 3;
    Integer COLUMN_TYPE = 4;
    Integer COLUMN_PARENT_ID = 5;
    Integer COLUMN_PARENT_NAME = 6;
    Integer COLUMN_PARENT_TYPE = 7;
    Integer COLUMN_LOG = 8;
    Integer COLUMN_LOG_NAME = 9;
    Integer COLUMN_STATE = 10; // deac/desc/etc.
    Integer COLUMN_VISIBILITY = 11; // hierarchy/indexable/etc.
    Integer COLUMN_SECURITY = 12; // public/inherit/etc.
    Integer COLUMN_CREATOR = 13;
    Integer COLUMN_CREATED_TIMESTAMP = 14;
    Integer COLUMN_UPDATED_TIMESTAMP = 15;
    Integer COLUMN_EXPIRATION_TIMESTAMP = 16;
    /**
     * Index 17 stays reserved by this deprecated column, and new columns must not reuse it.
     */
    @Deprecated
    Integer COLUMN_METADATA_IDS = 17;
    Integer COLUMN_PARTITION = 18;
    Integer COLUMN_PARTITION_NAME = 19;
    Integer COLUMN_FSID = 20; // file storage id (null for folders)
    Integer COLUMN_EXTENSION = 21; // fsid extension (null for folders)
    Integer COLUMN_SIZE = 22; // file size (null for folders)

    Integer COLUMN_VERSIONS = 23; // versions as folders?
    Integer COLUMN_FORUM = 24; // are comments allowed?
    Integer COLUMN_LOCKED_BY = 25; // who's editing this?

    Integer COLUMN_CHANGES_REQUIRE_APPROVAL = 26;
    Integer COLUMN_EXPIRATION_DAYS = 27;

    Integer COLUMN_NUMBER_OF_VERSIONS = 28;
    // number of entries in the CONTENT_VERSIONS_FOLDER
    // for this Folder-As-Version
    Integer COLUMN_FSID_COUNT = 29;
    // number of FSIDs associated with this item (for all versions)
    Integer COLUMN_SUBTYPE = 30; // for rules

    Integer COLUMN_ATTRIBUTES = 31;

    Integer COLUMN_UUID = 32;

    /**
     * Indexes 33 to 36 are not assigned here; the numbering jumps from COLUMN_UUID (32) to 37.
     */
    Integer COLUMN_ACTION_REQUESTED = 37;

    Integer COLUMN_ACTION_REQUESTER = 38;

    /** Defines the root parent ID for all community children. */
    Long COMMUNITY_ROOT = -1L;
    /** Defines the root parent ID for all knowledge children. */
    Long KNOWLEDGE_ROOT = 0L;
    /**
     * @deprecated A constant indicating the root of the tree.  Instead, use getProtectedId(KNOWLEDGE_ROOT_SYSTEM_ID).
     */
    @Deprecated
    String KNOWLEDGE_ROOT_SYSTEM_ID = "knowledgeRoot";
    /**
     * @deprecated A constant indicating the rules root.  All rules should be children of this item. Instead, use getProtectedId(RULES_ROOT_SYSTEM_ID).
     */
    @Deprecated
    String RULES_ROOT_SYSTEM_ID = "rulesRoot";
    /**
     * These values start with I18N_PREFIX ("###"). As that constant's comment describes, the
     * prefix marks a localization key, so these strings are keys rather than final display text.
     */
    String RULES_ROOT_NAME = "###COLLAB_RULES_ROOT"; // name is for display purposes only
    String SYSTEM_SYSRULES_DESIGNER_ROOT_NAME = "###SYSTEM_SYSRULES_DESIGNER_ROOT"; // name is for display purposes only
    String SYSTEM_SYSRULES_INTERNAL_ROOT_NAME = "###SYSTEM_SYSRULES_INTERNAL_ROOT"; // name is for display purposes only

    /**
     * Each description key is its name key with "_DESC" appended, for example ###COLLAB_RULES_ROOT
     * becomes ###COLLAB_RULES_ROOT_DESC.
     */
    String RULES_ROOT_DESCRIPTION = "###COLLAB_RULES_ROOT_DESC";
    String SYSTEM_SYSRULES_DESIGNER_ROOT_DESCRIPTION = "###SYSTEM_SYSRULES_DESIGNER_ROOT_DESC"; // name is for display purposes
                                                                                                // only
    String SYSTEM_SYSRULES_INTERNAL_ROOT_DESCRIPTION = "###SYSTEM_SYSRULES_INTERNAL_ROOT_DESC"; // name is for display purposes
                                                                                                // only
    String SYSTEM_FOLDER_TEMPO_ATTACHMENTS_ROOT_NAME = "###SYSTEM_FOLDER_TEMPO_ATTACHMENTS_ROOT";
    String SYSTEM_FOLDER_TEMPO_ATTACHMENTS_ROOT_DESCRIPTION = "###SYSTEM_FOLDER_TEMPO_ATTACHMENTS_ROOT_DESC";
    /**
     * This one does equal its UUID, UUID_USER_COVER_PHOTOS_FOLDER, with ### in front, unlike
     * several keys below it.
     */
    String SYSTEM_FOLDER_COVER_PHOTOS_NAME = "###SYSTEM_FOLDER_COVER_PHOTOS";
    /**
     * This name key is not the UUID with the prefix added. The name reads
     * ###SYSTEM_RECORD_TYPES_FOLDER, while UUID_SYSTEM_RECORD_TYPES_FOLDER is
     * SYSTEM_FOLDER_RECORD_TYPES, so neither can be derived from the other.
     */
    String SYSTEM_FOLDER_RECORD_TYPES_NAME = "###SYSTEM_RECORD_TYPES_FOLDER";
    /**
     * This differs from its UUID in the same way: ###SYSTEM_IX_FOLDER against UUID_IX_FOLDER,
     * which is SYSTEM_FOLDER_IX.
     */
    String SYSTEM_IX_FOLDER_NAME = "###SYSTEM_IX_FOLDER";
    String SYSTEM_ASYNC_INSPECT_FOLDER_NAME = "###SYSTEM_ASYNC_INSPECT_FOLDER";
    String SYSTEM_OBJECT_TEMPLATES_FOLDER_NAME = "###SYSTEM_OBJECT_TEMPLATES_FOLDER";
    String SYSTEM_PACKAGES_FOLDER_NAME = "###SYSTEM_PACKAGES_FOLDER";
    String SYSTEM_OPENAPI_FOLDER_NAME = "###SYSTEM_OPENAPI_FOLDER";
    /**
     * The key says RULE_BUNDLES while UUID_OFFLINE_RULE_BUNDLES_FOLDER is
     * SYSTEM_FOLDER_OFFLINE_RULE_BUNDLES, so the two strings must be kept and changed separately.
     */
    String SYSTEM_FOLDER_OFFLINE_RULE_BUNDLES_NAME = "###SYSTEM_RULE_BUNDLES_FOLDER";
    String SYSTEM_COPILOT_FOLDER_NAME = "###SYSTEM_COPILOT_FOLDER";

    /**
     * The _NAME and _DESC suffixes are part of the key strings themselves, not added at lookup.
     */
    String RECORD_DOCUMENTS_KNOWLEDGE_CENTER_NAME = "###RECORD_DOCUMENTS_KNOWLEDGE_CENTER_NAME";
    String RECORD_DOCUMENTS_KNOWLEDGE_CENTER_DESC = "###RECORD_DOCUMENTS_KNOWLEDGE_CENTER_DESC";

    String APPLICATIONS_ROOT_NAME = "###COLLAB_APPS_ROOT"; // name is for
                                                            // display
                                                            // purposes only
    String APPLICATIONS_ROOT_DESCRIPTION = "###COLLAB_APPS_ROOT_DESC";

    /**
     * Sentinel for the latest version. Versions count from VERSION_ORIGINAL = 1, so -1 is never a
     * real version number.
     */
    Integer VERSION_CURRENT = -1;

    /** Key to access security manager config from the system configuration. */
    String SECURITY_MANAGER_CONFIG = "security-manager-config";
    /** Content role mapping type to declare the active roles of content. */
    String CONTENT_SECURITY_TYPE = "contentSecurity";
    /** Content role mapping type to declare the active roles of create operations. */
    @Deprecated
    String CREATION_SECURITY_TYPE = "ruleCreationSecurity";
    /**
     * Each grant role has a deny counterpart named by prefixing "deny" and capitalising the grant
     * role, for example readers becomes denyReaders.
     */
    String ROLE_READERS = "readers";
    String ROLE_AUTHORS = "authors";
    String ROLE_ADMINISTRATORS = "administrators";
    String ROLE_DENY_READERS = "denyReaders";
    String ROLE_DENY_AUTHORS = "denyAuthors";
    String ROLE_DENY_ADMINISTRATORS = "denyAdministrators";
    /**
     * Holds all six roles, the grant roles first and then the deny roles in the same order.
     */
    String[] ROLE_MAP_ROLES = { ROLE_READERS, ROLE_AUTHORS, ROLE_ADMINISTRATORS, ROLE_DENY_READERS, ROLE_DENY_AUTHORS, ROLE_DENY_ADMINISTRATORS };
    /**
     * Holds only the three grant roles; the deny roles are left out.
     */
    String[] RESTRICTION_ROLE_MAP_ROLES = { ROLE_READERS, ROLE_AUTHORS, ROLE_ADMINISTRATORS };

    /** The encoding used to encode comments and returned strings exceeding length. */
    String RULE_ENCODING = "UTF-8";

    /*
     *     Constants used in the security entity mapping table.
     *     The table contains mappings for
     *         - general security: public, managers, users
     *         - community security: AL_VIEWER, AL_EDITOR, AL_ADMIN
     *         - community objects: community, kc, folder, item
     */
    /**
     * Declares that an entity state represents communities.
     */
    String KM_SECURITY_COMMUNITY = "communitySecurity";
    /**
     * Declares that an entity state represents KC in communities.
     */
    String KM_SECURITY_KNOWLEDGE_CENTER = "knowledgeCenterSecurity";
    /**
     * Declares that an entity state represents folders in communities.
     */
    String KM_SECURITY_FOLDER = "folderSecurity";

    /** Community entity type. */
    String KM_SECURITY_CONTENT_COMMUNITY = "community";
    /** KnowledgeCenter entity type. */
    String KM_SECURITY_CONTENT_KC = "knowledge center";
    /** CommunityFolder entity type. */
    String KM_SECURITY_CONTENT_FOLDER = "knowledge folder";

    Integer KM_EXPIRATION_DURATION_CHECK = 14;

    /**
     * The filter used to test for additional content types that were added.
     *
     * @deprecated
     */
    @Deprecated
    ContentFilter FILTER_TYPE_ALL = new ContentFilter(TYPE_ALL);

    /**
     * Versions are numbered from 1. VERSION_CURRENT (-1) is the separate sentinel for the latest
     * version.
     */
    Integer VERSION_ORIGINAL = 1;

    /**
     * The constant I18N_PREFIX is prepended to localization keys in order to suppress the internalization (removing sensitivity to foreign locales). This prefix is
     * used in the *ContentItemConstants classes. Client code depends on the presence of this prefix, so I18N_PREFIX may only be changed with great care.
     */
    String I18N_PREFIX = "###";

    // Record constants
    String SYSTEM_RECORD_TYPE_NAME_PREFIX = "SYSTEM_RECORD_";

    /**
     * Fixed UUID strings for system objects. Most start with SYSTEM_ followed by the kind of
     * object, such as KC, FOLDER, DOC or REPORT.
     */
    String UUID_COMMUNITY_ROOT = "SYSTEM_COMMUNITY_ROOT";
    String UUID_DEFAULT_COMMUNITY = "SYSTEM_COMMUNITY_DEFAULT_COMMUNITY";

    String UUID_SYSTEM_KNOWLEDGE_CENTER = "SYSTEM_KC_SYSTEM_KNOWLEDGE_CENTER";
    String UUID_TEMPORARY_DOCS_KC = "SYSTEM_KC_TEMPORARY_DOCS_KC";
    String UUID_TEMPORARY_DOCS_FOLDER = "SYSTEM_FOLDER_TEMPORARY_DOCS";
    String UUID_SYSTEM_REPORTS_FOLDER = "SYSTEM_FOLDER_SYSTEM_REPORTS";

    /**
     * This is not the same string as the deprecated RULES_ROOT_SYSTEM_ID ("rulesRoot"), so the two
     * cannot be used interchangeably.
     */
    String UUID_RULES_ROOT_FOLDER = "SYSTEM_RULES_ROOT";
    String UUID_USER_PICTURES_FOLDER = "SYSTEM_FOLDER_USER_PICTURES";
    String UUID_USER_THUMBNAILS_FOLDER = "SYSTEM_FOLDER_USER_THUMBNAILS";
    String UUID_IX_FOLDER = "SYSTEM_FOLDER_IX";
    String UUID_ASYNC_INSPECT_FOLDER = "SYSTEM_FOLDER_ASYNC_INSPECT";
    String UUID_OBJECT_TEMPLATES_FOLDER = "SYSTEM_FOLDER_OBJECT_TEMPLATES";
    String UUID_PACKAGES_FOLDER = "SYSTEM_FOLDER_PACKAGES";
    String UUID_USER_COVER_PHOTOS_FOLDER = "SYSTEM_FOLDER_COVER_PHOTOS";
    String UUID_SYSTEM_RECORD_TYPES_FOLDER = "SYSTEM_FOLDER_RECORD_TYPES";

    String UUID_PRIORITY_ICONS_FOLDER = "SYSTEM_FOLDER_PRIORITY_ICONS";
    String UUID_LEADER_MESSAGE_PICTURES_FOLDER = "SYSTEM_FOLDER_LEADER_MESSAGE_PICTURES";

    String UUID_EMAIL_FOOTER_TEMPLATE = "SYSTEM_DOC_EMAIL_FOOTER";
    String UUID_EMAIL_HEADER_TEMPLATE = "SYSTEM_DOC_EMAIL_HEADER";
    String UUID_EMAIL_TEMPLATE_FOLDER = "SYSTEM_FOLDER_EMAIL_TEMPLATES";

    String UUID_SYSTEM_DOC_PRIORITY_HIGH = "SYSTEM_DOC_PRIORITY_HIGH";
    String UUID_SYSTEM_DOC_PRIORITY_NORMAL = "SYSTEM_DOC_PRIORITY_NORMAL";
    String UUID_SYSTEM_DOC_PRIORITY_LOW = "SYSTEM_DOC_PRIORITY_LOW";

    String UUID_APPLICATIONS_ROOT = "SYSTEM_APPLICATIONS_ROOT";
    String UUID_APPLICATIONS_HOME = "SYSTEM_APPLICATIONS_HOME";

    String UUID_DATA_STORE_CONFIGS_ROOT_FOLDER = "SYSTEM_DATA_STORE_CONFIGS_ROOT";

    String UUID_PERFORMANCE_INDICATOR_GREEN = "SYSTEM_DOC_PERFORMANCE_INDICATOR_GREEN";
    String UUID_PERFORMANCE_INDICATOR_YELLOW = "SYSTEM_DOC_PERFORMANCE_INDICATOR_YELLOW";
    String UUID_PERFORMANCE_INDICATOR_RED = "SYSTEM_DOC_PERFORMANCE_INDICATOR_RED";
    String UUID_NAVIGATION_CONFIG = "SYSTEM_DOC_NAVIGATION_CONFIG";

    /**
     * Equals SYSTEM_SYSRULES_DESIGNER_ROOT_NAME without its ### prefix.
     * UUID_SYSTEM_SYSRULES_INTERNAL_ROOT follows the same pattern with its own name key.
     */
    String UUID_SYSTEM_SYSRULES_DESIGNER_ROOT = "SYSTEM_SYSRULES_DESIGNER_ROOT";
    String UUID_SYSTEM_SYSRULES_FOLDER_DESIGNER = "SYSTEM_SYSRULES_FOLDER_DESIGNER";
    String UUID_SYSTEM_SYSRULES_FOLDER_ENGINEERING = "SYSTEM_SYSRULES_FOLDER_ENGINEERING";
    String UUID_SYSTEM_SYSRULES_FOLDER_HOME = "SYSTEM_SYSRULES_FOLDER_HOME";
    String UUID_SYSTEM_SYSRULES_FOLDER_EVOLVED_PREVIOUS_VERSIONS = "SYSTEM_SYSRULES_FOLDER_EVOLVED_PREVIOUS_VERSIONS";

    String UUID_SYSTEM_SYSRULES_INTERNAL_ROOT = "SYSTEM_SYSRULES_INTERNAL_ROOT";

    String UUID_PROCESS_MODEL_REPORT_FOLDER = "SYSTEM_FOLDER_PROCESS_MODEL_REPORTS";

    String UUID_ALL_PROCESS_MODELS_REPORT = "SYSTEM_REPORT_ALL_PROCESS_MODELS";
    String UUID_PROCESS_DETAILS_PER_PROCESS_MODEL_REPORT = "SYSTEM_REPORT_PROCESS_DETAILS_PER_PROCESS_MODEL";
    String UUID_RUNNING_PROCESSES_PER_MODEL_REPORT = "SYSTEM_REPORT_RUNNING_PROCESSES_PER_PROCESS_MODEL";

    String UUID_PROCESS_INSTANCES_PER_MODEL_REPORT = "SYSTEM_REPORT_PROCESS_INSTANCES_PER_PROCESS_MODEL";
    String UUID_VERSIONS_PER_PROCESS_MODEL_REPORT = "SYSTEM_REPORT_VERSIONS_PER_PROCESS_MODEL";

    String UUID_PROCESS_OPTIMIZATION_REPORTS_FOLDER = "SYSTEM_FOLDER_PROCESS_OPTIMIZATION_REPORTS";

    String UUID_NODE_STATS_PER_PROCESS_MODEL_REPORT = "SYSTEM_REPORT_NODE_STATS_PER_PROCESS_MODEL";
    String UUID_NODE_STATS_PER_PROCESS_REPORT = "SYSTEM_REPORT_NODE_STATS_PER_PROCESS";

    String UUID_PROCESS_REPORTS_FOLDER = "SYSTEM_FOLDER_PROCESS_REPORTS";

    String UUID_ACTIVE_PROCESSES_REPORT = "SYSTEM_REPORT_ACTIVE_PROCESSES";
    String UUID_ALL_PROCESSES_REPORT = "SYSTEM_REPORT_ALL_PROCESSES";
    String UUID_CANCELED_PROCESSES_REPORT = "SYSTEM_REPORT_CANCELED_PROCESSES";
    String UUID_COMPLETED_PROCESSES_REPORT = "SYSTEM_REPORT_COMPLETED_PROCESSES";
    String UUID_FAVORITE_PROCESSES_REPORT = "SYSTEM_REPORT_FAVORITE_PROCESSES";
    String UUID_PROCESSES_WITH_PROBLEMS_REPORT = "SYSTEM_REPORT_PROCESSES_WITH_PROBLEMS";
    String UUID_PAUSED_PROCESSES_REPORT = "SYSTEM_REPORT_PAUSED_PROCESSES";
    String UUID_PROCESSES_STARTED_BY_ME_REPORT = "SYSTEM_REPORT_PROCESSES_STARTED_BY_ME";
    String UUID_SUBPROCESSES_PER_PROCESS_REPORT = "SYSTEM_REPORT_SUBPROCESSES_PER_PROCESS";

    String UUID_SUMMARY_REPORTS_FOLDER = "SYSTEM_FOLDER_SUMMARY_REPORTS";

    String UUID_FAVORITE_PROCESS_MODELS_REPORT = "SYSTEM_REPORT_FAVORITE_PROCESS_MODELS";
    String UUID_MOST_ACTIVE_PROCESS_MODELS_REPORT = "SYSTEM_REPORT_MOST_ACTIVE_PROCESS_MODELS";
    String UUID_STATISTICS_ACROSS_PROCESSES_REPORT = "SYSTEM_REPORT_STATISTICS_ACROSS_PROCESSES";

    String UUID_TASK_REPORTS_FOLDER = "SYSTEM_FOLDER_TASK_REPORTS";

    String UUID_ACTIVE_TASKS_REPORT = "SYSTEM_REPORT_ACTIVE_TASKS";
    String UUID_ACTIVE_TASKS_GROUP_REPORT = "SYSTEM_REPORT_ACTIVE_TASKS_GROUP";
    String UUID_ACTIVE_TASKS_GROUP_MEMBERS_REPORT = "SYSTEM_REPORT_ACTIVE_TASKS_GROUP_MEMBERS";
    String UUID_ALL_TASKS_REPORT = "SYSTEM_REPORT_ALL_TASKS";
    String UUID_COMPLETED_TASKS_REPORT = "SYSTEM_REPORT_COMPLETED_TASKS";
    String UUID_CURRENT_TASKS_PER_PROCESS_REPORT = "SYSTEM_REPORT_CURRENT_TASKS_PER_PROCESS";
    String UUID_FAVORITE_TASKS_REPORT = "SYSTEM_REPORT_FAVORITE_TASKS";
    String UUID_HIGH_PRIORITY_TASKS_REPORT = "SYSTEM_REPORT_HIGH_PRIORITY_TASKS";
    String UUID_OVERDUE_TASKS_REPORT = "SYSTEM_REPORT_OVERDUE_TASKS";
    String UUID_TASKS_DUE_TODAY_REPORT = "SYSTEM_REPORT_TASKS_DUE_TODAY";
    String UUID_TASKS_FOR_USER_REPORT = "SYSTEM_REPORT_TASKS_FOR_USER";
    String UUID_TASKS_PER_PROCESS_MODEL_REPORT = "SYSTEM_REPORT_TASKS_PER_PROCESS_MODEL";

    /**
     * This is the only UUID here without the SYSTEM_ prefix, so a startsWith("SYSTEM_") test does
     * not match it.
     */
    String UUID_MIGRATION_FLAGS_ROOT_FOLDER = "MIGRATION_FLAGS_ROOT_FOLDER";
    String UUID_SYSTEM_FOLDER_TEMPO_ATTACHMENTS = "SYSTEM_FOLDER_TEMPO_ATTACHMENTS";

    String UUID_OPENAPI_FOLDER = "SYSTEM_FOLDER_OPENAPI";

    /**
     * Unique identifier for the offline rule bundle folder
     */
    String UUID_OFFLINE_RULE_BUNDLES_FOLDER = "SYSTEM_FOLDER_OFFLINE_RULE_BUNDLES";
    String UUID_COPILOT_FOLDER = "SYSTEM_FOLDER_COPILOT";

    /*
     * Knowledge center holding record documents.
     */
    String UUID_RECORD_DOCUMENTS_KNOWLEDGE_CENTER = "SYSTEM_KC_RECORD_DOCUMENTS_KNOWLEDGE_CENTER";
}
