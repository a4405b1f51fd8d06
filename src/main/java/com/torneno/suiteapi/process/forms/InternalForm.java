/*
 * Describes a form backed by a document: a document id, an internal type string and an array of
 * FormElementBindings. toXML writes an internal-form element with each binding nested under
 * bindings, and the static fromXML rebuilds the object from such a node. fillInAppianTypes reports
 * the document id to an AppianTypeCache. The docUuid field is bound by its XmlElement annotation
 * and named as the uuid field in the ForeignKey annotation on getDocId, but neither toXML nor
 * fromXML touches it.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.ForeignKey;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.AppianTypeCache;
import com.torneno.suiteapi.process.AppianTypeHolder;
import com.torneno.suiteapi.process.XMLBuilderUtils;
import com.torneno.util.DOMUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InternalForm implements XMLable, AppianTypeHolder {

    private Long _docId = null;

    @XmlElement private String docUuid;

    private FormElementBinding[] _formElementBindings = null;

    private String _internalType = null;

    // Default constructor is implicit

    public FormElementBinding[] getFormElementBindings() {
        return _formElementBindings;
    }

    public void setFormElementBindings(FormElementBinding[] b_) {
        _formElementBindings = b_;
    }

    @XmlTransient
    @ForeignKey(type="content", uuidField="docUuid", nullable=true, 
        breadcrumb=BreadcrumbText.pmFormDoc)
    public Long getDocId() {
        return _docId;
    }

    public void setDocId(Long docId_) {
        _docId = docId_;
    }

    public String getInternalType() {
        return _internalType;
    }
    
    public void setInternalType(String internalType_) {
        _internalType = internalType_;
    }

    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer(64);
        toXML(sb);
        return sb.toString();
    }

    @Override
    public void toXML(StringBuffer buffer_) {
        // A null doc id leaves an empty doc-id element rather than omitting it. fromXML then finds
        // that node and hands its empty text to getLongValueOrException.
        buffer_.append("<internal-form><doc-id>");
        if (_docId != null) {
            buffer_.append(_docId);
        }
        buffer_.append("</doc-id><internal-type>");
        // The internal type is always written, as empty CDATA when null.
        XMLBuilderUtils.addCData(buffer_, (_internalType != null) ? _internalType : "");
        buffer_.append("</internal-type><bindings>");
        // Null bindings give an empty bindings element. Every array entry must be non-null,
        // because each writes itself.
        int numBindings = (_formElementBindings != null) ? _formElementBindings.length : 0;
        for (int i = 0; i < numBindings; i++) {
            _formElementBindings[i].toXML(buffer_);
        }
        buffer_.append("</bindings></internal-form>");
    }

    /**
     * Sets up the InternalForm from an XML node
     * representing something like that created from toXML
     *
     * @param ifNode_  internal-form element node
     */
    public static InternalForm fromXML(org.w3c.dom.Node ifNode_) {
        // Missing child elements leave the fields null; child lookups ignore namespaces.
        InternalForm iForm = new InternalForm();

        Node docNode = DOMUtils.findFirstChildIgnoringNamespace(ifNode_, "doc-id");
        // Exceptions from parsing the id are not caught here and reach the caller.
        if (docNode != null)
            iForm.setDocId(DOMUtils.getLongValueOrException(docNode));

        Node typeNode = DOMUtils.findFirstChildIgnoringNamespace(ifNode_, "internal-type");
        if (typeNode != null)
            iForm.setInternalType(DOMUtils.getValue(typeNode));

        Node binsNode = DOMUtils.findFirstChildIgnoringNamespace(ifNode_, "bindings");
        if (binsNode != null) {
            List list = new ArrayList();
            NodeList febNodes = binsNode.getChildNodes();
            int numItems = febNodes.getLength();
            FormElementBinding binding;
            for (int i = 0; i < numItems; i++) {
                Node nextNode = febNodes.item(i);
                // Only direct children named exactly binding are read, in document order. The
                // bean-array and array-index attributes that FormElementBinding.toXML may write
                // are ignored, so those fields stay null and 0.
                if ("binding".equals(nextNode.getNodeName())) {
                    binding = new FormElementBinding();
                    Node fiNode = DOMUtils.findFirstChildIgnoringNamespace(nextNode, "form-input");
                    if (fiNode != null)
                        binding.setFormInput(DOMUtils.getValue(fiNode));
                    Node mtNode = DOMUtils.findFirstChildIgnoringNamespace(nextNode, "mapped-to");
                    if (mtNode != null)
                        binding.setMappedTo(DOMUtils.getValue(mtNode));
                    list.add(binding);
                }
            }
            int numResults = list.size();
            FormElementBinding[] bindings = new FormElementBinding[numResults];
            for (int k = 0; k < numResults; k++)
                bindings[k] = (FormElementBinding) (list.get(k));
            // An empty bindings element gives a zero-length array, while a missing one leaves the
            // field null.
            iForm.setFormElementBindings(bindings);
        }

        return iForm;

    }

    /**
     * Fill the appian type cache with Appian types referenced by the 
     * InternalForm.
     * @param cache_  AppianTypeCache
     */
    @Override
    public void fillInAppianTypes(AppianTypeCache cache_) {
        // Registers only a non-null id, under the AT_DOCS category.
        if (_docId != null) {
            cache_.addAppianType(AppianTypeCache.AT_DOCS, _docId);
        }
    }

}
