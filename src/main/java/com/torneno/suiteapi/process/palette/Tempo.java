package com.torneno.suiteapi.process.palette;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to label activity classes which make use of Tempo,
 * and should only be shown in the palette if Tempo is set as licensed.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@PaletteInfo(paletteCategory="Appian Smart Services",
             palette="Tempo")
@Deprecated
public @interface Tempo {

}
