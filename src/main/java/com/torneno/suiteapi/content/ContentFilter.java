/*
 * ContentFilter holds optional criteria for selecting content. A type bitmask and subtype are set
 * at construction, and root, parent, access level, name, description, extensions and key/value
 * attributes are added through setters that return the same instance so calls can be chained. The
 * public constants are shared, mutable instances, so calling a setter on one changes it for every
 * caller that uses that constant.
 */
package com.torneno.suiteapi.content;

public class ContentFilter {   

    // ContentFilter public constants ******************************************************************************************* //
    public static final ContentFilter DOCUMENTS = new ContentFilter(ContentConstants.TYPE_DOCUMENT);
    public static final ContentFilter FOLDERS = new ContentFilter(ContentConstants.TYPE_FOLDER);
    public static final ContentFilter RULES = new ContentFilter(ContentConstants.TYPE_RULE);
    /**
     * Pairs the folder type with the rules subtype, so only the subtype field distinguishes this
     * from FOLDERS.
     */
    public static final ContentFilter RULE_FOLDERS = new ContentFilter(ContentConstants.TYPE_FOLDER,ContentConstants.SUBTYPE_FOLDER_RULES);
    public static final ContentFilter APPLICATIONS = new ContentFilter(ContentConstants.TYPE_APPLICATION);
    public static final ContentFilter KNOWLEDGE_CENTERS = new ContentFilter(ContentConstants.TYPE_ANY_KC);
    public static final ContentFilter ALL = new ContentFilter(ContentConstants.TYPE_ALL);
    
    // typemask
    //   Bitmask specifying the content types that should be returned.
    private Integer _typemask;

    // subtype
    //   Integer specifying the content sub-type that should be returned.
    private Integer _subtype;

    // root
    //   ID of the folder under which the entire result set should be limited.
    private Long _root;

    // accessLevel
    //   An access bitmask that specifies what privileges an actor must have on content for it to be returned.
    private Integer _accessLevel;
    
    // parent
    //   Filter on parent.
    private Long _parent;

    // name
    //   Filter on name.
    private String _name;

    // description
    //   Filter on description.
    private String _description;

    // extension
    //   Filter on response extensions.
    private String[] _extension;

	/**
	 * Stays null until setAttribute is called; no constructor touches it.
	 */
	private KeyValue[] attributes;
    
    // ContentFilter constructors ************************************************************************************************ //
    public ContentFilter(int typemask) {
        // Boxes the mask and passes a null subtype, so the filter carries no subtype.
        this(Integer.valueOf(typemask), null); 
    }

    public ContentFilter(int typemask, int subtype) {
        this(Integer.valueOf(typemask), Integer.valueOf(subtype)); 
    }

    public ContentFilter(Integer typemask) {
        this(typemask, null); 
    }

    /**
     * Every other constructor funnels here, so only typemask and subtype get values at
     * construction and all other fields start null.
     */
    public ContentFilter(Integer typemask, Integer subtype) {
        setTypemask(typemask);
        setSubtype(subtype);
    }

    
    // ContentFilter accessor methods **************************************************************************************************** //
    public Integer getSubtype() {
        return _subtype;
    }

    public ContentFilter setSubtype(Integer subtype_) {
        _subtype = subtype_;
        return this;
    }

    public Integer getTypemask() {
        return _typemask;
    }

    public ContentFilter setTypemask(Integer typemask_) {
        _typemask=typemask_ ;
        return this;
    }

    public Long getRoot() {
        return _root;
    }

    public ContentFilter setRoot(Long root_) {
        _root = root_;
        return this;
    }

    public Integer getAccessLevel() {
        return _accessLevel;
    }

    public ContentFilter setAccessLevel(Integer accessLevel_) {
        _accessLevel = accessLevel_;
        return this;
    }

    public String getDescription() {
        return _description;
    }

    public ContentFilter setDescription(String description_) {
        _description = description_;
        return this;
    }

    public String[] getExtension() {
        return _extension;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show through getExtension.
     */
    public ContentFilter setExtension(String[] extension_) {
        _extension = extension_;
        return this;
    }

    public String getName() {
        return _name;
    }

    public ContentFilter setName(String name_) {
        _name = name_;
        return this;
    }

    public Long getParent() {
        return _parent;
    }

    public ContentFilter setParent(Long parent_) {
        _parent = parent_;
        return this;
    }
    
    public KeyValue[] getAttributes() {
		return attributes;
	}

	/**
	 * Replaces the whole attributes array rather than adding one entry; the array is kept by
	 * reference, not copied.
	 */
	public ContentFilter setAttribute(KeyValue[] attributes) {
		this.attributes = attributes;
		return this;
	}

	/**
	 * Pairs a string key with a value of any type; the no-argument constructor leaves both null
	 * for the setters to fill.
	 */
	public static class KeyValue {
		private String key;
		private Object value;
		public KeyValue(String key, Object value) {
			super();
			this.key = key;
			this.value = value;
		}
		public KeyValue() {
			super();
		}
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		public Object getValue() {
			return value;
		}
		public void setValue(Object value) {
			this.value = value;
		}
		
	}
}
