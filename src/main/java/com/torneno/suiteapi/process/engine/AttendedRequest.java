package com.torneno.suiteapi.process.engine;

/**
 * This is used to mark the request as attended.
 *
 */
@Deprecated
public interface AttendedRequest {}
