/*
 * Serializable bean carrying a rank's Long id and name; UserService's rank-list and title methods
 * take and return this type.
 */
package com.torneno.suiteapi.personalization;

import java.io.Serializable;

public class UserRank implements Serializable {
    private Long _id;
    private String _name;
    public UserRank() {}

    public Long getId() {
        return _id;
    }
    public void setId(Long id_) {
        this._id = id_;
    }
    public void setName(String name_) {
        this._name = name_;
    }
    public String getName() {
        return this._name;
    }
}
