/*
 * Runs unattended Java activity requests from start to finish. request() packs a class name,
 * inputs and return variables into ActivityExecutionMetadata, and executing the request is
 * expected to run that class. The result is either a JavaActivityResultResponse with filled return
 * variables or an ExceptionResponse describing the failure. The last test drives an
 * AbstractActivity directly and searches what ProcessExecutionServiceStandIn recorded, using
 * contains(). The user is registered once, before any test looks it up by name.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.kougar.standin.ProcessExecutionServiceStandIn;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.ActivityProperties;
import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.TaskProperties;
import com.torneno.suiteapi.process.framework.AbstractActivity;
import com.torneno.suiteapi.process.framework.ActivityExecutionException;
import com.torneno.suiteapi.process.framework.ActivityExecutionMetadata;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.SafeActivityReturnVariable;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.AppianTypeLong;

import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class UnattendedJavaActivityRequestTest {

  /**
   * An activity class that greets the name it is given.
   */
  public static class Greeter extends AbstractActivity {
    /**
     * Writes "Hello " plus the first input's value into the return variable named greeting and
     * returns the same array. It needs at least one input.
     */
    @Override
    public SafeActivityReturnVariable[] execute(ActivityClassParameter[] inputs, SafeActivityReturnVariable[] outputs,
      Object extraParameters, ServiceContext sc) {
      SafeActivityReturnVariable.findByName(outputs, "greeting").setValue("Hello " + inputs[0].getValue());
      return outputs;
    }
  }

  /**
   * A smart service that greets its dynamic inputs in a dynamic output.
   */
  public static class DynamicGreeter extends AppianSmartService {
    /**
     * Filled by its setter, which makes salutation an ordinary input. The expected greeting shows
     * that it is not repeated among the dynamic inputs.
     */
    private String salutation;
    private List<? extends NamedTypedValue> inputs;

    public void setSalutation(String salutation) {
      this.salutation = salutation;
    }

    @Override
    public void setDynamicInputs(List<? extends NamedTypedValue> inputs) {
      this.inputs = inputs;
    }

    @Override
    public void run() {
      // Needs setSalutation and setDynamicInputs to have run first, because StringBuilder rejects
      // a null string and the loop needs a list. For example, salutation "Hello" and one dynamic
      // input name=X build "Hello name=X".
      StringBuilder greeting = new StringBuilder(salutation);
      for (NamedTypedValue input : inputs) {
        greeting.append(' ').append(input.getName()).append('=').append(input.getValue());
      }
      // greeting has no getter on this class, so it leaves through the dynamic outputs rather than
      // a property.
      getDynamicOutputs().add(new NamedTypedValue("greeting", AppianTypeLong.STRING, greeting.toString()));
    }
  }

  @BeforeClass
  public static void addUser() {
    // Runs once for the class, so the user exists before the metadata or
    // ServiceContextFactory.getUser refers to it.
    PersonalizationUserprofileServiceStandIn.addUser("jdoe", 1L);
  }

  private static ActivityClassParameter input(String name, Long type, Object value) {
    ActivityClassParameter acp = new ActivityClassParameter();
    acp.setKey(name);
    acp.setInstanceType(type);
    acp.setValue(value);
    return acp;
  }

  private static ActivityReturnVariable output(String name, Long type) {
    ActivityReturnVariable arv = new ActivityReturnVariable();
    arv.setKey(name);
    arv.setInstanceType(type);
    return arv;
  }

  /**
   * Sends integer inputs Dividend and divisor and asks for quotient and runBy back. The tests
   * expect 42 and 6 to give 7, and runBy to be the metadata user.
   */
  private static UnattendedJavaActivityRequest divide(Long dividend, Long divisor) {
    return request(DivideSmartService.class, new ActivityClassParameter[] {
      input("Dividend", AppianTypeLong.INTEGER, dividend), input("divisor", AppianTypeLong.INTEGER, divisor)},
      output("quotient", AppianTypeLong.INTEGER), output("runBy", AppianTypeLong.STRING));
  }

  /**
   * Fixes activity id 12 and point id 5. Responses are expected to echo point id 5.
   */
  private static UnattendedJavaActivityRequest request(Class<?> smartService, ActivityClassParameter[] inputs,
    ActivityReturnVariable... outputs) {
    ActivityExecutionMetadata metadata = new ActivityExecutionMetadata();
    metadata.setId(12L);
    metadata.setUser("jdoe");
    metadata.setJavaActivityClassname(smartService.getName());
    metadata.setParameters(inputs);
    metadata.setReturnVariables(outputs);
    UnattendedJavaActivityRequest request = new UnattendedJavaActivityRequest();
    request.setPointId(5L);
    request.setMetadata(metadata);
    return request;
  }

  @Test
  public void runsTheSmartServiceTheMetadataNames() {
    // Each cast fails with ClassCastException if the other response type comes back, which is how
    // a test notices an unexpected success or failure.
    JavaActivityResultResponse response = (JavaActivityResultResponse) divide(42L, 6L).process();

    assertEquals(Long.valueOf(5), response.getPointId());
    assertFalse(response.isToBeCloned());
    ActivityReturnVariable[] results = response.getReturnVariables();
    // Results are read by position, in the order the outputs were passed to output().
    assertEquals(Long.valueOf(7), results[0].getValue());
    assertEquals("jdoe", results[1].getValue());
  }

  @Test
  public void inputsWithoutSetterAndOutputsWithoutGetterAreDynamic() {
    JavaActivityResultResponse response = (JavaActivityResultResponse) request(DynamicGreeter.class,
      new ActivityClassParameter[] {input("salutation", AppianTypeLong.STRING, "Hello"), input("name", AppianTypeLong.STRING, "Ann")},
      output("greeting", AppianTypeLong.STRING)).execute();
    // Only "name" is missing a setter, so it is the only dynamic input, which gives "Hello" + "
    // name=" + its value.
    assertEquals("Hello name=Ann", response.getReturnVariables()[0].getValue());
  }

  @Test
  public void failuresBecomeExceptionResponses() {
    // Dividing 7 by 0 is expected to report the ArithmeticException by class name and message,
    // marked not retryable, with request type 105.
    ExceptionResponse failed = (ExceptionResponse) divide(7L, 0L).execute();
    assertEquals(ArithmeticException.class.getName(), failed.getClassName());
    assertEquals("Cannot divide 7 by zero", failed.getMessage());
    assertFalse(failed.getCanBeRetried());
    assertEquals(105, failed.getRequestType());

    // A divisor of -1 is expected to produce a failure that may be retried.
    ExceptionResponse retryable = (ExceptionResponse) divide(7L, -1L).execute();
    assertEquals("The divider is not available now", retryable.getMessage());
    assertTrue(retryable.getCanBeRetried());

    // A missing divisor is expected to surface as an ActivityExecutionException with its own
    // message.
    ExceptionResponse invalid = (ExceptionResponse) divide(7L, null).execute();
    assertEquals(ActivityExecutionException.class.getName(), invalid.getClassName());
    assertEquals("A divisor is required", invalid.getMessage());
  }

  @Test
  public void runCompletesTheActivityOrItsCloneWithTheEngine() throws Exception {
    ActivityExecutionMetadata metadata = new ActivityExecutionMetadata();
    TaskProperties task = new TaskProperties();
    // Task id 77 is the key under which the engine records the completion that the asserts look
    // up.
    task.setId(77L);
    ActivityProperties properties = new ActivityProperties();
    properties.setTaskProperties(task);
    metadata.setActivityProperties(properties);
    metadata.setParameters(new ActivityClassParameter[] {input("name", AppianTypeLong.STRING, "Ann")});
    metadata.setReturnVariables(new ActivityReturnVariable[] {output("greeting", AppianTypeLong.STRING)});
    Greeter greeter = new Greeter();
    greeter.setMetadata(metadata);
    greeter.setUser(ServiceContextFactory.getUser("jdoe"));

    greeter.run();
    // Without lingering, run completes the activity itself, and its record under task 77 must hold
    // the greeting somewhere.
    assertTrue(contains(ProcessExecutionServiceStandIn.COMPLETED_ACTIVITIES.get(77L), "Hello Ann"));

    metadata.setLingering(true);
    // Clearing the output forces the clone's greeting to come from this second run, not from the
    // value left by the first.
    metadata.getReturnVariables()[0].setValue(null);
    greeter.run();
    Object[] clone = ProcessExecutionServiceStandIn.COMPLETED_CLONES.get(77L);
    // The clone record is expected to carry the input at index 0 and the greeting at index 1.
    assertTrue(contains(clone[0], "Ann"));
    assertTrue(contains(clone[1], "Hello Ann"));
  }

  /**
   * Whether the engine data holds the value somewhere.
   */
  private static boolean contains(Object engineData, Object value) {
    // value must be non-null because it receives the equals call. The node itself is compared
    // first, then arrays and collections are searched at any depth. For example, "Hello" is found
    // in {1, [2, {"Hello"}]} two levels down, while any other kind of object gives false.
    if (value.equals(engineData)) {
      return true;
    }
    if (engineData instanceof Object[]) {
      for (Object element : (Object[]) engineData) {
        if (contains(element, value)) {
          return true;
        }
      }
    }
    if (engineData instanceof Collection) {
      for (Object element : (Collection<?>) engineData) {
        if (contains(element, value)) {
          return true;
        }
      }
    }
    return false;
  }
}
