package com.torneno.suiteapi.collaboration;

import java.io.Serializable;

/**
 * A community, which holds knowledge centers and child communities (CommunityService).
 */
public class Community implements Serializable {
}
