package com.torneno.suiteapi.process.framework;

import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.type.NamedTypedValue;

import java.util.ArrayList;
import java.util.List;

public abstract class AppianSmartService {
  /**
   * Starts empty. The getter returns this same list, so every caller reads and changes one shared
   * instance.
   */
  private final List<NamedTypedValue> dynamicOutputs = new ArrayList<>(0);

  /**
   * Does nothing by default, so inputs are dropped unless a subclass overrides this.
   */
  public void setDynamicInputs(List<? extends NamedTypedValue> inputs) {}

  @Deprecated
  public List<NamedTypedValue> getDynamicOutputs() {
    return dynamicOutputs;
  }

  /**
   * Validation hook; adds messages to the given container. Does nothing by default.
   *
   * @param messages the container to add messages to
   */
  public void validate(MessageContainer messages) {}

  /**
   * Hook invoked when the smart service is saved. Does nothing by default.
   * 
   * @param messages the container to add messages to
   */
  public void onSave(MessageContainer messages) {}

  /**
   * Does the service's work; failures are raised as SmartServiceException.
   */
  public abstract void run() throws SmartServiceException;
}
