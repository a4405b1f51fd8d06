package com.torneno.record.domain;

/**
 * A record type, known by its uuid.
 */
public class RecordType {

  private final String uuid;

  public RecordType(String uuid) {
    this.uuid = uuid;
  }

  public String getUuid() {
    return uuid;
  }
}
