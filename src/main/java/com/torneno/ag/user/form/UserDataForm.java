package com.torneno.ag.user.form;

import java.io.Serializable;

/**
 * The fields of a user as the user forms show them.
 */
public class UserDataForm implements Serializable {
  private String _ssno;

  public String getSsno() {
    return _ssno;
  }

  public void setSsno(String ssno_) {
    _ssno = ssno_;
  }
}
