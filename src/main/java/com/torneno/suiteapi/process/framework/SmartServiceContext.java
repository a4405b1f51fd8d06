package com.torneno.suiteapi.process.framework;

import java.util.Locale;

/**
 * What a running activity or smart service knows about its execution: the metadata, the user it
 * runs for and the locales.
 */
public interface SmartServiceContext {

  ActivityExecutionMetadata getMetadata();

  String getUsername();

  Locale getPrimaryLocale();

  Locale getUserLocale();
}
