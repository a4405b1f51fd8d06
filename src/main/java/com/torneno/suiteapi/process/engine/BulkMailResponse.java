/*
 * Response built after a bulk mail request sends; it carries only the request's point id.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class BulkMailResponse extends ContinuationResponse {

	public BulkMailResponse(BulkMailRequest request) {
		super(request);
	}

	@Override
    public int getType() {
		return RequestResponseTypeIds.BULK_MAIL_RESPONSE;
	}
}
