package com.torneno.type.external.config.content;

import com.torneno.suiteapi.content.Content;

/**
 * The content item that holds the configuration of a data store.
 */
public class DataStoreConfigContent extends Content {
}
