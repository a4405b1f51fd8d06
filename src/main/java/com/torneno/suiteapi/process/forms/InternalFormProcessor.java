package com.torneno.suiteapi.process.forms;

import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.ProcessVariable;
import com.torneno.web.framework.kernel.main.IActionForward;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Main internal execution engine for processing forms and input data from the
 * ProcessExecutionService
 */
public interface InternalFormProcessor {
  /**
   * The form goes in and comes out as bytes, so callers handle any character encoding themselves.
   */
  public byte[] transformNodeForm(byte[] form, String baseUrl, Map<String,String> requestClientContext, Map<String,Object> formData);

  /**
   * Returns a raw List, while the InputStream overload below returns List<String>.
   */
  @Deprecated
  public List retrieveInputs(byte[] form) throws IOException;

  /**
   * Returns the list of input names based on the fields of the form (denoted by
   * "$_" in an input name).
   * 
   * @param form
   *          The Node's InputStream form.
   * @throws IOException
   *           Throws if there is an error reading the input stream (such as if
   *           it had already read and consumed).
   */
  public List<String> retrieveInputs(InputStream form) throws IOException;

  /**
   * These overloads differ only in the type of the third array, so passing a bare null there needs
   * a cast to compile.
   */
  public Map buildParameterMap(HttpServletRequest request, FormElementBinding[] bindings, ActivityClassParameter[] acps);

  public Map buildParameterMap(HttpServletRequest request, FormElementBinding[] bindings, ProcessVariable[] pvs);

  public IActionForward getAttendedNodeConfirmationResponse(HttpServletRequest request,
                          String confirmationMessageFormat);

  public IActionForward getProcessStartConfirmationResponse(HttpServletRequest request,
                          Long instanceId, Long processModelId);

}
