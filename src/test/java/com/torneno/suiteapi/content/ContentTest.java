/*
 * Checks Content bean behaviour through several subclasses: visibility and security bit masks,
 * lifecycle state bits, version ids, and the mapping from type and subtype to bean class. Round
 * trips through the content service check that each created object comes back as its own bean
 * class with its fields intact. The constant tests cover how Constant splits a TypedValue into a
 * return type and a list flag, and how it rebuilds the value.
 */
package com.torneno.suiteapi.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.connectedsystems.ConnectedSystem;
import com.torneno.kougar.standin.ContentServiceStandIn;
import com.torneno.rules.dt.DecisionTable;
import com.torneno.suiteapi.applications.Application;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.knowledge.Document;
import com.torneno.suiteapi.rules.Constant;
import com.torneno.suiteapi.rules.RulesFolder;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.external.config.content.DataStoreConfigContent;

import java.util.Arrays;

import org.junit.Test;

public class ContentTest {

  @Test
  public void stateVisibilityAndSecurityMasks() {
    Content c = new Document();
    assertEquals(Integer.valueOf(ContentConstants.VIS_DEFAULT), c.getVisibility());
    c.addVisibility(ContentConstants.VIS_SYSTEM);
    c.removeVisibility(ContentConstants.VIS_SEARCHABLE);
    // Starting from VIS_DEFAULT, adding VIS_SYSTEM and removing VIS_SEARCHABLE must leave 0x01 |
    // 0x04 | 0x20 = 0x25.
    assertEquals(Integer.valueOf(0x01 | 0x04 | 0x20), c.getVisibility());
    assertFalse(c.visibilityContains(ContentConstants.VIS_SEARCHABLE));

    // Adding bit 2 twice still leaves 2, so addSecurity ORs. securityContains is true when any bit
    // overlaps, as in 2 & 3 = 2, and false for 2 & 4 = 0.
    c.addSecurity(2);
    c.addSecurity(2);
    assertEquals(Integer.valueOf(2), c.getSecurity());
    assertTrue(c.securityContains(3));
    assertFalse(c.securityContains(4));
    // Removing 6 clears bits 2 and 4: 2 & ~6 = 0.
    c.removeSecurity(6);
    assertEquals(Integer.valueOf(0), c.getSecurity());

    // setState replaces the whole state, so switching to active-published must drop the
    // pending-approval and rejected bits.
    c.setState(ContentConstants.STATE_ACTIVE_PENDING_APPROVAL);
    assertEquals(0, c.getState() & ContentConstants.STATE_PUBLISHED);
    c.setState(ContentConstants.STATE_ACTIVE_PUBLISHED);
    assertEquals(0, c.getState() & (ContentConstants.STATE_PENDING_APPROVAL | ContentConstants.STATE_REJECTED));
  }

  @Test
  public void versionsGiveCurrentAndOriginalIds() {
    Content c = new Document();
    c.setId(5L);
    assertEquals(Long.valueOf(5L), c.getCurrentContentId());
    // Versions are read newest first: index 0 (30) is the current id and the last entry (10) is
    // the original. With no versions, the current id falls back to the content id, 5.
    c.setVersions(new Long[] {30L, 20L, 10L});
    assertEquals(Long.valueOf(30L), c.getCurrentContentId());
    assertEquals(Long.valueOf(10L), c.getOriginalContentId());
  }

  @Test
  public void beanClassFollowsTypeAndSubtype() {
    // Type 1 accepts a null subtype. Type 32 with subtype 1 maps to no bean class and throws
    // IllegalArgumentException.
    assertEquals(Document.class, ContentBeanFactory.getContentClass(1L, null));
    assertEquals(Folder.class, ContentBeanFactory.getContentClass(2L, 0L));
    // The filter for rules folders names the type and subtype of the rules folder bean.
    ContentFilter rulesFolders = ContentFilter.RULE_FOLDERS;
    assertEquals(RulesFolder.class,
        ContentBeanFactory.getContentClass(rulesFolders.getTypemask().longValue(), rulesFolders.getSubtype().longValue()));
    assertEquals(Constant.class, ContentBeanFactory.getContentClass(32L, 0L));
    assertEquals(Application.class, ContentBeanFactory.getContentClass(64L, 0L));
    assertEquals(ConnectedSystem.class, ContentBeanFactory.getContentClass(128L, 200000L));
    try {
      ContentBeanFactory.getContentClass(32L, 1L);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void connectedSystemComesBackFromTheEngineAsItsBean() throws Exception {
    // Creates custom-type content with the connected-system subtype through ContentServiceStandIn,
    // then reads it back through the locator. It must arrive as a ConnectedSystem with its name
    // and no shared config parameters.
    Long id = new ContentServiceStandIn().create(Arrays.asList(new Object[] {"type", ContentConstants.TYPE_CUSTOM},
        new Object[] {"subtype", ContentConstants.SUBTYPE_CONNECTED_SYSTEM}, new Object[] {"name", "CRM"}), 0);
    Content content = ServiceLocator.getContentService(ServiceLocator.getAdministratorServiceContext()).getContent(id);
    assertEquals(ConnectedSystem.class, content.getClass());
    assertEquals("CRM", content.getName());
    assertNull(((ConnectedSystem) content).getSharedConfigParameters());
  }

  @Test
  public void decisionTableDataStoreConfigAndTextConstantComeBackAsTheirBeans() throws Exception {
    ContentService cs = ServiceLocator.getContentService(ServiceLocator.getAdministratorServiceContext());
    DecisionTable table = new DecisionTable();
    table.setName("Discounts");
    // Each object goes through create with VERSION_CURRENT and then getContent, so its class and
    // fields must survive both directions.
    assertEquals("Discounts", ((DecisionTable) cs.getContent(cs.create(table, ContentConstants.VERSION_CURRENT))).getName());

    DataStoreConfigContent config = new DataStoreConfigContent();
    config.setName("Orders store");
    config.setType(ContentConstants.TYPE_CUSTOM);
    config.setSubtype(ContentConstants.SUBTYPE_DATA_STORE_CONFIG);
    Content configBack = cs.getContent(cs.create(config, ContentConstants.VERSION_CURRENT));
    assertEquals(DataStoreConfigContent.class, configBack.getClass());
    assertEquals("Orders store", configBack.getName());

    Constant constant = new Constant();
    constant.setTypedValue(new TypedValue(AppianTypeLong.STRING, "hello"));
    Constant constantBack = (Constant) cs.getContent(cs.create(constant, ContentConstants.VERSION_CURRENT));
    assertEquals(new TypedValue(AppianTypeLong.STRING, "hello"), constantBack.getTypedValue());
  }

  @Test
  public void constantTakesTypeAndListFlagFromItsTypedValue() {
    Constant constant = new Constant();
    // A list-of-string value is stored as return type STRING plus multiple 1, and getTypedValue
    // rebuilds LIST_OF_STRING with the same array.
    constant.setTypedValue(new TypedValue(AppianTypeLong.LIST_OF_STRING, new String[] {"a", "b"}));
    assertEquals(AppianTypeLong.STRING, constant.getReturnType());
    assertEquals(Integer.valueOf(1), constant.getMultiple());
    TypedValue tv = constant.getTypedValue();
    assertEquals(AppianTypeLong.LIST_OF_STRING, tv.getInstanceType());
    assertArrayEquals(new String[] {"a", "b"}, (String[]) tv.getValue());

    // A single INTEGER value sets multiple back to 0, and the value comes back unchanged.
    constant.setTypedValue(new TypedValue(AppianTypeLong.INTEGER, 7L));
    assertEquals(Integer.valueOf(0), constant.getMultiple());
    assertEquals(new TypedValue(AppianTypeLong.INTEGER, 7L), constant.getTypedValue());
  }

  @Test
  public void documentSizeAndVersions() {
    com.torneno.suiteapi.collaboration.Document d = new com.torneno.suiteapi.collaboration.Document();
    d.setSize(1536);
    // 1536 bytes give 1.5, which is 1536 / 1024. With 2 stored versions the total reported is 3.
    assertEquals(1.5, d.getSizeInKB(), 0.0);
    d.setNumberOfVersions(2);
    assertEquals(3, d.getTotalNumberOfVersions());
  }
}
