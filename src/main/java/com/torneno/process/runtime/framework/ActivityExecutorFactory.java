package com.torneno.process.runtime.framework;

import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.framework.AbstractActivity;
import com.torneno.suiteapi.process.framework.ActivityExecutionMetadata;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.util.ClassLoaderUtils;

/**
 * Creates the executors of the Java activities that the engine hands over.
 */
public final class ActivityExecutorFactory {

  private ActivityExecutorFactory() {
  }

  /**
   * Creates the activity class or smart service that the metadata names and fills it in as the
   * engine would: metadata, activity properties, user and locales, and for a smart service its
   * inputs.
   */
  public static ActivityExecutor createAsync(ActivityExecutionMetadata metadata) throws Exception {
    ServiceContext sc = ServiceContextFactory.populateServiceContextI18nSettings(
        ServiceContextFactory.getServiceContext(metadata.getUser()));
    Class<?> clazz = Class.forName(metadata.getJavaActivityClassname(), true, ClassLoaderUtils.getClassLoader());

    AbstractActivity activity;
    SmartServiceActivity smartServiceActivity = null;
    if (AppianSmartService.class.isAssignableFrom(clazz)) {
      smartServiceActivity = new SmartServiceActivity();
      activity = smartServiceActivity;
    } else {
      activity = (AbstractActivity) clazz.newInstance();
    }
    activity.setMetadata(metadata);
    activity.setActivityProperties(metadata.getActivityProperties());
    activity.setUser(ServiceContextFactory.getUser(metadata.getUser()));
    activity.setUserLocale(sc.getLocale());
    activity.setPrimaryLocale(ServiceLocator.getGlobalizationService(sc).getSiteLocaleSettings().getPrimaryLocale());

    if (smartServiceActivity == null) {
      return new ActivityExecutor(activity, null);
    }
    AppianSmartService smartService = smartServiceActivity.create(clazz.asSubclass(AppianSmartService.class));
    smartServiceActivity.setInputs(metadata.getParameters());
    return new ActivityExecutor(activity, smartService);
  }
}
