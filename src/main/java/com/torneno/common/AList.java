/*
 * Behaves exactly as ArrayList and only adds a fixed serialVersionUID.
 */
package com.torneno.common;

import java.util.ArrayList;

/**
 * An array-backed list.
 */
public class AList<E> extends ArrayList<E> {

  private static final long serialVersionUID = 1L;
}
