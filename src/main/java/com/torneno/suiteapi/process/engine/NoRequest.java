package com.torneno.suiteapi.process.engine;

/**
 * Represents a lack of request to the engine, carrying only a process id.
 * @deprecated
 */
@Deprecated
public class NoRequest implements ProcessActionRequest
{
	private Long _processId;
	
	public Long getProcessId()
	{
		return _processId;
	}

	public void setProcessId(Long processId_)
	{
		_processId = processId_;
	}

	/**
	 * Fixed type code for the no-request case, which carries only a process id.
	 */
	@Override
	public int getType()
	{
		return RequestResponseTypeIds.NO_REQUEST;
	}
}
