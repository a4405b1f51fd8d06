/*
 * Overrides the factory hook that builds invocation handlers, so service calls pass through
 * ProcessKougarServiceInvocationHandler. That handler checks ProcessKougarServiceConfig's disabled
 * flag and group restriction before forwarding each call.
 */
package com.torneno.services;

import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.services.HybridServiceJavaComponent;
import com.torneno.kougar.services.KougarServiceFactory;
import com.torneno.kougar.services.ProxyInfo;

import java.lang.reflect.InvocationHandler;

import org.apache.log4j.Logger;

/**
 * Extension of the kougar service factory that uses our custom invocation
 * handler.
 */
@Deprecated
public class ProcessKougarServiceFactory extends KougarServiceFactory {

    /**
     * Package-visible so the invocation handler logs denied calls through this logger.
     */
    static final Logger LOG = Logger.getLogger(ProcessKougarServiceFactory.class);

    protected InvocationHandler createInvocationHandler(
            ProxyInfo proxyInfo_,
            KougarConnection connection_,
            Class javaServiceClass_,
            HybridServiceJavaComponent javaServiceObject_,
            Service internalKougarService_) {
        // return our custom invocation handler
        return new ProcessKougarServiceInvocationHandler(
                proxyInfo_,
                connection_,
                javaServiceClass_,
                javaServiceObject_,
                internalKougarService_);
    }
}
