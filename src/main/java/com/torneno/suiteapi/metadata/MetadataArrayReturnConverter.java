/*
 * Converts a column-oriented result into an array of Metadata objects, one per row. Each entry of
 * results_ is a name and value pair. An array value is a column holding one element per row, while
 * a scalar or null value repeats on every row. A first pass checks that the array columns agree in
 * length and takes that length as the row count. A second pass builds each row as a list of name,
 * value and null triples and hands it to the conversion map, targeting the class named by a CLASS_
 * column or DefaultMetadata.
 */
package com.torneno.suiteapi.metadata;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ObjectArrayReturnConverter;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Kougar return converter for metadata result.
 * Returns back an array of Metadata.
 *
 */
@Deprecated
public class MetadataArrayReturnConverter extends ObjectArrayReturnConverter
{

    private static final String LOG_NAME = MetadataArrayReturnConverter.class.getName();
    private static final Logger LOG =
            Logger.getLogger(LOG_NAME);
    private static final String CLASS_PROPERTY = "CLASS_";

    public Object convert(Class type_, ReturnConversionMap conversionMap_)
    {
        return null;
    }

    public Object convert(Class type_, List results_, ReturnConversionMap conversionMap_)
            throws ReturnException
    {

        int count = results_.size();
        // type_ is expected to be an array class; its component type decides at the
        // isAssignableFrom check whether any conversion happens.
        Class componentType = type_.getComponentType();

        String[] properties = new String[count];
        Class[] attributeClasses = new Class[count];
        Object[] attributeValues = new Object[count];

        int rows = -1;
        // Used only to name the column that fixed the row count in the error message.
        int lastColumn = 0;

        for (int i = 0; i < count; ++i)
        {
            Object[] column = (Object[]) results_.get(i);
            properties[i] = (String) column[0];
            attributeValues[i] = column[1];
            attributeClasses[i] =
                    (column[1] == null) ? Object.class : column[1].getClass();
            // rows stays -1 until a column fixes it: a scalar or null sets 1, and an array sets its
            // length. An empty first array sets 0, so every later array column must be empty too.
            if (rows == -1)
            {
                if (column[1] == null)
                {
                    rows = 1;
                } else if (attributeClasses[i].isArray())
                {
                    rows = Array.getLength(column[1]);
                    lastColumn = i;
                } else
                {
                    rows = 1;
                }
            } else if (rows == 1)
            {
                // Scalars and nulls after scalars keep rows at 1, and the first array sets it.
                // Example: name="x" then ids=[1,2,3] give rows 1, then 3.
                if (attributeClasses[i].isArray())
                {
                    rows = Array.getLength(column[1]);
                    lastColumn = i;
                }
            } else
            {
                // After an array has fixed rows, scalars are accepted and arrays must match.
                // Example: rows 3 and a column of length 2 log an error and throw.
                if (attributeClasses[i].isArray())
                {
                    int length = Array.getLength(column[1]);
                    if (length != rows)
                    {
                        LOG.error("column <" + properties[i] + "[" + length
                                + "]> is not conformable to column <" + properties[lastColumn]
                                + "[" + rows + "]>");
                        throw new ReturnException(type_, results_, conversionMap_);
                    }
                }
            }

        }

        ArrayList result = new ArrayList();

        List row;

        boolean metadataArray = Metadata.class.isAssignableFrom(componentType);

        if (metadataArray)
        {
            Class attributeClass;

            // With no columns, rows stays -1, this loop runs zero times and an empty array is
            // returned.
            for (int i = 0; i < rows; ++i)
            {
                row = new ArrayList();
                // Reset for every row, so each row may convert to a different class through its
                // own CLASS_ value.
                attributeClass = DefaultMetadata.class;

                for (int j = 0; j < count; ++j)
                {
                    // An array column gives its i-th element and a scalar column its single value;
                    // the third slot is left null.
                    Object[] attribute =
                            new Object[]{
                            properties[j],
                            (attributeClasses[j].isArray())
                            ? Array.get(attributeValues[j], i)
                            : attributeValues[j],
                            null};

                    if (CLASS_PROPERTY.equals(attribute[0]))
                    {
                        try
                        {
                            attributeClass = getClassFromString((String) attribute[1]);
                        } 
                        catch (ClassNotFoundException cnfe)
                        {
                            LOG.error("Could not create class <" + attribute[1] + ">", cnfe);
                            // The ClassNotFoundException is logged and replaced by a
                            // ReturnException, so callers see one exception type.
                            throw new ReturnException(type_, results_, conversionMap_);
                        }
                    }

                    row.add(attribute);
                }

                if (metadataArray)
                {
                    result.add(conversionMap_.convert(attributeClass, row));
                }
            }

            // Passing a Metadata[0] makes the result a typed Metadata array; each converted
            // element must be a Metadata.
            return result.toArray(new Metadata[0]);
        }

        // Reached when the requested component type is not a Metadata type.
        return null;
    }

    public Class getConversionClass()
    {
        return Metadata[].class;
    }
}
