package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.returns.ReturnConverter;

/**
 * Base of a return converter that takes the engine value whole, whatever its form, as the reverse
 * of a parameter converter.
 */
public abstract class AbstractReturnConverter implements ReturnConverter {
}
