package com.torneno.process.admin;

import com.torneno.suiteapi.process.framework.ActivityParameterHelper;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.util.BundleUtils;
import com.torneno.util.ClassLoaderUtils;

/**
 * Knows the resources of the smart services and activity classes that plug-ins install: the
 * resource bundle of a smart service and the parameter helpers of activity classes.
 */
public class LoadSmartNodeACSchemas {

  /**
   * A smart service's bundle is named like the bundles of the platform's classes (see
   * {@link BundleUtils#getBundleName(Class)}) and is loaded through the class's own loader.
   */
  public String getResourceBundleName(Class<? extends AppianSmartService> smartServiceClass) {
    return BundleUtils.getBundleName(smartServiceClass);
  }

  /**
   * Creates the parameter helper of the given class name.
   */
  public ActivityParameterHelper newHelperInstance(String helperClassName) throws Exception {
    Class<?> helperClass = Class.forName(helperClassName, true, ClassLoaderUtils.getClassLoader());
    return (ActivityParameterHelper) helperClass.newInstance();
  }
}
