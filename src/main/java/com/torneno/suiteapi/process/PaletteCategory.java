package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.common.XMLable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PaletteCategory organizes Palette and other PaletteCategory beans in a hierarchical fashion.
 */
public class PaletteCategory
        extends Identity
        implements XMLable{

    /**
     * This array is stored and returned as is, with no copy in the setter or getter.
     */
    private PaletteCategory[] subCategories;
    private List<Palette> palettes;
    
    /**
     * This is the parent category id. Root categories will have null as the value.
     */
    private Long parent;
    /**
     * New categories start enabled.
     */
    private boolean enabled = true;
    
    /**
     * Constructor.
     */
    public PaletteCategory() {
        //Default constructor.
    }
    
    /**
     * This copies palettes one level deep: each Palette is rebuilt through its copy constructor.
     * Subcategories share the same PaletteCategory objects, and only the array that holds them is
     * new.
     */
    public PaletteCategory(PaletteCategory pc) {
        setName(pc.getName());
        setId(pc.getId());
        enabled = pc.isEnabled();
        parent = pc.getParent();
        // getPalettes builds a new array on every call, so this condition and the loop work on
        // separate arrays with the same contents.
        if (pc.getPalettes() != null) {
            palettes = new ArrayList<Palette>(pc.getPalettes().length);
            for (Palette p : pc.getPalettes()) {
                palettes.add(new Palette(p));
            }
        }
        if (pc.getSubCategories() != null) {
            subCategories = Arrays.copyOf(pc.getSubCategories(), pc.getSubCategories().length);
        }
    }
    
    /**
     * Returns the enabled status of the PaletteCategory.
     * @return the enabled status of the PaletteCategory
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the enabled status of the PaletteCategory.
     * @param enabled the enabled status of the PaletteCategory
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the id of the parent PaletteCategory.  This id is null for root
     * level PaletteCategories.
     * @return the id of the parent PaletteCategory
     */
    public Long getParent() {
        return parent;
    }

    /**
     * Sets the id of the parent PaletteCategory.  Use null for root PaletteCategories.
     * @param parent the id of the parent PaletteCategory.
     */
    public void setParent(Long parent) {
        this.parent = parent;
    }

    /**
     * Get the palettes that belong directly to this category.
     *
     * @return An array of Palette objects that belong directly to this category.
     *         If no palettes belong directly to this category, this method returns
     *         null.
     */
    public Palette[] getPalettes() {
        if (palettes == null) {
            return null;
        }
        // This returns a new array, so changing it does not affect the category's list.
        return palettes.toArray(new Palette[palettes.size()]);
    }

    /**
     * Set the palettes that belong directly to this category.  Overwrites any previously set
     * palettes belonging directly to this category.
     * @param palettes the palettes to set
     */
    public void setPalettes(Palette[] palettes) {
        if (palettes == null) {
            this.palettes = null;
        } else {
            this.palettes = new ArrayList<Palette> (Arrays.asList(palettes));
        }
    }

    /**
     * Removes the specified palettes, if they belong directly to this category.
     * @param palettesToRemove the palettes to remove
     */
    public void removePalettes(List<Palette> palettesToRemove) {
        if (palettes == null) {
            return;
        }
        // removeAll matches by equals, so the equality that Palette inherits decides which
        // palettes are removed.
        palettes.removeAll(palettesToRemove);
    }
    
    /**
     * Returns the subcategories of this PaletteCategory
     * @return the subcategories of this PaletteCategory
     */
    public PaletteCategory[] getSubCategories() {
        // Callers get the internal array, so changing its elements changes this category.
        return subCategories;
    }

    /**
     * Sets the subcategories of this PaletteCategory
     * @param subCategories the subcategories of this PaletteCategory
     */
    public void setSubCategories(PaletteCategory[] subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Writes the information for this instance to XML.
     * @return A String of represents this instance in XML format.
     */
    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer();
        toXML( sb );
        // Because toXML(StringBuffer) appends nothing, this returns an empty string.
        return sb.toString();
    }

    /**
     * Currently appends nothing to the given buffer.
     * @param buffer Buffer to write the XML info to.
     */
    @Override
    public void toXML(StringBuffer buffer) {
    }

    /**
     * Descriptor class for a palette category.  Contains summary information only!
     */
    public static class Descriptor
            extends Identity {

        /**
         * These counts are set by the caller and are not derived from any category.
         */
        private String _description = null;
        private int _numChildren = 0;
        private int _numPalettes = 0;

        /**
         * Returns a description for the indicated PaletteCategory
         * @return String
         */
        public String getDescription() {
            return _description;
        }

        /**
         * Sets a description for the indicated PaletteCategory
         * @param description String
         */
        public void setDescription(String description) {
            _description = description;
        }

        /**
         * Returns the number of palette categories under this palette category.
         * @return int
         */
        public int getNumChildren() {
            return _numChildren;
        }

        /**
         * Sets the number of palette categories under this palette category.
         * @param numChildren int
         */
        public void setNumChildren(int numChildren) {
            _numChildren = numChildren;
        }

        /**
         * Returns the number of palettes directly under this palette category.
         * @return int
         */
        public int getNumPalettes() {
            return _numPalettes;
        }

        /**
         * Sets the number of palettes that belong directly to this category
         * @param numPalettes int
         */
        public void setNumPalettes(int numPalettes) {
            _numPalettes = numPalettes;
        }

        /**
         * Currently writes nothing to the StringBuffer passed in.
         * @param buffer Buffer to write the XML info to.
         */
        public void toXML(StringBuffer buffer) {
        }
    }

    /**
     * Represents the entire Palette category tree.
     *
     */
    public static class AllCategories extends Identity {

    }

}
