package com.torneno.suiteapi.metadata;

import java.io.Serializable;

/**
 * Represents an object that can be interpreted by the
 * Structure Server. Instances of this class may be passed
 * as return values by applications.
 */
@Deprecated
public interface Metadata extends Serializable
{

    /**
     * Names of the primitive property types; "ts" is the name for timestamps. Interface fields are
     * compile-time constants, so dependents must be recompiled after one is changed.
     */
    String PRIMITIVE_INT = "int";
    String PRIMITIVE_STRING = "string";
    String PRIMITIVE_FLOAT = "float";
    String PRIMITIVE_TIMESTAMP = "ts";
    String PRIMITIVE_CHAR = "char";

    /**
     * Returns the type of this instance.
     *
     * @return the type of this instance.
     */
    String getType();

    /**
     * Returns the instance id.
     *
     * @return the instance id.
     */
    Integer getId();

    /**
     * Sets the type of this instance.
     *
     * @param type_ the value for the type of this instance.
     */
    void setType(String type_);

    /**
     * Sets the instance id.
     *
     * @param id_ the value for this instance id.
     */
    void setId(Integer id_);
}
