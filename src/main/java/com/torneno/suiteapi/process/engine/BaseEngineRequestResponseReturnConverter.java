package com.torneno.suiteapi.process.engine;

import com.torneno.kougar.mapper.Tuple;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;

/**
 * This is the framework for a converter that can distinguish among all of the 
 * request/responses that may be returned by a process engine.
 *
 */
@Deprecated
public abstract class BaseEngineRequestResponseReturnConverter extends AbstractReturnConverter
  implements FromNull, FromDictionary {

	/**
	 * The class this converter produces; each subclass supplies it.
	 */
	public abstract Class getConversionClass();

	/**
	 * A null value always converts to null.
	 */
	public Object convert(Class c_, ReturnConversionMap m_) throws ReturnException {
		return null;
	}

    public Object convert(Class targetClass_, List l_, ReturnConversionMap m_)
		throws ReturnException {
		if (l_ == null) return null;
		Tuple[] tuples = Tuple.createTuples(l_);
		// The list must hold a tuple named type whose value is an Integer; the lookup and cast are
		// not guarded.
		Tuple typeTuple = Tuple.findFirstTupleNamed("type", tuples);
		int type = ((Integer)typeTuple.getValue()).intValue();
		Class realTarget = null;
		try {
			// An unknown type id becomes ReturnException. A known one converts the whole list
			// again as that class.
			realTarget = RequestResponseTypeIds.getClassForTypeId(type);
		} catch (Exception e) {
			throw new ReturnException(targetClass_, l_, m_);
		}
		return m_.convert(realTarget, l_);
	}
}
