package com.torneno.suiteapi.process;

import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.util.DOMUtils;

/**
 * PaletteItem
 *
 * This is the bean that represents a palette item in a palette
 */
public class PaletteItem
        extends Identity
        implements XMLable {
    /**
     * All ids are nullable Longs. Only acSchemaId is used to link this item to a schema in its
     * Palette.
     */
    private Long       paletteIcon;
    private Long       canvasIcon;
    private Long       acSchemaId;
    private String     acSchemaLocalId;
    private Long       preTrigger;
    private Long       postTrigger;
    private Long       eventProducer;
    /**
     * New items start enabled.
     */
    private boolean    enabled = true;

    /**
     * The URI to the current prefix relative to the current server
     * @return The URI to the current prefix relative to the current server
     */
    public String getStaticResourcePrefix() {
        // The configuration is looked up again on every call, so the result follows the current
        // settings.
        SuiteConfiguration suite = ConfigurationFactory.getConfiguration(SuiteConfiguration.class);
        String staticResourcePrefix = suite.getAbsoluteStaticResourcePrefix();
        // Removing the public link root turns the absolute prefix into a server-relative one. For
        // example, with root R and prefix R followed by /static, the result is /static. replace
        // removes every occurrence of the root, not only a leading one.
        return staticResourcePrefix.replace(suite.getPublicSchemeLinkRoot().toString(), "");
    }

    /**
     * Returns true if the PaletteItem is enabled,i.e.: visible in the UI; false otherwise.
     * @return true if the PaletteItem is enabled,i.e.: visible in the UI; false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines if this PaletteItem should be enabled,i.e.: visible in the UI.
     * @param enabled if this PaletteItem should be enabled,i.e.: visible in the UI
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * Returns whether or not the activity class associated with this
     * paletteItem is an event producer or not.
     *
     * @return whether or not the activity class associated with this
     *     paletteItem is an event producer or not
     */
    public Long getEventProducer() {
        // Despite the wording above, the value is a nullable Long rather than a boolean.
        return eventProducer;
    }

    /**
     * Sets whether or not the activity class associated with this
     * paletteItem is an event producer or not.
     *
     * @param eventProducer whether or not the activity class associated with this
     *     paletteItem is an event producer or not
     */
    public void setEventProducer(Long eventProducer) {
        this.eventProducer = eventProducer;
    }
    /**
     * Returns the id of the activity class associated with this
     * paletteItem that will run before any node is run.
     *
     * @return the id of the activity class associated with this
     *     paletteItem that will run before any node is run
     */
    public Long getPreTrigger() {
        return preTrigger;
    }

    /**
     * Sets the id of the activity class associated with this
     * paletteItem that will run before any node is run.
     *
     * @param preTrigger the id of the activity class associated with this
     *     paletteItem that will run before any node is run
     */
    public void setPreTrigger(Long preTrigger) {
        this.preTrigger = preTrigger;
    }

    /**
     * Returns the id of the activity class associated with this
     * paletteItem that will run after all connecting arcs are followed.
     *
     * @return the id of the activity class associated with this
     *     paletteItem that will run after all connecting arcs are followed
     */
    public Long getPostTrigger() {
        return postTrigger;
    }

    /**
     * Sets the id of the activity class associated with this
     * paletteItem that will run after all connecting arcs are followed.
     *
     * @param postTrigger the id of the activity class associated with this
     *     paletteItem that will run after all connecting arcs are followed
     */
    public void setPostTrigger(Long postTrigger) {
        this.postTrigger = postTrigger;
    }

    /**
     * Returns the id of the ActivityClassSchema on the server.
     *
     * @return the id of the ActivityClassSchema on the server
     */
    public Long getAcSchemaId() {
        return acSchemaId;
    }

    /**
     * Sets the id of the ActivityClassSchema on the server.
     *
     * @param acSchemaId the id of the ActivityClassSchema on the server
     */
    public void setAcSchemaId(Long acSchemaId) {
        this.acSchemaId = acSchemaId;
    }

    /**
     * Returns the id of the canvas icon.
     * @return the id of the canvas icon
     */
    public Long getCanvasIcon() {
        return canvasIcon;
    }

    /**
     * Sets the canvasIcon id.
     * @param canvasIcon the canvasIcon id
     */
    public void setCanvasIcon(Long canvasIcon) {
        this.canvasIcon = canvasIcon;
    }

    /**
     * Returns the id of the paletteIcon used in the service palette.
     * @return the id of the paletteIcon
     */
    public Long getPaletteIcon() {
        return paletteIcon;
    }

    /**
     * Sets the paletteIcon id.
     * @param paletteIcon the paletteIcon id
     */
    public void setPaletteIcon(Long paletteIcon) {
        this.paletteIcon = paletteIcon;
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
        buffer.append("<item id=\"");
        buffer.append(DOMUtils.toStringOrEmpty(getId()));
        buffer.append("\"><name>");
        buffer.append(getName());
        buffer.append("</name><palette-icon>");
        // The icons and local id are appended as objects, so a null value is written as the text
        // null instead of leaving the element out.
        buffer.append(this.getPaletteIcon());
        buffer.append("</palette-icon><canvas-icon>");
        buffer.append(this.getCanvasIcon());
        buffer.append("</canvas-icon><activity-class-schema-local-id>");
        buffer.append(this.getAcSchemaLocalId());
        buffer.append("</activity-class-schema-local-id>");
        // Unlike the other fields, the schema id element is left out entirely when the id is null.
        if (getAcSchemaId() != null) {
            buffer.append("<ac-schema-id>").append(getAcSchemaId()).append("</ac-schema-id>");
        }
        buffer.append("</item>");
    }

    /**
     * This is the schema's local id, which is only written to XML. Palette matching uses
     * acSchemaId instead.
     */
    public String getAcSchemaLocalId() {
        return acSchemaLocalId;
    }

    public void setAcSchemaLocalId(String acSchemaLocalId) {
        this.acSchemaLocalId = acSchemaLocalId;
    }

}
