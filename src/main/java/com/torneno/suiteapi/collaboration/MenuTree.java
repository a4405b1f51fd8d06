package com.torneno.suiteapi.collaboration;

import java.io.Serializable;

/**
 * A node of the community and knowledge center tree (CommunityService.getFullTree).
 */
public class MenuTree implements Serializable {
}
