/*
 * Defines the fixed set of error codes of the service API as static constants, each built from a
 * code string and a title flag. LocaleFormatter turns a code into text by loading the bundle named
 * for the code's runtime class, ErrorCode here. It uses the code as the message key and the code
 * plus AppianErrorCode.TITLE_SUFFIX as the title key.
 */
package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.AppianErrorCode;

/**
 * Error codes of the service API, all in namespace 1. Their messages ship in the bundle
 * text/java/com/torneno/suiteapi/common/exceptions/ErrorCode.properties.
 */
public class ErrorCode extends AppianErrorCode {
  private static final long serialVersionUID = 1L;

  /**
   * Private, so the constants below are the only ErrorCode instances; a code built this way has no
   * title.
   */
  private ErrorCode(String code) {
    this(code, false);
  }

  /**
   * hasTitle goes to AppianErrorCode unchanged; LocaleFormatter.getTitle reads such a code's title
   * under the code plus the title suffix.
   */
  private ErrorCode(String code, boolean hasTitle) {
    super(code, hasTitle);
  }

  /**
   * The only constant here created with a title.
   */
  public static final ErrorCode GENERIC_RUNTIME_ERROR = new ErrorCode("APNX-1-4000-000", true);

  public static final ErrorCode EXPRESSION_ERROR = new ErrorCode("APNX-1-4100-000");

  public static final ErrorCode XSD_IMPORT_ECORE_SAVE_ERROR = new ErrorCode("APNX-1-4200-001");
  public static final ErrorCode TYPE_INVALID_REFERENCE = new ErrorCode("APNX-1-4201-001");
  public static final ErrorCode TYPE_INVALID_REFERENCE_PV = new ErrorCode("APNX-1-4201-002");
  public static final ErrorCode NONSYSTEM_TYPES_UNSUPPORTED = new ErrorCode("APNX-1-4202-000");

  public static final ErrorCode APPLICATION_INVALID_URL_IDENTIFIER = new ErrorCode("APNX-1-4300-001");
  public static final ErrorCode APPLICATION_ADDED_INVALID_ITEM = new ErrorCode("APNX-1-4300-002");
  public static final ErrorCode APPLICATION_REMOVED_INVALID_ITEM = new ErrorCode("APNX-1-4300-003");
  public static final ErrorCode INVALID_NAV_ITEM_INVALID_INDEX = new ErrorCode("APNX-1-4301-001");
  public static final ErrorCode INVALID_NAV_ITEM_EMPTY_PAGE_UUID = new ErrorCode("APNX-1-4301-002");
  public static final ErrorCode INVALID_NAV_ITEM_EMPTY_NAME = new ErrorCode("APNX-1-4301-003");
  public static final ErrorCode INVALID_ACTION_INVALID_INDEX = new ErrorCode("APNX-1-4302-001");
  public static final ErrorCode INVALID_ACTION_EMPTY_MODEL_UUID = new ErrorCode("APNX-1-4302-002");
  public static final ErrorCode INVALID_ACTION_EMPTY_LABEL = new ErrorCode("APNX-1-4302-003");

  public static final ErrorCode ANALYTIS_REPORT_MAX_SIZE = new ErrorCode("APNX-1-4400-001");
  public static final ErrorCode ANALYTIS_REPORT_MAX_SIZE_K = new ErrorCode("APNX-1-4400-002");
  public static final ErrorCode ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_GENERIC = new ErrorCode("APNX-1-4401-001");
  public static final ErrorCode ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_INVALID_AGGREGATION = new ErrorCode("APNX-1-4401-002");

  public static final ErrorCode SCS_KEY_EMPTY = new ErrorCode("APNX-1-4500-001");
  public static final ErrorCode SCS_KEY_EXCEPTION = new ErrorCode("APNX-1-4500-002");
}
