package com.torneno.suiteapi.portal;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.datatype.TypeRefBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.ix.xml.adapters.PagePortletsAdapter;
import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.type.TypeRef;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <P>
 * This is the Page object. It is the basic data structure for defining pages and their individual parts. A Page
 * consists of a group of zones that contain Portlets which are displayed in a tiled array.
 */
@Deprecated
@XmlType(propOrder = { "template", "zoneCount", "approvalRequired", "uuid", "portlets", "dataContextType" })
@PageDataType
public class Page extends PageInfo {

  // Page states.
  public static final int STATE_NEW_DRAFT = 0;
  // States 0 to 5 are plain ints. setState accepts any int, so a value outside this list is stored
  // as given.
  public static final int STATE_NEW_SUBMITTED = 1;
  public static final int STATE_PUBLISHED = 2;
  public static final int STATE_DRAFT = 3;
  public static final int STATE_SUBMITTED = 4;
  public static final int STATE_LOCKED = 5;

  // Define sort fields.
  public static final Integer SORT_BY_NAME = new Integer(0);
  // Each constant is a distinct boxed object from new Integer, so compare sort fields with equals,
  // not ==.
  public static final Integer SORT_BY_DESCRIPTION = new Integer(1);
  public static final Integer SORT_BY_STATE = new Integer(2);
  public static final Integer SORT_BY_DRAFT_OWNER = new Integer(3);
  public static final Integer SORT_BY_APPROVAL_REQUIRED = new Integer(4);
  public static final Integer SORT_BY_CREATOR = new Integer(5);
  public static final Integer SORT_BY_DATE_CREATED = new Integer(6);
  public static final Integer SORT_BY_DATE_MODIFIED = new Integer(7);
  public static final Integer SORT_BY_CATEGORY_ID = new Integer(8);
  public static final Integer SORT_BY_TEMPLATE = new Integer(9);
  // No constant uses 10, so the sort values are not a contiguous range.
  public static final Integer SORT_BY_MODIFIER = new Integer(11);
  public static final Integer SORT_BY_PUBLIC = new Integer(12);
  public static final Integer SORT_BY_ZONE_COUNT = new Integer(13);
  public static final Integer SORT_BY_URL = new Integer(14);
  public static final Integer SORT_BY_TYPE = new Integer(15);
  public static final Integer SORT_BY_ID = new Integer(16);
  public static final Integer SORT_BY_GROUP = new Integer(17);
  public static final Integer SORT_BY_ACCESS_LEVEL = new Integer(18);

  // Only getters marked @XmlElement are written to XML. Each of them must appear in the propOrder
  // list on the class, or JAXB rejects the mapping. State, draft owner, access level and role map
  // are @XmlTransient and stay out.
  private String  uuid;
  private int     _state;
  private String  _draftOwner;
  private boolean _approval;
  private String  _template;
  // Rows and columns follow the zone definition of the template. Nothing here checks the array
  // against zoneCount or template.
  private Portlet _portlets[][];
  private int     _zoneCount;
  // Starts at 0 and is not exported to XML.
  private int     _accessLevel = 0;
  private PageRoleMap _roleMap;
  private TypeRef dataContextType;
  
  public Page () {
  }

  // Sets only name, template and zone count. Portlets, uuid and role map stay null, and state
  // stays 0, which is STATE_NEW_DRAFT.
  public Page (String name_, String template_, int zoneCount_) {
    super(name_);
    _template = template_;
    _zoneCount = zoneCount_;
  }

  /**
   * return this page's UUID.
   *
   * @return this page's UUID.
   */
  @XmlElement
  @ConvertWith(UuidParameterConverter.class)
  public String getUuid() {
    return uuid;
  }

  /**
   * set this page's UUID
   *
   * @param uuid_ this page's UUID.
   */
  public void setUuid(String uuid_) {
    this.uuid = uuid_;
  }



  /**
   * Returns the zone count of a page
   */
  @XmlElement
  public int getZoneCount () {
    return _zoneCount;
  }

  /**
   * Sets the zone count of a page.
   */
  public void setZoneCount(int zoneCount_) {
    _zoneCount = zoneCount_;
  }

  /**
   * Gets page state. Possible states are available as static constants.
   *
   * @return the page state
   */
  @XmlTransient
  public int getState() {
    return _state;
  }

  /**
   * Sets page state.
   *
   * @param state_ The new state of the page.
   */
  public void setState(int state_) {
    this._state = state_;
  }

  /**
   * Returns the name of the draft owner
   */
  @XmlTransient
  public String getDraftOwner() {
    return _draftOwner;
  }

  /**
   * Sets the draft owner
   *
   * @param draftOwner_ the draft owner
   */
  public void setDraftOwner(String draftOwner_) {
    _draftOwner = draftOwner_;
  }

  /**
   * Returns a true value if the page requires approval or has been approved at some point in time (even if it was
   * recently set to not require approval).
   *
   * @return a true value if the page requires approval or has been approved in the past.
   */
  @XmlElement
  public boolean isApprovalRequired() {
    return _approval;
  }

  /**
   * Sets the approval setting of the page.
   *
   * @param approvalSetting_ the approval setting of the page
   */
  public void setApprovalRequired(boolean approvalSetting_) {
    this._approval = approvalSetting_;
  }

  /**
   * Returns the template name of a page
   *
   * @return the template name of the page
   */
  @XmlElement
  public String getTemplate() {
    return _template;
  }

  /**
   * Sets the type of template to use for this page.
   * Callers of this PUBLIC API command must specify a template that matches the standard zero origin status:
   * For example: <BR>Template -- Zone Definition <BR>&quot;3Column&quot; -- (0,0),(1,1),(2,2)
   * <BR>&quot;2HeaderLeft&quot; -- (0,0),(0,1),(1,1)
   * <BR>&quot;2Column&quot; -- (0,0),(0,1)
   * <BR>&quot;1Column&quot; -- (0,0)
   *
   * @param template_ the type of template to display
   */
  public void setTemplate(String template_) {
    this._template = template_;
  }

  /**
   * Returns a two-dimensional array of Portlet objects, matched to the zone definition of the page.
   *
   * @return 2D array of portlets on the page
   */
  @XmlElement
  @XmlJavaTypeAdapter(PagePortletsAdapter.class)
  @HasForeignKeys(
    breadcrumb = BreadcrumbText.pagePortlet
  )
  public Portlet[][] getPortlets() {
    // Returns the stored array itself, or null if it was never set.
    return _portlets;
  }

  /**
   * Sets the two-dimensional array of Portlet objects on the page.
   *
   * @param portlets_ 2D array of Portlet objects
   */
  public void setPortlets(Portlet[][] portlets_) {
    this._portlets = portlets_;
  }

  @XmlTransient
  public int getAccessLevel() {
    return _accessLevel;
  }

  public void setAccessLevel(int accessLevel_) {
    _accessLevel = accessLevel_;
  }

  /**
   * Gets the Role Map object of the page.
   *
   * @return _roleMap
   */
  @XmlTransient
  public PageRoleMap getRoleMap() {
    return _roleMap;
  }

  /**
   * Sets the Role Map object of the page.
   *
   * @param role_
   */
  public void setRoleMap(PageRoleMap role_) {
    _roleMap = role_;
  }

  /**
   * Get the TypeRef of the data type representing the page data context
   */
  @XmlElement(required=false)
  @ComplexForeignKey(
    nullable = true,
    breadcrumb = BreadcrumbText.pageDataContext
  )
  @ForeignKeyCustomBinder(
    binder = TypeRefBinder.class
  )
  public TypeRef getDataContextType() {
    // May be null, as the foreign key annotation declares it nullable.
    return this.dataContextType;
  }

  /**
   * Set the context type of data that powers this page (ie in objects)
   *
   * @param dataContextType
   */
  public void setDataContextType(TypeRef dataContextType) {
    this.dataContextType = dataContextType;
  }

  @Override
  public String toString() {
    // Output holds the superclass string plus uuid only. Template, state and portlets are left
    // out.
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
      .appendSuper(super.toString())
      .append("uuid", uuid)
      .toString();
  }

}
