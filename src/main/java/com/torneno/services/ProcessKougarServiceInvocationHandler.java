package com.torneno.services;

import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.services.HybridServiceJavaComponent;
import com.torneno.kougar.services.KougarServiceInvocationHandler;
import com.torneno.kougar.services.ProxyInfo;
import com.torneno.services.exceptions.ResourceDisabledException;
import com.torneno.services.exceptions.ResourceRestrictedException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Kougar InvocationHandler for the Process Service.
 */
public class ProcessKougarServiceInvocationHandler extends KougarServiceInvocationHandler implements InvocationHandler
{

    public ProcessKougarServiceInvocationHandler(
            final ProxyInfo proxyInfo_,
            final KougarConnection connection_,
            final Class javaServiceClass_,
            final HybridServiceJavaComponent javaServiceObject_,
            final Service internalKougarService_)
    {
        super(proxyInfo_, connection_, javaServiceClass_, javaServiceObject_, internalKougarService_);
    }

    /**
     * Invokes the service. If the kougar service configuration says that it's
     * disabled or if there's a group restrict but the user is not a member of it,
     * throws an exception instead of calling the service.
     *
     * @param s_ the proxy, passed on to super
     * @param m_ method to call
     * @param params_ method parameters
     *
     * @return same return object as super
     *
     * @throws Throwable if the service is disabled or if the user doesn't have
     *         access to it, throws exception
     */
    @Override
    public Object invoke(Object s_, Method m_, Object[] params_) throws Throwable
    {
        // setup methods are always passed through
        if(m_.equals(SET_SERVICE_CONTEXT_METHOD) ||
                m_.equals(CONFIGURE_METHOD))
        {
            // These calls bypass the checks, so the proxy can still be given its context and
            // configuration while the service is disabled or restricted.
            return super.invoke(s_, m_, params_);
        }

        // if the configuration is telling us to not allow access to this
        // service, throw an exception now
        final com.torneno.services.ServiceContext sc = getServiceContextProvider().get();
        // Config is read on every call, so a new initConfig takes effect on the next invocation.
        final ProcessKougarServiceConfig config = ProcessKougarServiceConfig.getConfig();
        // The disabled check comes first, so a disabled service reports ResourceDisabledException
        // even to users who would pass the group check, the admin included.
        if(config.isDisabled())
        {
            // log the denied call
            final String serviceName = getProxyInfo().clazz.getName();
            final String username = sc.getIdentity().getIdentity();
            final ResourceDisabledException e =
                new ResourceDisabledException(serviceName, username);
            ProcessKougarServiceFactory.LOG.error("The user " + username + 
                    " attempted to call " + serviceName + "#" + m_.getName() + 
                    ". Since this service is disabled, throwing an exception.", e);
            throw e;
        }
        else if(!config.isAccessAllowedForUser(sc))
        {
            // log the denied call
            final String serviceName = getProxyInfo().clazz.getName();
            final String username = sc.getIdentity().getIdentity();
            final ResourceRestrictedException e = 
                new ResourceRestrictedException(serviceName, username);
            ProcessKougarServiceFactory.LOG.error("The user " + username + 
                    " attempted to call " + serviceName + "#" + m_.getName() + 
                    ". Since this service is restricted and this user is not in the " + 
                    "group of allowed users (id=" + config.getRestrictedToGroupId() + 
                    "), throwing an exception.", e);
            throw e;
        }

        // if we got here, then the access is allowed, so call the kougar invocation handler
        return super.invoke(s_, m_, params_);
    }

}
