package com.torneno.ix.refs;

import com.torneno.ix.binding.BreadcrumbText;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter whose value is the id of another object, which import and export carry by the
 * uuid kept in the named field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ForeignKey {
  /** The kind of object referred to, such as "content" or "page". */
  String type();

  /** The field that holds the referred object's uuid. */
  String uuidField();

  boolean nullable();

  BreadcrumbText breadcrumb();
}
