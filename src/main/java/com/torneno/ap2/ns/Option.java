package com.torneno.ap2.ns;

import java.io.Serializable;

/**
 * An option of a notification medium (Medium.getGenericOptions, getSpecificOptions).
 */
public class Option implements Serializable {
}
