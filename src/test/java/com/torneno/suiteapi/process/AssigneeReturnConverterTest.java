/*
 * Checks how the return conversion builds Assignment.Assignee values. The assignee's type entry
 * decides the class its value is converted to, so the type must come before the value. The first
 * test runs through the process engine service for a stored attended request; the second feeds the
 * conversion map directly.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.kougar.standin.ProcessEngineServiceStandIn;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.engine.TaskRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AssigneeReturnConverterTest {

  /**
   * Puts the entries in type-then-value order, as the converter requires.
   */
  private static List<Object[]> assignee(Object type, Object value) {
    return Arrays.asList(new Object[] {"type", type}, new Object[] {"value", value});
  }

  @Test
  public void theValueOfATasksAssigneeTakesTheClassOfItsType() throws Exception {
    // Attended request 41 carries four assignees whose type codes are given as Integer or Long and
    // whose raw values do not match their target classes.
    ProcessEngineServiceStandIn.ATTENDED_REQUESTS.put(Long.valueOf(41L), Arrays.asList(
      new Object[] {"type", Integer.valueOf(102)},
      new Object[] {"assignees", new Object[] {
        assignee(Integer.valueOf(Assignment.ASSIGNEE_TYPE_USERS), Integer.valueOf(7)),
        assignee(Integer.valueOf(Assignment.ASSIGNEE_TYPE_GROUPS), "12"),
        assignee(Long.valueOf(Assignment.ASSIGNEE_TYPE_FUNCTION),
          Collections.singletonList(new Object[] {"id", Long.valueOf(3L)})),
        assignee(Long.valueOf(Assignment.ASSIGNEE_TYPE_ROLE), "manager")}}));
    try {
      TaskRequest task = (TaskRequest) ServiceLocator.getProcessEngineService(
        ServiceContextFactory.getServiceContext("jdoe")).getAttendedRequest(Long.valueOf(41L));
      Assignment.Assignee[] assignees = task.getAssignees();
      // Integer 7 for users becomes the string 7, and string 12 for groups becomes Long 12. An id
      // entry list for a function becomes an ActivityClass with id 3, and the role value comes
      // back null.
      assertEquals("7", assignees[0].getValue());
      assertEquals(Long.valueOf(12L), assignees[1].getValue());
      assertEquals(Long.valueOf(3L), ((ActivityClass) assignees[2].getValue()).getId());
      assertNull(assignees[3].getValue());
    } finally {
      // Removes request 41 from the shared map so it does not reach other tests.
      ProcessEngineServiceStandIn.ATTENDED_REQUESTS.remove(Long.valueOf(41L));
    }
  }

  @Test
  public void aValueBeforeItsTypeFailsTheConversion() {
    ServiceLocator.getPrimary();
    try {
      ReturnPreparer.getConversionMap().convert(Assignment.Assignee.class,
        Arrays.asList(new Object[] {"value", "jdoe"}, new Object[] {"type", Long.valueOf(4L)}));
      fail();
    } catch (ReturnException expected) {
    }
  }
}
