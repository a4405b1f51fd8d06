/*
 * Holds the configuration of one form field: a numeric type code, label, instructions, editable,
 * hidden, required and multiple flags, choice options, a mapped-to target with an optional bean
 * array and index, a name, a value, a JSON extra string and a list of TypedVariable expressions.
 * toXML writes a form-element document, and the static fromXML reads one back. When the type or
 * multiplicity elements are missing, fromXML can ask an InferFormElementCallback for them. clone
 * deep-copies the options and expressions so copies can be edited independently. The extra string
 * and the expressions are neither written by toXML nor read by fromXML, so they do not survive an
 * XML round trip.
 */
package com.torneno.suiteapi.process.forms;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.datatype.FormElementBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.common.JSONCacheable;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.process.XMLBuilderUtils;
import com.torneno.util.DOMUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents a form element.
 */
@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder=FormElementBinder.class)
public class FormElement implements XMLable, JSONCacheable, DeepCloneable {
    /**
     * Used only by clone, to report when a fresh instance of the runtime class cannot be created.
     */
    protected final static Logger LOG = Logger.getLogger(FormElement.class);

    /**
     * Type codes are stored in _type and written unchanged into the type element. getPickerType,
     * isTypeWithOptions and isBooleanType branch on them, so a new code needs cases there to be
     * treated as anything other than a plain type with no options and no picker.
     */
    public final static int ELEMENT_TYPE_LONG = 0; /* Long */

    public final static int ELEMENT_TYPE_DOUBLE = 1; /* Double */

    public final static int ELEMENT_TYPE_TEXT = 2;

    public final static int ELEMENT_TYPE_TEXTAREA = 3;

    public final static int ELEMENT_TYPE_USER_PICKER = 4;

    public final static int ELEMENT_TYPE_GROUP_PICKER = 5;

    public final static int ELEMENT_TYPE_PEOPLE_PICKER = 6;

    public final static int ELEMENT_TYPE_DATE = 7;

    public final static int ELEMENT_TYPE_TIME = 8;

    public final static int ELEMENT_TYPE_DATETIME = 9;

    public final static int ELEMENT_TYPE_KC_PICKER = 10;

    public final static int ELEMENT_TYPE_FOLDER_PICKER = 11;

    public final static int ELEMENT_TYPE_DOC_PICKER = 12;

    public final static int ELEMENT_TYPE_COMMUNITY_PICKER = 13;

    public final static int ELEMENT_TYPE_RADIO = 14;

    public final static int ELEMENT_TYPE_CHECKBOX = 15;

    public final static int ELEMENT_TYPE_DROPDOWN = 16;

    public final static int ELEMENT_TYPE_LABEL = 17;

    public final static int ELEMENT_TYPE_FORUM_PICKER = 18;

    public final static int ELEMENT_TYPE_THREAD_PICKER = 19;

    public final static int ELEMENT_TYPE_MESSAGE_PICKER = 20;

    public final static int ELEMENT_TYPE_LOCAL_FILE = 21;

    public final static int ELEMENT_TYPE_HIDDEN = 22;

    public final static int ELEMENT_TYPE_CONTENT_PICKER = 23;

    public final static int ELEMENT_TYPE_PAGE_PICKER = 24;

    public final static int ELEMENT_TYPE_HTMLAREA = 25;

    public final static int ELEMENT_TYPE_BUTTON = 26;

    public final static int ELEMENT_TYPE_PASSWORD = 27; /* Password */

    public final static int ELEMENT_TYPE_PARAGRAPHS = 28; /* Paragraphs */

    public final static int ELEMENT_TYPE_EMAIL_ADDRESS = 29;

    public final static int ELEMENT_TYPE_EMAIL_RECIPIENT_PICKER = 30;

    public final static int ELEMENT_TYPE_FORM = 31;

    public final static int ELEMENT_TYPE_TABS = 32;

    public final static int ELEMENT_TYPE_PROCESS_MODEL_PICKER = 33;

    public final static int ELEMENT_TYPE_PROCESS_PICKER = 34;

    /**
     * Static and shared: getHiddenAttributes hands out this same mutable set to every caller for
     * every instance, so adding to it changes the answer for all form elements. It holds typeName
     * and typeWithOptions, the names that match the derived getters getTypeName and
     * isTypeWithOptions.
     */
    private static final HashSet _hiddenAttributes = new HashSet();

    /** attributes to be added to _hiddenAttributes */
    private static final String[] _hiddenAttributesString = {"typeName", "typeWithOptions", };

    static {
        // Runs once at class load; duplicate strings in the array would collapse into one set
        // entry.
        for (String element : _hiddenAttributesString) {
            _hiddenAttributes.add(element);
        }
    }

    @Override
    public HashSet getHiddenAttributes() {
        return _hiddenAttributes;
    }

    /**
     * Stays TEXT (2) when fromXML finds no type element and no callback supplies one.
     */
    private int _type = ELEMENT_TYPE_TEXT;

    private String _label = null;

    private String _instructions = null;

    private boolean _mutable = true;

    private boolean _hidden = false;

    private boolean _required = false;

    private boolean _multiple = false;

    /**
     * Null means no options, and toXML then writes an empty options element. When fromXML finds an
     * options element it always sets an array, possibly of length zero.
     */
    private Option[] _options = null;

    private String _mappedTo = null;

    private String _mappedToBeanArray = null;

    /**
     * Only meaningful alongside a non-blank _mappedToBeanArray. toXML writes it only in that case,
     * and fromXML sets it only when a bean-array attribute is found.
     */
    private int _mappedToArrayIndex = 0;

    private String _name = null;

    private String _value = null;

    /** extra information as a JSON object */
    private String _extra = "{}";

    /** content expressions */
    private List _expressions = new ArrayList();

    /**
     * Options and expressions are cloned; the string fields are shared
     * between the cloned objects.
     */
    @Override
    public Object clone() {
        // super.clone gives a shallow copy of every field, so only the options array and the
        // expressions list need rebuilding below. The catch branch covers the case where
        // Object.clone refuses, and copies the scalar and string fields by hand.
        FormElement fe = null;
        try {
            fe = (FormElement) super.clone();
        } catch (CloneNotSupportedException e) {
            // build a new object and copy the fields ourselves

            try {
                // newInstance keeps the runtime subclass so the copy has the right type. If that
                // fails, the copy falls back to a plain FormElement and any subclass fields are
                // lost.
                fe = getClass().newInstance();
            } catch (InstantiationException e1) {
                LOG.error("Could not instantitate own class", e1);
                fe = new FormElement();
            } catch (IllegalAccessException e1) {
                LOG.error("Could not access own class", e1);
                fe = new FormElement();
            }
            // Options and expressions are not copied here; the steps after the catch rebuild them
            // for both branches.
            fe._type = _type;
            fe._label = _label;
            fe._instructions = _instructions;
            fe._mutable = _mutable;
            fe._hidden = _hidden;
            fe._required = _required;
            fe._multiple = _multiple;
            fe._mappedTo = _mappedTo;
            fe._mappedToBeanArray = _mappedToBeanArray;
            fe._mappedToArrayIndex = _mappedToArrayIndex;
            fe._name = _name;
            fe._value = _value;
            fe._extra = _extra;
        }
        // remember to clone values in the collections by adding each cloned
        // value
        if (_expressions != null) {
            // Takes a snapshot as an array, then clones each entry into a new list. Every element
            // must be a TypedVariable, or the cast throws ClassCastException.
            Object[] _expressionsAsArray = _expressions.toArray();
            fe._expressions = new ArrayList();
            for (Object element : _expressionsAsArray) {
                fe._expressions.add(((TypedVariable) element).clone());
            }
        }
        if (_options != null) {
            int length = _options.length;
            fe._options = new Option[length];
            for (int i = 0; i < length; i++) {
                // Null slots stay null in the copy, so the array keeps its length and positions.
                if (_options[i] != null) {
                    fe._options[i] = (Option) _options[i].clone();
                }
            }
        }
        return fe;
    }

    @Override
    public String toString() {
        // Only the label is included, so two elements with the same label print identically.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("label", _label).toString();
    }

    public boolean getHidden() {
        return _hidden;
    }

    public void setHidden(boolean hidden_) {
        _hidden = hidden_;
    }

    public String getInstructions() {
        return _instructions;
    }

    public void setInstructions(String instructions_) {
        _instructions = instructions_;
    }

    public String getLabel() {
        return _label;
    }

    public void setLabel(String label_) {
        _label = label_;
    }

    public String getMappedTo() {
        return _mappedTo;
    }

    public void setMappedTo(String mappedTo_) {
        _mappedTo = mappedTo_;
    }

    public boolean getMultiple() {
        return _multiple;
    }

    public void setMultiple(boolean multiple_) {
        _multiple = multiple_;
    }

    public boolean getMutable() {
        return _mutable;
    }

    public void setMutable(boolean mutable_) {
        _mutable = mutable_;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name_) {
        _name = name_;
    }

    public Option[] getOptions() {
        return _options;
    }

    public void setOptions(Option[] options_) {
        _options = options_;
    }

    public int getType() {
        return _type;
    }

    public void setType(int type_) {
        _type = type_;
    }

    public boolean getRequired() {
        return _required;
    }

    public void setRequired(boolean required_) {
        _required = required_;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value_) {
        _value = value_;
    }

    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer(64);
        toXML(sb);
        return sb.toString();
    }

    @Override
    public void toXML(StringBuffer buffer_) {
        // Writes the children in a fixed order: label, instructions, editable, hidden, multiple,
        // required, type, options, name, optional mapped-to, value. A null label or instructions
        // gives an empty element, and each of the four flags is written as the character 1 or 0.
        buffer_.append("<form-element><label>");
        if (_label != null) {
            XMLBuilderUtils.addCData(buffer_, _label);
        }
        buffer_.append("</label><instructions>");
        if (_instructions != null) {
            XMLBuilderUtils.addCData(buffer_, _instructions);
        }
        buffer_.append("</instructions><editable>");
        buffer_.append(_mutable ? '1' : '0');
        buffer_.append("</editable><hidden>");
        buffer_.append(_hidden ? '1' : '0');
        buffer_.append("</hidden><multiple>");
        buffer_.append(_multiple ? '1' : '0');
        buffer_.append("</multiple><required>");
        buffer_.append(_required ? '1' : '0');
        buffer_.append("</required><type>");
        // The raw integer code, for example 16 for a dropdown.
        buffer_.append(_type);
        buffer_.append("</type><options>");
        int numOptions = (_options != null) ? _options.length : 0;
        for (int i = 0; i < numOptions; i++) {
            // Every entry of _options must be non-null here, because each one is asked to write
            // itself.
            _options[i].toXML(buffer_);
        }
        buffer_.append("</options>");
        buffer_.append("<name>");
        // Name and value are always emitted, as empty CDATA when null, so fromXML finds these
        // nodes even for unset fields.
        XMLBuilderUtils.addCData(buffer_, (_name != null) ? _name : "");
        buffer_.append("</name>");
        // The mapped-to element is omitted entirely for a null or empty target, which fromXML
        // reads back as no mapping. For target x with bean array arr and index 2, the opening tag
        // carries bean-array arr and array-index 2. A bean array that is blank after trimming
        // drops both attributes, and the index is not written.
        if (_mappedTo != null && !"".equals(_mappedTo)) {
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
        buffer_.append("<value>");
        XMLBuilderUtils.addCData(buffer_, (_value != null) ? _value : "");
        buffer_.append("</value>");
        buffer_.append("</form-element>");
    }

    /**
     * Sets up the FormElement from an XML node representing something like that created from toXML
     * 
     * @param feNode_ form-element node
     */
    public static FormElement fromXML(org.w3c.dom.Node feNode_) {
        return fromXML(feNode_, null);
    }

    /**
     * <p>
     * Sets up the FormElement from an XML node representing
     * something like that created from toXML
     * </p>
     * <p>
     * If possible, callback methods will be used to complete the attributes of
     * the FormElement.
     * </p>
     * 
     * @param feNode_ form-element node
     * @param callback_ callback for inferring form element attributes from the
     * existing form element configuration
     */
    public static FormElement fromXML(org.w3c.dom.Node feNode_, InferFormElementCallback callback_) {
        // Starts from the field defaults, so each missing child element leaves the matching
        // default in place. Child lookups ignore namespaces.
        FormElement fe = new FormElement();

        Node labelNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "label");
        if (labelNode != null) fe.setLabel(DOMUtils.getValue(labelNode));

        Node instructionsNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "instructions");
        if (instructionsNode != null) fe.setInstructions(DOMUtils.getValue(instructionsNode));

        Node mutNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "editable");
        if (mutNode != null) fe.setMutable(DOMUtils.getBooleanValue(mutNode));

        Node hiddenNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "hidden");
        if (hiddenNode != null) fe.setHidden(DOMUtils.getBooleanValue(hiddenNode));

        Node requiredNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "required");
        if (requiredNode != null) fe.setRequired(DOMUtils.getBooleanValue(requiredNode));

        // Only direct children whose node name is exactly option are kept, so whitespace text
        // nodes and comments are skipped. This check compares getNodeName, so a prefixed name does
        // not match, unlike the namespace-ignoring lookups. A missing default attribute reads as
        // false.
        Node optsNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "options");
        if (optsNode != null) {
            List list = new ArrayList();
            NodeList opNodes = optsNode.getChildNodes();
            int numItems = opNodes.getLength();
            Option option;
            for (int i = 0; i < numItems; i++) {
                Node nextNode = opNodes.item(i);
                if ("option".equals(nextNode.getNodeName())) {
                    option = new Option();
                    option.setId(DOMUtils.findAttribute(nextNode, "id"));
                    option.setValue(DOMUtils.findAttribute(nextNode, "value"));
                    option.setDefault(DOMUtils.findAttributeBoolean(nextNode, "default", false));
                    list.add(option);
                }
            }
            // Copies the list into a typed array in document order.
            int numResults = list.size();
            Option[] options = new Option[numResults];
            for (int k = 0; k < numResults; k++)
                options[k] = (Option) (list.get(k));
            fe.setOptions(options);
        }
        String mappedTo = null;
        Node mtNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "mapped-to");
        // An empty mapped-to is treated like a missing one and leaves mappedTo null, which is the
        // value the callback receives below.
        if (mtNode != null && !"".equals(DOMUtils.getValue(mtNode))) {
            mappedTo = DOMUtils.getValue(mtNode);
            fe.setMappedTo(mappedTo);
            // The array index is read only when a bean-array attribute exists. A missing index
            // becomes 0, and a long value outside int range is truncated by the cast.
            String beanArray = DOMUtils.findAttribute(mtNode, "bean-array", true);
            if (beanArray != null) {
                fe.setMappedToBeanArray(beanArray);
                Long beanIndex = DOMUtils.findAttributeLong(mtNode, "array-index");
                fe.setMappedToArrayIndex((beanIndex != null) ? (int) beanIndex.longValue() : 0);
            }
        }

        Node nameNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "name");
        if (nameNode != null) {
            fe.setName(DOMUtils.getValue(nameNode));
        }

        Node valueNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "value");
        if (valueNode != null) {
            fe.setValue(DOMUtils.getValue(valueNode));
        }

        Node typeNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "type");
        Node multNode = DOMUtils.findFirstChildIgnoringNamespace(feNode_, "multiple");
        if (typeNode != null) {
            // Any exception from parsing the type text is not caught here and propagates to the
            // caller.
            fe.setType(DOMUtils.getIntegerValueOrException(typeNode));
        }
        if (multNode != null) {
            fe.setMultiple(DOMUtils.getBooleanValue(multNode));
        }

        // The callback is consulted only when type or multiple is missing and a callback was
        // given, and it fills only the missing values, so explicit XML always wins. Example: type
        // 16 is present and multiple is absent; the callback returns type 4 with multiple true,
        // giving type 16 with multiple true. A null result leaves the defaults, TEXT and false.
        if ((typeNode == null || multNode == null) && callback_ != null) {
            FormElementType feType = callback_.infer(mappedTo);
            if (feType != null) {
                if (typeNode == null) {
                    fe.setType(feType.getType());
                }
                if (multNode == null) {
                    fe.setMultiple(feType.isMultiple());
                }
            }
        }

        return fe;
    }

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

    /**
     * Parses _extra on every call rather than caching the result. A blank extra, invalid JSON, a
     * missing typeName key or a non-string value all end in null. It reads the field directly, so
     * it does not trigger the normalisation of an empty value to {} that getExtra performs.
     */
    public String getTypeName() {
        try {
            return StringUtils.isBlank(_extra) ? null : (String) new JSONObject(_extra).get("typeName");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the twelve picker codes listed map to a name. Every other code returns null, including
     * the email recipient, process model and process pickers.
     */
    public String getPickerType() {
        switch (_type) {
            case ELEMENT_TYPE_USER_PICKER:
                return "users";
            case ELEMENT_TYPE_GROUP_PICKER:
                return "groups";
            case ELEMENT_TYPE_PEOPLE_PICKER:
                return "people";
            case ELEMENT_TYPE_KC_PICKER:
                return "knowledge_centers";
            case ELEMENT_TYPE_FOLDER_PICKER:
                return "folders";
            case ELEMENT_TYPE_DOC_PICKER:
                return "documents";
            case ELEMENT_TYPE_COMMUNITY_PICKER:
                return "communities";
            case ELEMENT_TYPE_FORUM_PICKER:
                return "forums";
            case ELEMENT_TYPE_THREAD_PICKER:
                return "threads";
            case ELEMENT_TYPE_MESSAGE_PICKER:
                return "messages";
            case ELEMENT_TYPE_CONTENT_PICKER:
                return "content";
            case ELEMENT_TYPE_PAGE_PICKER:
                return "portal_pages";
            default:
                return null;
        }
    }

    /**
     * True only for radio, checkbox and dropdown. The explicit false cases and the default both
     * return false, so any other code, listed or not, counts as having no options.
     */
    public boolean isTypeWithOptions() {
        switch (_type) {
            case ELEMENT_TYPE_RADIO:
            case ELEMENT_TYPE_CHECKBOX:
            case ELEMENT_TYPE_DROPDOWN:
                return true;

            case ELEMENT_TYPE_LONG:
            case ELEMENT_TYPE_DOUBLE:
            case ELEMENT_TYPE_TEXT:
            case ELEMENT_TYPE_PASSWORD:
            case ELEMENT_TYPE_TEXTAREA:
            case ELEMENT_TYPE_HTMLAREA:
            case ELEMENT_TYPE_USER_PICKER:
            case ELEMENT_TYPE_GROUP_PICKER:
            case ELEMENT_TYPE_PEOPLE_PICKER:
            case ELEMENT_TYPE_EMAIL_ADDRESS:
            case ELEMENT_TYPE_EMAIL_RECIPIENT_PICKER:
            case ELEMENT_TYPE_DATE:
            case ELEMENT_TYPE_TIME:
            case ELEMENT_TYPE_DATETIME:
            case ELEMENT_TYPE_KC_PICKER:
            case ELEMENT_TYPE_FOLDER_PICKER:
            case ELEMENT_TYPE_DOC_PICKER:
            case ELEMENT_TYPE_COMMUNITY_PICKER:
            case ELEMENT_TYPE_FORUM_PICKER:
            case ELEMENT_TYPE_THREAD_PICKER:
            case ELEMENT_TYPE_MESSAGE_PICKER:
            case ELEMENT_TYPE_LOCAL_FILE:
            case ELEMENT_TYPE_HIDDEN:
            case ELEMENT_TYPE_CONTENT_PICKER:
            case ELEMENT_TYPE_PAGE_PICKER:
            case ELEMENT_TYPE_BUTTON:
            case ELEMENT_TYPE_PARAGRAPHS:
            case ELEMENT_TYPE_LABEL:
                return false;
            default:
                return false;
        }
    }

    /**
     * A getter with a side effect: a null or empty extra is replaced by {} and stored back, so
     * later reads of the field also see {}. A whitespace-only value is returned unchanged.
     */
    public String getExtra() {
        if (_extra == null || "".equals(_extra)) {
            _extra = "{}";
        }
        return _extra;
    }

    public void setExtra(String extra_) {
        _extra = extra_;
    }

    /**
     * Returns a new array on each call, so changing the returned array does not alter the element;
     * the TypedVariable objects themselves are shared.
     */
    public TypedVariable[] getExpressions() {
        return (TypedVariable[]) _expressions.toArray(new TypedVariable[0]);
    }

    /**
     * Copies the references into a fresh list, so later changes to the caller's array have no
     * effect. A null array makes the loop throw NullPointerException.
     */
    public void setExpressions(TypedVariable[] expressions_) {
        List expressions = new ArrayList();
        for (TypedVariable element : expressions_) {
            expressions.add(element);
        }
        _expressions = expressions;
    }

    /**
     * Appends the expression and returns its position, for example 0 after the first add on an
     * empty list, which getExpression accepts.
     */
    public int addExpression(TypedVariable expression_) {
        _expressions.add(expression_);
        return _expressions.size() - 1;
    }

    public TypedVariable getExpression(int index_) {
        if (_expressions == null) {
            _expressions = new ArrayList();
        }
        // An index outside 0 to getExpressionCount() - 1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return (TypedVariable) _expressions.get(index_);
    }

    public int getExpressionCount() {
        return (_expressions != null) ? _expressions.size() : 0;
    }

    /**
     * Accepts the same three codes that isTypeWithOptions accepts.
     */
    public boolean isBooleanType() {
        return _type == ELEMENT_TYPE_CHECKBOX || _type == ELEMENT_TYPE_RADIO
                || _type == ELEMENT_TYPE_DROPDOWN;
    }

    /**
     * <p>
     * Callback interface for attributes used for inferring the singular/plural
     * status and type of a form element.
     * </p>
     * <p>
     * This interface is used to pass up into <code>fromXML</code> a strategy
     * for guessing the multiplicity and type of a form element given the
     * mapping information from that form element.
     * </p>
     * <p>
     * This guess will be leveraged only if multiplicity and/or type information
     * are not present in the form XML.
     * </p>
     */
    public static interface InferFormElementCallback {

        /**
         * Guess the form element type information for a form element that is
         * mapped to the given value.
         */
        public FormElementType infer(String mappedTo_);

    }

    /**
     * <p>
     * Type and multiplicity inferred for a form element.
     * </p>
     */
    public static class FormElementType {

        /**
         * Immutable pair returned by InferFormElementCallback. fromXML applies each half only if
         * the matching XML element was missing.
         */
        private final int type;

        private final boolean multiple;

        public FormElementType(int type_, boolean multiple_) {
            type = type_;
            multiple = multiple_;
        }

        public int getType() {
            return type;
        }

        public boolean isMultiple() {
            return multiple;
        }
    }

}
