/*
 * Holds one navigation link's display name, page uuid and URL identifier as a mutable bean, filled
 * either through the no-argument constructor and setters or all at once by the three-argument
 * constructor. validate() throws InvalidNavigationItemException at the first failing check, so a
 * caller gets a single error code even when several fields are bad. The URL identifier rule is
 * whatever ApplicationUtils.validateUrlIdentifier decides. The page uuid getter is tied to
 * UuidParameterConverter for conversion.
 */
package com.torneno.suiteapi.applications;

import com.torneno.applications.ApplicationUtils;
import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;

/**
 * A link of an application's navigation: the name shown, the page it opens and the identifier of
 * the page in the application's URL.
 */
@XmlType(propOrder = { "displayName", "pageUuid", "urlIdentifier" })
public class ApplicationNavigationItem {
  private String displayName;
  private String pageUuid;
  private String urlIdentifier;

  public ApplicationNavigationItem() {
  }

  public ApplicationNavigationItem(String displayName, String pageUuid, String urlIdentifier) {
    this.displayName = displayName;
    this.pageUuid = pageUuid;
    this.urlIdentifier = urlIdentifier;
  }

  /**
   * The page is checked first, then the name, then the URL identifier.
   */
  public void validate() throws InvalidNavigationItemException {
    // isBlank counts null, "" and whitespace-only text as missing, so a page uuid of " " fails
    // here.
    if (StringUtils.isBlank(pageUuid)) {
      throw new InvalidNavigationItemException(ErrorCode.INVALID_NAV_ITEM_EMPTY_PAGE_UUID);
    }
    if (StringUtils.isBlank(displayName)) {
      throw new InvalidNavigationItemException(ErrorCode.INVALID_NAV_ITEM_EMPTY_NAME);
    }
    // The rejected identifier goes along as the error argument so the message can show it; no
    // blank check precedes this call.
    if (!ApplicationUtils.validateUrlIdentifier(urlIdentifier)) {
      throw new InvalidNavigationItemException(ErrorCode.APPLICATION_INVALID_URL_IDENTIFIER, urlIdentifier);
    }
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  @ConvertWith(value = UuidParameterConverter.class)
  public String getPageUuid() {
    return pageUuid;
  }

  public void setPageUuid(String pageUuid) {
    this.pageUuid = pageUuid;
  }

  public String getUrlIdentifier() {
    return urlIdentifier;
  }

  public void setUrlIdentifier(String urlIdentifier) {
    this.urlIdentifier = urlIdentifier;
  }
}
