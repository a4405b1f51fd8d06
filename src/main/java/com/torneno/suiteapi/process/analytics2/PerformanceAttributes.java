package com.torneno.suiteapi.process.analytics2;

import java.io.Serializable;

/**
 * Allows mapping between the attributes and performance data associated with an
 * event in a process instance.
 *
 */
public class PerformanceAttributes implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * An ordering value combining the master order and the order.
   *
   */
  final class CompositeOrder implements Comparable<CompositeOrder> {
    /**
     * These two values are captured at creation and are used only by toString.
     */
    final int masterOrder;
    final int order;
    
    private CompositeOrder(final int masterOrder_, final int order_) {
      this.masterOrder = masterOrder_;
      this.order = order_;
    }
    
    /**
     * This reads the enclosing PerformanceAttributes' current fields, so compareTo reflects later
     * setOrder or setMasterOrder calls.
     */
    private double getRawValue() {
      // For example, master 3 with order 7 gives 3.07. Orders must stay within 0 to 99 to sort
      // inside their master: master 3 with order 100 gives 4.0, which ties with master 4 with
      // order 0.
      return PerformanceAttributes.this._masterOrder + PerformanceAttributes.this._order / 100.;
    }
    
    @Override
    public int compareTo(CompositeOrder o) {
      // Any instance sorts after null.
      if (null == o) {
        return 1;
      }
      
      final double rv1 = getRawValue();
      final double rv2 = o.getRawValue();
      
      // Exact double comparison is used, and no NaN can occur because both inputs are ints.
      return rv1 == rv2 ? 0 : rv1 < rv2 ? -1: 1;
    }
    

    @Override
    public String toString() {
      // An order of 0 or less shows only the master, for example "3". Otherwise the order is
      // zero-padded to two digits, as in "3 - 07".
      if (1 > this.order) {
        return String.format("%1$d", this.masterOrder);
      }
      
      return String.format("%1$d - %2$02d", this.masterOrder, this.order);
    }
  }

  /**
   * The name of the attribute or performance time being displayed. 
   */
  private String _name;
  /**
   * The type of attribute being displayed.
   */
  private String _type;
  /**
   * The resource.
   */
  private String _resource;

  /**
   * The time value.
   */
  private double _time;
  /**
   * The number of rows affected by that attribute.
   */
  private int _rowsAffected;
  /**
   * The description of the value for that attribute.
   */
  private String _description;
  /**
   * The order value for this value relative to the master order.
   */
  private int _order;
  /**
   * The value for the leftmost order of this value.
   */
  private int _masterOrder;
  
  /**
   * Gets the name of the attribute or performance time being displayed.
   *
   * @return the name
   */
  public String getName() {
    return _name;
  }

  /**
   * Sets the name of the attribute or performance time being displayed.
   *
   * @param name_ the name
   */
  public void setName(String name_) {
    _name = name_;
  }
  
  /**
   * Gets the type of attribute being displayed.
   *
   * @return the type
   */
  public String getType() {
    return _type;
  }

  /**
   * Sets the type of attribute being displayed.
   *
   * @param type_ the type
   */
  public void setType(String type_) {
    _type = type_;
  }
  
  /**
   * Gets the resource.
   *
   * @return the resource
   */
  public String getResource() {
    return _resource;
  }

  /**
   * Sets the resource.
   *
   * @param resource the resource
   */
  public void setResource(String resource) {
    _resource = resource;
  }
  
  /**
   * Gets the time value.
   *
   * @return the time
   */
  public double getTime() {
    return _time;
  }

  /**
   * Sets the time value.
   *
   * @param time_ the time
   */
  public void setTime(double time_) {
    _time = time_;
  }
    
  /**
   * Gets the number of rows affected.
   *
   * @return the rows affected
   */
  public int getRowsAffected() {
    return _rowsAffected;
  }

  /**
   * Sets the number of rows affected.
   *
   * @param rowsAffected_ the rows affected
   */
  public void setRowsAffected(int rowsAffected_) {
    _rowsAffected = rowsAffected_;
  }
  
  /**
   * Gets the description of the value for that attribute.
   *
   * @return the description
   */
  public String getDescription() {
    return _description;
  }

  /**
   * Sets the description of the value for that attribute.
   *
   * @param description_ the description
   */
  public void setDescription(String description_) {
    _description = description_;
  }
  
  /**
   * Gets the order value.
   *
   * @return the order
   */
  public int getOrder() {
    return _order;
  }
  
  /**
   * Sets the order value.
   *
   * @param order_ the order value
   */
  public void setOrder(final int order_) {
    this._order = order_;
  }

  /**
   * Gets the master order value.
   *
   * @return the order
   */
  public int getMasterOrder() {
    return _masterOrder;
  }
  
  /**
   * Sets the master order value.
   *
   * @param masterOrder_ the order value
   */
  public void setMasterOrder(final int masterOrder_) {
    this._masterOrder = masterOrder_;
  }

  
  /**
   * Gets the composite order of a value.
   * The format of this value will be <master ord - ord>
   * @return the composite order
   */
  public CompositeOrder getCompositeOrder() {
    // A new object is returned on every call. It stays bound to this instance for comparisons.
    return new CompositeOrder(this._masterOrder, this._order);
  }

}
