/*
 * Marks a class, at runtime, as belonging to the Connectivity Services palette. Its PaletteInfo
 * meta-annotation files that palette under the Integration Services category.
 */
package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@PaletteInfo(
  paletteCategory = PaletteCategoryConstants.INTEGRATION_SERVICES,
  palette = "Connectivity Services"
)

public @interface ConnectivityServices {

}
