/*
 * Declares two operations that each read a package stream and report ImportResults, or throw
 * AppianException.
 */
package com.torneno.suiteapi.ix;

import com.torneno.suiteapi.common.exceptions.AppianException;

import java.io.InputStream;

public interface ImportExportService
{
  ImportResults inspectPackage(InputStream packageDataStream) throws AppianException;

  ImportResults importPackage(InputStream packageDataStream) throws AppianException;
}
