/*
 * Builds the top-level page layout from a UiBinder template and exposes its panels so a presenter
 * can place facets, broadcast, sort header, feed content and error messages into them. init must
 * run first, because the @UiField panels are only filled in by createAndBindUi. After that the
 * presenter calls the other methods to fill or clear panels, show or hide them, and switch CSS
 * classes that change the layout. Clicks on the logo are passed back to whichever presenter was
 * last given through setPresenter.
 */
package com.torneno.gwt.bridge;

import com.talsatra.css.sail.LayoutStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.tempo.client.views.ContentMode;
import com.torneno.gwt.tempo.client.views.TopLevelViewImpl;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.aui.components.MultiColumn;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

public class GwtBridgeView extends TopLevelViewImpl<GwtBridgePresenter> {

  interface GwtBridgeViewImplUiBinder extends UiBinder<Widget, GwtBridgeView> {

  }

  private static GwtBridgeViewImplUiBinder uiBinder = GWT.create(GwtBridgeViewImplUiBinder.class);

  @UiField
  SimplePanel container;

  /**
   * The sort header lives in sortPanel, and the header visibility methods act on that panel.
   */
  @UiField
  SimplePanel errorPanel, facetsPanel, broadcastPanel, sortPanel, feedPanel;

  @UiField
  Image logo;

  @UiField
  FlowPanel contentContainer;

  @UiField
  SimplePanel contentMainContainer;

  @UiField
  FlowPanel leftNavPanel;

  /**
   * provided = true makes UiBinder use this instance instead of creating its own. The field
   * initializer runs during construction, so the style is ready before init binds the template.
   */
  @UiField(provided = true)
  final LayoutStyle layoutStyle = SailResources.SAIL_USER_CSS.layoutStyle();

  private GwtBridgePresenter presenter;

  @Override
  public void init() {
    // Every @UiField is null until this call binds the template, so no other method of the view
    // works before init.
    initWidget(uiBinder.createAndBindUi(this));
    // Removing the size attributes leaves the logo's rendered size to the stylesheet rather than
    // to fixed attribute values.
    logo.getElement().removeAttribute("width");
    logo.getElement().removeAttribute("height");
  }

  @Override
  public void reset() {
    // Returns the view to its initial state: scrolled to the top, content panels emptied, the main
    // containers visible and the error panel hidden. sortPanel is made visible but is not cleared
    // here; removeSortHeader empties it.
    Window.scrollTo(0, 0);

    errorPanel.clear();
    facetsPanel.clear();
    broadcastPanel.clear();
    feedPanel.clear();

    setHeaderContainerVisibility(true);
    setBroadcastContainerVisibility(true);
    setContentContainerVisibility(true);
    errorPanel.setVisible(false);
  }

  @UiHandler("logo")
  void onLogoClick(ClickEvent event) {
    // Relies on setPresenter having been called before the user can click the logo.
    presenter.onLogoClick();
  }

  @Override
  public void setPresenter(GwtBridgePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setWrappingLegacyContent(boolean isLegacyContent) {
    // The two-argument setStyleName adds the contentMain class when the flag is true and removes
    // it when false.
    contentMainContainer.setStyleName(layoutStyle.contentMain(), isLegacyContent);
  }

  @Override
  public AcceptsOneWidget getFacetsContainer() {
    return facetsPanel;
  }

  @Override
  public AcceptsOneWidget getBroadcastContainer() {
    return broadcastPanel;
  }

  @Override
  public AcceptsOneWidget getSortHeaderContainer() {
    return sortPanel;
  }

  @Override
  public AcceptsOneWidget getContentContainer() {
    return feedPanel;
  }

  @Override
  public void setSortHeader(Presenter sort, EventBus eventBus) {
    // The sort presenter renders into sortPanel. While a sort header is present, broadcastPanel
    // loses fixedWidth; removeSortHeader adds it back.
    sort.start(getSortHeaderContainer(), eventBus);
    broadcastPanel.removeStyleName(layoutStyle.fixedWidth());
  }

  @Override
  public void removeSortHeader() {
    // Setting a null widget empties the sort panel.
    getSortHeaderContainer().setWidget(null);
    broadcastPanel.addStyleName(layoutStyle.fixedWidth());
  }

  @Override
  public void setError(String title, String message) {
    errorPanel.clear();
    errorPanel.setVisible(true);
    // Any earlier message is cleared first, so the panel shows one error at a time.
    displayMessage(title, message, MultiColumn.InfoSectionStyle.ERROR, errorPanel);
  }

  @Override
  public void clearError() {
    errorPanel.clear();
    errorPanel.setVisible(false);
  }

  @Override
  public void setBroadcastContainerVisibility(boolean visibility) {
    broadcastPanel.setVisible(visibility);
  }

  @Override
  public void setHeaderContainerVisibility(boolean visibility) {
    sortPanel.setVisible(visibility);
  }

  @Override
  public void setContentContainerVisibility(boolean visibility) {
    feedPanel.setVisible(visibility);
  }

  @Override
  public void setContentMode(ContentMode mode) {
    // listContent on contentContainer follows the list flag. flush on contentMainContainer is the
    // reverse of padding: a mode that needs padding has flush removed, and one that does not has
    // it added.
    if (mode.isList()) {
      contentContainer.addStyleName(layoutStyle.listContent());
    } else {
      contentContainer.removeStyleName(layoutStyle.listContent());
    }
    if (mode.requiresContentPadding()) {
      contentMainContainer.removeStyleName(layoutStyle.flush());
    } else {
      contentMainContainer.addStyleName(layoutStyle.flush());
    }
  }

  @Override
  public void setLeftNavVisible(boolean visible) {
    leftNavPanel.setVisible(visible);
  }

  @Override
  public boolean isLeftNavVisible() {
    return leftNavPanel.isVisible();
  }

  @Override
  public void addClassName(String className) {
    contentMainContainer.addStyleName(className);
  }

  @Override
  public void removeClassName(String className) {
    contentMainContainer.removeStyleName(className);
  }

}
