package com.torneno.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.kougar.standin.PersonalizationGroupServiceStandIn;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.kougar.standin.ProcessExecutionServiceStandIn;
import com.torneno.services.exceptions.ResourceDisabledException;
import com.torneno.services.exceptions.ResourceRestrictedException;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.ProcessExecutionService;

import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProcessKougarServiceInvocationHandlerTest {

  private static final String PROCESS_OFF = "conf.suite.PROCESS_OFF";
  private static final String RESTRICT = "conf.suite.RESTRICT_PROCESS_TO_GROUP";

  /**
   * getConfig returns the object that initConfig refills from system properties and that the tests
   * switch directly.
   */
  private final ProcessKougarServiceConfig config = ProcessKougarServiceConfig.getConfig();
  private final Set<Long> completedStores = ProcessExecutionServiceStandIn.COMPLETED_STORES;

  @BeforeClass
  public static void usersAndGroup() {
    // Added once for the class: "member" belongs to group 41, and "outsider" belongs to no group.
    PersonalizationUserprofileServiceStandIn.addUser("member", 1L);
    PersonalizationUserprofileServiceStandIn.addUser("outsider", 1L);
    PersonalizationGroupServiceStandIn.addGroup(41L, "group-41", "member");
  }

  @After
  public void switchProcessOnForEveryone() {
    System.clearProperty(PROCESS_OFF);
    System.clearProperty(RESTRICT);
    config.setDisabled(false);
    config.setRestrictedToGroupId(null);
  }

  private static ProcessExecutionService processService(String username) {
    return ServiceLocator.getProcessExecutionService(ServiceContextFactory.getServiceContext(username));
  }

  @Test
  public void switchedOffProcessServicesRefuseEveryCaller() throws Exception {
    config.setDisabled(true);
    try {
      ServiceLocator.getProcessExecutionService(ServiceContextFactory.getAdministratorServiceContext()).completeStore(1L);
      fail();
    } catch (ResourceDisabledException e) {
      assertEquals(ProcessExecutionService.class.getName(), e.getResourceName());
      assertEquals(ServiceContextFactory.ADMIN_USERNAME, e.getUsername());
    }
    assertFalse(completedStores.contains(1L));
    // Only process services are switched off, and the group service still answers.
    assertTrue(ServiceLocator.getGroupService(ServiceContextFactory.getServiceContext("member")).isUserMember("member", 41L));
  }

  @Test
  public void restrictedProcessServicesServeOnlyTheGroupAndTheAdministrator() throws Exception {
    config.setRestrictedToGroupId(41L);
    try {
      processService("outsider").completeStore(2L);
      fail();
    } catch (ResourceRestrictedException e) {
      assertEquals("outsider", e.getUsername());
    }
    processService("member").completeStore(3L);
    ServiceLocator.getProcessExecutionService(ServiceContextFactory.getAdministratorServiceContext()).completeStore(4L);
    assertFalse(completedStores.contains(2L));
    assertTrue(completedStores.contains(3L));
    assertTrue(completedStores.contains(4L));

    // Under a group the member does not belong to, even the member is refused.
    config.setRestrictedToGroupId(99L);
    try {
      processService("member").completeStore(5L);
      fail();
    } catch (ResourceRestrictedException expected) {
    }
  }

  @Test
  public void settingsSwitchTheProcessOffOrRestrictItAndUnreadableOnesSwitchItOff() {
    // initConfig reads both properties: "41" restricts to group 41 without disabling, and
    // PROCESS_OFF "true" disables the services.
    System.setProperty(RESTRICT, "41");
    ProcessKougarServiceConfig.initConfig();
    assertFalse(config.isDisabled());
    assertEquals(Long.valueOf(41L), config.getRestrictedToGroupId());

    System.setProperty(PROCESS_OFF, "true");
    ProcessKougarServiceConfig.initConfig();
    assertTrue(config.isDisabled());

    System.clearProperty(PROCESS_OFF);
    // A group id that is not a number disables the process services and leaves no restriction.
    System.setProperty(RESTRICT, "forty-one");
    ProcessKougarServiceConfig.initConfig();
    assertTrue(config.isDisabled());
    assertNull(config.getRestrictedToGroupId());
  }
}
