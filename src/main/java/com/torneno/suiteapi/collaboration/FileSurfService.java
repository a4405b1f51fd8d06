/*
 * Declares operations against a file-surf back end, each taking the current HTTP request: reading
 * favorites and lookup values for metadata fields, searching categories, folders and records by a
 * search string, listing link types, fetching a user token, and inserting one document with link,
 * file and field metadata. Each of the four string constants has its own name as its value. Every
 * method declares throws Exception, so callers must handle any checked failure.
 */
package com.torneno.suiteapi.collaboration;

import com.torneno.km.filesurf.FileSurfFolder;
import com.torneno.km.filesurf.FileSurfLinkType;
import com.torneno.km.filesurf.LabelValuePair;
import com.torneno.km.filesurf.StatusInfo;
import com.torneno.km.filesurf.UserToken;
import com.torneno.suiteapi.metadata.Metadata;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

@Deprecated
public interface FileSurfService {

  public static final String IS_FILESURF_ENABLED = "IS_FILESURF_ENABLED";
  public static final String FILESURF_ADMIN_GROUP = "FILESURF_ADMIN_GROUP";
  public static final String IS_FILESURF_ADMIN = "IS_FILESURF_ADMIN";
  public static final String FS_USER_TOKEN = "FS_USER_TOKEN";

  /**
   * The returned map is a raw type, so callers cast its entries.
   */
  public HashMap getMyFavorites(HttpServletRequest request, Metadata[] fieldsInfo) throws Exception;

  public LabelValuePair[] getLookupInfoForField(HttpServletRequest request, Metadata categoryFieldInfo) throws Exception;

  public UserToken getFileSurfUserToken(HttpServletRequest request) throws Exception;

  /**
   * This is the many-field counterpart of getLookupInfoForField. Its result is also a raw map.
   */
  public HashMap getLookupInfoForFields(HttpServletRequest request, Metadata[] fieldsInfo) throws Exception;

  public LabelValuePair[] searchForCategories(HttpServletRequest request, String searchValue) throws Exception;

  public FileSurfFolder[] searchForFolders(HttpServletRequest request, String searchValue) throws Exception;

  /**
   * This narrows searchForFolders to the folders within the given category id.
   */
  public FileSurfFolder[] searchForFoldersInCategory(HttpServletRequest request, String categoryId, String searchValue) throws Exception;

  public LabelValuePair[] searchForRecords(HttpServletRequest request, String searchValue) throws Exception;

  public FileSurfLinkType[] getLookupInfoForLinkTypes(HttpServletRequest request) throws Exception;

  /**
   * Document is not imported, so it resolves to a type in this same package.
   */
  public StatusInfo insertSingleDoc(HttpServletRequest request, Document content, Metadata[] linkMetadata, Metadata fileMetadata,
      Metadata[] fieldsMetadata) throws Exception;

}
