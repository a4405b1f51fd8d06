package com.torneno.ix.data;

import com.torneno.ix.Haul;

/**
 * The applications that an import or export carries.
 */
public class ApplicationHaul implements Haul<Long, String> {
}
