package com.torneno.ix.refs;

import com.torneno.ix.binding.BreadcrumbText;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or getter whose value holds references to other objects that a custom binder
 * ({@link ForeignKeyCustomBinder}) finds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ComplexForeignKey {
  boolean nullable();

  boolean requiredByIxSpec() default true;

  BreadcrumbText breadcrumb();
}
