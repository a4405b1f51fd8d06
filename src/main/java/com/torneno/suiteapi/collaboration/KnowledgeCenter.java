package com.torneno.suiteapi.collaboration;

import java.io.Serializable;

/**
 * A knowledge center, which holds folders and documents.
 */
public class KnowledgeCenter implements Serializable {
}
