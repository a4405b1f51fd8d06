package com.torneno.suiteapi.process.analytics2;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.ReportColumnBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.ix.refs.HasForeignKeys;
import com.torneno.suiteapi.common.DeepCloneable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

/**
 * Describes all relevant information about a column. The information includes
 * whether it's displayed, whether a column is used to group records, which
 * function to apply to the column during an aggregation, and the expression
 * used to define the data for the column.
 *
 */
@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder=ReportColumnBinder.class)
@XmlType(propOrder={"columnAggregationFunction",
  "drillPath",
  "expression",
  "formatToken",
  "group",
  "icon",
  "lastAggregateToken",
  "lastFormatToken",
  "localId",
  "name",
  "show"
})
public class Column implements Serializable, DeepCloneable {
  protected static final Logger LOG = Logger.getLogger(Column.class.getName());  
  // Aggregation codes are not contiguous (22 to 38, with 36 unused). A null
  // _columnAggregationFunction means no aggregation is applied.
  public static final int COL_AGGREGATION_SUM = 22;
  public static final int COL_AGGREGATION_AVG = 23;
  public static final int COL_AGGREGATION_COUNT = 24;
  // COL_AGGREGATION_TYPES below lists codes 34 and 35, the exclude-null variants, rather than 22
  // and 23. It also leaves out median and mode.
  @Deprecated
  public static final int COL_AGGREGATION_SUM_EXCLUDE_NULL = 34;
  @Deprecated
  public static final int COL_AGGREGATION_AVG_EXCLUDE_NULL = 35;
  public static final int COL_AGGREGATION_GEOMEAN = 25;
  public static final int COL_AGGREGATION_MAX = 26;
  public static final int COL_AGGREGATION_MIN = 27;
  @Deprecated
  public static final int COL_AGGREGATION_MEDIAN = 28;
  @Deprecated
  public static final int COL_AGGREGATION_MODE = 29;
  public static final int COL_AGGREGATION_STDDEV = 30;
  public static final int COL_AGGREGATION_VAR = 31;
  public static final int COL_AGGREGATION_PERCENT_TRUE = 32;
  public static final int COL_AGGREGATION_PERCENT_FALSE = 33;
  /**
   * Concatenate a set of column values into string.
   */
  public static final int COL_AGGREGATION_CONCATENATE = 37;
  /**
   * Concatenate a set of column values into string without repetitions.
   */
  public static final int COL_AGGREGATION_CONCATENATE_WO_REPEAT = 38;

  /**
   * Aggregation functions supported in the engine.
   */
  public static final List<Integer> COL_AGGREGATION_TYPES = Arrays.asList(new Integer[]{
    COL_AGGREGATION_COUNT,
    COL_AGGREGATION_SUM_EXCLUDE_NULL,
    COL_AGGREGATION_AVG_EXCLUDE_NULL,
    COL_AGGREGATION_GEOMEAN,
    COL_AGGREGATION_MAX,
    COL_AGGREGATION_MIN,
    COL_AGGREGATION_STDDEV,
    COL_AGGREGATION_VAR,
    COL_AGGREGATION_PERCENT_TRUE,
    COL_AGGREGATION_PERCENT_FALSE,
    COL_AGGREGATION_CONCATENATE,
    COL_AGGREGATION_CONCATENATE_WO_REPEAT
  });

  /**
   * The identifier for the column within its report.
   */
  private Integer localId;
  /**
   * The expression that defines the data in the column.
   */
  private String _expression;
  /**
   * Whether or not the column will be displayed in the report.
   */
  private boolean _show;
  /**
   * Whether or not the column will be used to group the report results.
   */
  private boolean _group;
  /**
   * The aggregation function that will be used for the column value in the
   * final report results.
   */
  private Integer _columnAggregationFunction;
  /**
   * The cached string form of the column ID, such as "c0".
   */
  private String _stringId;

  // Only id, name, show, format token and expression are printed. Group, aggregation, icon and
  // drill path are left out.
  @Override
  public String toString() {
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
      .append("id", localId)
      .append("name", _name)
      .append("show", _show)
      .append("token", _formatToken)
      .append("expression", _expression)
      .toString();
  }
  
  /**
   * Contains all of the info for determining the data and appearance of the
   * drillpath binding
   */
  private DrillPath drillPath = new DrillPath();
  /**
   * The name of the column.
   */
  private String _name;
  /**
   * The icon of the column.
   */
  private String _icon;
  /**
   * The format token of the column.
   */
  private String _formatToken;
  /**
   * The last format token of the column.
   */
  private String _lastFormatToken;
  /**
   * The last aggregate token of the column.
   */
  private String _lastAggregateToken;

  

  /**
   * Creates an empty column.
   */
  public Column() {  
  }

  /**
   * Creates a column with the given identifier, name, expression, visibility
   * and format token.
   * 
   * @param localId_
   * @param name_
   * @param expression_
   * @param show_
   * @param formatToken_
   */
  public Column(Integer localId_, String name_, String expression_, boolean show_, String formatToken_) {    
    // _stringId is left null, so getStringId derives it from localId on first use. The drill path
    // keeps the default empty DrillPath.
    this.localId = localId_;    
    this._name = name_;
    this._expression = expression_;
    this._show = show_;
    this._formatToken = formatToken_;
    this._group = false;
    this._columnAggregationFunction = null;    
  }
  
  /**
   * Compares this column with the supplied object for equality of all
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
    // The instanceof test also returns false for null. Subclass instances can compare equal to a
    // Column.
    if (!(obj_ instanceof Column)) {
      return false;
    }
    if (this == obj_) {
      return true;
    }

    Column rhs = ( Column ) obj_;
    EqualsBuilder equalsBuilder = new EqualsBuilder();
    equalsBuilder.append(this.localId, rhs.localId);
    equalsBuilder.append(this._expression, rhs._expression);
    equalsBuilder.append(this._show, rhs._show);
    equalsBuilder.append(this._group, rhs._group);
    equalsBuilder.append(this._columnAggregationFunction, rhs._columnAggregationFunction);
    // This delegates to DrillPath.equals, which ignores the drill path's uuid fields.
    equalsBuilder.append(this.drillPath, rhs.drillPath);
    equalsBuilder.append(this._name, rhs._name);
    equalsBuilder.append(this._icon, rhs._icon);
    equalsBuilder.append(this._formatToken, rhs._formatToken);
    equalsBuilder.append(this._lastFormatToken, rhs._lastFormatToken);
    equalsBuilder.append(this._lastAggregateToken, rhs._lastAggregateToken);
    return equalsBuilder.isEquals();
  }


  @Override
  public int hashCode() {
    // The hash is the XOR of exactly the fields that equals compares, so equal columns get equal
    // hashes. _show and _group contribute the fixed bits 1 and 2.
    int hashCode = 0;
    hashCode ^= (localId != null ? localId.hashCode() : 0);
    hashCode ^= (_expression != null ? _expression.hashCode() : 0);
    hashCode ^= (_show ? 0x00000001 : 0);
    hashCode ^= (_group ? 0x00000002 : 0);
    hashCode ^= (_columnAggregationFunction != null ? _columnAggregationFunction.hashCode() : 0);
    hashCode ^= (drillPath != null ? drillPath.hashCode() : 0);
    hashCode ^= (_name != null ? _name.hashCode() : 0);
    hashCode ^= (_icon != null ? _icon.hashCode() : 0);
    hashCode ^= (_formatToken != null ? _formatToken.hashCode() : 0);
    hashCode ^= (_lastFormatToken != null ? _lastFormatToken.hashCode() : 0);
    hashCode ^= (_lastAggregateToken != null ? _lastAggregateToken.hashCode() : 0);
    return hashCode;
  }

  @Override
  public Object clone() {
    // The usual path is a shallow field copy by super.clone. If that throws, a fresh instance is
    // built and the fields are copied by hand. The String and Integer fields are immutable, so
    // sharing them is enough.
    Column column = null;
    try {
      column = (Column)super.clone();
    } catch (CloneNotSupportedException e) {
      try {
        column = this.getClass().newInstance();
      } catch (InstantiationException e1) {
        LOG.error("Could not instantitate own class", e);
        column = new Column();
      } catch (IllegalAccessException e1) {
        LOG.error("Could not access own class", e);
        column = new Column();
      }
      column.localId = localId;
      column._expression = _expression;
      column._show = _show;
      column._group = _group;
      column._columnAggregationFunction = _columnAggregationFunction;
      column._stringId = _stringId;
      column._name = _name;
      column._icon = _icon;
      column._formatToken = _formatToken;
      column._lastFormatToken = _lastFormatToken;
      column._lastAggregateToken = _lastAggregateToken;        
    }
    // Both paths replace the drill path with its own clone, so the copy never shares a mutable
    // DrillPath with the original. A null drill path stays null.
    column.drillPath = (drillPath != null ? (DrillPath) drillPath.clone() : null);
    return column;
  }
  /**
   * Returns the value identifying the aggregation function, if any.
   * 
   * @return an aggregation function type or null if no aggreation is performed
   */
  public Integer getColumnAggregationFunction() {
    return _columnAggregationFunction;
  }

  /**
   * Sets the aggregation function to be applied for a column.
   * 
   * @param columnAggregationFunction_ the apply aggregation function for the column
   */
  public void setColumnAggregationFunction(Integer columnAggregationFunction_) {
    this._columnAggregationFunction = columnAggregationFunction_;
  }

  /**
   * Returns the expression the column represents.
   * 
   * @return the expression the column represents.
   */
  public String getExpression() {
    return _expression;
  }

  /**
   * Changes the expression the column represents.
   * 
   * @param expression_ the new expression the column represents.
   */
  public void setExpression(String expression_) {
    this._expression = expression_;
  }
  /**
   * Checks to see if the column is used as part of the grouping filter.
   * 
   * @return true if the column is used as part of the grouping filter
   */
  public boolean getGroup() {
    return _group;
  }

  /**
   * 
   * @param group_ the indicator to the engine if the column is part of the
   *          grouping fields.
   */
  public void setGroup(boolean group_) {
    this._group = group_;
  }

  /**
   * Returns the name that will be displayed for the column.
   * 
   * @return the name that will be displayed for the column.
   */
  public String getName() {
    return _name;
  }

  /**
   * Sets the name that will be displayed for the column.
   * 
   * @param name_ the name that will be displayed for the column.
   */
  public void setName(String name_) {
    this._name = name_;
  }

  /**
   * Returns if the column is going to be rendered in the final XML results.
   * 
   * @return whether or not the column should be rendered
   */
  public boolean getShow() {
    return _show;
  }

  /**
   * Sets if the column is going to be rendered in the final XML results.
   * 
   * @param show_ whether or not the column should be rendered
   */
  public void setShow(boolean show_) {
    this._show = show_;
  }

  /**
   * A readonly property containing the Column ID, such as "c0", where the "0"
   * is replaced by the Column ID.
   * 
   * @return the Column ID
   */
  @XmlTransient
  public String getStringId() {
    // The ID is derived once and cached until setLocalId clears it. A null localId throws
    // NullPointerException here.
    if (null == _stringId) {
      _stringId = getStringId(localId.intValue());
    }
    return _stringId;
  }

  /**
   * Returns the String value for a Column ID, such as "c0", where the "0" is
   * replaced by the Column ID.
   * 
   * @param colId
   *          the integer column ID
   * @return the String column ID
   */
  public static String getStringId(int colId) {
    // The prefix "c" is added to the decimal number, so 7 gives "c7" and -1 gives "c-1".
    return new StringBuilder("c").append(colId).toString();
  }

  /**
   * Returns the integer value of the column ID, such as 0, where 0 is this
   * column object's column ID.
   * 
   * @return the Column ID
   */
  public Integer getLocalId() {
    return localId;
  }

  /**
   * Sets the ID for the column and clears the cached string ID.
   * 
   * @param localId_ the integer to be the column ID
   */
  public void setLocalId(Integer localId_) {
    // The cache is cleared so that the next getStringId rebuilds the ID from the new localId
    // instead of returning the old one.
    this._stringId = null;
    this.localId = localId_;
  }

  /**
   * Gets the format token for column rendering.
   *
   * @return the token
   */
  public String getFormatToken() {
    return _formatToken;
  }

  /**
   * Sets the format token for column rendering.
   *
   * @param formatToken_ the format token
   */
  public void setFormatToken(String formatToken_) {
    _formatToken = formatToken_;
  }
  /**
   * Returns the drill path of the column.
   * @return the drillPath
   */
  @HasForeignKeys(breadcrumb=BreadcrumbText.reportDrillpath)
  public DrillPath getDrillPath() {
    return drillPath;
  }
  /**
   * Sets the new value for the DrillPath.
   *
   * @param drillPath_ the drillPath to set
   */
  public void setDrillPath(DrillPath drillPath_) {
    this.drillPath = drillPath_;
  }
  /**
   * Returns a value that only represents the expression of the drill path.
   * @return the drillPathExpression
   */
  @XmlTransient
  public String getDrillPathExpression() {
    // This throws NullPointerException if setDrillPath was given null.
    return drillPath.getExpression();
  }
  /**
   * Gets the last format token for column rendering.
   *
   * @return the token
   */
  public String getLastFormatToken() {
    return _lastFormatToken;
  }

  /**
   * Sets the last format token for column rendering.
   *
   * @param lastFormatToken_ the last format token
   */
  public void setLastFormatToken(String lastFormatToken_) {
    _lastFormatToken = lastFormatToken_;
  }

  /**
   * Gets the last tokenized string of the aggregated data.
   *
   * @return the token
   */
  public String getLastAggregateToken() {
    return _lastAggregateToken;
  }

  /**
   * Sets the last tokenized string of the aggregated data.
   *
   * @param lastAggregateToken_ the last tokenized string of the aggregated
   *          data
   */
  public void setLastAggregateToken(String lastAggregateToken_) {
    _lastAggregateToken = lastAggregateToken_;
  }
  /**
   * Returns the icon.
   * @return the icon
   */
  public String getIcon() {
    return _icon;
  }

  /**
   * Sets the icon for the column.
   * @param icon the icon to set
   */
  public void setIcon(String icon) {
    this._icon = icon;
  }
}
