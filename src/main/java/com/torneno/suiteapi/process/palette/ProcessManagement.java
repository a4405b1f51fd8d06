package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Process Management palette positioning information.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@PaletteInfo(
  paletteCategory = PaletteCategoryConstants.APPIAN_SMART_SERVICES,
  palette = "Process Management"
)
public @interface ProcessManagement {}
