package com.torneno.common.query.returns;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;
import com.torneno.suiteapi.common.paging.SortInfo;

/**
 * Builds a SortInfo from an engine dictionary.
 */
public class SortInfoReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return SortInfo.class;
  }
}
