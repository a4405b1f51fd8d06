package com.torneno.suiteapi.metadata;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.metadata.exceptions.InvalidInheritanceException;
import com.torneno.suiteapi.metadata.exceptions.InvalidRulesNotDeletedException;
import com.torneno.suiteapi.metadata.exceptions.InvalidStructureException;
import com.torneno.suiteapi.metadata.exceptions.InvalidStructurePropertyNameException;

import java.sql.Timestamp;

/**
 * Metadata administration services provide an interface to 
 * manage the structure server. Enables an application
 * to set up, update and delete structures.
 */
@Deprecated
public interface MetadataAdministrationService extends ContextSensitiveService 
{

	/**
	 * null is not a compile-time constant, so unlike the port this field is read at run time. It
	 * supplies no default host.
	 */
	public static final String STRUCTURE_SERVER_HOST = null;
	/**
	 * A compile-time constant: classes that read it get 5340 copied in when they are compiled. A
	 * new port takes effect in those classes only after they are recompiled.
	 */
	public static final int STRUCTURE_SERVER_PORT = 5340;

        /**
         * Registers a structure in the structure server.
         * 
         * @param name_ the name of the structure to register.
         * @param parents_ the name or list of names for the structures
         * that are parents of this structure.
         * @param properties_ the names for the properties that comprise 
         * this structure.
         * @param types_ an array of the
         * types (primitive or structure) of the properties. 
         * The length of this array must be the same as the length of
         * properties_. Types are valid primitive types or structure names,
         * either currently existing in the server or being registered 
         * by this system of structures.
         * @param isPublic_ if <code>true</code> are publicly available. 
         * @param description_ a String field description for the structure
         * @param version_ an int version number for the structure
         * @param applicationName_ the name of the application the structure is 
         * being created in
         */
	public Integer registerStructure(String name_, 
			String[] parents_, 
			String[] properties_, 
			String[] types_, 
			boolean isPublic_,
			boolean isDefault_,
			String description_,
			int version_,
			String applicationName_) 
		throws InvalidInheritanceException, InvalidStructureException,
			InvalidStructurePropertyNameException;

	/**
	 * Removes a structure definition from the struture server.
	 * @param name_ The name of the structure to deregister.
	 * @param force_ flag to determine if the structure should be deleted even
	 * if dependencies exist.
	 */
	public String [] deregisterStructure(String name_, boolean force_) 
		throws InvalidStructureException, InvalidRulesNotDeletedException;

	/**
	 * Changes the location for a structure definition to what is specified
	 * by the parameters.
	 * @param structureName_ the structure to update
	 * @param host_ the new host for the structure
	 * @param port_ the new port for the structure
	 * @param moveInstances_ boolean flag showing whether instances should be moved to the
	 * new structure location.
	 */
	public void relocateStructure(String structureName_, String host_, int port_, boolean moveInstances_);
	
	/**
	 * Generates a list of instances as dictionaries for every instance in the system updated since a certain date
	 * 
	 * @param lastUpdate_ a date before which any instances will not be included
	 * @return a list of dictionaries to go into the search index
	 */
	public String[] generateSearchIndex(Timestamp lastUpdate_);
	
	/**
	 * This method is deprecated.
	 * 
	 * @param name_ the name of the structure to retrieve
	 * @return the structure definition associated with the name
	 */
	public Structure getStructure(String name_) throws InvalidStructureException;

	/**
	 * This method is deprecated.
	 * @param name_ the names of the structures to retrieve
	 * @return the structure definitions associated with the names
	 * @throws InvalidStructureException
	 */
	public Structure[] getStructures(String [] name_) throws InvalidStructureException;
	

        /**
         * Checks if a structure name is a subtype of another structure.
         * 
         * @param structureName_ the name of the structure being checked for supertype
         * @param superTypeName_ the name of the structure being checked as supertype of 
         * <code>structureName_</code>
         * @return true if <code>structureName_</code> is a subtype of <code>superTypeName_</code>
         */
	public boolean isSubtype(String structureName_, String superTypeName_) throws InvalidStructureException;


	/**
	 * Return the list of structure names that are declared to be subtypes
	 * of the structure given by supertypeName_
	 */
	public String [] getSubtypes(String supertypeName_) throws InvalidStructureException;
	

	/**
         * This should be used for members of the package.* who
         * want a list of the dependencies on a structure so they can 
         * invalidate or check it before changing for it. 
         * 
	 * @param name The name of the structure that will be changed.
	 * @return an array which contains the names of all the
	 * type/structures that depend on the input type/structure
	 */
	public String[] getDependencies(String name) throws InvalidStructureException;
        
	/**
	 * Gets the list of types/structures for an application.
	 * 
	 * @return an array  of type names for an application.
	 */
	public String[] getStructureTypes();
	
        /**
         * Returns the name of the application this server is serving.
         * 
         * @return the application name
         */
	public String getApplicationName();

        /**
         * Returns the workspace this server is installed on.
         * 
         * @return workspace hostname, workspace port
         */
	public String[] getWorkspace();
	
	
	/**
	 * There is one flag per method, named as the method name plus $UPDATES, so each flag stays
	 * paired with its method. An overloaded method would share one flag, because the name carries
	 * no parameter types. true marks the methods that register, remove or relocate structures.
	 * Like the port, these values are inlined into the classes that read them.
	 */
	public static final boolean registerStructure$UPDATES = true;
	public static final boolean deregisterStructure$UPDATES = true;
	public static final boolean relocateStructure$UPDATES = true;
	/**
	 * This is false even though the name says generate: the call returns the entries for the
	 * search index rather than registering anything.
	 */
	public static final boolean generateSearchIndex$UPDATES = false;
	/**
	 * getStructure and getStructures are lookups, so both are false. isSubtype, getSubtypes and
	 * getDependencies only read structure relationships.
	 */
	public static final boolean getStructure$UPDATES = false;
	public static final boolean getStructures$UPDATES = false;
	public static final boolean isSubtype$UPDATES = false;
	public static final boolean getSubtypes$UPDATES = false;
	public static final boolean getDependencies$UPDATES = false;
	/**
	 * getStructureTypes, getApplicationName and getWorkspace only report server or application
	 * information.
	 */
	public static final boolean getStructureTypes$UPDATES = false;
	public static final boolean getApplicationName$UPDATES = false;
	public static final boolean getWorkspace$UPDATES = false;
}
