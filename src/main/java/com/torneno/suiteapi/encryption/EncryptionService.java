/*
 * Contract for turning a secret string into a TypedValue with encrypt and recovering the string
 * from one with decrypt, each reporting failure through its own checked exception.
 */
package com.torneno.suiteapi.encryption;

import com.torneno.suiteapi.common.exceptions.DecryptionException;
import com.torneno.suiteapi.common.exceptions.EncryptionException;
import com.torneno.suiteapi.type.TypedValue;

public interface EncryptionService {
  TypedValue encrypt(String secret_) throws EncryptionException;
  String decrypt(TypedValue tv_) throws DecryptionException;
}
