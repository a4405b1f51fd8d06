package com.torneno.services;

import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.personalization.GroupService;

import org.apache.log4j.Logger;

/**
 * Processes Kougar service factory configuration information.
 */
@Deprecated
public final class ProcessKougarServiceConfig
{

    private static final String LOG_NAME = ProcessKougarServiceConfig.class.getName();
    private static final Logger LOG = Logger.getLogger(LOG_NAME);

    // singleton instance
    private static final ProcessKougarServiceConfig SINGLETON_INSTANCE =
            new ProcessKougarServiceConfig();

    /**
     * Initializes the Kougar service factory configuration. Disables process if the configuration cannot be read.
     */
    static
    {
        // Runs after SINGLETON_INSTANCE and LOG are assigned, because they are declared above this
        // block. Moving the block earlier would make initConfig see null.
        initConfig();
    }

    /**
     * Initializes the Kougar service factory configuration. Disables process if the configuration cannot be read.
     */
    public static void initConfig(){
        try{

            LOG.info("Reading process restricted/disabled settings from properties...");
            // Any failure here, including configuration loading errors, lands in the catch below
            // and disables the process.
            final boolean isDisabled = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).isProcessOff();
            final Long allowedGroupId = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getRestrictProcessToGroup();
            if(LOG.isDebugEnabled()){
                LOG.debug("PROCESS_OFF=" + isDisabled);
                LOG.debug("RESTRICT_PROCESS_TO_GROUP=" + allowedGroupId);
            }

            SINGLETON_INSTANCE.setDisabled(isDisabled);
            SINGLETON_INSTANCE.setRestrictedToGroupId(allowedGroupId);
        }
        catch(Throwable e){
            LOG.error("An error occurred while trying to initialize the process " +
                    "restricted/disabled settings from properties. " +
                    "Setting process to be disabled.", e);
            // fail closed
            SINGLETON_INSTANCE.setDisabled(true);
            // On failure the group restriction is cleared, but the process stays off because of
            // the disabled flag.
            SINGLETON_INSTANCE.setRestrictedToGroupId(null);
        }
    }

    public static ProcessKougarServiceConfig getConfig() { return SINGLETON_INSTANCE; }

    /**
     * These defaults are set when the singleton is constructed, before the static block overwrites
     * them.
     */
    private boolean _isDisabled = false;
    private Long _restrictedToGroupId = null;

    /**
     * Use static getConfig() instead.
     */
    private ProcessKougarServiceConfig() { /* use singleton instance */ }

    public boolean isDisabled() { return _isDisabled; }

    public void setDisabled(final boolean disabled_) {
        _isDisabled = disabled_;
        if(LOG.isInfoEnabled()) {
            LOG.info("Set process to be " + 
                    (_isDisabled ? "disabled." : "enabled."));
        }
    }

    public Long getRestrictedToGroupId() { return _restrictedToGroupId; }

    public void setRestrictedToGroupId(final Long allowedGroupId_) {
        _restrictedToGroupId = allowedGroupId_;
        if(LOG.isInfoEnabled()) {
            LOG.info("Set process to be " + 
                (_restrictedToGroupId == null ? 
                        "unrestricted." : 
                        "restricted to group " + _restrictedToGroupId + "."));
        }
    }

    /**
     * A null group id means no restriction.
     */
    public boolean isRestricted() {
        return getRestrictedToGroupId() != null;
    }

    /**
     * Checks whether the user is allowed to access the process.
     *
     * @param sc_ the service context to get the user's identity from
     *
     * @return whether or not the user is allowed to access the process
     *
     * @throws InvalidUserException if there was an issue getting the user identity from the service context
     */
    public boolean isAccessAllowedForUser(final ServiceContext sc_) throws InvalidUserException {
        // in case this is not a restricted resource, everybody can access the process
        if(!isRestricted()) {
            return true;
        }

        // retrieve user's identity
        final String username = sc_.getIdentity().getIdentity();

        // allow access explicitly for administrator
        if(username.equals(ServiceLocator.ADMIN_USERNAME)) {
            // The admin account bypasses the group check but not the disabled flag; canAccess and
            // the invocation handler check that flag first.
            return true;
        }

        try {
            if(LOG.isDebugEnabled()) {
                LOG.debug("Checking whether the user " + username + " is a member of the " + 
                        "group allowed to access process (id=" + getRestrictedToGroupId() + ")...");
            }

            // get a group service for the caller's context
            final GroupService gs = ServiceLocator.getGroupService(sc_);

            // check if the user is a member of the allowed group
            return gs.isUserMember(username, getRestrictedToGroupId());
        }
        catch(InvalidGroupException e) {
            // An unresolvable group id denies everyone except the admin.
            LOG.error("An error occurred while trying to check whether the user " + 
                    username + " has access to process: the id of the group of allowed " + 
                    "users is invalid: " + getRestrictedToGroupId(), e);
            // deny access by default
            return false;
        }
    }

    /**
     * Whether the resource should be accessible or not.
     * 
     * @param sc_ Service context which is using this resource.
     * @return true if the resource can be accessed.
     */
    public boolean canAccess(final ServiceContext sc_) {
        // Short-circuits, so no group lookup happens while the process is disabled.
        return !isDisabled() && isAccessAllowedForUser(sc_);
    }
}
