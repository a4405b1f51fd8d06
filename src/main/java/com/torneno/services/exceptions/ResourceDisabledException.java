package com.torneno.services.exceptions;

import com.torneno.kougar.driver.exceptions.KougarException;

/**
 * Represents an exception when a user try to access a disabled resource.
 */
public class ResourceDisabledException extends KougarException {
    /**
     * Resource name and username are kept apart from the message so handlers can read them even
     * when a custom message replaces the default.
     */
    private String _resourceName;
    private String _username;

    /**
     * Creates an exception object.
     * @param resourceName_ the name of the resource being accessed.
     * @param username_ the username of the user that is accessing the resource.
     */
    public ResourceDisabledException(String resourceName_, String username_) {
        super("Resource is disabled.");
        _resourceName = resourceName_;
        _username = username_;
    }

    /**
     * Creates an exception object.
     * @param resourceName_ the name of the resource being accessed.
     * @param username_ the username of the user that is accessing the resource.
     * @param message_ a custom error message.
     */
    public ResourceDisabledException(String resourceName_, String username_,
            String message_) {
        // The custom message is used as given; the resource name and username are not added to it.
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
