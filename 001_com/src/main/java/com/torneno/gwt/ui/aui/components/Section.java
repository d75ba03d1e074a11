/*
 * Composite section container whose layout is bound from UiBinder: a header holding the legend and
 * a strip of secondary actions, a validation panel, and a content panel that receives the widgets
 * added through the HasWidgets methods. setStyle switches among a data or design tree layout, a
 * modal footer layout, an admin menu legend and plain extra classes. Secondary actions are
 * recorded in a list so clearSecondaryActions can detach them and their tooltips. Collapse and
 * expand either swap classes at once through setPanelVisibility or run a ResizeAnimation that
 * steps the panel's pixel height and then settles the same classes.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SectionStyle;
import com.talsatra.css.sail.ValidationStyle;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.ModalDialog;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.type.cdt.ValidationMessage;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.animation.client.Animation;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.torneno.gwt.utils.StringUtils;

/**
 * A Section is a container Widget that includes a legend and a {@link FlowPanel} to hold all SAIL components of a
 * specified layout.
 */
@SailSelectionCompatible
public class Section extends Composite implements SectionArchetype {

  /**
   * Debug ids given to the content panel, legend and header in the constructor.
   */
  public static final String PANEL_DEBUG_ID = "sectionPanel";
  public static final String SECTION_TITLE_DEBUG_ID = "sectionTitle";
  public static final String SECTION_HEADER_DEBUG_ID = "sectionHeader";

  private static final SectionUiBinder uiBinder = GWT.create(SectionUiBinder.class);

  /**
   * Style keys matched exactly by setStyle; any key it does not recognise is added to the main
   * panel as a plain class.
   */
  private static final String ID_DESIGN_PANE_STYLE = "design";
  private static final String ID_DATA_PANE_STYLE = "data";

  /**
   * Compared against the style argument in setStyle; a match styles only the legend.
   */
  private static final String ADMIN_CONSOLE_MENU_STYLE = SailResources.SAIL_USER_CSS.section().admin_console_menu_legend();
  private static final String ID_MODAL_FOOTER = "footer";

  public static final String CLASSNAME = "aui-Section";
  public static final String COLLAPSED_CLASSNAME = SailResources.SAIL_USER_CSS.section().panel_collapsed();
  public static final String COLLAPSING_CLASSNAME = SailResources.SAIL_USER_CSS.section().panel_collapsing();

  @UiField
  HTMLPanel main;
  @UiField
  FlowPanel panel;
  @UiField
  HTMLPanel header;
  @UiField
  HTMLPanel legend;
  @UiField
  FlowPanel actionsAfter;
  @UiField
  ValidationPanel validationPanel;
  @UiField(provided = true)
  final SectionStyle sectionStyle = SailResources.SAIL_USER_CSS.section();
  @UiField(provided = true)
  final ValidationStyle validationStyle = SailResources.SAIL_USER_CSS.validation();

  /**
   * Div carrying the section's clear class, appended after the header's bound children.
   */
  private final Element clear = DOM.createDiv();
  /**
   * Every action added, kept so clearSecondaryActions can detach each one and drop its tooltip.
   */
  private final List<Component> secondaryActions;

  /**
   * Set by setStyle("footer") and never cleared; only widgets added afterwards get the footer
   * column class.
   */
  private boolean dialogFooter;

  /**
   * Constructs a SAIL layout with a {@link FlowPanel} as the inner panel and a legend as the title of the
   * section.
   */
  public Section() {
    // Binding first fills the UiFields that every following step reads.
    initWidget(uiBinder.createAndBindUi(this));
    main.addStyleName(CLASSNAME);
    main.addStyleName(sectionStyle.section());
    // The header and validation panel start hidden; callers show them through the visibility
    // setters.
    setHeaderVisibility(false);
    setValidationsVisibility(false);
    this.panel.ensureDebugId(PANEL_DEBUG_ID);
    this.legend.ensureDebugId(SECTION_TITLE_DEBUG_ID);
    secondaryActions = new ArrayList<Component>();
    clear.setClassName(sectionStyle.clear());
    clear.removeFromParent();
    header.getElement().appendChild(clear);
    header.ensureDebugId(SECTION_HEADER_DEBUG_ID);

    // make the section widget selectable
    HighlightHelper.makeSelectable(getElement());
  }

  @Override
  public void add(Widget w) {
    // Special case for dialog footers
    if (dialogFooter) {
      w.addStyleName(sectionStyle.dialog_footer_column());
    }
    this.panel.add(w);
  }

  @Override
  public void clear() {
    this.panel.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return this.panel.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return this.panel.remove(w);
  }

  @Override
  public void setLabel(String legend) {
    this.legend.getElement().setInnerText(legend);
  }

  /**
   * Determines the visibility of the header on the section.
   *
   * @param isVisible determines if the header should be visible.
   */
  @Override
  public void setHeaderVisibility(boolean isVisible) {
    this.header.setVisible(isVisible);
  }

  /**
   * setStyleName replaces every class on the element, so the tree branch re-adds CLASSNAME and the
   * section class that the constructor had put on main. "data" empties the header's classes and
   * marks legend and actions as a sub-section, while "design" gives the header a tree title class.
   * Repeated calls with unrecognised keys keep adding classes to main.
   */
  @Override
  public void setStyle(String style){
    // special case for the data and design pane styles
    if (ID_DATA_PANE_STYLE.equals(style) || ID_DESIGN_PANE_STYLE.equals(style)) {
      main.setStyleName(sectionStyle.hybrid_tree());
      panel.setStyleName(sectionStyle.tree_element());

      if (ID_DATA_PANE_STYLE.equals(style)) {
        header.setStyleName("");
        legend.setStyleName(sectionStyle.config_form_sub_section());
        actionsAfter.setStyleName(sectionStyle.config_form_sub_section());
        legend.addStyleName(sectionStyle.config_form_sub_section_legend());
        actionsAfter.addStyleName(sectionStyle.config_form_sub_section_after());
      } else {
        header.setStyleName(sectionStyle.hybrid_tree_element_title());
        legend.setStyleName(sectionStyle.constructor());
      }
      header.addStyleName(sectionStyle.with_actions());
      main.addStyleName(CLASSNAME);
      main.addStyleName(sectionStyle.section());
      header.addStyleName("aui-Section-Label");
    } else if (ID_MODAL_FOOTER.equals(style)) {
      // The footer key strips the header's classes and flags later adds as footer columns.
      dialogFooter = true;
      header.setStyleName("");
      panel.addStyleName(sectionStyle.dialog_footer());
    } else if (ADMIN_CONSOLE_MENU_STYLE.equals(style)) {
      this.legend.addStyleName(style);
    } else {
      // any other style name is applied to the whole section
      main.addStyleName(style);
    }
  }

  /**
   * Forwards only to direct children of the content panel that implement RequiresResize; deeper
   * widgets are reached only if their parent forwards in turn.
   */
  @Override
  public void onResize() {
    if(this.panel != null) {
      for(int foo = 0; foo < this.panel.getWidgetCount(); foo++) {
        Widget widget = this.panel.getWidget(foo);
        if(widget instanceof RequiresResize) {
          ((RequiresResize) widget).onResize();
        }
      }
    }
  }

  /**
   * Adds a secondary action after the legend of the Section.
   *
   * @param action The {@link Component} that is added as a secondary action.
   * @param styleName The secondary action style.
   */
  @Override
  public void addSecondaryAction(Component action, String styleName){
    addSecondaryAction(action, styleName, null);
  }

  /**
   * A styleName of "add" maps through getStyleClass to the section's add class, which replaces the
   * widget's classes. "collapsible" maps to an empty string, so the widget keeps its own classes
   * and, at the tooltip step, loses any tooltip. Any other name makes getStyleClass throw after
   * the action has already been recorded in secondaryActions.
   */
  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip){
    Preconditions.checkNotNull(action, "Parameter action should not be null.");
    Preconditions.checkArgument(!Strings.isNullOrEmpty(styleName), "Parameter styleName shouldn't be null or empty.");

    secondaryActions.add(action);
    Widget widget = action.asWidget();

    if(!Strings.isNullOrEmpty(styleName)) {
      String styleClass = getStyleClass(styleName);
      if (!Strings.isNullOrEmpty(styleClass)) {
        widget.setStyleName(styleClass);
      }
    }
    tooltip = SecondaryActionStyle.COLLAPSIBLE.isStyle(styleName) ? null : tooltip;
    addSecondaryActionAfterLegend(action, tooltip);
  }

  /**
   * Each action is removed from both the header and the actions strip, since either may hold it;
   * the strip is then hidden until the next action is added.
   */
  @Override
  public void clearSecondaryActions() {
    for(Component action : secondaryActions) {
      this.header.remove(action);
      this.actionsAfter.remove(action);
      ToolTip.removeToolTip(action.asWidget());
    }
    this.actionsAfter.setVisible(false);
    secondaryActions.clear();
  }

  /**
   * Compares enum names ignoring case, so "menu_action" passes here; a null name matches nothing
   * and returns false.
   */
  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    for(SecondaryActionStyle value : SecondaryActionStyle.values()) {
      if(value.toString().equalsIgnoreCase(styleName)) {
        return true;
      }
    }
    return false;
  }

  public boolean isValid() {
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public List<ValidationMessage> getValidations() {
    return null;
  }

  /**
   * Determines the visibility of the validationPanel on the section.
   *
   * @param isVisible determines if the validationPanel should be visible.
   */
  @Override
  public void setValidationsVisibility(boolean isVisible) {
    // Visibility is set through the inline display property rather than a class.
    this.validationPanel.getElement().getStyle().setDisplay(isVisible ? Style.Display.BLOCK : Style.Display.NONE);
  }

  /** {@inheritDoc} */
  @Override
  public void setValidations(List<ValidationMessage> messages) {
    // With two or more messages, each one's text is prefixed by a bullet. This edits the passed
    // ValidationMessage objects, so passing the same list again adds a second bullet.
    if (messages.size() > 1) {
      for (ValidationMessage m : messages) {
        m.setMessage("\u2022 " + m.getMessage());
      }
    }
    ValidationMessage[] messageArray = new ValidationMessage[messages.size()];
    this.validationPanel.addMessages(messages.toArray(messageArray));

    // Set roles for ARIA validation
    this.validationPanel.getElement().setAttribute("role", "alert");
    this.validationPanel.getElement().setAttribute("aria-live", "assertive");
  }

  /**
   * Determines the visibility of the panel on the section.
   *
   * @param isVisible determines if the panel should be visible.
   */
  @Override
  public void setPanelVisibility(final boolean isVisible) {
    // Swaps the expanded and collapsed classes at once, with no animation and no height change;
    // animator gives the animated form.
    if(!isVisible) {
      setPanelCollapsedStyle();
    }
    else {
      setPanelExpandedStyle();
    }
  }

  private void setPanelCollapsedStyle() {
    panel.addStyleName(COLLAPSED_CLASSNAME);
    panel.removeStyleName(sectionStyle.panel_expanded());
  }

  private void setPanelExpandedStyle() {
    panel.addStyleName(sectionStyle.panel_expanded());
    panel.removeStyleName(COLLAPSED_CLASSNAME);
  }

  /**
   * Measures the panel once at construction: expanding runs from 0 to that height, collapsing from
   * that height to 0.
   */
  private class ResizeAnimation extends Animation {
    final double finalSize;
    final double originalSize;
    final boolean increasing;

    public ResizeAnimation(boolean increasing) {
      long height = getPanelHeight();
      this.finalSize = increasing ? height : 0;
      this.originalSize = increasing ? 0 : height;
      this.increasing = increasing;
    }

    @Override
    protected void onStart() {
      // Hidden overflow clips the content while the height is below its natural size.
      super.onStart();
      panel.addStyleName(COLLAPSING_CLASSNAME);
      panel.getElement().getStyle().setOverflow(Style.Overflow.HIDDEN);
    }

    @Override
    protected void onUpdate(double progress) {
      // Trace with a 200px height at progress 0.25: collapsing gives sizeChange 200 and reversed
      // progress 0.75, so 150px. Expanding gives sizeChange -200, made 200 by abs, so 50px.
      double sizeChange = (originalSize - finalSize);
      if(originalSize > finalSize) {
        progress = 1.0 - progress;
      }
      else {
        sizeChange = Math.abs(sizeChange);
      }

      double newSize = progress * sizeChange;
      resizeMainPanel(Math.round(newSize));
      // Layout listeners are told of the new height on every frame.
      GwtResizeResponder.INSTANCE.handleResize();
    }

    @Override
    protected void onComplete() {
      super.onComplete();
      // Leaves the panel at auto height when expanded so it follows later content, or at 0px with
      // the collapsed class when collapsed.
      updateAllSizes(increasing);
      // The collapsing class is only for the run of the animation; it goes however the run ends.
      panel.removeStyleName(COLLAPSING_CLASSNAME);
      GwtResizeResponder.INSTANCE.handleResize();
    }
  }

  /**
   * Creates an animation for resizing.
   *
   * @param increasing is the animation getting larger?
   * @return the animation for resizing.
   */
  public Animation animator(final boolean increasing) {
    // Builds a new animation on each call, so the height is read when this is called, not when it
    // runs.
    return new ResizeAnimation(increasing);
  }

  private void addSecondaryActionAfterLegend(Component action, String tooltip){
    Widget widget = action.asWidget();
    widget.addStyleName(sectionStyle.element_constructor());
    // Adding an action makes the strip visible again after clearSecondaryActions hid it.
    this.actionsAfter.add(action);
    this.actionsAfter.setVisible(true);
    if (!StringUtils.isBlank(tooltip)) {
      ToolTip.tagForToolTip(widget, tooltip, ToolTipArchetype.Position.LEFT);
    }
  }

  private String getStyleClass(String styleName) {
    Preconditions.checkArgument(!Strings.isNullOrEmpty(styleName), "Parameter styleName shouldn't be null or empty.");
    // valueOf throws IllegalArgumentException for a name that is not a constant; MENU_ACTION
    // reaches the default branch and throws as well.
    SecondaryActionStyle styleEnum = SecondaryActionStyle.valueOf(styleName.toUpperCase());
    switch (styleEnum) {
      case ADD:
        return sectionStyle.add();
      case COLLAPSIBLE:
        return "";
      default:
        throw new IllegalArgumentException(styleName + " is an invalid value for a sections' secondary action.");
    }
  }

  //Helper methods
  private void resizeChildren(){
    // Only header and legend children are resized here; content-panel children are handled by
    // onResize.
    List<HTMLPanel> panels = Lists.newArrayList(header, legend);
    for(ComplexPanel panel : panels) {
      for(int foo = 0; foo < panel.getWidgetCount(); foo++) {
        Widget widget = panel.getWidget(foo);
        if(widget instanceof RequiresResize) {
          ((RequiresResize) widget).onResize();
        }
      }
    }
  }

  private void updateAllSizes(boolean increasing){
    resizeChildren();
    if(increasing){
      setPanelExpandedStyle();
      this.panel.setHeight("auto");
    }
    else{
      setPanelCollapsedStyle();
      resizeMainPanel(0);
    }
  }

  private void resizeMainPanel(long end){
    this.panel.setHeight(end + "px");
  }

  /**
   * Only the first child element counts, and an empty panel gives 0, so expanding it animates from
   * 0 to 0.
   */
  private long getPanelHeight(){
    Element firstChild = this.panel.getElement().getFirstChildElement();
    return (firstChild != null) ? firstChild.getOffsetHeight() : 0;
  }

  interface SectionUiBinder extends UiBinder<Widget, Section> {
  }

  @Override
  public Element scrollableContent() {
    // Returns the content panel's element as the area meant to scroll.
    return panel.getElement();
  }

  /**
   * The modal dialog hooks hand the section layout styling to the dialog itself.
   */
  @Override
  public void addedToModalDialog(ModalDialog dialog) {
    dialog.addSectionLayoutStyles();
  }

  @Override
  public void removedFromModalDialog(ModalDialog dialog) {
    dialog.removeSectionLayoutStyles();
  }
}
