package com.torneno.suiteapi.type.config;

import com.torneno.suiteapi.type.Datatype;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.eclipse.emf.ecore.EPackage;

/**
 * Stores data about the result of attempting to import one or more instances of {@link Datatype}.
 */
public class ImportResult {
  private final Datatype[] _topLevelDatatypes;
  private final Datatype[] _newDatatypes;
  private final ImportDiagnostic[] _diagnostics;
  private final EPackage.Registry registry;

  /**
   * Leaves the registry null.
   */
  public ImportResult(Datatype[] topLevelDatatypes, Datatype[] newDatatypes, ImportDiagnostic[] diagnostics) {
    this(topLevelDatatypes, newDatatypes, diagnostics, null);
  }

  /**
   * The arrays are stored as given, not copied, so later changes to them show through the getters.
   */
  public ImportResult(Datatype[] topLevelDatatypes, Datatype[] newDatatypes, ImportDiagnostic[] diagnostics, EPackage.Registry registry) {
    _topLevelDatatypes = topLevelDatatypes;
    _newDatatypes = newDatatypes;
    _diagnostics = diagnostics;
    this.registry = registry;
  }

  /** The top-most datatypes defined in the imported file */
  public Datatype[] getTopLevelDatatypes() {
    return _topLevelDatatypes;
  }

  /** All new datatypes created by the import operation */
  public Datatype[] getNewDatatypes() {
    return _newDatatypes;
  }

  /** Any warnings or errors that occurred during datatype import */
  public ImportDiagnostic[] getDiagnostics() {
    return _diagnostics;
  }

  public EPackage.Registry getRegistry() {
    return registry;
  }

  /**
   * Top-level datatypes and the registry are left out of the text.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
        .append("newDatatypes", _newDatatypes)
        .append("diagnostics", _diagnostics)
        .toString();
  }

}
