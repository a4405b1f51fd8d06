package com.torneno.suiteapi.common;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member as a preview: it may change or go away in a later release.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Preview {
}
