/*
 * Shows a set of link widgets as one field, with one styled block per link. setLinks keeps an
 * immutable copy of the array, wraps each link in its own block inside linksPanel and makes that
 * panel the field's widget. Secondary actions are sorted by style name: edit styles go to
 * CommonSecondaryActionUtils on the field layout. A clear action rebuilds linksPanel so the action
 * sits in parentheses after the last link. The linksSet flag records that setLinks has run with a
 * non-null array, and a clear action before that throws IllegalArgumentException. In a grid, the
 * label position is forced to GRID_CELL and the layout gets the grid container class.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.AnyLinkFieldStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.talsatra.gwt.components.ui.SecondaryActionStyle;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;
import java.util.Objects;

/**
 * Link field that lays out its links one per block and can attach a single clear action after
 * its last link. Edit and clear are its only secondary action styles.
 */
@SailSelectionCompatible
public class AnyLinkField extends FieldLayoutComponentImpl implements AnyLinkFieldArchetype {
  private static final int STANDARD_CHAR_WIDTH_PX = 13;
  /**
   * One UiBinder implementation is shared by every instance, and each constructor binds a fresh
   * template through it.
   */
  private static final Binder binder = GWT.create(Binder.class);

  /**
   * With provided = true, the binder uses this instance's style object instead of creating its
   * own.
   */
  @SuppressWarnings("unused") // java ide doesn't recognize uibinder usage
  @UiField(provided = true)
  final AnyLinkFieldStyle anyLinkStyle = SailResources.SAIL_USER_CSS.anyLinkField();

  @SuppressWarnings("unused") // java ide doesn't recognize uibinder usage
  @UiField(provided = true)
  final TempoStyle tempoStyle = TempoResources.TEMPO_CSS.tempo();

  private final FlowPanel linksPanel = new FlowPanel();
  /**
   * Immutable copy kept so a later clear action can rebuild every wrapper; it stays null until
   * setLinks gets a non-null array.
   */
  private List<IsWidget> links;
  private final boolean inGrid;
  /**
   * Guards the clear-action path, which needs links to exist before it can place the action after
   * the last one.
   */
  private boolean linksSet = false;

  @UiConstructor
  public AnyLinkField(FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    // inGrid takes precedence, so AnyLinkField(TOP, true) lays out as GRID_CELL whatever position
    // was passed.
    super(inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
    initWidget(binder.createAndBindUi(this));
    this.inGrid = inGrid;

    fieldLayout.setSelectable(true);
  }

  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public void setLinks(IsWidget[] links) {
    // A null array is ignored, so the earlier links, panel contents and linksSet stay as they
    // were.
    if (links != null) {
      this.links = ImmutableList.copyOf(links);
      updateLinksPanel(links);
      setWidget(linksPanel);
      linksSet = true;
    }
  }

  private void updateLinksPanel(IsWidget[] links) {
    // Clearing first means repeated calls replace the links instead of appending to them.
    linksPanel.clear();

    if (null != links) {
      for (IsWidget link : links) {
        linksPanel.add(wrapWithDiv(link));
      }
    }

    linksPanel.addStyleName(anyLinkStyle.linkContainer());
    if (inGrid) {
      // setStyleName replaces every existing class on the field layout with the grid container
      // class.
      fieldLayout.setStyleName(anyLinkStyle.containerInGrid());
    }
  }

  private Widget wrapWithDiv(IsWidget widget) {
    // SimplePanel renders a div, so a null link still yields an empty styled block.
    SimplePanel div = new SimplePanel();
    div.addStyleName(anyLinkStyle.link());
    div.setWidget(widget);

    // Links that are null or have no widget are wrapped but not marked unselectable.
    if (widget != null && widget.asWidget() != null) {
      HighlightHelper.makeUnselectable(widget.asWidget().getElement());
    }
    return div;
  }

  @Override
  public Widget asWidget() {
    // Callers attach the field layout itself rather than the composite's bound template.
    return fieldLayout;
  }

  @Override
  public String toString() {
    return "AnyLinkField";
  }

  @Override
  public void setAlign(ClientAlign align) {
    // Aligns the text of whatever widget the layout currently holds, which is linksPanel once
    // setLinks has run.
    align.setTextAlign(fieldLayout.getWidget().getElement());
  }

  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    // Any other style name is rejected, and addSecondaryAction ignores such styles without error.
    return CommonSecondaryActionUtils.isEditAction(styleName) || isClearAction(styleName);
  }

  private boolean isClearAction(String styleName) {
    // Case is ignored, so "clear" and "Clear" both match; a null name does not match.
    return SecondaryActionStyle.CLEAR.name().equalsIgnoreCase(styleName);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName) {
    addSecondaryAction(action, styleName, null);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip) {
    // Edit is checked first, so a name that passes both checks is handled as an edit action.
    if (CommonSecondaryActionUtils.isEditAction(styleName)) {
      CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
    } else if (isClearAction(styleName)) {
      Preconditions.checkArgument(linksSet, "Must call setLinks() with links before calling addSecondaryAction()");
      updateLinksPanelWithAction(links, action);
    }
  }

  @Override
  public void clearSecondaryActions() {
    getFieldLayout().clearSecondaryActions();
  }

  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    getFieldLayout().setHelpTooltip(text);
  }

  /**
   * Every link is rebuilt; the action component follows the last one only, as a widget has a single
   * parent. A later clear action replaces all the earlier wrappers.
   */
  private void updateLinksPanelWithAction(List<IsWidget> links, Component action) {
    linksPanel.clear();
    if (null != links) {
      // For three links, indices 0 and 1 get plain blocks and index 2 gets the block holding the
      // action.
      for (int i = 0; i < links.size(); i++) {
        linksPanel.add(i < links.size() - 1 ? wrapWithDiv(links.get(i)) : wrapWithAction(links.get(i), action));
      }
    }
    // The grid container class is not set again here; setLinks has already applied it.
    linksPanel.addStyleName(anyLinkStyle.linkContainer());
  }

  private Widget wrapWithAction(final IsWidget widget, final Component action) {
    // A null last link or a null action throws NullPointerException before anything is built.
    Objects.requireNonNull(widget);
    Objects.requireNonNull(action);
    HTMLPanel inner = new HTMLPanel("");
    inner.addStyleName(anyLinkStyle.link());
    inner.add(widget);

    if (widget.asWidget() != null) {
      HighlightHelper.makeUnselectable(widget.asWidget().getElement());
    }

    HTMLPanel actionWrapper = new HTMLPanel("");
    // The text nodes surround the action, so it renders as "(action)" after the link.
    actionWrapper.getElement().appendChild(Document.get().createTextNode("("));
    actionWrapper.add(action);
    actionWrapper.getElement().appendChild(Document.get().createTextNode(")"));
    inner.add(actionWrapper);
    inner.addStyleName(anyLinkStyle.linkContainerWithAction());
    // The link and the action are tagged as separate cells inside the container that holds the
    // action.
    widget.asWidget().addStyleName(anyLinkStyle.linkCell());
    actionWrapper.asWidget().addStyleName(anyLinkStyle.actionCell());

    return inner;
  }

  /**
   * Binds the template to this class, and the template supplies the fields marked with UiField.
   */
  interface Binder extends UiBinder<HTMLPanel, AnyLinkField> {}
}
