package com.torneno.suiteapi.process.engine;

/**
 * this interface should be implemented by continuation requests that do not need to
 * be assigned to a user to be executed.
 *
 *
 */
@Deprecated
public interface UnattendedRequest {

  /**
   * Executes the requested operation and returns a response representing the result of
   * the execution. This callback method is called by the process engine runtime plugin.
   * @return a <code>ProcessContinuationResponse</code>.
   */
  public ProcessContinuationResponse process();

  /**
   * Executes the requested operation and returns a response representing the result of
   * the execution. This callback method is called by the process engine runtime plugin.
   * @return a <code>ContinuationResponse</code>.
   */
  public ContinuationResponse execute();

}
