/*
 * Stores a type name and an Integer id, both null until set. Two instances are equal when both
 * fields match, and hashCode uses the same two fields, so equal instances hash alike.
 */
package com.torneno.suiteapi.metadata;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Canonical implementation of the <code>Metadata</code> interface.
 */
@Deprecated
public class DefaultMetadata implements Metadata
{

    private String _type = null;
    private Integer _id = null;

    public DefaultMetadata()
    {
    }

    public DefaultMetadata(String type_)
    {
        this._type = type_;
    }

    @Override
    public String getType()
    {

        return _type;
    }

    @Override
    public Integer getId()
    {

        return _id;
    }

    @Override
    public void setType(String type_)
    {

        _type = type_;
    }

    @Override
    public void setId(Integer id_)
    {

        _id = id_;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Rejects null and any Metadata implementation that is not a DefaultMetadata; subclasses
        // are still compared only on type and id.
        if (!(obj instanceof DefaultMetadata))
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }

        DefaultMetadata rhs = (DefaultMetadata) obj;

        return new EqualsBuilder()
                .append(this._type, rhs._type)
                .append(this._id, rhs._id)
                .isEquals();
    }

    @Override
    public int hashCode()
    {

        // 17 and 37 are the odd seed and multiplier that HashCodeBuilder requires; null fields are
        // accepted.
        return new HashCodeBuilder(17, 37)
                .append(_type)
                .append(_id)
                .toHashCode();
    }

    @Override
    public String toString()
    {
        return "Metadata type = " + _type + " id = " + _id;
    }
}
