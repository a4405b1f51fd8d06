package com.torneno.suiteapi.process.analytics2;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.DrillPathBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.suiteapi.common.DeepCloneable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.log4j.Logger;

/**
 * Describes all relevant information about a drill path.
 *
 */
@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder=DrillPathBinder.class)
@XmlType(propOrder={"dashboardUuid", "otherReportUuid","enabled","expression","linkType","otherReportColumnLocalId"})
public class DrillPath implements Serializable, DeepCloneable {
  // Used only by clone, when super.clone fails and reflective construction also fails.
  protected static final Logger LOG = Logger.getLogger(DrillPath.class.getName());
  /**
   * The field indicating if the drill path is active for the column.
   */
  private boolean enabled;
  /**
   * The expression that is used to determine the drill path ID
   */
  private String expression;
  /**
   * The link type for the exposed binding
   */
  private Integer linkType;
  /**
   * The field for the exposed binding
   */
  private Long otherReportId;
  /**
   * The local column id in the other report.
   */
  private Long otherReportColumnLocalId;
  /**
   * The field for the exposed binding
   */
  private Long dashboardId;
  /**
   * Drill path to the process model details.
   */
  public static final int LINK_TYPE_PROCESS_MODEL_DETAILS = 0;
  /**
   * Drill path to the process details.
   */
  public static final int LINK_TYPE_PROCESS_DETAILS = 1;
  /**
   * Drill path to the task details.
   */
  public static final int LINK_TYPE_TASK = 2;
  /**
   * Drill path to another report.
   */
  public static final int LINK_TYPE_REPORT = 3;
  /**
   * Drill path to another dashboard page.
   */
  public static final int LINK_TYPE_DASHBOARD_PAGE = 4;
  /**
   * Drill path to a URL.
   */
  public static final int LINK_TYPE_URL = 5;
  /**
   * Drill path to the process model dashboard.
   */
  public static final int LINK_TYPE_PROCESS_MODEL_DASHBOARD = 6;
  /**
   * Drill path to the process dashboard.
   */
  public static final int LINK_TYPE_PROCESS_DASHBOARD = 7;
  /**
   * Drill path link type for a user.
   */
  public static final int LINK_TYPE_USER = 8;
  /**
   * Drill path link type for a group.
   */
  public static final int LINK_TYPE_GROUP = 9;
  /**
   * Drill path link type for a forum.
   */
  public static final int LINK_TYPE_FORUM = 10;
  /**
   * Drill path link type for a discussion thread.
   */
  public static final int LINK_TYPE_DISCUSSION_THREAD = 11;
  /**
   * Drill path link type for a message.
   */
  public static final int LINK_TYPE_MESSAGE = 12;
  /**
   * Drill path link type for a document.
   */
  public static final int LINK_TYPE_DOCUMENT = 13;
  /**
   * Drill path link type for a community.
   */
  public static final int LINK_TYPE_COMMUNITY = 14;
  /**
   * Drill path link type for a knowledge center.
   */
  public static final int LINK_TYPE_KNOWLEDGE_CENTER = 15;
  /**
   * Drill path link type for a folder.
   */
  public static final int LINK_TYPE_FOLDER = 16;
  /**
   * Drill path link type for a content.
   */
  public static final int LINK_TYPE_CONTENT = 17;
  /**
   * Drill path link type for people.
   */
  public static final int LINK_TYPE_PEOPLE = 18;
  /**
  * Drill path to another portal page.
  */
  public static final int LINK_TYPE_PORTAL_PAGE = 19;

  @XmlElement
  private String dashboardUuid;
  @XmlElement
  private String otherReportUuid;

  /**
   * Compares this drillPath with the supplied object for equality of all
   * collected data.
   *
   * @param obj_
   *          the other object this instance will compare against to determine
   *          equality
   * @return true if the contents of the supplied object matches the contents of
   *         this object
   */
  @Override
  public boolean equals(Object obj_) {
    // The instanceof test also returns false for null.
    if (!(obj_ instanceof DrillPath)) {
      return false;
    }
    if (this == obj_) {
      return true;
    }

    DrillPath rhs = ( DrillPath ) obj_;
    EqualsBuilder equalsBuilder = new EqualsBuilder();
    // dashboardUuid and otherReportUuid are not compared, and hashCode leaves them out too, so the
    // two methods stay consistent.
    equalsBuilder.append(this.enabled, rhs.enabled);
    equalsBuilder.append(this.expression, rhs.expression);
    equalsBuilder.append(this.linkType, rhs.linkType);
    equalsBuilder.append(this.otherReportId, rhs.otherReportId);
    equalsBuilder.append(this.otherReportColumnLocalId, rhs.otherReportColumnLocalId);
    equalsBuilder.append(this.dashboardId, rhs.dashboardId);
    return equalsBuilder.isEquals();
  }


  @Override
  public int hashCode() {
    // enabled contributes bit 1. The other fields are XORed in from the same set that equals
    // compares.
    int hashCode = (enabled ? 0x00000001 : 0);
    hashCode ^= (expression != null ? expression.hashCode() : 0);
    hashCode ^= (linkType != null ? linkType.hashCode() : 0);
    hashCode ^= (otherReportId != null ? otherReportId.hashCode() : 0);
    hashCode ^= (otherReportColumnLocalId != null ? otherReportColumnLocalId.hashCode() : 0);
    hashCode ^= (dashboardId != null ? dashboardId.hashCode() : 0);
    return hashCode;
  }

  @Override
  public Object clone() {
    // All fields are primitives, Strings, or boxed numbers, so a shallow super.clone copy shares
    // nothing mutable. The fallback copies the id fields by hand.
    DrillPath drillPath = null;
    try {
      drillPath = (DrillPath)super.clone();
    } catch (CloneNotSupportedException e) {
      try {
        drillPath = this.getClass().newInstance();
      } catch (InstantiationException e1) {
        LOG.error("Could not instantitate own class", e);
        drillPath = new DrillPath();
      } catch (IllegalAccessException e1) {
        LOG.error("Could not access own class", e);
        drillPath = new DrillPath();
      }
      drillPath.enabled = enabled;
      drillPath.expression = expression;
      drillPath.linkType = linkType;
      drillPath.otherReportId = otherReportId;
      drillPath.otherReportColumnLocalId = otherReportColumnLocalId;
      drillPath.dashboardId = dashboardId;
    }
    return drillPath;
  }
  
  /**
   * Returns the dashboard page Id that the drill path points to.
   * @return the dashboardId
   */
  @ForeignKey(type="page",
      uuidField = "dashboardUuid",
      nullable=true,
      breadcrumb=BreadcrumbText.reportDrillpathDashboardPage)
      @XmlTransient
  public Long getDashboardId() {
    // This method is excluded from XML. The XML form instead carries dashboardUuid, the field that
    // the ForeignKey annotation names as uuidField.
    return dashboardId;
  }
  /**
   * Changes the dashboard page Id of this drill path
   * @param dashboardId_ the DashBoard Path Id
   */
  public void setDashboardId(Long dashboardId_) {
    this.dashboardId = dashboardId_;
  }
  
  /**
   * Returns if the drillPath is enabled
   * @return the enabled
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Changes the enabled value.
   * @param enabled_ the value to set enabled to
   */
  public void setEnabled(boolean enabled_) {
    this.enabled = enabled_;
  }


  /**
   * Returns the link type for the expression.
   * @return the linkType for this drill path
   */
  public Integer getLinkType() {
    // Expected to be one of the LINK_TYPE constants (0 to 19), or null when no link type is set.
    return linkType;
  }

  /**
   * Changes the linkType value to the supplied value.
   * @param linkType_ to set the linkType to
   */
  public void setLinkType(Integer linkType_) {
    // The value is stored without any check against the LINK_TYPE range.
    this.linkType = linkType_;
  }

  /**
   * Returns the report Id that the drill path points to.
   * @return the otherReportId
   */
  @ForeignKey(type="content",
      uuidField="otherReportUuid",
      nullable=true,
      breadcrumb=BreadcrumbText.reportDrillpathReport)
  @XmlTransient
  public Long getOtherReportId() {
    // This method is excluded from XML. The XML form instead carries otherReportUuid, the field
    // that the ForeignKey annotation names as uuidField.
    return otherReportId;
  }

  /**
   * Changes the value.
   * @param otherReportId_ the value to set otherReportId to
   */
  public void setOtherReportId(Long otherReportId_) {
    this.otherReportId = otherReportId_;
  }

  /**
   * Returns the expression used to determine the destination
   * @return the expression for this drill path
   */
  public String getExpression() {
    return expression;
  }
  /**
   * Changes the expression to the parameter value
   * @param expression_ the expression to set this as
   */
  public void setExpression(String expression_) {
    this.expression = expression_;
  }
  /**
   * Returns the reportColumnLocalId that the drill path points to.
   * @return the otherReportColumnLocalId
   */
  public Long getOtherReportColumnLocalId() {
    return otherReportColumnLocalId;
  }

  /**
   * Changes the value.
   * @param otherReportColumnLocalId_ the value to set otherReportColumnLocalId to
   */
  public void setOtherReportColumnLocalId(Long otherReportColumnLocalId_) {
    this.otherReportColumnLocalId = otherReportColumnLocalId_;
  }
  
}
