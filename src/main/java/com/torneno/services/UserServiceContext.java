/*
 * Service context with a fixed identity, either a given ASLIdentity or one built from a username.
 * An optional grantor is handed to the base class.
 */
package com.torneno.services;

import com.torneno.asl3.servicefw.connect.ASLIdentity;

public class UserServiceContext extends AbstractServiceContext {
    private final ASLIdentity id;

    /**
     * No grantor and no i18n settings; those stay null until set.
     */
    UserServiceContext(ASLIdentity id){
        super();
        this.id = id;
    }

    UserServiceContext(String username){
        this(username, null);
    }

    protected UserServiceContext(String username, String grantorUsername){
        super(username, grantorUsername);
        this.id = new SimpleASLIdentity(username);
    }

    protected UserServiceContext(ServiceContext sc, String grantorUsername){
        super(sc, grantorUsername);
        this.id = sc.getIdentity();
    }

    @Override public ASLIdentity getIdentity(){
        return id;
    }
}
