package com.torneno.suiteapi.administration;

import com.torneno.suiteapi.common.LocalId;
import com.torneno.suiteapi.portal.Page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.log4j.Logger;

/**
 * WARNING: This class is deprecated.
 */
@Deprecated
public class Folder implements LocalId, Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger.getLogger(Folder.class);

    private Long _id;
    private Long _parentId;
    private String _name;
    private String _description;

    private List<Folder> subFolders;

    private List<String> stringPageIds;
    private Long[] pageIds;
    private Page[] accessiblePages;

    /**
     * Returns a copy of the Folder containing only non-localized attributes.
     *
     * @return a new Folder containing only non-localized attributes.
     */
    public Folder copyNonLocalizedFieldsOnly() {
        // Name, description and parent id stay null in the copy. The subfolder list and the arrays
        // are shared, not copied, so changes made through either folder show in both.
        Folder newFolder = new Folder();
        newFolder.setId(_id);
        newFolder.setSubFolders(subFolders);
        newFolder.setPageIds(pageIds);
        newFolder.setAccessiblePages(accessiblePages);
        return newFolder;
    }

    @XmlElement
    public String getDescription() {
        return _description;
    }

    /**
     * The description of the folder.
     */
    public void setDescription(String description_) {
        _description = description_;
    }

    /** {@inheritDoc} */
    @Override
    public Long getId() {
        return _id;
    }

    /** {@inheritDoc} */
    @Override
    public void setId(Long id_) {
        _id = id_;
    }

    @XmlElement
    public String getName() {
        return _name;
    }

    /**
     * The name of the folder.
     */
    public void setName(String name_) {
        _name = name_;
    }

    /**
     * Returns the ids of the pages contained in this folder.
     */
    @XmlTransient
    public Long[] getPageIds() {
        // Null until setPageIds or resolvePageIds runs; after resolvePageIds it is never null.
        return pageIds;
    }

    public void setPageIds(Long[] ids) {
        this.pageIds = ids;
    }

    @XmlTransient
    public Long getParentId() {
        return _parentId;
    }


    /**
     * The parent folder id
     */
    public void setParentId(Long id_) {
        _parentId = id_;
    }

    /**
     * Serialized as a "folders" element with one "folder" child per subfolder, each nested
     * recursively.
     */
    @XmlElementWrapper(name = "folders")
    @XmlElement(name = "folder")
    public List<Folder> getSubFolders() {
        return subFolders;
    }

    /**
     * The subfolders contained in this folder.
     */
    public void setSubFolders(List<Folder> folders) {
        this.subFolders = folders;
    }

    /*
     * The page ids are bound from XML as strings, which may be page UUIDs or
     * legacy local ids. resolvePageIds converts them into the Long page ids
     * exposed by the public accessors.
     */
    @XmlElementWrapper(name = "page-ids")
    @SuppressWarnings("unused")
    @XmlElement(name = "page-id")
    private List<String> getPageIds0() {
        return stringPageIds;
    }

    @SuppressWarnings("unused")
    private void setPageIds0(List<String> stringPageIds) {
        this.stringPageIds = stringPageIds;
    }

    public Page[] getAccessiblePages () {
        return this.accessiblePages;
    }

    public void setAccessiblePages(Page[] accessiblePages) {
        this.accessiblePages = accessiblePages;
    }

    /**
     * Resolves the bound string page ids into local page ids using the given
     * service. Ids that are neither known page UUIDs nor numbers are logged
     * and skipped.
     *
     * @param administrationService
     */
    public void resolvePageIds(com.torneno.suiteapi.portal.AdministrationService administrationService) {
        // With no bound ids, pageIds becomes an empty array rather than null.
        if (getPageIds0() != null) {
            List<Long> pageIdsList = new ArrayList<Long>();
            for (String id : getPageIds0()) {
                // The system lookup runs first, so any string it recognises never falls through to
                // numeric parsing.
                Long longId = administrationService.getSystemPageId(id);
                if (longId == null) {
                    try {
                        // second try, the id passed maybe an old local Id, which
                        // is weird but we still support it among the other options
                        longId = Long.valueOf(id);
                        LOG.warn("The \"" + id + "\" page inside the \"" + getName() + "\" seems to be referencing a local id. Please update the Admin "
                                + "Console Configuration file to reference the page by its UUID");
                    } catch (NumberFormatException nfe) {
                        // final failure - page not found in the db
                        LOG.error("The \"" + id + "\" page inside the \"" + getName() + "\" could not be found in the database and won't be available "
                                + "through the interface. Please verify that the page UUID is correct");
                    }
                }
                // Unresolved ids are dropped while the rest keep their order. For example, with
                // "a" known, "17" numeric and "x" neither, ["a","17","x"] yields two ids.
                if (longId != null) {
                    pageIdsList.add(longId);
                }
            }

            // Replaces any pageIds set earlier, so each call re-resolves from the bound strings.
            pageIds = pageIdsList.toArray(new Long[pageIdsList.size()]);
        } else {
            pageIds = new Long[0];
        }
    }
}
