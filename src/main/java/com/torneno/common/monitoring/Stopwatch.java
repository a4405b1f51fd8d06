package com.torneno.common.monitoring;

/**
 * Measures the time elapsed since it was created.
 */
public class Stopwatch
{
	private final long startNanos = System.nanoTime();

	/**
	 * @return the milliseconds elapsed since this stopwatch was created
	 */
	public long measureMillis()
	{
		return (System.nanoTime() - startNanos) / 1000000L;
	}
}
