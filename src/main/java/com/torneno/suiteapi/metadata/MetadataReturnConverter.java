/*
 * Converts one result list of name and value pairs into a single Metadata object. The target class
 * comes from the first CLASS_ entry, or is DefaultMetadata when no such entry exists, and the
 * whole list is passed to the conversion map in either case. Any failure, including a
 * ConversionException, is logged and rethrown as a ReturnException.
 */
package com.torneno.suiteapi.metadata;

import com.torneno.kougar.mapper.exceptions.ConversionException;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Return converter for metadata result.
 * Converts to the class named by the CLASS_ entry, or to DefaultMetadata if there is none.
 *
 */
@Deprecated
public class MetadataReturnConverter extends AbstractReturnConverter
        implements FromNull, FromDictionary
{

    private static final String LOG_NAME = MetadataReturnConverter.class.getName();
    private static final Logger LOG =
            Logger.getLogger(LOG_NAME);
    private static final String CLASS_PROPERTY_NAME = "CLASS_";

    /**
     * The no-results form, required by FromNull, always returns null.
     */
    public Object convert(Class type_, ReturnConversionMap conversionMap_)
    {
        return null;
    }

    public Object convert(Class type_, List results_, ReturnConversionMap conversionMap_)
            throws ReturnException
    {
        // Read once, so the check is not repeated for each column.
        final boolean IS_DEBUG = (LOG.isDebugEnabled());
        if (IS_DEBUG)
        {
            LOG.debug("attempting bean conversion of return value <" + results_ + ">");
        }

        // Starts at -1 so the error log shows -1 when the failure happens before the loop. It
        // shows count when the final DefaultMetadata conversion fails.
        int i = -1;
        try
        {
            int count;
            count = results_.size();
            for (i = 0; i < count; ++i)
            {
                try
                {
                    Object[] entry = (Object[]) results_.get(i);
                    if (IS_DEBUG)
                    {
                        LOG.debug("converting column <" + entry[0] + ">");
                    }
                    // The first CLASS_ entry wins and ends the scan; a null name here throws and
                    // ends up as a ReturnException.
                    if (entry[0].equals(CLASS_PROPERTY_NAME))
                    {
                        Class convertClass = getClassFromString((String) entry[1]);
                        return conversionMap_.convert(convertClass, results_);
                    }
                } 
                catch (ConversionException ce)
                {
                    LOG.error(ce, ce);
                    // The rethrown exception is caught by the outer catch, so it is logged again
                    // and wrapped in a ReturnException.
                    throw ce;
                }
            }

            return conversionMap_.convert(DefaultMetadata.class, results_);
        } 
        catch (Exception e)
        {
            LOG.error("unexpected error while converting <" + results_ + "["
                    + i + "]>");
            LOG.error(e, e);
            throw new ReturnException(type_, results_, conversionMap_);
        }
    }

    public Class getConversionClass()
    {
        return Metadata.class;
    }
}
