/*
 * Service context bound to an HTTP session. The identity's name and the grantor go to the base
 * constructor, which keeps the grantor only when it differs from that name.
 */
package com.torneno.services;

import com.torneno.asl3.servicefw.connect.ASLIdentity;

import javax.servlet.http.HttpSession;

public final class WebServiceContext extends AbstractServiceContext {

    private final HttpSession _session;
    private final ASLIdentity _identity;

    WebServiceContext(final HttpSession hs, final ASLIdentity identity, final String grantorUsername){
        super(identity.getIdentity(), grantorUsername);
        this._session = hs;
        this._identity = identity;
    }

    public HttpSession getSession(){ return _session; }

    @Override public ASLIdentity getIdentity(){ return _identity; }

}
