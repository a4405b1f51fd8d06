package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Identity;

import java.io.Serializable;

/**
 * Id and name of the process model an activity belongs to, as the engine hands them to the
 * activity.
 */
public class ProcessModelProperties extends Identity implements Serializable
{
}
