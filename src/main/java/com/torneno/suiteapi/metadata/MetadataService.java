package com.torneno.suiteapi.metadata;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.metadata.exceptions.InvalidInstanceIdException;
import com.torneno.suiteapi.metadata.exceptions.InvalidStructureException;
import com.torneno.suiteapi.metadata.exceptions.InvalidUpdateConstantException;
import com.torneno.suiteapi.metadata.exceptions.InvalidUpdateNullException;

/**
 * Interface to the metadata server.
 * Enables an application to insert, update, retrieve, and delete
 * instances from the metadata database.
 */
@Deprecated
public interface MetadataService extends ContextSensitiveService {

    /**
     * Creates an instance from the specified instance.
     * 
     * @param data_ a Metadata instances of the instance to create.
     * @return a Metadata instance, corresponding to the created instance.
     *         The <code>Type</code> and <code>Id</code> attributes are defined,
     *         all other attributes are <code>null</code>.
     * @exception InvalidStructureException if the type for the instance is not
     *             defined in the data dictionary.
     * @exception InvalidUpdateNullException
     */
    public DefaultMetadata create(Metadata data_)
            throws InvalidStructureException, InvalidUpdateNullException;

    /**
     * Creates a list of instances from the specified array.
     * 
     * @param dataInstances_ a Metadata instances of the instance to create.
     * @return a Metadata instance, corresponding to the created instance. The
     *         <code>Type</code> and <code>Id</code> attributes are defined, all
     *         other attributes are <code>null</code>.
     * @exception InvalidStructureException if the type for the instance is not
     *             defined in the data dictionary.
     * @exception InvalidUpdateNullException
     */
    public DefaultMetadata[] createBulk(Metadata[] dataInstances_)
            throws InvalidStructureException, InvalidUpdateNullException;

    /**
     * Returns an array of Metadata instances selected from a list. Null
     * attributes for instances in <code>data_</code> are ignored.
     * <br>. 
     * Note that <code>select</code> never returns a null result, if no lists are 
     * found then an empty array is returned.
     * 
     * @param data_
     *            a Metadata instance used to filter the result.
     * @return the <code>Metadata</code> instances that match attribute values
     *         for the provided index.
     * @exception InvalidStructureException
     *                is thrown if the attached client is not supported by
     *                the server.
     * @exception InvalidInstanceIdException
     *                is thrown if an instance id is found with a non-null
     *                value that is not in the data dictionary.
     */
    @Deprecated
    public Metadata[] select(Metadata[] data_)
            throws InvalidStructureException, InvalidInstanceIdException;

    /**
     * Provides a paged version of the
     * {@link #select(Metadata[])} call.
     * 
     * @param data_
     * @param startIndex_
     * @param batchSize_
     * @return a page of matching instances
     * @throws InvalidStructureException
     * @throws InvalidInstanceIdException
     */
    public ResultPage selectPaging(Metadata[] data_, int startIndex_, int batchSize_, Integer sortColumn_, Integer sortOrder_)
            throws InvalidStructureException, InvalidInstanceIdException;

    /**
     * Returns an array of Metadata instances selected from a list. Null
     * attributes for instances in <code>data_</code> are ignored. Note that
     * <code>find</code> never returns a null result, if no lists are found
     * then an empty array is returned.
     * 
     * @param data_
     *            a Metadata instance used to filter the result.
     * @return the <code>Metadata</code> instances that match attribute values
     *         for the provided index.
     * @exception InvalidStructureException
     *                is thrown if the attached client is not supported by the
     *                server.
     */
    @Deprecated
    public Metadata[] find(Metadata data_)
            throws InvalidStructureException;

    /**
     * Provides a paged version of the {@link #find(Metadata)} call.
     * 
     * @param data_
     * @param startIndex_
     * @param batchSize_
     * @return a page of matching instances
     * @throws InvalidStructureException
     */
    public ResultPage findPaging(Metadata data_, int startIndex_, int batchSize_, Integer sortColumn_, Integer sortOrder_)
            throws InvalidStructureException;

    /**
     * Updates an instance in the metadata database.
     * 
     * @param data_ a Metadata instance containing in-use properties used to 
     * define the update. Only values not <code>null</code> will be updated.
     * @throws InvalidStructureException if the provided structure type is not
     *             defined in the data dictionary.
     * @throws InvalidUpdateConstantException if instance properties with
     *             Link2NModel update rules are included in the update.
     * @throws InvalidInstanceIdException
     * @throws InvalidUpdateNullException
     */
    public void update(Metadata data_)
            throws InvalidStructureException, InvalidUpdateNullException,
            InvalidUpdateConstantException, InvalidInstanceIdException;

    /**
     * Updates a list of instances in the metadata database.
     * @param dataInstances_ an array of values to update
     * @throws InvalidStructureException if the provided structure type is not
     *             defined in the data dictionary.
     * @throws InvalidUpdateConstantException if instance properties with
     *             Link2NModel update rules are included in the update.
     * @throws InvalidInstanceIdException if a Metadata instance in the 
     * list has no <code>Id</code> value.
     * @throws InvalidUpdateNullException
     */
    public void updateBulk(Metadata[] dataInstances_)
            throws InvalidStructureException, InvalidUpdateNullException,
            InvalidUpdateConstantException, InvalidInstanceIdException;

    /**
     * Removes an instance from the metadata database.
     * @param data_ a metadata instance describing the data to delete. 
     * Fields set to <code>null</code> are ignored.
     * @throws InvalidStructureException if the provided structure type is not
     *             defined in the data dictionary.
     * @throws InvalidInstanceIdException if attributes 
     * with non-null values are not defined in the data dictionary.
     */
    public void delete(Metadata data_)
            throws InvalidStructureException, InvalidInstanceIdException;

    /**
     * Removes an array of data instances from the metadata database. Attributes
     * of a data instance set to <code>null</code> are ignored.
     * 
     * @param dataInstances_
     *            an array data instances
     * @throws InvalidStructureException
     *             if the provided structure type is not defined in the data
     *             dictionary.
     * @throws InvalidInstanceIdException
     */
    public void deleteBulk(Metadata[] dataInstances_)
            throws InvalidStructureException, InvalidInstanceIdException;

    public String getApplicationName();

    public String[] getWorkspace();

    /**
     * IllegalArgumentException is unchecked, so listing it only documents it and callers are not
     * forced to catch it. DuplicateNameException is declared as well.
     */
    public void updateUsernames(String[] oldNames, String[] newNames,
            long l)
            throws IllegalArgumentException,
            DuplicateNameException;

    public void commitUpdateUsernames();

    public void rollbackUpdateUsernames();

    /**
     * This is flagged as updating below, unlike validate, which returns a String and is flagged as
     * not updating.
     */
    public void reloadProperties();

    public String validate();

    /**
     * There is one flag per method, named as the method name plus $UPDATES. true marks create,
     * update and delete with their bulk forms, the username calls and reloadProperties. These
     * compile-time constants are inlined into classes that read them, so a changed value takes
     * effect there only after recompiling.
     */
    public static final boolean create$UPDATES = true;
    public static final boolean createBulk$UPDATES = true;
    /**
     * The deprecated select and find still carry flags, false like their paging variants, since
     * all four only return matching instances.
     */
    public static final boolean select$UPDATES = false;
    public static final boolean selectPaging$UPDATES = false;
    public static final boolean find$UPDATES = false;
    public static final boolean findPaging$UPDATES = false;
    public static final boolean update$UPDATES = true;
    public static final boolean updateBulk$UPDATES = true;
    public static final boolean delete$UPDATES = true;
    public static final boolean deleteBulk$UPDATES = true;
    /**
     * getApplicationName and getWorkspace only report information and are false.
     */
    public static final boolean getApplicationName$UPDATES = false;
    public static final boolean getWorkspace$UPDATES = false;
    /**
     * All three username calls are true, commit and rollback included.
     */
    public static final boolean updateUsernames$UPDATES = true;
    public static final boolean commitUpdateUsernames$UPDATES = true;
    public static final boolean rollbackUpdateUsernames$UPDATES = true;
    public static final boolean reloadProperties$UPDATES = true;
    /**
     * validate is false: it returns a String and is treated as a read.
     */
    public static final boolean validate$UPDATES = false;
}
