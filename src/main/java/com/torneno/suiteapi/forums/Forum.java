package com.torneno.suiteapi.forums;

import java.io.Serializable;

/**
 * A forum, which holds discussion threads.
 */
public class Forum implements Serializable {
}
