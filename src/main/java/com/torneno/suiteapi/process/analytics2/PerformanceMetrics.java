package com.torneno.suiteapi.process.analytics2;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Allows mapping between the performance object and title/attribute information.
 *
 */
public class PerformanceMetrics implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * The attributes of the performance.
   */
  private PerformanceAttributes[] _performanceAttributes;
  /**
   * This value is the user who ran the report.
   */
  private String _username;
  /**
   * The time when the user ran the report.
   */
  private Timestamp _executionTimestamp;
  /**
   * The name of the report.
   */
  private String _reportName;
  /**
   * The maximum amount time taken for the report
   */
  private double _maximumReportTime;
  /**
   * The maximum amount time taken by the master node(s) for the report
   */
  private double _maximumReportTimeMaster = Double.NEGATIVE_INFINITY;
  /**
   * The total amount of time taken for the report together
   */
  private double _totalTime;
  /**
   * The counter used to hand out order values.
   */
  private AtomicInteger order;
  
  /**
   * Gets the user who ran the report/page.
   *
   * @return the user who ran the report
   */
  public String getUsername() {
    return _username;
  }
  
  /**
   * Sets the user for the performance.
   *
   * @param username_ the user for the performance
   */
  public void setUsername(String username_) {
    _username = username_;
  }

  /**
   * Gets the time of execution.
   *
   * @return the execution timestamp
   */
  public Timestamp getExecutionTimestamp() {
    return _executionTimestamp;
  }

  /**
   * Sets the time of execution.
   *
   * @param executionTimestamp_ the execution timestamp
   */
  public void setExecutionTimestamp(Timestamp executionTimestamp_) {
    _executionTimestamp = executionTimestamp_;
  }
  
  /**
   * Gets the maximum time taken for the report.
   *
   * @return the maximum time
   */
  public double getMaximumReportTime() {
    return _maximumReportTime;
  }

  /**
   * Sets the maximum time taken for the report.
   *
   * @param maximumReportTime_ the maximum time
   */
  public void setMaximumReportTime(double maximumReportTime_) {
    _maximumReportTime = maximumReportTime_;
  }

  /**
   * Gets the maximum time taken by the master node(s) for the report.
   *
   * @return the maximum time
   */
  public double getMaximumReportTimeMaster() {
    // This returns negative infinity until it is set, so any real time compares greater and an
    // unset value is not mistaken for 0. In contrast, getMaximumReportTime defaults to 0.0.
    return _maximumReportTimeMaster;
  }

  /**
   * Sets the maximum time taken by the master node(s) for the report.
   *
   * @param maximumReportTimeMaster_ the maximum time
   */
  public void setMaximumReportTimeMaster(double maximumReportTimeMaster_) {
    _maximumReportTimeMaster = maximumReportTimeMaster_;
  }

  
  /**
   * Gets the attribute mapping of the report metadata.
   *
   * @return the attribute mapping
   */
  public PerformanceAttributes[] getPerformanceAttributes() {
    // The stored array is returned as is, so changes to its elements are seen by this object.
    return _performanceAttributes;
  }

  /**
   * Sets the attribute mapping for the report metadata.
   *
   * @param performanceAttributes_ the attribute mapping
   */
  public void setPerformanceAttributes(PerformanceAttributes[] performanceAttributes_) {
    this._performanceAttributes = performanceAttributes_;
  }
    
  /**
   * Gets the name of the report the values are based on.
   *
   * @return the report name
   */
  public String getReportName() {
    return _reportName;
  }
  
  /**
   * Set the name of the report the values are based on.
   *
   * @param reportName_ the report name
   */
  public void setReportName(String reportName_) {
    _reportName = reportName_;
  }

  /**
   * Gets the total aggregated time.
   *
   * @return the total time
   */
  public double getTotalTime() {
    return _totalTime;
  }

  /**
   * Sets the total aggregated time.
   *
   * @param totalTime_ the total time
   */
  public void setTotalTime(double totalTime_) {
    this._totalTime = totalTime_;
  }

  /**
   * Increments the current order.
   *
   * @return the order
   */
  public int incrementOrder() {
    // This throws NullPointerException until setOrder has been called. For example, starting from
    // new AtomicInteger(0), calls return 1, 2, 3, each atomically even across threads.
    return order.incrementAndGet();
  }

  /**
   * Sets the starting order.
   *
   * @param order_ the order
   */
  public void setOrder(AtomicInteger order_) {
    // The reference is kept rather than copied, so several metrics objects given the same counter
    // draw from one shared sequence.
    this.order = order_;
  }
}
