/*
 * Pairs a form input name with the target it maps to, plus an optional bean array and index, and
 * writes them as a binding element. InternalForm serializes each binding through toXML and
 * rebuilds them in its fromXML. That parser reads only form-input and mapped-to, so the bean array
 * and index come back as null and 0.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.XMLBuilderUtils;

public class FormElementBinding implements XMLable {
    private String _formInput = null;

    private String _mappedTo = null;

    private String _mappedToBeanArray = null;

    private int _mappedToArrayIndex = 0;

    public int getMappedToArrayIndex() {
        return _mappedToArrayIndex;
    }

    public void setMappedToArrayIndex(int mappedToArrayIndex_) {
        _mappedToArrayIndex = mappedToArrayIndex_;
    }

    public String getMappedToBeanArray() {
        return _mappedToBeanArray;
    }

    public void setMappedToBeanArray(String mappedToBeanArray_) {
        _mappedToBeanArray = mappedToBeanArray_;
    }

    public String getFormInput() {
        return _formInput;
    }

    public void setFormInput(String formInput_) {
        _formInput = formInput_;
    }

    public String getMappedTo() {
        return _mappedTo;
    }

    public void setMappedTo(String mappedTo_) {
        _mappedTo = mappedTo_;
    }

    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer(64);
        toXML(sb);
        return sb.toString();
    }

    @Override
    public void toXML(StringBuffer buffer_) {
        buffer_.append("<binding><form-input>");
        // form-input is always written, as empty CDATA when null.
        XMLBuilderUtils.addCData(buffer_, (_formInput != null) ? _formInput : "");
        buffer_.append("</form-input>");
        // Unlike FormElement, an empty-string target still produces a mapped-to element; only null
        // omits it. The bean-array and array-index attributes appear only when the bean array is
        // non-blank after trimming.
        if (_mappedTo != null) {
            buffer_.append("<mapped-to");
            if (_mappedToBeanArray != null && !"".equals(_mappedToBeanArray.trim())) {
                XMLBuilderUtils.addAttribute(buffer_, "bean-array", _mappedToBeanArray, true);
                buffer_.append(" array-index=\"");
                buffer_.append(_mappedToArrayIndex);
                buffer_.append("\"");
            }
            buffer_.append(">");
            XMLBuilderUtils.addCData(buffer_, _mappedTo);
            buffer_.append("</mapped-to>");
        }
        buffer_.append("</binding>");
    }
}
