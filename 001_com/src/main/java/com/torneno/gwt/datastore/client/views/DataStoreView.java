/*
 * Contract between the data store presenter and its screen. Accessors hand out the name and
 * description inputs, the data source dropdown, the add-entity control, the buttons, the
 * table-creation radio choices and the links, along with visibility handles for the draft notices
 * and the info and validation panels. As HasViews it also holds the entity subviews, which are
 * added, removed, cleared and iterated in order.
 */
package com.torneno.gwt.datastore.client.views;

import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.components.AddElement;
import com.torneno.gwt.ui.components.EditableInput;
import com.torneno.gwt.ui.components.HasViews;
import com.torneno.gwt.ui.components.LegacyDropdown;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.gwt.ui.components.View;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.HasValue;

public interface DataStoreView extends HasVisibility, HasViews<View>, IsView {

    HasVisibility getViewingDraftPanel();

    HasVisibility getPublishedVersionAvailablePanel();

    HasVisibility getDraftAvailablePanel();

    HasClickHandlers getLinkToPublishedVersion();

    HasClickHandlers getLinkToDraft();

    EditableInput getName();

    EditableInput getDescription();

    HasValue<Boolean> getAutoupdateCheckbox();

    HasVisibility getAutoUpdateDisabledByAdministratorVisibility();

    LegacyDropdown<String> getDataSources();

    AddElement getAddEntity();

    HasVisibility getChooseDataSource();

    HasVisibility getMustIncludeAtLeastOneEntity();

    HasVisibility getNoDataSourceButAtLeastOneEntityInfoBox();

    /**
     * Scrolls the entity list down to its last entry.
     */
    void scrollToBottomEntitiesPanel();

    ValidationPanel getValidationPanel();

    /**
     * Set the text in the 'more info' popups
     * @param moreInfo The text to include within the popup
     */
    void setMoreInfo(String moreInfo);

    /**
     * These visibility handles let the presenter show or hide each verification problem notice
     * separately.
     */
    HasVisibility getEntityMappingsMustBeVerified();

    HasVisibility getSelectedDataSourceIsNotAccessible();

    HasVisibility getInvalidTypeMappingAnnotationFound();

    HasVisibility getEntityMappingsNotFound();

    HasVisibility getUnableToAutomaticallyCreateTables();

    ValidationPanel getMappingsVerified();

    ValidationPanel getPleaseCorrectInvalidItems();

    ValidationPanel getErrorWhileSaving();

    /**
     * These two values are the table-creation choices, and the click handlers below come from the
     * same widgets.
     */
    HasValue<Boolean> getCreateTablesAutomatically();

    HasValue<Boolean> getCreateTablesManually();

    /**
     * In the implementation this single handle covers three download links.
     */
    HasClickHandlers getDownloadScriptLink();

    HasClickHandlers getCreateTablesAutomaticallyClickHandler();

    HasClickHandlers getCreateTablesManuallyClickHandler();

    Button getVerifyButton();

    Button getSaveDraft();

    Button getSaveAndPublish();

    Button getCancel();
}
