/*
 * Builds a rich text display field component from its model's configuration. The constructor
 * creates the component with the configured label position. build0 then sets instructions and
 * label, turns the configured value into a widget through TextFormatter, aligns that widget and
 * can force it left-to-right, places it and sets the help tooltip. After that, foreign attributes
 * can switch on the skinny tree-style designer styling and, last, the relationship view spacing.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ValueAlignment;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.RichTextDisplayField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Style;
import com.google.gwt.i18n.client.HasDirection;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

import javax.xml.namespace.QName;

public class RichTextDisplayFieldCreator extends ComponentCreator<RichTextDisplayFieldArchetype, RichTextDisplayField> {
  private final RichTextDisplayFieldArchetype richTextDisplay;
  private final RichTextDisplayField config;

  public RichTextDisplayFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<RichTextDisplayFieldArchetype, RichTextDisplayField> model, boolean isInGrid) {
    super(store, eventBus, model);
    this.config = model.getConfiguration();
    this.richTextDisplay = new RichTextDisplayFieldArchetypeImpl(config.getLabelPosition(), isInGrid);
  }

  @Override
  public void build0() {
    richTextDisplay.setInstructions(config.getInstructions());
    richTextDisplay.setLabel(config.getLabel());
    Widget e = textFormatter().toWidget(config.getValue(), store);
    ValueAlignment alignment = config.getValueAlignment();
    // With no alignment configured, no textAlign is set and the widget keeps its inherited
    // alignment.
    if (alignment != null) {
      switch (alignment) {
        case DEFAULT:
          // DEFAULT follows the reading direction: right in right-to-left locales, left otherwise.
          e.getElement().getStyle().setProperty("textAlign", LocaleInfo.getCurrentLocale().isRTL() ? "right" : "left");
          break;
        case CENTER:
          e.getElement().getStyle().setProperty("textAlign", "center");
          break;
        case LEFT:
          e.getElement().getStyle().setProperty("textAlign", "left");
          break;
        case RIGHT:
          e.getElement().getStyle().setProperty("textAlign", "right");
          break;
        default:
          break;
      }
    }

    if (config.getForceLtr()) {
      // Sets the direction on the value widget only, leaving label and instructions as they are.
      e.getElement().setDir(HasDirection.Direction.LTR.name());
    }

    richTextDisplay.setMainElement(e);
    richTextDisplay.setHelpTooltip(config.getHelpTooltip());

    // Tree-style interface designer styling, when requested by the foreign attributes
    Map<QName, String> attrs = config.getForeignAttributes();
    // Only the presence of the key is checked, not its value; the whole attribute map is then
    // passed on for the indent, display and large settings.
    if (attrs.containsKey(Component.INTERFACE_DESIGNER_STYLE)) {
      richTextDisplay.setSkinnyStyle();
      richTextDisplay.setInterfaceDesignerStyling(attrs);
    }

    // Runs last, after the designer styling, so its padding settings are applied on top.
    maybeStyleForRelationshipView();
  }

  private TextFormatter textFormatter() {
    return new TextFormatter(GWTSystem.get().getDatatypeProvider());
  }

  /**
   * Styles the component for use in a relationship view.
   *
   * Crams the component together a bit more by adjusting its padding and margin, and
   * vertically centers the (icon) images it contains.
   */
  private void maybeStyleForRelationshipView() {
    Element element = getComponent().asWidget().getElement();
    Style style = element.getStyle();
    // Unless the relationshipView attribute is true, the element is left unchanged.
    if (relationshipView()) {
      style.setPaddingTop(4d, Style.Unit.PX);
      style.setPaddingBottom(0d, Style.Unit.PX);
      // The negative bottom margin pulls the next component up by 2 px.
      style.setMarginBottom(-2d, Style.Unit.PX);
      verticallyCenterRelationshipViewBreadcrumbImagesAkaIcons(element);
    }
  }

  private void verticallyCenterRelationshipViewBreadcrumbImagesAkaIcons(Element element) {
    // Collects img elements at any depth below the root, not only direct children.
    NodeList<Element> icons = element.getElementsByTagName("img");
    int iconCount = icons.getLength();
    for (int i = 0; i < iconCount; i++) {
      icons.getItem(i).getStyle().setVerticalAlign(-5d, Style.Unit.PX);
    }
  }

  private boolean relationshipView() {
    return getBooleanForeignAttribute(RELATIONSHIP_VIEW);
  }

  private static final QName RELATIONSHIP_VIEW = new QName("relationshipView");

  @Override
  public RichTextDisplayFieldArchetype getComponent() {
    return richTextDisplay;
  }
}
