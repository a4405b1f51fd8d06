package com.torneno.suiteapi.process.engine;

/**
 * Request that contains an engine Id, write index, and write counter. Used to reply to requests
 * regarding writes occurring on an external engine. It is actually possible for multiple engines to
 * share the same engine id (if the two engines share use use the same PROCESS_NODES table). This
 * scenario is not typical, just a past artifact, and is not supported for engine clustering. To
 * avoid write clashes even for this so-far unsupported use case, we use the database Id as well.
 *
 */
@Deprecated
public abstract class WriteExternalRequest extends ProcessContinuationRequest implements
    UnattendedRequest {

  private int writeCounter;
  private int writeEpoch;
  /**
   * The engine id alone may not single out a writer, since two engines can share one; the database
   * id tells them apart.
   */
  private int databaseId;
  private int engineId;

  @Override
  public ProcessContinuationResponse process() {
    return (ProcessContinuationResponse) execute();
  }

  /**
   * process casts this result, so subclasses must return a ProcessContinuationResponse.
   */
  @Override
  public abstract ContinuationResponse execute();

  /**
   * Epoch goes in the high 32 bits and counter in the low 32: epoch 1 and counter 5 give
   * 0x0000000100000005, which is 4294967301.
   */
  public long getWriteIndex() {
    /*
     * Concatenate writeCounter and writeEpoch to produce a long. Note that Java bitwise OR
     * operator will set all bits that are 1 in either operand to 1. The bits that are 1 in
     * writeCounter will stay 1, but the top 32 digits will be modified if writeEpoch is not 0.
     */
    return ((writeCounter & 0xFFFFFFFFL) | ((long) writeEpoch << 32));
  }

  /**
   * Splits the index back into its parts: 0x0000000100000005 gives counter 5 and epoch 1.
   */
  public void setWriteIndex(long value) {

    // as expected, we take the lowest 32 bits
    writeCounter = (int) value;

    /*
     * we take the top 32 bits by shifting the long 32 right and then casting it to an int.
     * 
     * eg: we set value to 0x0102030405060708 the top 32 bits are, 0x01020304 hex which is equal to
     * 16909060 decimal (as 01 hex = 1 decimal, 02 hex = 2 decimal ... ) if we take an integer
     * constructed from these top 32 bits, we have 0x01020304
     */

    writeEpoch = (int) (value >> 32);
  }

  public int getWriteCounter() {
    return writeCounter;
  }

  public void setWriteCounter(int counter) {
    writeCounter = counter;
  }

  public int getWriteEpoch() {
    return writeEpoch;
  }

  public void setWriteEpoch(int epoch) {
    writeEpoch = epoch;
  }

  public int getEngineId() {
    return engineId;
  }

  public void setEngineId(int id) {
    engineId = id;
  }

  public int getDatabaseId() {
    return databaseId;
  }

  public void setDatabaseId(int id) {
    databaseId = id;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{WriteExternalRequest: ");
    sb.append("engineId=").append(engineId);
    sb.append(", databaseId=").append(databaseId);
    sb.append(", writeCounter=").append(writeCounter);
    sb.append(", writeEpoch=").append(writeEpoch);
    sb.append(", ");
    // The superclass text is nested inside these braces, after the write fields.
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }
}
