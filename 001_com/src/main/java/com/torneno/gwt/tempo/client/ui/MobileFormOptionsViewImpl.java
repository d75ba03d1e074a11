/*
 * Renders the options bar of a mobile form: a save link whose text and visibility follow a
 * SaveLinkMode, plus a list of anchors keyed by LinkRel. Clicks on either are forwarded to the
 * presenter, so setPresenter must run before any click, since both handlers call it without a null
 * check. The anchors map is the only record of which links exist, and addLink, removeLink and
 * isLinkPresent all consult it to keep one anchor per rel.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.css.sail.LeftNavStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ListItem;
import com.torneno.gwt.ui.components.OrderedListPanel;
import com.torneno.tempo.common.Constants;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.Map;

/**
 * Options view for mobile form.
 *
 *
 */
public class MobileFormOptionsViewImpl extends Composite implements MobileFormOptionsView {

  public static final String SAVE_LINK = "talsatra-form-close";

  interface Binder extends UiBinder<Widget, MobileFormOptionsViewImpl> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  private Presenter presenter;

  @UiField protected Anchor saveLink;
  @UiField protected OrderedListPanel linkList;

  /**
   * Provided to UiBinder instead of created by it, so the template's style references resolve to
   * this shared left-nav style.
   */
  @UiField(provided = true)
  final LeftNavStyle style = SailResources.SAIL_USER_CSS.leftNavStyle();

  private SaveLinkMode mode;

  private final Map<Constants.LinkRel, Anchor> anchors;

  @Inject
  public MobileFormOptionsViewImpl() {
    // Binding must come first: it fills saveLink and linkList, which the next line uses.
    initWidget(binder.createAndBindUi(this));

    saveLink.addStyleName(SAVE_LINK);

    // A click on the save link before setSaveLinkMode runs reports NONE to the presenter.
    mode = SaveLinkMode.NONE;

    anchors = Maps.newHashMap();
  }

  @Override
  public void setPresenter(final Presenter presenter) {
    this.presenter = presenter;
  }


  @Override
  public void removeLink(Constants.LinkRel rel) {
    // Removing from the map first means a second call for the same rel finds null and does
    // nothing.
    Anchor anchor = anchors.remove(rel);
    if (anchor != null) {
      // The anchor sits inside the ListItem that addLink created, so that wrapper is detached from
      // linkList before the anchor itself.
      anchor.getParent().removeFromParent();
      anchor.removeFromParent();
    }
  }

  @Override
  public void addLink(final Constants.LinkRel rel, String title) {
    // An existing anchor for the rel is reused and only retitled, so repeated calls never add
    // duplicate list items.
    Anchor anchor = anchors.get(rel);
    if (anchor == null) {
      anchor = new AUIAnchor();
      anchor.setHTML(title);
      // The rel's string form becomes the anchor's style name, replacing any others.
      anchor.setStyleName(rel.toString());
      anchor.addClickHandler(new ClickHandler() {

        @Override
        public void onClick(ClickEvent event) {
          // The rel is captured from the parameter, so the presenter learns which link was
          // clicked.
          presenter.onLinkClick(rel);
        }});
      linkList.add(new ListItem(anchor));

      anchors.put(rel, anchor);
    } else {
      anchor.setHTML(title);
    }
  }

  @Override
  public boolean isLinkPresent(Constants.LinkRel rel) {
    return anchors.get(rel) != null;
  }

  @UiHandler("saveLink")
  void onClick(final ClickEvent event) {
    presenter.onSaveLinkClick(mode);
  }

  @Override
  public void setSaveLinkMode(SaveLinkMode mode) {
    this.mode = mode;
    // Each mode sets both text and display: CLOSE and SAVE show the link inline with their own
    // label, while NONE blanks the text and hides the link.
    switch (mode) {
    case CLOSE:
      saveLink.setText(TEXT.returnLabel());
      saveLink.getElement().getStyle().setDisplay(Style.Display.INLINE);
      break;
    case NONE:
      saveLink.setText("");
      saveLink.getElement().getStyle().setDisplay(Style.Display.NONE);
      break;
    case SAVE:
      saveLink.setText(TEXT.saveLabel());
      saveLink.getElement().getStyle().setDisplay(Style.Display.INLINE);
      break;
    default:
      // nothing
    }
  }

  /**
   * Localized labels for setSaveLinkMode, supplied by GWT.create for the active locale.
   */
  private static final TextBundle TEXT = (TextBundle)GWT.create(TextBundle.class);

  interface TextBundle extends Messages {
    @Meaning("Label to display for the link if the form can be saved.")
    @DefaultMessage("Save Changes")
    String saveLabel();

    @Meaning("Label to display for the link if the form is a start form and the previous place was actions.")
    @DefaultMessage("Back to Actions")
    String returnLabel();
  }
}
