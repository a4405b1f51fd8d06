package com.torneno.process.runtime.framework;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.framework.AbstractActivity;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.SafeActivityReturnVariable;
import com.torneno.suiteapi.process.framework.SmartServiceContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Runs a smart service as an activity. Inputs go to the service's setters and outputs come from
 * its getters, matched to the parameter names without regard to case: input "Amount" calls
 * setAmount, output "Total" reads getTotal.
 */
class SmartServiceActivity extends AbstractActivity {
  private static final Logger LOG = Logger.getLogger(SmartServiceActivity.class);

  private AppianSmartService smartService;

  /**
   * Creates the service with this activity as its context when it has a constructor that takes
   * one, otherwise with its no-argument constructor.
   */
  AppianSmartService create(Class<? extends AppianSmartService> clazz) throws Exception {
    try {
      Constructor<? extends AppianSmartService> c = clazz.getConstructor(SmartServiceContext.class);
      smartService = c.newInstance(this);
    } catch (NoSuchMethodException e) {
      smartService = clazz.newInstance();
    }
    return smartService;
  }

  void setInputs(ActivityClassParameter[] inputs) throws Exception {
    if (inputs == null) {
      return;
    }
    for (ActivityClassParameter input : inputs) {
      Method setter = findMethod("set" + input.getKey(), 1);
      if (setter == null) {
        LOG.warn("Smart service " + smartService.getClass().getName() + " has no input " + input.getKey());
        continue;
      }
      setter.invoke(smartService, input.getValue());
    }
  }

  @Override
  public SafeActivityReturnVariable[] execute(ActivityClassParameter[] inputs_,
          SafeActivityReturnVariable[] outputs_, Object extraParameters_, ServiceContext sc_)
          throws Exception {
    smartService.run();
    for (SafeActivityReturnVariable output : outputs_) {
      Method getter = findMethod("get" + output.getKey(), 0);
      if (getter != null) {
        output.setValue(getter.invoke(smartService));
      }
    }
    return outputs_;
  }

  private Method findMethod(String name, int parameterCount) {
    for (Method m : smartService.getClass().getMethods()) {
      if (m.getName().equalsIgnoreCase(name) && m.getParameterTypes().length == parameterCount) {
        return m;
      }
    }
    return null;
  }
}
