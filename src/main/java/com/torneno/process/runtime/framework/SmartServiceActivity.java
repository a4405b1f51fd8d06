package com.torneno.process.runtime.framework;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.framework.AbstractActivity;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.SafeActivityReturnVariable;
import com.torneno.suiteapi.process.framework.SmartServiceContext;
import com.torneno.suiteapi.type.NamedTypedValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a smart service as an activity. Inputs go to the service's setters and outputs come from
 * its getters, matched to the parameter names without regard to case: input "Amount" calls
 * setAmount, output "Total" reads getTotal. Inputs without a setter go to the service's dynamic
 * inputs, and outputs without a getter come from its dynamic output of the same name.
 */
class SmartServiceActivity extends AbstractActivity {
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
    List<NamedTypedValue> dynamicInputs = new ArrayList<NamedTypedValue>();
    for (ActivityClassParameter input : inputs) {
      Method setter = findMethod("set" + input.getKey(), 1);
      if (setter == null) {
        dynamicInputs.add(new NamedTypedValue(input.getKey(), input.getInstanceType(), input.getValue()));
        continue;
      }
      setter.invoke(smartService, input.getValue());
    }
    smartService.setDynamicInputs(dynamicInputs);
  }

  @Override
  public SafeActivityReturnVariable[] execute(ActivityClassParameter[] inputs_,
          SafeActivityReturnVariable[] outputs_, Object extraParameters_, ServiceContext sc_)
          throws Exception {
    smartService.run();
    NamedTypedValue[] dynamicOutputs = smartService.getDynamicOutputs().toArray(new NamedTypedValue[0]);
    for (SafeActivityReturnVariable output : outputs_) {
      Method getter = findMethod("get" + output.getKey(), 0);
      if (getter != null) {
        output.setValue(getter.invoke(smartService));
      } else {
        NamedTypedValue dynamicOutput = NamedTypedValue.findNtvByName(dynamicOutputs, output.getKey());
        if (dynamicOutput != null) {
          output.setValue(dynamicOutput.getValue());
        }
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
