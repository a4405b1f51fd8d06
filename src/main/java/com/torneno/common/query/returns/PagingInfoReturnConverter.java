/*
 * Converts engine return values into PagingInfo. A null return stays null. A dictionary is read by
 * key, and each entry is converted through the conversion map before the PagingInfo is built.
 */
package com.torneno.common.query.returns;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.common.paging.SortInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a PagingInfo from an engine dictionary of its start index, batch size and sort list.
 */
public class PagingInfoReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {

  @Override
  public Object convert(Class type, ReturnConversionMap map) throws ReturnException {
    return null;
  }

  @Override
  public Object convert(Class type, List dictionary, ReturnConversionMap map) throws ReturnException {
    int startIndex = (Integer) map.convert(int.class, findInList(dictionary, "startIndex"));
    int batchSize = (Integer) map.convert(int.class, findInList(dictionary, "batchSize"));
    // A null sort array passes on as a null sort list, not an empty one.
    SortInfo[] sort = (SortInfo[]) map.convert(SortInfo[].class, findInList(dictionary, "sort"));
    // Arrays.asList is fixed-size, so copying it into a new ArrayList hands PagingInfo a list that
    // can grow.
    return new PagingInfo(startIndex, batchSize, sort == null ? null : new ArrayList<SortInfo>(Arrays.asList(sort)));
  }

  @Override
  public Class getConversionClass() {
    return PagingInfo.class;
  }
}
