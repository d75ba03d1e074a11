/*
 * Builds a section widget from a section layout configuration: its label, header visibility,
 * styles, validation messages and column content. When the section is collapsible, the
 * collapsible-style secondary action is captured in beforeSecondaryActionAdded and a click handler
 * toggles the panel with an animation. Child components report invalid state to
 * SectionLayoutValidationHandler, which batches reports into one deferred update. That update
 * either shows a warning and forces the panel open, or restores the expand/collapse icon. The
 * isCollapsed flag backs HasState and is shared by build0, the click handler and the validation
 * handler.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SectionStyle;
import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.restorable.HasState;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.gwt.ui.aui.components.Section;
import com.torneno.gwt.ui.aui.components.SectionArchetype;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.type.cdt.SectionLayoutLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Creates/updates an Talsatra section
 */
public class SectionLayoutCreator extends AbstractSecondaryActionCreator<SectionArchetype, SectionLayoutLike<?, ?>> implements HasState<Boolean> {
  /**
   * Attribute keys whose values are read as boolean strings by Boolean.parseBoolean, so any value
   * other than a case-insensitive "true", including a missing one, counts as false.
   */
  public static final QName IS_INITIALLY_COLLAPSED = QName.valueOf("isInitiallyCollapsed");
  public static final QName ISCOLLAPSIBLE = QName.valueOf("isCollapsible");

  private static final boolean SHOW_HEADER_DEFAULT = true;
  public static final String COLLAPSIBLE_DEBUG_ID = "collapsible-action";
  static final QName FLUSH_LEFT = new QName("flushLeft");
  /**
   * GWT.create binds the Messages interface below to its localized strings at compile time.
   */
  private static final Text DEFAULT_TEXT = GWT.create(Text.class);

  /**
   * The same duration is passed to both the resize responder and the section animator, so layout
   * updates and the animation finish together.
   */
  @VisibleForTesting public static final int EXPAND_COLLAPSE_ANIMATION_DURATION_MS = 400;
  private static final SectionStyle sectionStyle = SailResources.SAIL_USER_CSS.section();

  private final SectionArchetype section;
  private final HasMultiColumnsBuilder contentBuilder = new SimpleSkipIfEmptyHasMultiColumnsBuilder();
  /**
   * Assigned only when a collapsible-style action is added; the expand, collapse and validation
   * display methods all write to this widget.
   */
  private Widget actionWidget;
  private boolean isCollapsed;
  /**
   * A set, so repeated reports for one component id count once: showValidation("a") twice, then
   * hideValidation("a") once, leaves it empty.
   */
  private final Set<String> invalidComponents = new HashSet<>();
  private final SectionLayoutValidationHandler validationHandler = new SectionLayoutValidationHandler();

  public SectionLayoutCreator(ComponentStore store, final UIManagerEventBus eventBus, ComponentModel<SectionArchetype, SectionLayoutLike<?, ?>> model, PlaceController placeController) {
    this(store, eventBus, model, placeController, new Section());
  }

  /**
   * Both the attribute and a non-empty label are required; an unlabelled section has no header to
   * hold the toggle.
   */
  public boolean isCollapsible() {
    return Boolean.parseBoolean(getConfiguration().getForeignAttributes().get(ISCOLLAPSIBLE)) && !Strings.isNullOrEmpty(getConfiguration().getLabel());
  }

  /**
   * Uses the same label requirement as isCollapsible.
   */
  @VisibleForTesting
  protected boolean isInitiallyCollapsed() {
    return Boolean.parseBoolean(getConfiguration().getForeignAttributes().get(IS_INITIALLY_COLLAPSED)) && !Strings.isNullOrEmpty(getConfiguration().getLabel());
  }

  /**
   * Lets a caller supply the section widget; the public constructor passes a new Section.
   */
  @VisibleForTesting
  protected SectionLayoutCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<SectionArchetype, SectionLayoutLike<?, ?>> model, PlaceController placeController,
      SectionArchetype section) {
    super(store, eventBus, model, placeController);
    this.section = section;
  }

  /**
   * The order of steps matters: the collapsed state is set before secondary actions are built,
   * because adding the collapsible action reads it through getState.
   */
  @Override
  public void build0() {
    SectionLayoutLike<?, ?> config = model.getConfiguration();
    String label = config.getLabel();

    // Header visibility is only applied together with a non-blank label.
    if (StringUtils.isNotBlank(label)) {
      section.setLabel(label);
      section.setHeaderVisibility(showHeader(config));
    }

    // Set styles
    String interfaceDesignerStyle = config.getForeignAttributes().get(Component.INTERFACE_DESIGNER_STYLE);
    // The designer style is applied first; a recognised STYLE value below adds its own class as
    // well.
    if (interfaceDesignerStyle != null) {
      section.setStyle(interfaceDesignerStyle);
    }

    if (config.getForeignAttributes().containsKey(Component.STYLE)) {
      String style = config.getForeignAttributes().get(Component.STYLE);

      // Unrecognised style values are ignored, and "recordsFacet" applies both the records facet
      // and the plain facet classes.
      switch (style) {
      case "facet":
        section.setStyle(sectionStyle.facet());
        break;
      case "admin_console_menu":
        section.setStyle(sectionStyle.admin_console_menu_legend());
        break;
      case "recordsFacet":
        section.setStyle(sectionStyle.recordsFacet());
        section.setStyle(sectionStyle.facet());
        break;
      default:
        break;
      }
      
    }

    // Both checks are needed, because isInitiallyCollapsed does not test the collapsible
    // attribute.
    if (isInitiallyCollapsed() && isCollapsible()) {
      setState(true);
    }

    // Actions are built when a designer style is set or the section can collapse, so a plain
    // section gets no action bar.
    if (interfaceDesignerStyle != null || (isCollapsible() && !Strings.isNullOrEmpty(label))) {
      buildSecondaryActions();
    }

    // Configuration-level validations force the expanded state so the messages are visible;
    // shouldShowValidations also stays true while they exist.
    if (!config.getValidations().isEmpty()) {
      section.setValidations(config.getValidations());
      section.setValidationsVisibility(true);
      setState(false);
    }

    ColumnRenderingContext columnRenderingContext = ColumnRenderingContext.extractColumnRenderingContext(config);
    // The validation handler is passed to the content so child fields can report their valid state
    // back to this section.
    contentBuilder.build(section, config, SectionLayoutLike.class, store, columnRenderingContext, validationHandler);
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // The flush-left class is added after the base rebuild, so it applies to the rebuilt section.
    super.rebuild0(preserveValue);
    flushLeft();
  }

  private void flushLeft() {
    // Boolean.valueOf returns false for a missing attribute, so flush-left is off unless the
    // attribute is set.
    if (Boolean.valueOf(getForeignAttribute(FLUSH_LEFT))) {
      section.setStyle(sectionStyle.flushLeft());
    }
  }

  @Override
  public Boolean getState() {
    return isCollapsed;
  }

  @Override
  public void setState(Boolean isCollapsed) {
    this.isCollapsed = isCollapsed;
  }

  private String getComponentId(SectionLayoutLike<?, ?> config) {
    return config.getForeignAttributes().get(QName.valueOf("_cId"));
  }

  @Override
  public SectionArchetype getComponent() {
    return section;
  }

  /**
   * Only configurations of the header-toggle type can hide the header; every other configuration
   * shows it.
   */
  private boolean showHeader(SectionLayoutLike<?, ?> config) {
    if (config instanceof SectionLayoutHeaderToggleLike) {
      return ((SectionLayoutHeaderToggleLike<?, ?>)config).showHeader();
    } else {
      return SHOW_HEADER_DEFAULT;
    }
  }

  @Override
  protected void beforeSecondaryActionAdded(Component unusedConfig, com.talsatra.gwt.components.framework.Component actionComponent, String style) {
    beforeSecondaryActionAdded(actionComponent, style);
  }

  private void beforeSecondaryActionAdded(com.talsatra.gwt.components.framework.Component actionComponent, String style) {
    // Only the collapsible-style action gets the toggle behaviour; other actions pass through
    // untouched.
    if (SectionArchetype.SecondaryActionStyle.COLLAPSIBLE.isStyle(style)) {
      actionWidget = actionComponent.asWidget();
      actionWidget.ensureDebugId(COLLAPSIBLE_DEBUG_ID);
      isCollapsed = getState();
      OpenCloseHandler handler = new OpenCloseHandler();
      actionWidget.addDomHandler(handler, ClickEvent.getType());
      // Schedules the first render of the icon and label, so the widget reflects the current state
      // and validations.
      validationHandler.scheduleUpdate();
    }
  }

  /**
   * Restores the plain toggle. For example, when collapsed it shows the expand icon and the
   * "Expand" label and hides the panel; it also drops any warning tooltip.
   */
  private void showWithoutValidations() {
    final boolean startStateCollapsed = getState();
    if (startStateCollapsed) {
      actionWidget.setStyleName(sectionStyle.expand());
      setWidgetLabelAndTitle(actionWidget, DEFAULT_TEXT.expand());
    } else {
      actionWidget.setStyleName(sectionStyle.collapse());
      setWidgetLabelAndTitle(actionWidget, DEFAULT_TEXT.collapse());
    }
    ToolTip.removeToolTip(actionWidget);
    section.setPanelVisibility(!startStateCollapsed);
  }

  /**
   * Replaces the toggle icon with a warning and a left-side tooltip naming the errors.
   */
  private void showWithValidations() {
    actionWidget.setStyleName(sectionStyle.warning());
    ToolTip.tagForToolTip(actionWidget, DEFAULT_TEXT.errors(), ToolTipArchetype.Position.LEFT, false);
    // Always expand the section, regardless of start-state.
    section.setPanelVisibility(true);
  }

  /**
   * True while any child has reported an error or the configuration itself carries validations.
   */
  private boolean shouldShowValidations() {
    return !invalidComponents.isEmpty() || !model.getConfiguration().getValidations().isEmpty();
  }

  @VisibleForTesting
  void setWidgetLabelAndTitle(Widget actionWidget, String label) {
    actionWidget.getElement().setAttribute("aria-label", label);
    actionWidget.getElement().setAttribute("title", label);
  }

  /**
   * The animator is given the current isCollapsed value, before this method reassigns the flag.
   */
  private void doExpand() {
    setWidgetLabelAndTitle(actionWidget, DEFAULT_TEXT.collapse());
    actionWidget.setStyleName(sectionStyle.collapse());
    GwtResizeResponder.INSTANCE.handleExpand(getComponent().asWidget().getElement(), EXPAND_COLLAPSE_ANIMATION_DURATION_MS);
    section.animator(isCollapsed).run(EXPAND_COLLAPSE_ANIMATION_DURATION_MS);
    isCollapsed = true;
  }

  /**
   * Mirrors doExpand, except that the resize responder is told of a collapse and takes no
   * duration.
   */
  private void doCollapse() {
    setWidgetLabelAndTitle(actionWidget, DEFAULT_TEXT.expand());
    actionWidget.setStyleName(sectionStyle.expand());
    GwtResizeResponder.INSTANCE.handleCollapse(getComponent().asWidget().getElement());
    section.animator(isCollapsed).run(EXPAND_COLLAPSE_ANIMATION_DURATION_MS);
    isCollapsed = false;
  }

  /**
   * Receives show/hide reports from child components by id and redraws the toggle once per event
   * loop through scheduleFinally.
   */
  private class SectionLayoutValidationHandler implements IsValidatableChild.ParentValidationListener, Scheduler.ScheduledCommand {
    // Showing of the validations is scheduled at the end of the
    // JavaScript event loop using a scheduled command, so repeated
    // requests result in a single update.
    boolean scheduled;

    @Override
    public void showValidation(String componentId) {
      invalidComponents.add(componentId);
      scheduleUpdate();
    }

    @Override
    public void hideValidation(String componentId) {
      invalidComponents.remove(componentId);
      scheduleUpdate();
    }

    private void scheduleUpdate() {
      // Nothing is scheduled for non-collapsible sections. The flag merges several reports into
      // one update: three showValidation calls in one event loop run execute once.
      if (isCollapsible() && !scheduled) {
        scheduled = true;
        Scheduler.get().scheduleFinally(this);
      }
    }

    @Override
    public void execute() {
      // The flag is cleared first so that reports arriving after this update can schedule another
      // one.
      scheduled = false;
      if (shouldShowValidations()) {
        if (isCollapsed) {
          doExpand();
          isCollapsed = false;
        }
        showWithValidations();
      } else {
        showWithoutValidations();
      }
    }
  }

  private class OpenCloseHandler implements ClickHandler {
    @Override
    public void onClick(ClickEvent event) {
      // Clicks are ignored while validations are shown, so the section stays open until the errors
      // are gone.
      if (shouldShowValidations()) {
        return;
      }

      // the order of these statements is important
      // they need to happen in this order so that animations
      // perform correctly by using the correct values
      if (isCollapsed) {
        doExpand();
      } else {
        doCollapse();
      }

      ToolTip.removeToolTip(actionWidget);

      isCollapsed = !isCollapsed;
    }
  }

  /**
   * Localized strings for the toggle's label, title and error tooltip.
   */
  public interface Text extends Messages {
    @Meaning("Display hidden content.")
    @DefaultMessage("???Expand???")
    String expand();

    @Meaning("Hide displayed content.")
    @DefaultMessage("???Collapse???")
    String collapse();

    @Meaning("This section has errors")
    @DefaultMessage("???Errors???")
    String errors();

  }
}
