package com.torneno.suiteapi.collaboration;

import java.io.Serializable;

/**
 * A folder of a knowledge center, which holds documents.
 */
public class Folder implements Serializable {
}
