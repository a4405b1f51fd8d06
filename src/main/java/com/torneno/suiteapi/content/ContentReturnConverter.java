/*
 * Turns a dictionary-shaped return value into the concrete Content subclass it describes. The
 * "type" and "subtype" entries of the list are read as Longs, ContentBeanFactory maps them to a
 * class, and the converter registered for that class does the actual conversion.
 */
package com.torneno.suiteapi.content;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;

import org.apache.log4j.Logger;

public class ContentReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {
    private static final String LOG_NAME = ContentReturnConverter.class.getName();
    private static final Logger LOG      = Logger.getLogger(LOG_NAME);

    @SuppressWarnings("rawtypes")
    @Override
    public Object convert(Class dataClass, ReturnConversionMap map) throws ReturnException {
        // A null return value is mapped to a null Content.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object convert(Class dataClass, List list, ReturnConversionMap map) throws ReturnException {
        // Both keys are looked up in the list and passed through the map's Long conversion before
        // the content class is chosen.
        Long type = (Long) map.convert(Long.class, findInList(list, "type"));
        Long subtype = (Long) map.convert(Long.class, findInList(list, "subtype"));
        Class clazz = ContentBeanFactory.getContentClass(type, subtype);
        LOG.debug("Converting Content of type " + clazz.getName());
        // The same list and map are handed to the converter for the chosen class, so that
        // converter fills the subclass from the same dictionary entries.
        return map.narrowConverter(clazz).convert(clazz, list, map);
    }

    @Override
    public Class getConversionClass() {
        // Ties this converter to Content, so it handles values declared as that base type.
        return Content.class;
    }
}
