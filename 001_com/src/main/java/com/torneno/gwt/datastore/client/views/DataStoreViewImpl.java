/*
 * Implements the data store screen with a UiBinder layout. The constructor builds the widget tree,
 * which fills every @UiField, then sets the input widths and the initial verified state. Getters
 * mostly return the bound widgets directly. Visibility and button getters wrap them in a new
 * adapter on each call, and all adapters act on the same widget. Entity subviews live in
 * entitiesPanel inside a scroll panel, and the HasViews methods add to, remove from, clear and
 * iterate that panel.
 */
package com.torneno.gwt.datastore.client.views;

import com.torneno.gwt.ui.adapters.ButtonAdapter;
import com.torneno.gwt.ui.adapters.HasClickHandlersGroupAdapter;
import com.torneno.gwt.ui.adapters.HasVisibilityAdapter;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.gwt.ui.components.AddElement;
import com.torneno.gwt.ui.components.DefaultAddElement;
import com.torneno.gwt.ui.components.DefaultEditableInput;
import com.torneno.gwt.ui.components.DefaultUiLayout;
import com.torneno.gwt.ui.components.EditableInput;
import com.torneno.gwt.ui.components.InfoBox;
import com.torneno.gwt.ui.components.InformationBar;
import com.torneno.gwt.ui.components.LegacyDropdown;
import com.torneno.gwt.ui.components.ValidationPanel;
import com.torneno.gwt.ui.components.View;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RadioButton;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

public class DataStoreViewImpl extends Composite implements DataStoreView {

    interface Binder extends UiBinder<DefaultUiLayout, DataStoreViewImpl> {}
    /**
     * The generated binder is static, so all instances share one.
     */
    private static final Binder binder = GWT.create(Binder.class);

    @UiField LegacyDropdown<String> datasources;

    @UiField InformationBar viewingDraftPanel;
    @UiField InformationBar draftAvailablePanel;
    @UiField Anchor linkToPublishedVersion;
    @UiField Anchor linkToDraft;
    @UiField DefaultEditableInput name;
    @UiField DefaultEditableInput description;
    @UiField InfoBox noDataSourceNoEntitiesInfoBox;
    @UiField InfoBox datasourceSelectedNoEntitiesInfoBox;
    @UiField InfoBox noDataSourceButAtLeastOneEntityInfoBox;
    @UiField DefaultAddElement addEntity;
    @UiField FlowPanel entitiesPanel;
    @UiField ScrollPanel entitiesPanelScrollable;
    @UiField ValidationPanel validationPanel;
    @UiField HTMLPanel entityMappingsMustBeVerified;
    @UiField HTMLPanel selectedDataSourceIsNotAccessible;
    @UiField HTMLPanel invalidTypeMappingAnnotationFound;
    @UiField HTMLPanel entityMappingsNotFound;
    @UiField HTMLPanel unableToAutomaticallyCreateTables;
    @UiField Button verify;
    /**
     * Each radio button serves both as a boolean value and as a click source.
     */
    @UiField RadioButton createTablesAutomatically, createTablesManually;
    /**
     * All three anchors are exposed together through getDownloadScriptLink.
     */
    @UiField Anchor downloadScript1, downloadScript2, downloadScript3;

    /**
     * Declared as HasValue, so the template may supply any widget that holds a boolean.
     */
    @UiField HasValue<Boolean> autoupdate;
    @UiField Label autoupdateDisabledByAdministrator;

    @UiField ValidationPanel mappingsVerified;

    @UiField ValidationPanel pleaseCorrectInvalidItems;

    @UiField ValidationPanel errorWhileSaving;

    @UiField Button saveAndPublish, saveDraft, cancel;
    @UiField Label entityMappingsNotFoundPopupMessage;
    @UiField Label selectedDataSourceIsNotAccessiblePopupMessage;
    @UiField Label invalidTypeMappingAnnotationFoundPopupMessage;
    @UiField Label errorWhileSavingPopupMessage;
    @UiField Label unableToAutomaticallyCreateTablesMessage;

    public DataStoreViewImpl() {
        // createAndBindUi fills the @UiField fields, so the calls after it must stay below it or
        // they would hit null fields.
        initWidget(binder.createAndBindUi(this));
        name.setWidth("16em");
        description.setWidth("70%");
        // The mappings-verified panel starts in the VALID state.
        mappingsVerified.setState(ValidationPanel.State.VALID);
    }

    @Override
    public void scrollToBottomEntitiesPanel() {
        entitiesPanelScrollable.scrollToBottom();
    }

    @Override
    public HasClickHandlers getLinkToPublishedVersion() {
        return linkToPublishedVersion;
    }

    @Override
    public HasClickHandlers getLinkToDraft() {
        return linkToDraft;
    }

    @Override
    public HasVisibility getViewingDraftPanel() {
        // A new adapter is made on each call, but every one controls the same InformationBar.
        return new HasVisibilityAdapter(viewingDraftPanel);
    }

    @Override
    public HasVisibility getDraftAvailablePanel() {
        return new HasVisibilityAdapter(draftAvailablePanel);
    }

    @Override
    public HasVisibility getPublishedVersionAvailablePanel() {
        // The published-version "panel" is the link itself, so hiding it hides only that anchor.
        return new HasVisibilityAdapter(linkToPublishedVersion);
    }

    @Override
    public void setMoreInfo(String moreInfo) {
        // The same text goes into all five popup labels, so each notice shows identical more-info
        // text.
        entityMappingsNotFoundPopupMessage.setText(moreInfo);
        selectedDataSourceIsNotAccessiblePopupMessage.setText(moreInfo);
		invalidTypeMappingAnnotationFoundPopupMessage.setText(moreInfo);
        errorWhileSavingPopupMessage.setText(moreInfo);
        unableToAutomaticallyCreateTablesMessage.setText(moreInfo);
    }

    @Override
    public HasClickHandlers getDownloadScriptLink() {
        // The three download anchors are grouped into one click source, so callers need not know
        // how many links there are.
        return new HasClickHandlersGroupAdapter(downloadScript1, downloadScript2, downloadScript3);
    }

    @Override
    public HasValue<Boolean> getCreateTablesAutomatically() {
        return createTablesAutomatically;
    }

    @Override
    public HasClickHandlers getCreateTablesAutomaticallyClickHandler() {
        // The same radio button returned by getCreateTablesAutomatically, so click and value refer
        // to one widget.
        return createTablesAutomatically;
    }

    @Override
    public HasValue<Boolean> getCreateTablesManually() {
        return createTablesManually;
    }

    @Override
    public HasClickHandlers getCreateTablesManuallyClickHandler() {
        return createTablesManually;
    }

    @Override
    public com.torneno.gwt.ui.Button getVerifyButton() {
        // The GWT button is wrapped in the application's Button type, which is fully qualified
        // here because the GWT Button is imported. A new wrapper is made per call.
        return new ButtonAdapter(verify);
    }

    @Override
    public Widget asWidget() {
        return this;
    }

    @Override
    public LegacyDropdown<String> getDataSources() {
        return datasources;
    }

    @Override
    public com.torneno.gwt.ui.Button getSaveAndPublish() {
        return new ButtonAdapter(saveAndPublish);
    }

    @Override
    public com.torneno.gwt.ui.Button getSaveDraft() {
        return new ButtonAdapter(saveDraft);
    }

    @Override
    public EditableInput getDescription() {
        return description;
    }

    @Override
    public HasValue<Boolean> getAutoupdateCheckbox() {
        return autoupdate;
    }

    @Override
    public HasVisibility getAutoUpdateDisabledByAdministratorVisibility() {
        return new HasVisibilityAdapter(autoupdateDisabledByAdministrator);
    }

    @Override
    public EditableInput getName() {
        return name;
    }

    @Override
    public HasVisibility getEntityMappingsMustBeVerified() {
        return new HasVisibilityAdapter(entityMappingsMustBeVerified);
    }

    @Override
    public HasVisibility getSelectedDataSourceIsNotAccessible() {
        return new HasVisibilityAdapter(selectedDataSourceIsNotAccessible);
    }

    @Override
    public com.torneno.gwt.ui.Button getCancel() {
        return new ButtonAdapter(cancel);
    }

    @Override
    public HasVisibility getEntityMappingsNotFound() {
        return new HasVisibilityAdapter(entityMappingsNotFound);
    }

    @Override
    public HasVisibility getUnableToAutomaticallyCreateTables() {
        return new HasVisibilityAdapter(unableToAutomaticallyCreateTables);
    }

    @Override
    public HasVisibility getInvalidTypeMappingAnnotationFound() {
        return new HasVisibilityAdapter(invalidTypeMappingAnnotationFound);
    }

    @Override
    public ValidationPanel getMappingsVerified() {
        return mappingsVerified;
    }

    @Override
    public ValidationPanel getValidationPanel() {
        return validationPanel;
    }

    @Override
    public void add(View w) {
        // The assert runs only when assertions are enabled. Without it, a view that is not a
        // Widget fails at the cast with ClassCastException.
        assert (w instanceof Widget) : "View must be a Widget";
        this.entitiesPanel.add((Widget)w);
        // Scrolling after each add keeps the newest entity view in sight.
        this.entitiesPanelScrollable.scrollToBottom();
    }

    @Override
    public void clear() {
        // Only the entity views are removed; the other widgets on the screen stay.
        entitiesPanel.clear();
    }

    @Override
    public Iterator<View> iterator() {
        // cast is necessary!
        return (Iterator) entitiesPanel.iterator();
    }

    @Override
    public boolean remove(View w) {
        assert (w instanceof Widget) : "View must be a Widget";
        // Returns false when the view is not a child of the entity panel.
        return entitiesPanel.remove((Widget)w);
    }

    @Override
    public AddElement getAddEntity() {
        return addEntity;
    }

    @Override
    public ValidationPanel getPleaseCorrectInvalidItems() {
        return pleaseCorrectInvalidItems;
    }

    @Override
    public ValidationPanel getErrorWhileSaving() {
        return errorWhileSaving;
    }

    @Override
    public HasVisibility getChooseDataSource() {
        // The info boxes are returned directly as HasVisibility. This one is the box shown when no
        // data source and no entities exist.
        return noDataSourceNoEntitiesInfoBox;
    }

    @Override
    public HasVisibility getMustIncludeAtLeastOneEntity() {
        // This is the box for a selected data source that has no entities.
        return datasourceSelectedNoEntitiesInfoBox;
    }

    @Override
    public HasVisibility getNoDataSourceButAtLeastOneEntityInfoBox() {
        return noDataSourceButAtLeastOneEntityInfoBox;
    }

}
