package com.torneno.core.type;

import com.torneno.type.AppianTypeLong;

/**
 * Ids of the datatypes that the expression core adds to the built-in ones of [P]TypeLong.
 */
public final class CoreTypeLong {
  public static final Long RECORDTYPE_UUID = 71L;
  public static final Long LIST_OF_RECORDTYPE_UUID = AppianTypeLong.listOf(RECORDTYPE_UUID);

  private CoreTypeLong() {
  }
}
