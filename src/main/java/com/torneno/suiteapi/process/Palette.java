package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.util.DOMUtils;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A named group of palette items plus the activity class schemas those items use. It is written
 * out as a palette element holding items and ac-schemas elements.
 */
public class Palette
        extends Identity
        implements XMLable, Serializable {
    private List<PaletteItem>            items;
    /**
     * Only schemas whose id matches some item's schema id are kept when added through
     * addActivityClassSchema or setSchemas. The copy constructor and removals do not apply that
     * filter.
     */
    private Set<ActivityClassSchema>     schemas;
    private Long                         category;
    private boolean                      enabled = true;

    /**
     * Base constructor.
     */
    public Palette() {
        // No-op.
    }

    /**
     * Copy constructor.
     * @param palette to copy
     */
    public Palette(Palette palette) {
        enabled = palette.isEnabled();
        category = palette.getCategory();
        if (palette.getItems() != null) {
            // The copy gets its own list, but the PaletteItem objects in it are shared with the
            // source palette.
            items = new ArrayList<PaletteItem>(Arrays.asList(palette.getItems()));
        }
        if (palette.getSchemas() != null) {
            // Schemas are copied as they are and are not filtered against the items.
            schemas = new HashSet<ActivityClassSchema>(Arrays.asList(palette.getSchemas()));
        }
        setName(palette.getName());
        setId(palette.getId());
    }

    /**
     * Returns the enabled status of the palette.
     * @return the enabled status of the palette
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the enabled status of the palette.
     * @param enabled the enabled status of the palette
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the id of the palette's parent PaletteCategory.
     * @return the id of the palette's parent PaletteCategory
     */
    public Long getCategory() {
        return category;
    }

    /**
     * Sets the id of the palette's parent PaletteCategory.
     * @param category the id of the palette's parent PaletteCategory.
     */
    public void setCategory(Long category) {
        this.category = category;
    }

    /**
     * Returns the PaletteItems associated with this Palette.
     * @return the PaletteItems associated with this Palette
     */
    public PaletteItem[] getItems() {
        if (items == null) {
            return null;
        }
        return items.toArray(new PaletteItem[items.size()]);
    }

    /**
     * Sets the PaletteItems associated with this Palette.  Overwrites any
     * previous PaletteItems set in the palette.
     * @param items the PaletteItems to set in this Palette
     */
    public void setItems(PaletteItem[] items) {
        if (items == null) {
            this.items = null;
        } else {
            this.items = new ArrayList<PaletteItem>(Arrays.asList(items));
        }
    }

    /**
     * Returns the ActivityClassSchemas associated with the PaletteItems
     * of this Palette.
     * @return the ActivityClassSchemas associated with the PaletteItems
     *     of this Palette
     */
    public ActivityClassSchema[] getSchemas() {
        if (schemas != null) {
            return schemas.toArray(new ActivityClassSchema[schemas.size()]);
        }
        return null;
    }

    /**
     * Sets the ActivityClassSchemas associated with the PaletteItems
     * of this Palette.  Overwrites any previous ActivityClassSchemas
     * @param newSchemas the ActivityClassSchemas to set
     */
    public void setSchemas(ActivityClassSchema[] newSchemas) {
        // The schemas are replaced by an empty set even when items is null, so the result is empty
        // rather than null. newSchemas must not be null, because the loop iterates it directly.
        schemas = new HashSet<ActivityClassSchema>();
        for (ActivityClassSchema schema: newSchemas) {
            // Each schema is kept only if an item references it, so call setItems before
            // setSchemas or every schema is dropped.
            addActivityClassSchema(schema);
        }
    }

    /**
     * Add an ActivityClassSchema if there is a PaletteItem referencing it.
     * @param acs the ActivityClassSchema to add
     */
    public void addActivityClassSchema(ActivityClassSchema acs) {
        if (schemas == null) {
            schemas = new HashSet<ActivityClassSchema>();
        }
        if (items == null) {
            return;
        }
        Iterator<PaletteItem> iter = items.iterator();

        while (iter.hasNext()) {
            PaletteItem item = iter.next();
            // Objects.equal treats two nulls as equal, so an item without a schema id matches a
            // schema without an id.
            if (Objects.equal(item.getAcSchemaId(), acs.getId())) {
                schemas.add(acs);
                return;
            }
        }
    }

    /**
     * Adds the specified PaletteItem to the list of items.  If there already exists
     * a PaletteItem in the specified Palette with the same name, it is removed
     * before the new one is added.
     *
     * @param paletteItem the item to add
     */
    public void addItem(PaletteItem paletteItem) {
        // Items are matched by name only. Replacing a same-named item keeps names unique, so a
        // single match is enough when removing.
        if (containsPaletteItem(paletteItem)) {
            // Removing by name leaves schemas untouched, so the old item's schema stays in the
            // set.
            removePaletteItemByName(paletteItem);
        }
        if (items == null) {
            items = new ArrayList<PaletteItem>();
        }
        items.add(paletteItem);
    }

    /**
     * Removes the PaletteItem, if any, with the same name from the list of items
     * @param paletteItem the paletteItem whose matching partner should be removed
     */
    private void removePaletteItemByName(PaletteItem paletteItem) {
        if (items == null) {
            return;
        }
        Iterator<PaletteItem> iter = items.iterator();
        PaletteItem toRemove = null;
        while (iter.hasNext()) {
            PaletteItem existing = iter.next();
            // Every item name must be non-null, since equals is called on the existing item's
            // name. Only the first match is removed.
            if (existing.getName().equals(paletteItem.getName())) {
                toRemove = existing;
                break;
            }
        }
        if (toRemove != null) {
            items.remove(toRemove);
        }
    }

    /**
     * Removes the ActivityClassSchema associated with the given ID
     * @param id ActivityClassSchema ID to look for and remove.
     */
    private void removeACSById(Long id) {
        if (schemas == null) {
            return;
        }
        Iterator<ActivityClassSchema> iter = schemas.iterator();
        while (iter.hasNext()) {
            if (iter.next().getId().equals(id)) {
                // Removal goes through the iterator because removing from the set during the loop
                // would throw ConcurrentModificationException. Every schema id must be non-null.
                iter.remove();
            }
        }
    }

    /**
     * Removes a single PaletteItem.
     * @param paletteItemToRemove - The Palette item to be removed.
     */
    public void removePaletteItem(PaletteItem paletteItemToRemove){
        removePaletteItemByName(paletteItemToRemove);
        if (items != null) {
            for (PaletteItem pi : items) {
                if (Objects.equal(pi.getAcSchemaId(), paletteItemToRemove.getAcSchemaId())) {
                    return;
                }
            }
        }
        removeACSById(paletteItemToRemove.getAcSchemaId());
    }

    /**
     * Removes all PaletteItems in the specified list.
     * @param paletteItemsToRemove the PaletteItems to remove
     */
    public void removePaletteItems(List<PaletteItem> paletteItemsToRemove){
        // When there are no items, nothing is removed, including any schemas.
        if (items == null) {
            return;
        }
        for (PaletteItem pi : paletteItemsToRemove) {
            removePaletteItem(pi);
        }
    }

    /**
     * Returns true if this Palette contains a PaletteItem that matches
     * the one passed in.
     *
     * @param paletteItem the palette item to check for in this palette
     * @return true if this palette contains a PaletteItem matching
     *     the one passed in
     */
    public boolean containsPaletteItem(PaletteItem paletteItem) {
        String name = paletteItem.getName();
        if (items != null) {
            for (PaletteItem pi : items) {
                if (pi.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Writes the information for this instance to XML.
     * @return A String of represents this instance in XML format.
     */
    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer();
        toXML( sb );
        return sb.toString();
    }

    /**
     * Appends information for this instance to the given
     * String in XML format.
     * @param buffer Buffer to write the XML info to.
     */
    @Override
    public void toXML(StringBuffer buffer) {
        buffer.append("<palette id=\"");
        buffer.append(DOMUtils.toStringOrEmpty(getId()));
        buffer.append("\"><name>");
        buffer.append(getName());
        buffer.append("</name><items>");
        if(items != null) {
            for (PaletteItem item: items) {
                item.toXML(buffer);
            }
        }
        buffer.append("</items><ac-schemas>");
        if (schemas != null) {
            // HashSet order is unspecified, so the order of schemas in the XML can differ between
            // runs.
            for (ActivityClassSchema acs: schemas) {
                acs.toXML(buffer);
            }
        }
        buffer.append("</ac-schemas></palette>");
    }

    /**
     * Descriptor for a palette.  Includes the identity, but does not include the items or ACSs.
     */
    public static class Descriptor extends Identity {

        /**
         * Appends information for this instance to the given
         * String in XML format.
         * @param buffer Buffer to write the XML info to.
         */
        public void toXML(StringBuffer buffer) {
            buffer.append("<palette id=\"");
            // The id is appended directly, so a null id appears as the text null.
            buffer.append(getId());
            buffer.append("\"><name>");
            buffer.append(getName());
            buffer.append("</name>");
            buffer.append("</palette>");
        }

    }
}
