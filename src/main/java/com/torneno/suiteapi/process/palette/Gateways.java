package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gateways (standard node) palette positioning information.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@PaletteInfo(
  paletteCategory = PaletteCategoryConstants.STANDARD_NODES,
  palette = "Gateways"
)
public @interface Gateways {}
