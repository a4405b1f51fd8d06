package com.torneno.suiteapi.collaboration;

import com.torneno.suiteapi.metadata.DefaultMetadata;

import java.io.Serializable;

/**
 * The definition (POJO) for Document MetaData.
 */
@Deprecated
public class DocumentMetadata extends DefaultMetadata implements Serializable {
  /*========================================================================
   / Private fields
  /========================================================================*/

  /**
   * The type of this Metadata.
   */
  private static final String TYPE = "DocumentMetadata";

  /**
   * This field will hold the ID of the document that this metadata is
   * associated with.
   */
  private Long _documentId;

  /*========================================================================
   / Constructor
  /========================================================================*/
  public DocumentMetadata() {
    // Passes the fixed type name, so every instance reports the same metadata type however it is
    // later filled in.
    super(TYPE);
    // Explicit null, the same as the field default. The document ID stays unset until
    // setDocumentId is called, so getDocumentId can return null.
    _documentId = null;
  }

  /*========================================================================
   / Public methods
  /========================================================================*/

  /**
   * Returns the ID of the document that metadata is associated with.
   * @return the document ID.
   */
  public Long getDocumentId() {
    return _documentId;
  }

  /**
   * Sets the ID of the document that metadata is associated with.
   * @param documentId_ The document ID.
   */
  public void setDocumentId(final Long documentId_) {
    _documentId = documentId_;
  }
}
