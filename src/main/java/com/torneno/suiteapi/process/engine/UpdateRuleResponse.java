/*
 * Response that UpdateRuleRequest.execute() returns, identified by the UPDATE_RULE_RESPONSE type
 * id.
 */
package com.torneno.suiteapi.process.engine;

public class UpdateRuleResponse extends ContinuationResponse {

  public UpdateRuleResponse() {
  }

  public UpdateRuleResponse(UpdateRuleRequest request) {
    super(request);
  }

  @Override
  public int getType() {
    return RequestResponseTypeIds.UPDATE_RULE_RESPONSE;
  }
}
