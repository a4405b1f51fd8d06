/*
 * Turns a mapper return value into a FormConfigMap. A null return gives null, not an empty map.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;
import java.util.Locale;

public class FormConfigMapReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary
{
	public Class getConversionClass()
	{
		return FormConfigMap.class;
	}

	public Object convert(Class c_, ReturnConversionMap m_)
	{
		return null;
	}

	public Object convert(Class c_, List l_, ReturnConversionMap m_) throws ReturnException
	{
		int n = l_.size();
		FormConfigMap map = new FormConfigMap();

		for (int i = 0; i < n; i++)
		{
			// Each list item is a pair: index 0 is converted to a Locale and index 1 to a
			// FormConfig. If a locale repeats, the later pair overwrites the earlier one.
			Object t[] = (Object[]) l_.get(i);
			map.put(m_.convert(Locale.class, t[0]), m_.convert(FormConfig.class, t[1]));
		}

		return map;
	}
}
