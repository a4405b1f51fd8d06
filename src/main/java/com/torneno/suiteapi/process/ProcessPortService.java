package com.torneno.suiteapi.process;

import com.torneno.ix.binding.ExportBindingMap;
import com.torneno.ix.binding.ImportBindingMap;
import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.AppianException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Converts process models to and from port XML documents and maps their ids through import and
 * export bindings. Every method here is deprecated and is kept out of errand code. Overloads that
 * take fewer arguments leave out the import bindings, the target folder or the forced model
 * upgrade flag.
 */
public interface ProcessPortService extends ContextSensitiveService {

    /**
     * This method generatePortXml should not be used directly in errand code.
     *
     * @return The Port XML
     * @throws Exception
     */
    @Deprecated
	public Document generatePortXml(Long id) throws Exception;
	
	/**
	 * This method generatePortXml should not be used directly in errand code.
	 *
	 * @return The Port XML
	 * @throws Exception
	 */
    @Deprecated
    public Document generatePortXml(ProcessModel pm) throws Exception;
    
    /**
     * This method getProcessModelFromPortXml should not be used directly in errand code.
     *
     * @return The ProcessModel
     * @throws Exception
     */
    @Deprecated
    public ProcessModel getProcessModelFromPortXml(Node portXML, boolean validate) throws Exception;

    /**
     * This method getProcessModelFromPortXml should not be used directly in errand code.
     *
     * @return The ProcessModel
     * @throws Exception
     */
    @Deprecated
    public ProcessModel getProcessModelFromPortXml(Node portXML, boolean validate, List importBindings) throws Exception;
	
	/**
     * This method importProcessModel should not be used directly in errand code.
     *
     * @return The ProcessModel
     * @throws Exception
     */
    @Deprecated
	public ProcessModel importProcessModel(Node portXML, boolean validate, Long folderId) throws Exception;

	/**
	 * This method importProcessModel should not be used directly in errand code.
	 *
	 * @return The ProcessModel
	 * @throws Exception
	 */
	@Deprecated
    public ProcessModel importProcessModel(Node portXML, boolean validate, 
			Long folderId, List importBindings) throws Exception;

	/**
	 * This method importProcessModel should not be used directly in errand code.
	 *
	 * @return The ProcessModel
	 * @throws Exception
	 */
	@Deprecated
    public ProcessModel importProcessModel(Node portXML, boolean validate,
			Long folderId, List importBindings, boolean forceModelUpgrade) throws Exception;

	/**
     * This method serializeProcessModel should not be used directly in errand code.
     *
	 * @param pm
	 * @throws Exception
	 */
    @Deprecated
    public Document serializeProcessModel(ProcessModel pm) throws Exception;
    
	/**
     * This method deserializeProcessModelForIx should not be used directly in errand code.
     *
	 * @param processModelNode
	 * @throws Exception
	 */
    @Deprecated
    public ProcessModel deserializeProcessModelForIx(Node processModelNode) throws Exception;
    
    /**
     * Fills in ids in a model for export using the given bindings.
     * 
     * This method bindIds should not be used directly in errand code.
     *
     * @param pm
     * @param bindings
     * @param failOnUnfound
     * @throws AppianException
     */
    @Deprecated
    public void bindIds(ProcessModel pm, ExportBindingMap bindings, boolean failOnUnfound) throws AppianException;
    
    /**
     * Looks up ids in a model using the given import bindings.
     * 
     * This method findIds should not be used directly in errand code.
     *
     * @param pm
     * @param bindings
     * @param failOnUnfound
     * @throws AppianException
     */
    @Deprecated
    public void findIds(ProcessModel pm, ImportBindingMap bindings, boolean failOnUnfound) throws AppianException;
}
