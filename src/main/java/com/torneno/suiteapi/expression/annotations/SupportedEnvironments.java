package com.torneno.suiteapi.expression.annotations;

import com.torneno.core.expr.Environment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines which {@link Environment}s the annotated function supports.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SupportedEnvironments {
  /**
   * @return The environments that this function supports
   */
  Environment[] value();
}
