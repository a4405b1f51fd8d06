package com.torneno.suiteapi.forums;

import java.io.Serializable;

/**
 * A message of a discussion thread.
 */
public class Message implements Serializable {
}
