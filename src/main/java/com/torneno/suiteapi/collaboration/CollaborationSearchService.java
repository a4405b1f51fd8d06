package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;

import java.sql.Timestamp;

/**
 * Service for performing collaboration searches
 * @deprecated
 */
@Deprecated
public interface CollaborationSearchService extends ContextSensitiveService 
{
  /**
   * Required internal permission related constant
   */
  public static final int INVALID = -1;
  /**
   * Required internal permission related constant
   */
  public static final int CANTSEE = 0;
  /**
   * Required internal permission related constant
   */
  public static final int READER  = 1;
  /**
   * Required internal permission related constant
   */
  public static final int EDITOR = 2;
  /**
   * Required internal permission related constant
   */
  public static final int ADMIN = 3;  
  /**
   * Every flag in this interface is false, generateSearchIndex included, although its Javadoc
   * describes storing data to the search index. A null lastModDate makes it index everything
   * rather than only newer documents.
   */
  public static final boolean generateSearchIndex$UPDATES = false;
  /**
   * The document, folder, knowledge center and community lookups come in pairs: one for the
   * logged-in user and one ForUser variant that takes a userId. Both members of each pair are
   * read-only. The int results line up with the input ids by position and use the constants above,
   * so 1 means READER and 2 means EDITOR.
   */
  public static final boolean getPermissionsForDocumentIds$UPDATES = false;
  /**
   * The ForUser variant carries the same false flag as the current-user lookup above.
   */
  public static final boolean getPermissionsForDocumentIdsForUser$UPDATES = false;
  /**
   * Folder permissions follow the same pairing and position rule as documents.
   */
  public static final boolean getPermissionsForFolderIds$UPDATES = false;
  public static final boolean getPermissionsForFolderIdsForUser$UPDATES = false;
  /**
   * Knowledge center permissions follow the same pairing and position rule as documents.
   */
  public static final boolean getPermissionsForKnowledgeCenterIds$UPDATES = false;
  public static final boolean getPermissionsForKnowledgeCenterIdsForUser$UPDATES = false;
  /**
   * Community permissions follow the same pairing and position rule as documents.
   */
  public static final boolean getPermissionsForCommunityIds$UPDATES = false;
  public static final boolean getPermissionsForCommunityIdsForUser$UPDATES = false;
  /**
   * Optimized function for storing all data used for text based searches
   * to the index. Will return an XML message pertaining to that status of
   * the indexing process. If lastModDate is null all information will
   * be stored to the index
   * @param lastModDate The modification of the latest document already indexed
   * @return An XML string containing the results of and status of the indexing process
   */
  public String generateSearchIndex(Timestamp lastModDate);
  /**
   * Returns an array containing the available access by the current logged in user
   * to the specified documents in the array of provided document ids. The returned
   * array will be in the same order as the ids provided.
   * @param documentIds an array of document ids to retrieve the available access to
   * @return Array which indicate the available access to the specified documents, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForDocumentIds(Long[] documentIds) throws InvalidUserException;
  /**
   * Returns an array  containing the available access by the provided user
   * to the specified documents in the array of provided document ids. The returned
   * array will be in the same order as the ids provided.
   * @param documentIds an array of document ids to retrieve the available access to
   * @param userId The user id to retrieve the permissions for
   * @return Integer array which indicate the available access to the specified documents, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForDocumentIdsForUser(Long[] documentIds, String userId) throws InvalidUserException;
  /**
   * Returns an array containing the available access by the current logged in user
   * to the specified folders in the array of provided folder ids. The returned
   * array will be in the same order as the ids provided.
   * @param folderIds an array of folder ids to retrieve the available access to
   * @return Array which indicate the available access to the specified folders, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForFolderIds(Long[] folderIds) throws InvalidUserException;
  /**
   * Returns an array  containing the available access by the provided user
   * to the specified folders in the array of provided folder ids. The returned
   * array will be in the same order as the ids provided.
   * @param folderIds an array of folder ids to retrieve the available access to
   * @param userId The user id to retrieve the permissions for
   * @return Integer array which indicate the available access to the specified folders, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForFolderIdsForUser(Long[] folderIds, String userId) throws InvalidUserException;
  /**
   * Returns an Integer array containing the available access by the current logged in user
   * to the specified knowledge centers in the array of provided knowledge center ids. The returned
   * array will be in the same order as the ids provided.
   * @param knowledgeCenterIds an array of knowledge center ids to retrieve the available access to
   * @return Integer array which indicate the available access to the specified knowledge centers, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForKnowledgeCenterIds(Long[] knowledgeCenterIds) throws InvalidUserException;
  /**
   * Returns an Integer array containing the available access by the provided user
   * to the specified knowledge centers in the array of provided knowledge center ids. The returned
   * array will be in the same order as the ids provided.
   * @param knowledgeCenterIds an Integer array of knowledge center ids to retrieve the available access to
   * @param userId The user id to retrieve the permissions for
   * @return integer array which indicate the available access to the specified knowledge centers, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForKnowledgeCenterIdsForUser(Long[] knowledgeCenterIds, String userId) throws InvalidUserException;
  /**
   * Returns an Integer array containing the available access by the current logged in user
   * to the specified communities in the array of provided community ids. The returned
   * array will be in the same order as the ids provided.
   * @param communityIds an array of community ids to retrieve the available access to
   * @return Integer array which indicate the available access to the specified communities, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForCommunityIds(Long[] communityIds) throws InvalidUserException;
  /**
   * Returns an Integer array containing the available access by the provided user
   * to the specified communities in the array of provided community ids. The returned
   * array will be in the same order as the ids provided.
   * @param communityIds an array of community ids to retrieve the available access to
   * @param userId The user id to retrieve the permissions for
   * @return Integer array which indicate the available access to the specified communities, where
   * READER = 1
   * EDITOR = 2
   */
  public int[] getPermissionsForCommunityIdsForUser(Long[] communityIds, String userId) throws InvalidUserException;
}
