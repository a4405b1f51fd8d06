/*
 * String names of the palette categories. Palette annotations pass them to PaletteInfo as
 * paletteCategory, so changing a value renames that category.
 */
package com.torneno.suiteapi.process.palette;

/**
 * Names of the palette categories.
 */
public abstract class PaletteCategoryConstants {
  public static final String STANDARD_NODES = "Standard Nodes";
  public static final String APPIAN_SMART_SERVICES = "Appian Smart Services";
  public static final String INTEGRATION_SERVICES = "Integration Services";
  public static final String HIDDEN_CATEGORY = "#Deprecated#";
}
