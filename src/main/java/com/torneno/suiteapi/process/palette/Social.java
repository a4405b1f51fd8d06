/*
 * A runtime type annotation. Its PaletteInfo places annotated classes in the Social palette under
 * the Appian Smart Services category.
 */
package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@PaletteInfo(
  paletteCategory = PaletteCategoryConstants.APPIAN_SMART_SERVICES,
  palette = "Social"
)
public @interface Social {
}
