package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where an activity class appears in the process designer's palette: the palette category (see
 * {@link PaletteCategoryConstants}) and the palette within it. Put on an activity class or on an
 * annotation that stands for one palette.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PaletteInfo {
  String paletteCategory();

  String palette();
}
