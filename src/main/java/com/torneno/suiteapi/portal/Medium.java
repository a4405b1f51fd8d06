package com.torneno.suiteapi.portal;

import com.torneno.ap2.ns.Option;

import java.io.Serializable;

/**
 * The Medium object describes a form of transmission for a
 * notification (i.e. Email, IM, Portal)
 * 
 * <p>
 * A Medium describes a means of transmitting notification between
 * Appian and the end user (i.e. Email, IM).
 */
@Deprecated
public class Medium implements Serializable {

  /**
   * The predefined constant E-mail.
   */
  public static final Integer EMAIL = new Integer (1);
    
  /**
   * The predefined constant Portal.
   */
  public static final Integer PORTAL = new Integer (2);
  
  /**
   * The predefined constants for sorting.
   */
  public static final Integer SORT_BY_ID            = new Integer (0);
  /**
   * Sort values 0 to 3 overlap the medium ids above, e.g. SORT_BY_NAME and EMAIL are both 1. Only
   * the parameter a value is passed in gives it meaning.
   */
  public static final Integer SORT_BY_NAME          = new Integer (1);
  public static final Integer SORT_BY_GENERIC_OPTIONS = new Integer (2);
  public static final Integer SORT_BY_SPECIFIC_OPTIONS = new Integer (3);
          
  
  //Private members
  private Integer _id = null;
  /**
   * All fields start null, so a new Medium has no id, name or options until they are set.
   */
  private String _name = null;
  private Option[] _genericOptions = null;
  private Option[] _specificOptions = null;

  
  /**
   * @return the id
   */
  public Integer getId() { 
    // The constants here are built with new Integer, so compare ids with equals rather than ==.
    return this._id; 
  }
  
  /**
   * @return the name
   */
  public String getName() { 
    return this._name; 
  }
  
  public void setId(Integer id_)       { this._id = id_; }
  public void setName(String name_) { this._name = name_;}
  
  
  /**
   * @return the genericOptions
   */
  public Option[] getGenericOptions() {
    // Returns the stored array itself. Changing its elements changes this Medium.
    return this._genericOptions;
  }

  /**
   * @return the specificOptions
   */
  public Option[] getSpecificOptions() {
    return this._specificOptions;
  }
  
  /**
   * @param genericOptions_ the genericOptions to set
   */
  public void setGenericOptions(Option[] genericOptions_) {
    this._genericOptions = genericOptions_;
  }

  /**
   * @param specificOptions_ the specificOptions to set
   */
  public void setSpecificOptions(Option[] specificOptions_) {
    this._specificOptions = specificOptions_;
  }

}
