package com.torneno.services;

import com.torneno.kougar.driver.KougarConnection;

/**
 * A service context that can hand the engine connection the credentials of its user.
 */
public interface KougarServiceContext extends ServiceContext {

  KougarCredentials getKougarCredentials(KougarConnection connection) throws Exception;
}
