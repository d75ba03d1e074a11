/*
 * Serializable holder for one row of the actions list. The constructor fills the label,
 * description, favourite state and process model fields, and setters fill the hrefs, icon fields
 * and action uuid afterwards. The action uuid also serves as the opaque id. Description, favourite
 * state, favourite link and the process model fields can be set only through the constructor; the
 * label and the link and icon fields stay mutable.
 */
package com.torneno.applications;

import com.google.gwt.safehtml.shared.SafeUri;

import java.io.Serializable;

/**
 * An action (a process a user can start) as the actions list shows it: label, description,
 * favourite state and the links that start it or show its form.
 */
public class ApplicationActionPresentationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String displayLabel;
    private String description;
    private boolean favorite;
    /**
     * Plain string form of the favourite link given to the constructor, or null.
     */
    private String favoriteLink;
    /**
     * Both process model ids are stored as given; either may be null.
     */
    private String processModelUuid;
    private Long processModelId;
    private String actionUuid;
    private String clickThroughHref;
    private String formHref;
    private String initiateActionHref;
    private String relatedActionHref;
    private String iconHref;
    private String iconTitle;

    /**
     * Leaves every field null and favourite false.
     */
    public ApplicationActionPresentationBean() {
    }

    /**
     * Hrefs, icon fields and the action uuid are not taken here; they stay null until their
     * setters run.
     */
    public ApplicationActionPresentationBean(String displayLabel, String description, boolean favorite,
        SafeUri favoriteLink, String processModelUuid, Long processModelId) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.favorite = favorite;
        // The SafeUri is reduced to its string, so the bean holds only a String; a null link stays
        // null.
        this.favoriteLink = favoriteLink == null ? null : favoriteLink.asString();
        this.processModelUuid = processModelUuid;
        this.processModelId = processModelId;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getFavoriteLink() {
        return favoriteLink;
    }

    public String getProcessModelUuid() {
        return processModelUuid;
    }

    public Long getProcessModelId() {
        return processModelId;
    }

    /** The opaque id of the action, by which the server finds it. */
    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }

    /** The opaque id of the action: its action uuid. */
    public String getOpaqueId() {
        // Reads the same field as getActionUuid, so setActionUuid changes both results.
        return actionUuid;
    }

    public String getClickThroughHref() {
        return clickThroughHref;
    }

    public void setClickThroughHref(String clickThroughHref) {
        this.clickThroughHref = clickThroughHref;
    }

    public String getFormHref() {
        return formHref;
    }

    public void setFormHref(String formHref) {
        this.formHref = formHref;
    }

    public String getInitiateActionHref() {
        return initiateActionHref;
    }

    public void setInitiateActionHref(String initiateActionHref) {
        this.initiateActionHref = initiateActionHref;
    }

    public String getRelatedActionHref() {
        return relatedActionHref;
    }

    public void setRelatedActionHref(String relatedActionHref) {
        this.relatedActionHref = relatedActionHref;
    }

    public String getIconHref() {
        return iconHref;
    }

    public void setIconHref(String iconHref) {
        this.iconHref = iconHref;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }
}
