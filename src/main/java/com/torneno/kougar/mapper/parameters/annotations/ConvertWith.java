package com.torneno.kougar.mapper.parameters.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the parameter converter for a service method parameter or a bean property getter. An array
 * class, such as {@code UuidParameterConverter[].class}, converts each element of an array value
 * with its component converter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface ConvertWith {
  Class value();
}
