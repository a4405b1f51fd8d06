/*
 * Models an application as a content record whose metadata and sections all live in the attribute
 * map inherited from Content, keyed by the enum constant names. The constructor seeds the five
 * metadata keys with null and the four section keys with empty holder objects. Typed accessors
 * cast map values back out, and the add and remove methods check their input before delegating to
 * the nested holder classes. Draft, published and system state share the single subtype number,
 * while public visibility is one bit in the security mask. Pages and process models can only be
 * detached once no navigation item or action refers to them.
 */
package com.torneno.suiteapi.applications;

import com.torneno.applications.ApplicationUtils;
import com.torneno.common.ArrayUtil;
import com.torneno.ix.GlobalIdMap;
import com.torneno.ix.Haul;
import com.torneno.ix.Type;
import com.torneno.ix.data.ApplicationHaul;
import com.torneno.ix.xml.adapters.GlobalIdMapAdapter;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.InvalidOperationException;
import com.torneno.suiteapi.content.Content;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Fixes the order of child elements when JAXB writes an application; "published" and "public" are
 * the bean properties formed by isPublished/setPublished and getPublic/setPublic.
 */
@XmlRootElement
@XmlType(propOrder = {
    //Metadata
    "urlIdentifier",
    "companyName",
    "companyUrl",
    "published",
    "public",
    "iconRelativePath",
    //Associated Objects
    "associatedObjects",
    //Application Navigation
    "applicationNavigation",
    //Application Actions
    "applicationActions",
    //Associated Applications
    "associatedApplications"
})
public class Application extends Content {
    // Subtype codes are exclusive: the subtype holds one number, so setPublished and setSystem
    // overwrite each other's state rather than combining.
    private static final int SUBTYPE_DRAFT = 0;
    private static final int SUBTYPE_PUBLISHED = 1;
    private static final int SUBTYPE_SYSTEM = 2;

    // Held in a plain field rather than the attribute map, unlike the metadata, and kept out of
    // XML by the XmlTransient getter.
    private boolean isDefaultApplication = false;

    // Each constant's name doubles as an attribute map key; METADATA and SECURITY are never seeded
    // by the constructor.
    public enum Section {
        METADATA, ASSOCIATED_OBJECTS, NAVIGATION, ACTIONS, SECURITY, ASSOCIATED_APPLICATIONS;
    }

    // Constant names are the attribute keys for the scalar metadata values read by the typed
    // getters below.
    public enum Metadata {
        COMPANY_NAME, COMPANY_URL, URL_IDENTIFIER, LAST_MODIFIED_BY, ICON_RELATIVE_PATH;
    }

    // A new application starts as a draft with the SEC_PUBLIC flag; getPublic tests SEC_ALL_VIEWER
    // instead, so it depends on that other bit.
    public Application() {
        super(TYPE_APPLICATION);
        setSubtype(SUBTYPE_DRAFT);
        addSecurity(SEC_PUBLIC);

        // The map is written in place, so every put below is what the getters later read.
        Map<String, Object> attributes = getAttributes();

        // Null placeholders make each metadata getter return null until its setter runs.
        attributes.put(Metadata.COMPANY_NAME.toString(), null);
        attributes.put(Metadata.COMPANY_URL.toString(), null);
        attributes.put(Metadata.URL_IDENTIFIER.toString(), null);
        attributes.put(Metadata.LAST_MODIFIED_BY.toString(), null);
        attributes.put(Metadata.ICON_RELATIVE_PATH.toString(), null);
        // The add and remove methods mutate whatever the section getters return, and a getter
        // hands back the stored holder only when this key already holds one.
        attributes.put(Section.ASSOCIATED_OBJECTS.toString(), new AssociatedObjects());
        attributes.put(Section.NAVIGATION.toString(), new ApplicationNavigation());
        attributes.put(Section.ACTIONS.toString(), new ApplicationActions());
        attributes.put(Section.ASSOCIATED_APPLICATIONS.toString(), new AssociatedApplications());
    }

    //******* URL Identifier ******************************//
    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public String getUrlIdentifier() {
        // A value of another type under this key would fail the cast with ClassCastException.
        return (String) getAttributes().get(Metadata.URL_IDENTIFIER.toString());
    }

    // Validation runs before the put, so a rejected identifier leaves the previous value in place;
    // the exception carries the rejected text.
    public void setUrlIdentifier(String urlIdentifier) throws InvalidApplicationException {
        if (!ApplicationUtils.validateUrlIdentifier(urlIdentifier)) {
            throw new InvalidApplicationException(ErrorCode.APPLICATION_INVALID_URL_IDENTIFIER, new String[] {
                urlIdentifier
            });
        }
        getAttributes().put(Metadata.URL_IDENTIFIER.toString(), urlIdentifier);
    }

    //******* Company Name ******************************//
    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public String getCompanyName() {
        return (String) getAttributes().get(Metadata.COMPANY_NAME.toString());
    }

    public void setCompanyName(String companyName) {
        getAttributes().put(Metadata.COMPANY_NAME.toString(), companyName);
    }

    //******* Company URL **************************************//
    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public String getCompanyUrl() {
        return (String) getAttributes().get(Metadata.COMPANY_URL.toString());
    }

    public void setCompanyUrl(String url) {
        getAttributes().put(Metadata.COMPANY_URL.toString(), url);
    }

    // Stored in the attributes like the other metadata, but XmlTransient keeps it out of the XML
    // form.
    @XmlTransient
    @com.torneno.kougar.mapper.Transient
    public String getLastModifiedBy() {
        return (String) getAttributes().get(Metadata.LAST_MODIFIED_BY.toString());
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        getAttributes().put(Metadata.LAST_MODIFIED_BY.toString(), lastModifiedBy);
    }

    // Passing false also turns a system application back into a draft, and passing true replaces
    // the system subtype, because both just overwrite the subtype.
    public void setPublished(boolean isPublished) {
        if (isPublished) {
            setSubtype(SUBTYPE_PUBLISHED);
        } else {
            setSubtype(SUBTYPE_DRAFT);
        }
    }

    @XmlTransient
    public boolean isDefault() {
        return isDefaultApplication;
    }

    public void setDefault(boolean isDefault) {
        isDefaultApplication = isDefault;
    }

    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public boolean isPublished() {
        // True only for subtype 1; a system application (subtype 2) reads as unpublished even if
        // it was published before setSystem(true).
        return getSubtype().equals(SUBTYPE_PUBLISHED);
    }

    // Only the SEC_ALL_VIEWER bit changes; every other bit in the mask, including SEC_PUBLIC,
    // stays as it was.
    public void setPublic(boolean isPublic) {
        if (isPublic) {
            addSecurity(SEC_ALL_VIEWER);
        } else {
            removeSecurity(SEC_ALL_VIEWER);
        }
    }

    // Passing false leaves the subtype untouched; only setPublished moves a system application to
    // another subtype.
    public void setSystem(boolean isSystem) {
        if (isSystem) {
            setSubtype(SUBTYPE_SYSTEM);
        }
    }

    @XmlTransient
    @com.torneno.kougar.mapper.Transient
    public boolean isSystem() {
        return getSubtype().equals(SUBTYPE_SYSTEM);
    }

    // Reads the same bit that setPublic sets and clears, so the two round-trip through the
    // security mask.
    public boolean getPublic() {
        // SEC_ALL_VIEWER is 0x10. For example, a mask of 17 (0x11) reads as public, and a mask of 1
        // does not.
        return (getSecurity() & SEC_ALL_VIEWER) > 0;
    }

    //******* Icon ******************************//

    public void setIconRelativePath(String iconRelPath) {
        getAttributes().put(Metadata.ICON_RELATIVE_PATH.toString(), iconRelPath);
    }

    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public String getIconRelativePath() {
        return (String) getAttributes().get(Metadata.ICON_RELATIVE_PATH.toString());
    }

    //******* Application Navigation *************************//
    public void addNavigationItem(String displayName, String pageUuid, String urlIdentifier) throws InvalidNavigationItemException {
        // The item is validated before it reaches the list, so a failing item never becomes part
        // of the navigation.
        ApplicationNavigationItem navItem = new ApplicationNavigationItem(displayName, pageUuid, urlIdentifier);
        validateNavigationItem(navItem);
        this.getApplicationNavigation().addItem(navItem);
    }

    // The index goes straight to List.add, which throws IndexOutOfBoundsException outside 0..size;
    // with two items, 2 appends and 3 throws, and this method does not translate that exception.
    public void addNavigationItem(String displayName, String pageUuid, String urlIdentifier, int index) throws InvalidNavigationItemException {
        ApplicationNavigationItem navItem = new ApplicationNavigationItem(displayName, pageUuid, urlIdentifier);
        validateNavigationItem(navItem);
        this.getApplicationNavigation().addItem(navItem, index);
    }

    // Delegates to the item's own validate, which decides what counts as a valid item.
    private void validateNavigationItem(ApplicationNavigationItem navItem) throws InvalidNavigationItemException {
        navItem.validate();
    }

    @com.torneno.kougar.mapper.Transient
    @XmlTransient
    public ApplicationNavigationItem[] getNavigationItems() {
        // Returns an array copy, so changing the array does not change the navigation.
        return this.getApplicationNavigation().getNavigationItems();
    }

    // Translates a bad index into the API's own exception with the index as its argument, e.g.
    // removing index 5 from three items reports "5".
    public ApplicationNavigationItem removeNavigationItem(int index) throws InvalidNavigationItemException {
        try {
            return this.getApplicationNavigation().removeItem(index);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidNavigationItemException(ErrorCode.INVALID_NAV_ITEM_INVALID_INDEX, new String[] {
                String.valueOf(index)
            });
        }
    }

    //******* Application Actions *************************//

    public void addAction(String displayLabel, String processModelUuid, String description) throws InvalidActionException {
        // Validation precedes insertion, so a rejected action never enters the list.
        ApplicationAction action = new ApplicationAction(displayLabel, processModelUuid, description);
        validateAction(action);
        this.getApplicationActions().addAction(action);
    }

    // As with navigation items, an out-of-range insert index surfaces as IndexOutOfBoundsException
    // from List.add, not InvalidActionException.
    public void addAction(String displayLabel, String processModelUuid, String description, int index) throws InvalidActionException {
        ApplicationAction action = new ApplicationAction(displayLabel, processModelUuid, description);
        validateAction(action);
        this.getApplicationActions().addAction(action, index);
    }

    // Delegates to the action's own validate, which decides what counts as a valid action.
    private void validateAction(ApplicationAction action) throws InvalidActionException {
        action.validate();
    }

    @com.torneno.kougar.mapper.Transient
    @XmlTransient
    public ApplicationAction[] getActions() {
        // Array copy of the current actions; edits to it do not reach the application.
        return this.getApplicationActions().getActions();
    }

    // Out-of-range indexes are reported as InvalidActionException carrying the index.
    public ApplicationAction removeAction(int index) throws InvalidActionException {
        try {
            return this.getApplicationActions().removeAction(index);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidActionException(ErrorCode.INVALID_ACTION_INVALID_INDEX, new String[] {
                String.valueOf(index)
            });
        }
    }

    //******* Associated Objects *************************//
    //******* Add ****************************************//

    /**
     * @deprecated use {@link #addObjectsByType(Type, Object[])} instead
     * @param type the content type of the objects being added
     * @param uuids the uuids of the existing objects to add
     * @throws InvalidApplicationException
     */
    @Deprecated
    public void addObjects(Type<?, ?, String> type, String[] uuids)
    throws InvalidApplicationException {
        // Same rules as addObjectsByType, limited to types whose uuids are strings.
        addObjectsByType(type, uuids);
    }

    // Null means nothing to add; an empty array or any null element rejects the whole call before
    // anything is added, so {"a", null} adds neither entry.
    public <H extends Haul<I, U>, I, U> void addObjectsByType(Type<H, I, U> type, U[] uuids)
    throws InvalidApplicationException {
        if (uuids == null) {
            return;
        } else if (ArrayUtil.isEmptyOrContainsNull(uuids)) {
            throw new InvalidApplicationException(ErrorCode.APPLICATION_ADDED_INVALID_ITEM);
        }

        getAssociatedObjects().addObjects(type, uuids);
    }

    /**
     * @deprecated use {@link #getObjectsByType(Type)} instead
     * @param type the content type of the objects being retrieved
     * @return the uuids of the existing objects
     */
    @Deprecated
    public Set<String> getApplicationObjects(Type<?, ?, String> type) {
        // The unmodifiable wrapper is a view, so it reflects later additions and removals but
        // rejects edits through it.
        return Collections.unmodifiableSet(getAssociatedObjects().getObjects(type));
    }

    public <H extends Haul<I, U>, I, U> Set<U> getObjectsByType(Type<H, I, U> type) {
        // The explicit type arguments bind the generic getObjects to this type's uuid class.
        return Collections.unmodifiableSet(getAssociatedObjects().<H, I, U> getObjects(type));
    }

    //******* Remove ************************************//

    /**
     * @deprecated use {@link #removeObjectsByType(Type, Object[])} instead
     * @param type the content type of the objects being removed
     * @param uuids the uuids of the existing objects to remove
     * @throws InvalidApplicationException
     * @throws InvalidOperationException
     */
    @Deprecated
    public void removeObjects(Type<?, ?, String> type, String[] uuids)
    throws InvalidApplicationException, InvalidOperationException {
        // Delegates unchanged; the reference checks in removeObjectsByType still apply.
        removeObjectsByType(type, uuids);
    }

    // Null is a no-op and an empty array or null element throws, matching the add path; all
    // reference checks finish before anything is removed, so one conflict removes nothing.
    public <H extends Haul<I, U>, I, U> void removeObjectsByType(Type<H, I, U> type, U[] uuids)
    throws InvalidApplicationException, InvalidOperationException {
        if (uuids == null) {
            return;
        } else if (ArrayUtil.isEmptyOrContainsNull(uuids)) {
            throw new InvalidApplicationException(ErrorCode.APPLICATION_REMOVED_INVALID_ITEM);
        }

        //If the object being removed is a portal page and is being used as a NavItem, throw an exception.
        if (type.equals(Type.PORTAL_PAGE)) {
            // Compares every navigation item with every requested uuid, so the cost grows with
            // items times uuids.
            ApplicationNavigation nav = getApplicationNavigation();
            ApplicationNavigationItem[] items = nav.getNavigationItems();
            for (ApplicationNavigationItem item : items) {
                for (U uuid : uuids) {
                    if (item.getPageUuid().equals(uuid)) {
                        throw new InvalidOperationException("An associated Page cannot be removed if it is being used as a Navigation Link.");
                    }
                }
            }

        }

        //If the object being removed is a process model and is being used as an action, throw an exception.
        if (type.equals(Type.PROCESS_MODEL)) {
            ApplicationAction[] actions = getApplicationActions().getActions();
            for (ApplicationAction action : actions) {
                for (U uuid : uuids) {
                    if (action.getProcessModelUuid().equals(uuid)) {
                        throw new InvalidOperationException("An associated Process Model cannot be removed if it is being used as part of an Action.");
                    }
                }
            }
        }

        // Reached only when no navigation item or action still refers to a requested uuid.
        getAssociatedObjects().removeObjects(type, uuids);
    }

    @XmlElement(required = false)
    @com.torneno.kougar.mapper.Transient
    public AssociatedApplications getAssociatedApplications() {
        // When the key holds null, a new empty holder is returned without being stored in the
        // attributes.
        AssociatedApplications associated = (AssociatedApplications) getAttributes().get(Section.ASSOCIATED_APPLICATIONS.toString());
        return associated == null ? new AssociatedApplications() : associated;
    }

    public AssociatedApplications setAssociatedApplications(AssociatedApplications associatedApplications) {
        // Map.put returns the previous value, so the caller gets the replaced holder or null.
        return (AssociatedApplications) getAttributes().put(Section.ASSOCIATED_APPLICATIONS.toString(), associatedApplications);
    }

    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public AssociatedObjects getAssociatedObjects() {
        AssociatedObjects associated = (AssociatedObjects) getAttributes().get(Section.ASSOCIATED_OBJECTS.toString());
        // Same null fallback as the other section getters: the empty holder returned is not
        // stored.
        return associated == null ? new AssociatedObjects() : associated;
    }

    public AssociatedObjects setAssociatedObjects(AssociatedObjects associatedObjects) {
        return (AssociatedObjects) getAttributes().put(Section.ASSOCIATED_OBJECTS.toString(), associatedObjects);
    }

    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public ApplicationNavigation getApplicationNavigation() {
        ApplicationNavigation nav = (ApplicationNavigation) getAttributes().get(Section.NAVIGATION.toString());
        // The add and remove navigation methods work on the holder returned here.
        return nav == null ? new ApplicationNavigation() : nav;
    }

    public ApplicationNavigation setApplicationNavigation(ApplicationNavigation applicationNavigation) {
        return (ApplicationNavigation) getAttributes().put(Section.NAVIGATION.toString(), applicationNavigation);
    }

    @XmlElement
    @com.torneno.kougar.mapper.Transient
    public ApplicationActions getApplicationActions() {
        ApplicationActions actions = (ApplicationActions) getAttributes().get(Section.ACTIONS.toString());
        // The add and remove action methods work on the holder returned here.
        return actions == null ? new ApplicationActions() : actions;
    }

    public ApplicationActions setApplicationActions(ApplicationActions applicationActions) {
        return (ApplicationActions) getAttributes().put(Section.ACTIONS.toString(), applicationActions);
    }

    // JAXB reads and writes the items through the list property navigationItems0 under the element
    // name navigationItems, while the array getter is XmlTransient.
    @XmlType(propOrder = "navigationItems0")
    public static class ApplicationNavigation {

        /**
         * Final, so the list instance is never replaced; setters copy into it instead.
         */
        private final List<ApplicationNavigationItem> navItems;

        public ApplicationNavigation() {
            // A LinkedList, so indexed add and remove walk the list from an end.
            navItems = new LinkedList<ApplicationNavigationItem>();
        }

        void addItem(ApplicationNavigationItem navItem) {
            navItems.add(navItem);
        }

        void addItem(ApplicationNavigationItem navItem, int index) {
            navItems.add(index, navItem);
        }

        ApplicationNavigationItem removeItem(int index) {
            return navItems.remove(index);
        }

        @XmlTransient
        public ApplicationNavigationItem[] getNavigationItems() {
            // Snapshot copy; later list changes are not reflected in the returned array.
            return navItems.toArray(new ApplicationNavigationItem[0]);
        }

        public void setNavigationItems(ApplicationNavigationItem[] navigationItems) {
            // Arrays.asList only wraps the array; setNavigationItems0 then copies its elements
            // into the owned list.
            setNavigationItems0(navigationItems == null ? null : Arrays.asList(navigationItems));
        }

        @XmlElement(name = "navigationItems")
        @com.torneno.kougar.mapper.Transient
        List<ApplicationNavigationItem> getNavigationItems0() {
            // Returns the live list rather than a copy, so callers in this package change the
            // navigation directly.
            return navItems;
        }

        void setNavigationItems0(List<ApplicationNavigationItem> navItems) {
            // Passing the owned list back would clear it and then copy from the now-empty list,
            // losing every item; the identity check skips that case.
            if (this.navItems != navItems) {
                this.navItems.clear();
                // A null argument leaves the navigation empty.
                this.navItems.addAll(navItems == null ? Collections.<ApplicationNavigationItem> emptyList() : navItems);
            }
        }
    }

    // Same pattern as the navigation holder: the list property actions0 carries the XML, written
    // under the element name action.
    @XmlType(propOrder = "actions0")
    public static class ApplicationActions {

        /**
         * Final; setters replace the contents, never the list.
         */
        private final List<ApplicationAction> actions;

        public ApplicationActions() {
            actions = new LinkedList<ApplicationAction>();
        }

        void addAction(ApplicationAction action) {
            actions.add(action);
        }

        void addAction(ApplicationAction action, int index) {
            actions.add(index, action);
        }

        ApplicationAction removeAction(int index) {
            return actions.remove(index);
        }

        @XmlTransient
        public ApplicationAction[] getActions() {
            // Snapshot copy of the actions in their current order.
            return actions.toArray(new ApplicationAction[0]);
        }

        /**
         * Finds the first action with the same action uuid and copies label, description and
         * process model into it, keeping its position and uuid; no match throws
         * ActionNotFoundException.
         */
        public void updateAction(ApplicationAction updatedAction) throws ActionNotFoundException {
            for (ApplicationAction existingAction : this.actions) {
                if (existingAction.getActionUuid().equals(updatedAction.getActionUuid())) {
                    existingAction.setDisplayLabel(updatedAction.getDisplayLabel());
                    existingAction.setDescription(updatedAction.getDescription());
                    existingAction.setProcessModelUuid(updatedAction.getProcessModelUuid());
                    return;
                }
            }
            throw new ActionNotFoundException();
        }

        public void setActions(ApplicationAction[] actions) {
            // A null array clears the actions; otherwise its elements are copied in order.
            setActions0(actions == null ? null : Arrays.asList(actions));
        }

        @XmlElement(name = "action")
        @com.torneno.kougar.mapper.Transient
        List<ApplicationAction> getActions0() {
            // Live list, not a copy.
            return actions;
        }

        void setActions0(List<ApplicationAction> actions) {
            // Identity check prevents clearing the list that is about to be copied from.
            if (this.actions != actions) {
                this.actions.clear();
                this.actions.addAll(actions == null ? Collections.<ApplicationAction> emptyList() : actions);
            }
        }

        /**
         * Helper method to set array of actions as {@link ApplicationAction}[]
         * wrapped up in {@link ApplicationActions} object.
         *
         * @param actions array of {@link ApplicationAction}
         * @return {@link ApplicationActions} wrapper object
         */
        public static ApplicationActions toApplicationActions(ApplicationAction[] actions) {
            // The returned wrapper owns a copy of the array's contents, not the array itself.
            ApplicationActions aa = new ApplicationActions();
            aa.setActions(actions);
            return aa;
        }
    }

    @XmlType(propOrder = "globalIdMap")
    public static class AssociatedApplications {
        /**
         * Not final: setGlobalIdMap can swap in another map or null, which toString allows for.
         */
        private GlobalIdMap objects;

        public AssociatedApplications() {
            objects = new GlobalIdMap();
        }

        @XmlJavaTypeAdapter(GlobalIdMapAdapter.class)
        public GlobalIdMap getGlobalIdMap() {
            return objects;
        }

        public void setGlobalIdMap(GlobalIdMap gidMap) {
            objects = gidMap;
        }

        @Override
        public String toString() {
            // Concatenates the class name with the map text, so a null map prints as
            // "AssociatedApplicationsnull".
            return getClass().getSimpleName() + (objects == null ? null : objects.toString());
        }


        /**
         * Replaces the application set: it is cleared first, then refilled, so an empty call
         * leaves it empty; both branches end with the same set contents.
         */
        public <H extends Haul<I, U>, I, U> void setApplications(String... uuids) {
            Type<ApplicationHaul, Long, String> type = Type.APPLICATION;

            //clear the list
            objects.get(type).clear();

            if (uuids.length == 1) {
                objects.get(type).add(uuids[0]);
            } else if (uuids.length > 1) {
                objects.get(type).addAll(Arrays.asList(uuids));
            }
        }

        public <H extends Haul<I, U>, I, U> Set<String> getApplications() {
            // Returns the live set, so changes through it change the association.
            return objects.get(Type.APPLICATION);
        }
    }

    @XmlType(propOrder = "globalIdMap")
    public static class AssociatedObjects {
        /**
         * Replaceable through setGlobalIdMap, which may pass null; toString handles that case.
         */
        private GlobalIdMap objects;

        public AssociatedObjects() {
            objects = new GlobalIdMap();
        }

        @XmlJavaTypeAdapter(GlobalIdMapAdapter.class)
        public GlobalIdMap getGlobalIdMap() {
            return objects;
        }

        public void setGlobalIdMap(GlobalIdMap gidMap) {
            objects = gidMap;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + (objects == null ? null : objects.toString());
        }

        <H extends Haul<I, U>, I, U> void addObjects(Type<H, I, U> type, U... uuids) {
            // Both branches add to the same set, so duplicate uuids collapse; {"a", "a"} leaves
            // one entry.
            if (uuids.length == 1) {
                objects.get(type).add(uuids[0]);
            } else if (uuids.length > 1) {
                objects.get(type).addAll(Arrays.asList(uuids));
            }
        }

        <H extends Haul<I, U>, I, U> void removeObjects(Type<H, I, U> type, U... uuids) {
            // Removing a uuid that is not in the set changes nothing and reports nothing.
            if (uuids.length == 1) {
                objects.get(type).remove(uuids[0]);
            } else if (uuids.length > 1) {
                objects.get(type).removeAll(Arrays.asList(uuids));
            }
        }

        <H extends Haul<I, U>, I, U> Set<U> getObjects(Type<H, I, U> type) {
            // Live set; Application wraps it in an unmodifiable view before handing it out.
            return objects.get(type);
        }
    }
}
