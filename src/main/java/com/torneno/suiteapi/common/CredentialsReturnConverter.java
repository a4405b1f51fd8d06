package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds Credentials from an engine dictionary.
 */
class CredentialsReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return Credentials.class;
  }
}
