/*
 * Holds a single path and converts it to and from a jsp-form element with a path child, through
 * toXML and the static fromXML.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.XMLBuilderUtils;
import com.torneno.util.DOMUtils;

import org.w3c.dom.Node;

public class JSPForm implements XMLable {
    private String _path = null;

    public String getPath() {
        return _path;
    }

    public void setPath(String path_) {
        _path = path_;
    }

    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer(64);
        toXML(sb);
        return sb.toString();
    }

    @Override
    public void toXML(StringBuffer buffer_) {
        buffer_.append("<jsp-form><path>");
        // A null path is written as empty CDATA, so the path element is always present in the
        // output.
        XMLBuilderUtils.addCData(buffer_, (_path != null) ? _path : "");
        buffer_.append("</path></jsp-form>");
    }

    /**
     * Sets up the JSPForm from an XML node
     * representing something like that created from toXML
     *
     * @param jspNode_  jsp-form element node
     */
    public static JSPForm fromXML(org.w3c.dom.Node jspNode_) {
        JSPForm jspForm = new JSPForm();

        Node pathNode = DOMUtils.findFirstChildIgnoringNamespace(jspNode_, "path");
        // A missing path element leaves the path null; the lookup ignores namespaces.
        if (pathNode != null)
            jspForm.setPath(DOMUtils.getValue(pathNode));

        return jspForm;
    }

}
