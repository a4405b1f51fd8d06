package com.torneno.services.exceptions;

import com.torneno.kougar.driver.exceptions.KougarException;

/**
 * Represents an exception when a user try to access a restricted resource.
 */
public class ResourceRestrictedException extends KougarException {
    /**
     * Neither field is checked in the constructors, so either getter may return null.
     */
    private String _resourceName;
    private String _username;

    /**
     * Creates an exception object.
     * @param resourceName_ the name of the resource being accessed.
     * @param username_ the username of the user that is accessing the resource.
     */
    public ResourceRestrictedException(String resourceName_, String username_) {
        // The default message names neither the resource nor the user; handlers must read them
        // from the getters.
        super("Insufficient privileges for accessing a restricted resource.");
        _resourceName = resourceName_;
        _username = username_;
    }

    /**
     * Creates an exception object.
     * @param resourceName_ the name of the resource being accessed.
     * @param username_ the username of the user that is accessing the resource.
     * @param message_ a custom error message.
     */
    public ResourceRestrictedException(String resourceName_, String username_,
            String message_) {
        super(message_);
        _resourceName = resourceName_;
        _username = username_;
    }

    public String getResourceName() {
        return _resourceName;
    }

    public String getUsername() {
        return _username;
    }
}
