/*
 * Base for activities that are set up through setters with task, process, model, user, locale and
 * metadata, and then started through perform() or the deprecated run(). Both entry points read the
 * input parameters and return variables from the metadata, wrap the outputs with the type service,
 * hand them to execute() and unwrap the results. run() also reports completion to the process
 * execution service. Subclasses supply the work by overriding execute(); the base versions end in
 * UnsupportedOperationException. The metadata must be set before either entry point is called.
 */
package com.torneno.suiteapi.process.framework;

import com.torneno.common.ContextClassLoaderSwitcher;
import com.torneno.common.config.ConfigurationLoader;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.ActivityProperties;
import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.process.ProcessModelProperties;
import com.torneno.suiteapi.process.ProcessProperties;
import com.torneno.suiteapi.process.TaskProperties;
import com.torneno.suiteapi.type.TypeService;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public abstract class AbstractActivity implements SmartServiceContext {
  private static final String LOG_NAME = AbstractActivity.class.getName();

  private static final Logger LOG = Logger.getLogger(LOG_NAME);

  private TaskProperties _taskProperties;
  private ProcessProperties _processProperties;
  private ProcessModelProperties _processModelProperties;
  private Object _extraParameters;
  private User _user;
  private HashMap _activityMap;
  private Locale _userLocale;
  private Locale _primaryLocale;

  /**
   * Also set by setMetadata. perform() and run() read the parameters, return variables, task id
   * and lingering flag from it.
   */
  public ActivityExecutionMetadata _metadata;

  /**
   * Only the activity map starts non-null, so getActivityMap() returns an empty map until it is
   * replaced; every other field stays null until its setter runs.
   */
  public AbstractActivity() {
    _taskProperties = null;
    _processProperties = null;
    _processModelProperties = null;
    _extraParameters = null;
    _user = null;
    _activityMap = new HashMap();
    _userLocale = null;
    _primaryLocale = null;
    _metadata = null;
  }

  public final ActivityReturnVariable[] perform() throws ActivityExecutionException,
          Exception {
    // Builds the context for the current user. The user locale is filled in only when the context
    // has no locale, so a locale already on the context wins.
    ServiceContext sc = WebServiceContextFactory.getServiceContext(_user);
    if (sc != null && sc.getLocale() == null) {
      sc.setLocale(getUserLocale());
    }
    return perform(sc);
  }

  public final ActivityReturnVariable[] perform(ServiceContext sc_)
          throws ActivityExecutionException, Exception {
    ActivityClassParameter[] inputs = _metadata.getParameters();
    ActivityReturnVariable[] outputs = _metadata.getReturnVariables();

    TypeService ts = ServiceLocator.getTypeService(sc_);
    // Outputs are wrapped using the type service before execute() sees them. getArvs turns the
    // returned wrappers back into ActivityReturnVariable objects.
    SafeActivityReturnVariable[] safes = SafeActivityReturnVariable.getSafes(outputs, ts);
    // The extra parameters object stored through setExtraParameters is passed straight through.
    SafeActivityReturnVariable[] results = execute(inputs, safes, _extraParameters, sc_);
    return SafeActivityReturnVariable.getArvs(results);
  }

  /**
   * @deprecated Runs the activity and sends the completion message to the process execution service
   */
  @Deprecated
  public final Long run() throws Exception {
    // Same context lookup as perform(), but a missing locale is not filled in here.
    ServiceContext sc = WebServiceContextFactory.getServiceContext(_user);
    return run(sc);
  }

  /**
   * @deprecated Runs the activity and sends the completion message to the process execution service
   */
  @Deprecated
  public final Long run(ServiceContext sc_) throws Exception {
    ActivityReturnVariable[] outputs = _metadata.getReturnVariables();
    ActivityClassParameter[] inputs = _metadata.getParameters();
    // Read before the try so that both catch blocks can put the task id into the log message.
    Long activityId = _metadata.getActivityProperties().getTaskProperties().getId();
    try {
      ProcessExecutionService pes = ServiceLocator.getProcessExecutionService(sc_);

      TypeService ts = ServiceLocator.getTypeService(sc_);
      SafeActivityReturnVariable[] safes = SafeActivityReturnVariable.getSafes(outputs, ts);
      SafeActivityReturnVariable[] results = execute(inputs, safes, _extraParameters, sc_);
      ActivityReturnVariable[] forEngine = SafeActivityReturnVariable.getArvs(results);

      // When the metadata's lingering flag is set, the activity is completed through
      // completeClone, which also receives the inputs; otherwise completeActivity is used. The
      // returned Long comes from whichever call runs.
      return _metadata.isLingering() ? pes.completeClone(activityId, inputs, forEngine) : pes
              .completeActivity(activityId, forEngine);
    } catch (PrivilegeException pe) {
      // Both kinds of failure are logged with the activity id and rethrown unchanged, so callers
      // still see the original exception.
      LOG.error("Failed execution of activity id=" + activityId, pe);
      throw pe;
    } catch (Exception e) {
      LOG.error("Failed execution of activity id=" + activityId, e);
      throw e;
    }
  }

  /**
   * Default bridge that casts the context to the legacy type and calls the deprecated overload. A
   * subclass may override either signature; if it overrides neither, the call ends in
   * UnsupportedOperationException.
   */
  public SafeActivityReturnVariable[] execute(ActivityClassParameter[] inputs_,
          SafeActivityReturnVariable[] outputs_, Object extraParameters_, ServiceContext sc_)
          throws ActivityExecutionException, Exception {
    return execute(inputs_, outputs_, extraParameters_,
            (com.torneno.asl3.servicefw.connect.ServiceContext) sc_);
  }

  /**
   * @deprecated Call
   *             {@link #execute(ActivityClassParameter[], SafeActivityReturnVariable[], Object, ServiceContext)}
   *             instead.
   */
  @Deprecated
  public SafeActivityReturnVariable[] execute(ActivityClassParameter[] inputs_,
          SafeActivityReturnVariable[] outputs_, Object extraParameters_,
          com.torneno.asl3.servicefw.connect.ServiceContext sc_)
          throws ActivityExecutionException, Exception {
    throw new UnsupportedOperationException(
            "ActivityClass.execute not implemented");
  }

  public ProcessModelProperties getProcessModelProperties() {
    return _processModelProperties;
  }

  public void setProcessModelProperties(ProcessModelProperties processModelProperties_) {
    _processModelProperties = processModelProperties_;
  }

  public ProcessProperties getProcessProperties() {
    return _processProperties;
  }

  public void setProcessProperties(ProcessProperties processProperties_) {
    _processProperties = processProperties_;
  }

  public TaskProperties getTaskProperties() {
    return _taskProperties;
  }

  public void setTaskProperties(TaskProperties taskProperties_) {
    _taskProperties = taskProperties_;
  }

  public void setActivityProperties(ActivityProperties ap_) {
    // A null argument leaves the three property fields as they are.
    if (ap_ != null) {
      setTaskProperties(ap_.getTaskProperties());
      setProcessProperties(ap_.getProcessProperties());
      setProcessModelProperties(ap_.getProcessModelProperties());
    }
  }

  @Override
  public ActivityExecutionMetadata getMetadata() {
    return _metadata;
  }

  public void setMetadata(ActivityExecutionMetadata metadata_) {
    _metadata = metadata_;
  }

  public void setExtraParameters(Object extraParameters_) {
    _extraParameters = extraParameters_;
  }

  public Object getExtraParameters() {
    return _extraParameters;
  }

  public User getUser() {
    return _user;
  }

  @Override
  public String getUsername() {
    // Requires a user set through setUser.
    return _user.getUsername();
  }

  public void setUser(User user_) {
    _user = user_;
  }

  public HashMap getActivityMap() {
    return _activityMap;
  }

  public void setActivityMap(HashMap activityMap_) {
    _activityMap = activityMap_;
  }

  @Override
  public Locale getPrimaryLocale() {
    return _primaryLocale;
  }

  public void setPrimaryLocale(Locale primaryLocale_) {
    _primaryLocale = primaryLocale_;
  }

  @Override
  public Locale getUserLocale() {
    return _userLocale;
  }

  public void setUserLocale(Locale userLocale_) {
    _userLocale = userLocale_;
  }

  /**
   * Looks up the given name in JNDI using the web application's class loader.
   */
  @Deprecated
  protected Object lookupInWebAppJndi(final String name) throws NamingException {
    try {
      // Runs the lookup with the web application's class loader as the thread's context class
      // loader.
      return ContextClassLoaderSwitcher.runInContext(ConfigurationLoader.getWebAppClassLoader(),
              new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                  Context ctx = new InitialContext();
                  try {
                    return ctx.lookup(name);
                  } finally {
                    // The naming context is closed even when the lookup throws.
                    ctx.close();
                  }
                }
              });
    } catch (RuntimeException e) {
      // Runtime and naming exceptions pass through unchanged. Any other checked exception from the
      // callable is wrapped in a RuntimeException, so the method only declares NamingException.
      throw e;
    } catch (NamingException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

  }
}
