/*
 * Checks the US-English message of the exception raised when imported XSD data types cannot be
 * saved. The message is a fixed prefix followed by one of three things: a single validation item's
 * text, a bracketed list of several items each with its code, or the cause's message. Also checks
 * that ImportDiagnosticUtils filters messages by severity. It further checks that
 * InvalidTypeReferenceException drops duplicate type names and that ImportException compares error
 * codes together with their arguments.
 */
package com.torneno.suiteapi.type.config.xsd.exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.suiteapi.common.ValidationCode;
import com.torneno.suiteapi.common.ValidationItem;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.config.ImportDiagnostic;
import com.torneno.suiteapi.type.config.ImportDiagnosticSeverity;
import com.torneno.suiteapi.type.config.ImportDiagnosticUtils;
import com.torneno.suiteapi.type.config.ImportResult;
import com.torneno.suiteapi.type.exceptions.ImportException;
import com.torneno.suiteapi.type.exceptions.InvalidTypeReferenceException;
import com.torneno.suiteapi.type.exceptions.NonSystemTypesUnsupportedException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.xml.namespace.QName;

import org.junit.Test;

public class XsdImportEcoreSaveExceptionTest {

  /**
   * Every localized message in these tests begins with this text.
   */
  private static final String PREFIX = "The imported data types could not be saved: ";
  /**
   * The diagnostics argument the constructors take; its contents play no part in the messages
   * checked here.
   */
  private static final ImportDiagnostic[] NONE = new ImportDiagnostic[0];

  @Test
  public void validationItemsMakeTheLocalizedMessage() {
    ValidationItem name = new ValidationItem(ValidationCode.XSD_INVALID_TYPE_NAME, "1st");
    ValidationItem field = new ValidationItem(ValidationCode.XSD_MISSING_FIELD_TYPE, "age");
    // A single item gives its text alone, without its code.
    assertEquals(PREFIX + "The data type name 1st is not valid.",
        new XsdImportEcoreSaveException(NONE, Collections.singletonList(name)).getLocalizedMessage(Locale.US));
    // Two or more items are joined in list form in input order, each followed by its code in
    // parentheses.
    assertEquals(PREFIX + "[The data type name 1st is not valid. (APNX-2-4047-002), The field age has no type. (APNX-2-4047-007)]",
        new XsdImportEcoreSaveException(NONE, Arrays.asList(name, field)).getLocalizedMessage(Locale.US));
    try {
      // An empty item list is rejected at construction with IllegalArgumentException.
      new XsdImportEcoreSaveException(NONE, Collections.<ValidationItem> emptyList());
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void causeMakesTheLocalizedMessage() {
    // The cause's text follows the prefix, whether the cause is an exception of this code base or
    // a plain JDK one.
    assertEquals(PREFIX + "Only system data types are supported.",
        new XsdImportEcoreSaveException(NONE, new NonSystemTypesUnsupportedException()).getLocalizedMessage(Locale.US));
    assertEquals(PREFIX + "disk full",
        new XsdImportEcoreSaveException(NONE, new IllegalStateException("disk full")).getLocalizedMessage(Locale.US));
  }

  @Test
  public void diagnosticsAreFilteredBySeverity() {
    // One WARNING that takes an argument and one ERROR that takes none.
    ImportDiagnostic[] diagnostics = {
        new ImportDiagnostic(ImportDiagnosticSeverity.WARNING, ValidationCode.XSD_IGNORE_FACET, "pattern"),
        new ImportDiagnostic(ImportDiagnosticSeverity.ERROR, ValidationCode.XSD_MISSING_TYPE_NAME)};
    // getMessages keeps only the given severity, while getAllMessages keeps every diagnostic in
    // array order.
    assertArrayEquals(new String[] {"A data type has no name."},
        ImportDiagnosticUtils.getMessages(ImportDiagnosticSeverity.ERROR, diagnostics, Locale.US));
    assertArrayEquals(new String[] {"The facet pattern was ignored.", "A data type has no name."},
        ImportDiagnosticUtils.getAllMessages(diagnostics, Locale.US));
    // With its other fields null, ImportResult still hands back the diagnostics, which yield
    // exactly one warning.
    ImportResult result = new ImportResult(null, null, diagnostics);
    assertEquals(1, ImportDiagnosticUtils.getMessages(ImportDiagnosticSeverity.WARNING, result.getDiagnostics(), Locale.US).length);
  }

  @Test
  public void typeReferencesAndErrorCodeArguments() {
    QName a = new QName("urn:x", "A");
    // The same QName is given twice, but getTypesNames holds it once. The message shows it in
    // {namespace}local form.
    InvalidTypeReferenceException e = new InvalidTypeReferenceException(a, a);
    assertArrayEquals(new QName[] {a}, e.getTypesNames());
    assertEquals("These data types could not be found: [{urn:x}A]", e.getLocalizedMessage(Locale.US));

    ErrorCode code = ErrorCode.XSD_IMPORT_ECORE_SAVE_ERROR;
    ImportException x = new ImportException(NONE, code, new Object[] {"a"});
    // Equal code and arguments match, while one differing argument makes the comparison false.
    assertTrue(x.hasSameErrorCodeAndArguments(new ImportException(NONE, code, new Object[] {"a"})));
    assertFalse(x.hasSameErrorCodeAndArguments(new ImportException(NONE, code, new Object[] {"b"})));
  }
}
