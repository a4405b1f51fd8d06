/*
 * Defines the validation error codes as public constants, each built from a code string through
 * the private constructors, which hand the string to AppianErrorCode and then reject it with
 * InvalidErrorCode unless getNamespace() reports VALIDATION_NAMESPACE. All constants are static
 * finals created in textual order when the class is first initialized, so one bad code string
 * makes initialization of the whole class fail rather than failing at the point of use. Callers
 * use the constants directly; new codes are added by declaring another constant with the
 * single-argument constructor.
 */
package com.torneno.suiteapi.common;

import com.torneno.exceptions.AppianErrorCode;

/**
 * Every shared instance is made here, and the private constructors keep outside code from creating
 * codes that skip the namespace check.
 */
public class ValidationCode extends AppianErrorCode {

  /**
   * A compile-time constant, so its value is inlined into the constructor check and is available
   * even while the static constants below are still being initialized.
   */
  private static final int VALIDATION_NAMESPACE = 2;

  /**
   * Runs only AppianErrorCode's no-argument constructor and performs no namespace check, so a
   * subclass created through it is never validated by this class.
   */
  protected ValidationCode() { }

  /**
   * Each constant in this class comes through here, so every one is built with hasTitle set to
   * false.
   */
  private ValidationCode(String code) {
    this(code, false);
  }

  /**
   * The boxed Boolean is passed straight to the superclass; this class does not read it.
   */
  private ValidationCode(String code, Boolean hasTitle) {
    super(code, hasTitle);
    // The check must follow super(), because getNamespace() reports on the code the superclass has
    // just parsed. If it fails while a static constant is being built, the exception escapes class
    // initialization: the first access gets ExceptionInInitializerError and later accesses get
    // NoClassDefFoundError.
    if (VALIDATION_NAMESPACE != getNamespace()) {
      throw new InvalidErrorCode(code);
    }
  }

  // general errors
  public static final ValidationCode GENERIC_VALIDATION_ERROR = new ValidationCode("APNX-2-0000-000");
  /**
   * Web service codes. The generic entry with suffix 000 comes first in each group, followed by
   * the specific WSDL problems numbered from 001.
   */
  public static final ValidationCode WS = new ValidationCode("APNX-2-4040-000");
  public static final ValidationCode WS_WSDL = new ValidationCode("APNX-2-4041-000");
  public static final ValidationCode WS_WSDL_MALFORMED_ENDPOINT_URL = new ValidationCode("APNX-2-4041-001");
  public static final ValidationCode WS_WSDL_UNSUPPORTED_MEP = new ValidationCode("APNX-2-4041-002");
  public static final ValidationCode WS_WSDL_WS_POLICY = new ValidationCode("APNX-2-4041-003");
  public static final ValidationCode WS_WSDL_UNRESOLVED_NS = new ValidationCode("APNX-2-4041-004");
  public static final ValidationCode WS_WSDL_MESSAGE_NO_NAME = new ValidationCode("APNX-2-4041-005");
  public static final ValidationCode WS_WSDL_ENCODED_USAGE = new ValidationCode("APNX-2-4041-006");
  public static final ValidationCode WS_WSDL_UNSUPPORTED_POLICY_ASSERTION = new ValidationCode("APNX-2-4041-007");

  /**
   * XSD import outcomes when a type already exists; the suffixes here are 001, 003 and 004, so
   * callers should refer to the named constants rather than count through the sequence.
   */
  public static final ValidationCode XSD_IMPORT = new ValidationCode("APNX-2-4045-000");
  public static final ValidationCode XSD_IMPORT_PRE_EXISTING_TYPE = new ValidationCode("APNX-2-4045-001");
  public static final ValidationCode XSD_IMPORT_PRE_EXISTING_TYPE_ERROR = new ValidationCode("APNX-2-4045-003");
  public static final ValidationCode XSD_IMPORT_PRE_EXISTING_TYPE_IDENTICAL = new ValidationCode("APNX-2-4045-004");

  /**
   * Codes for XSD parts that are skipped, as opposed to the failures in the group that follows.
   */
  public static final ValidationCode XSD_IGNORE = new ValidationCode("APNX-2-4046-000");
  public static final ValidationCode XSD_IGNORE_DEFAULT_VALUE = new ValidationCode("APNX-2-4046-001");
  public static final ValidationCode XSD_IGNORE_FACET = new ValidationCode("APNX-2-4046-002");
  public static final ValidationCode XSD_IGNORE_ANY_ATTRIBUTE = new ValidationCode("APNX-2-4046-003");

  /**
   * XSD validation failures covering type names, field names and field types, failed imports and
   * type updates.
   */
  public static final ValidationCode XSD_VALIDATION = new ValidationCode("APNX-2-4047-000");
  public static final ValidationCode XSD_MISSING_TYPE_NAME = new ValidationCode("APNX-2-4047-001");
  public static final ValidationCode XSD_INVALID_TYPE_NAME = new ValidationCode("APNX-2-4047-002");
  public static final ValidationCode XSD_NON_UNIQUE_TYPE_NAME = new ValidationCode("APNX-2-4047-003");
  public static final ValidationCode XSD_MISSING_FIELD_NAME = new ValidationCode("APNX-2-4047-004");
  public static final ValidationCode XSD_INVALID_FIELD_NAME = new ValidationCode("APNX-2-4047-005");
  public static final ValidationCode XSD_NON_UNIQUE_FIELD_NAME = new ValidationCode("APNX-2-4047-006");
  public static final ValidationCode XSD_MISSING_FIELD_TYPE = new ValidationCode("APNX-2-4047-007");
  public static final ValidationCode XSD_IMPORT_FAILED = new ValidationCode("APNX-2-4047-008");
  public static final ValidationCode XSD_DEACTIVATED_TYPE_REF = new ValidationCode("APNX-2-4047-009");
  public static final ValidationCode XSD_UPDATE_VISIBLE_TYPE = new ValidationCode("APNX-2-4047-010");
  public static final ValidationCode XSD_UPDATE_ANONYMOUS_TYPE_REF = new ValidationCode("APNX-2-4047-011");
  public static final ValidationCode XSD_UPDATE_LIST_TO_NON_LIST = new ValidationCode("APNX-2-4047-012");

  /**
   * A single form-import code that sits on its own group number.
   */
  public static final ValidationCode FORMS_IMPORT_INVALID_TYPE_REF = new ValidationCode("APNX-2-4049-000");

  /**
   * Import and export codes share the IX prefix; the misspelled name must stay as it is, because
   * callers refer to the field by that name.
   */
  public static final ValidationCode IX_GROUP_TYPE_ATTR_DEFAULT_VALUE_INGORED = new ValidationCode("APNX-2-4050-000");
  /**
   * Still created when the class is initialized, so its code string must keep passing the
   * namespace check like every other constant.
   */
  @Deprecated
  public static final ValidationCode IX_GROUP_RULES_IGNORED = new ValidationCode("APNX-2-4050-001");

  public static final ValidationCode IX_PORTLET_PARAMS_CLEARED_NO_HELPER = new ValidationCode("APNX-2-4052-000");

  /**
   * Suffixes run 000 to 003 and then 005, and the constant names are what identify each code.
   */
  public static final ValidationCode IX_REF_CLEARED_ON_EXPORT_UNSUPPORTED_TYPE = new ValidationCode("APNX-2-4053-000");
  public static final ValidationCode IX_REF_INVALID_FORM_ELEMENT_VALUE = new ValidationCode("APNX-2-4053-001");
  public static final ValidationCode IX_MULTIPLE_TYPES_IN_XSD = new ValidationCode("APNX-2-4053-002");
  public static final ValidationCode IX_DEACTIVATED_TYPE_REF = new ValidationCode("APNX-2-4053-003");
  public static final ValidationCode IX_TYPE_XSD_NOT_AVAILABLE = new ValidationCode("APNX-2-4053-005");

  // RDBMS errors
  public static final ValidationCode RDBMS_INVALID_DATA_SOURCE = new ValidationCode("APNX-2-4054-000");
  /**
   * Type mapping and security mapping annotation problems share one group, while the data source
   * and schema codes each have a group of their own.
   */
  public static final ValidationCode RDBMS_INVALID_TYPE_MAPPING_ANNOTATION = new ValidationCode("APNX-2-4055-000");
  public static final ValidationCode RDBMS_NO_PRIMARY_KEY_FOR_SECURED_TYPE = new ValidationCode("APNX-2-4055-001");
  public static final ValidationCode RDBMS_INVALID_SECURITY_MAPPING_ANNOTATION = new ValidationCode("APNX-2-4055-002");
  public static final ValidationCode RDBMS_INVALID_DATA_SOURCE_SCHEMA = new ValidationCode("APNX-2-4056-000");

  // LICENSING errors
  public static final ValidationCode LICENSING_EMPTY_LICENSE = new ValidationCode("APNX-2-4057-000");

  // QUERY rule validation errors
  public static final ValidationCode QUERY_RULE_MISSING_NAME = new ValidationCode("APNX-2-4164-001");
  /**
   * Query rule codes use sub-ranges by area: 001 to 004 for the rule itself, 011 to 015 for the
   * entity, 021 to 025 for parameters, 031 to 042 for filters, 043 to 047 for ordering, and 048 to
   * 050 for the folder and name.
   */
  public static final ValidationCode QUERY_RULE_MISSING_FOLDER = new ValidationCode("APNX-2-4164-002");
  public static final ValidationCode QUERY_RULE_MISSING_ENTITY = new ValidationCode("APNX-2-4164-003");
  public static final ValidationCode QUERY_RULE_BAD_NAME = new ValidationCode("APNX-2-4164-004");
  public static final ValidationCode QUERY_RULE_DATASTORE_NOT_FOUND = new ValidationCode("APNX-2-4164-011");
  public static final ValidationCode QUERY_RULE_ENTITY_NOT_FOUND = new ValidationCode("APNX-2-4164-012");
  public static final ValidationCode QUERY_RULE_ENTITY_NOT_PUBLISHED = new ValidationCode("APNX-2-4164-013");
  public static final ValidationCode QUERY_RULE_ENTITY_PERMISSIONS = new ValidationCode("APNX-2-4164-014");
  public static final ValidationCode QUERY_RULE_ENTITY_NO_TYPE = new ValidationCode("APNX-2-4164-015");
  public static final ValidationCode QUERY_RULE_PARAM_MISSING_NAME = new ValidationCode("APNX-2-4164-021");
  public static final ValidationCode QUERY_RULE_PARAM_MISSING_TYPE = new ValidationCode("APNX-2-4164-022");
  public static final ValidationCode QUERY_RULE_PARAM_BAD_TYPE = new ValidationCode("APNX-2-4164-023");
  public static final ValidationCode QUERY_RULE_PARAM_BAD_NAME = new ValidationCode("APNX-2-4164-024");
  public static final ValidationCode QUERY_RULE_PARAM_NOT_UNIQUE = new ValidationCode("APNX-2-4164-025");
  public static final ValidationCode QUERY_RULE_FILTER_MISSING_PATH = new ValidationCode("APNX-2-4164-031");
  public static final ValidationCode QUERY_RULE_FILTER_BAD_PATH = new ValidationCode("APNX-2-4164-032");
  public static final ValidationCode QUERY_RULE_FILTER_UNVERIFIED_PATH = new ValidationCode("APNX-2-4164-033");
  public static final ValidationCode QUERY_RULE_FILTER_MISSING_OP = new ValidationCode("APNX-2-4164-034");
  public static final ValidationCode QUERY_RULE_FILTER_MISSING_VALUE = new ValidationCode("APNX-2-4164-035");
  public static final ValidationCode QUERY_RULE_FILTER_BAD_LITERAL = new ValidationCode("APNX-2-4164-036");
  public static final ValidationCode QUERY_RULE_FILTER_BAD_PARAM = new ValidationCode("APNX-2-4164-037");
  public static final ValidationCode QUERY_RULE_FILTER_BAD_EXPRESSION = new ValidationCode("APNX-2-4164-038");
  public static final ValidationCode QUERY_RULE_FILTER_ENTITY_TYPE_MISMATCH = new ValidationCode("APNX-2-4164-039");
  public static final ValidationCode QUERY_RULE_FILTER_BAD_OP = new ValidationCode("APNX-2-4164-040");
  public static final ValidationCode QUERY_RULE_FILTER_UNVERIFIED_OP = new ValidationCode("APNX-2-4164-041");
  public static final ValidationCode QUERY_RULE_FILTER_PARAM_TYPE_MISMATCH = new ValidationCode("APNX-2-4164-042");
  public static final ValidationCode QUERY_RULE_ORDER_MISSING_PATH = new ValidationCode("APNX-2-4164-043");
  public static final ValidationCode QUERY_RULE_ORDER_BAD_PATH = new ValidationCode("APNX-2-4164-044");
  public static final ValidationCode QUERY_RULE_ORDER_UNVERIFIED_PATH = new ValidationCode("APNX-2-4164-045");
  public static final ValidationCode QUERY_RULE_ORDER_ENTITY_TYPE_MISMATCH = new ValidationCode("APNX-2-4164-046");
  public static final ValidationCode QUERY_RULE_ORDER_BY_LIST = new ValidationCode("APNX-2-4164-047");
  public static final ValidationCode QUERY_RULE_FOLDER_ERROR = new ValidationCode("APNX-2-4164-048");
  public static final ValidationCode QUERY_RULE_FOLDER_INVALID = new ValidationCode("APNX-2-4164-049");
  public static final ValidationCode QUERY_RULE_NAME_COLLISION_FUNCTION = new ValidationCode("APNX-2-4164-050");


  /**
   * The insufficient-privileges codes for RDBMS and web services use separate group numbers, and
   * web service import gets its own suffix, 002.
   */
  public static final ValidationCode RDBMS_SN_INSUFFICIENT_PRIVILEGES = new ValidationCode("APNX-2-4190-001");

  public static final ValidationCode WS_SN_INSUFFICIENT_PRIVILEGES = new ValidationCode("APNX-2-4191-001");

  public static final ValidationCode WS_SN_IMPORT_INSUFFICIENT_PRIVILEGES = new ValidationCode("APNX-2-4191-002");

  /**
   * Single-entry group for expression errors.
   */
  public static final ValidationCode EXPRESSION_ERROR = new ValidationCode("APNX-2-4192-000");

  /**
   * Unsupported JPA annotation arguments and unreadable JPA annotations use separate group
   * numbers.
   */
  public static final ValidationCode POJO_UNSUPPORTED_JPA_ANNOTATION_ARGUMENT = new ValidationCode("APNX-2-4193-000");
  /**
   * Split over two lines but built the same way as the rest, so the namespace check applies to it
   * too.
   */
  public static final ValidationCode POJO_CANNOT_READ_JPA_ANNOTATIONS =
      new ValidationCode("APNX-2-4194-000");

}
