/*
 * Mutable bean holding a time zone's id, its localized short and long names for standard and
 * daylight time, a display name and two integer offsets, each read and written through plain
 * getters and setters with no checks.
 */
package com.torneno.suiteapi.portal;

import com.torneno.suiteapi.common.LocaleString;

public class BackendTimeZoneSimple {

  private String id;
  /**
   * Each of the four names is a LocaleString and stays null until its setter is called.
   */
  private LocaleString shortDaylight;
  private LocaleString shortStandard;
  private LocaleString longDaylight;
  private LocaleString longStandard;
  private LocaleString displayName;
  /**
   * Defaults to 0 when never set, as does rawOffset; no unit or range is enforced here.
   */
  private int dstSavings;
  private int rawOffset;

  public int getDstSavings() {
    return dstSavings;
  }
  public void setDstSavings(int dstSavings_) {
    dstSavings = dstSavings_;
  }
  public String getId() {
    return id;
  }
  public void setId(String id_) {
    id = id_;
  }
  public int getRawOffset() {
    return rawOffset;
  }
  public void setRawOffset(int rawOffset_) {
    rawOffset = rawOffset_;
  }
  public LocaleString getShortDaylight() {
    return shortDaylight;
  }
  public void setShortDaylight(LocaleString shortDaylight_) {
    shortDaylight = shortDaylight_;
  }
  public LocaleString getLongDaylight() {
    return longDaylight;
  }
  public void setLongDaylight(LocaleString longDaylight_) {
    longDaylight = longDaylight_;
  }
  public LocaleString getLongStandard() {
    return longStandard;
  }
  public void setLongStandard(LocaleString longStandard_) {
    longStandard = longStandard_;
  }
  public LocaleString getShortStandard() {
    return shortStandard;
  }
  public void setShortStandard(LocaleString shortStandard_) {
    shortStandard = shortStandard_;
  }
  public LocaleString getDisplayName() {
    return displayName;
  }
  
  public void setDisplayName(LocaleString displayName) {
    this.displayName = displayName;
  }

}
