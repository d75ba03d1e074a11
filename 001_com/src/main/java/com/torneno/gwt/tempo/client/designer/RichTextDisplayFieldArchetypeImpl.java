/*
 * Renders a rich text display field inside a field layout built by UiBinder, and can restyle it as
 * a tree cell for the interface designer. The constructor binds the template, which fills
 * richTextDisplay, so every method that delegates to that field depends on the constructor having
 * run. setInterfaceDesignerStyling reads the display, indent and large attributes, lets
 * DisplayStyling add a marker class and a padding offset, then applies the total as left padding,
 * or right padding in right-to-left locales. As a HasWidgets it only iterates the inner display;
 * adding, clearing and removing are refused.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.RichTextDisplayFieldStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

@SailSelectionCompatible
public class RichTextDisplayFieldArchetypeImpl extends FieldLayoutComponentImpl implements RichTextDisplayFieldArchetype, HasWidgets {
  /**
   * Indent in pixels is INDENT_BASE plus INDENT_STEP per level; see indent().
   */
  private static final int INDENT_BASE = 1;
  private static final int INDENT_STEP = 15;

  @UiField RichTextDisplay richTextDisplay;

  private static final RichTextDisplayFieldStyle style = SailResources.SAIL_USER_CSS.richText();
  /**
   * Created once and shared by every instance.
   */
  private static RichTextBinder uiBinder = GWT.create(RichTextBinder.class);

  public RichTextDisplayFieldArchetypeImpl (LabelPosition labelPosition, boolean isInGrid) {
    // In a grid the label position is forced to GRID_CELL whatever labelPosition says; otherwise
    // the client position is looked up by the configured position's name, so both types must use
    // the same constant names.
    super(isInGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : FieldLayout.ClientLabelPosition.valueOf(labelPosition.toString()));
    // Binds the template and fills richTextDisplay; this must happen before setMainElement or any
    // other call that uses that field.
    initWidget(uiBinder.createAndBindUi(this));
  }

  @Override
  public void setMainElement(Widget element) {
    richTextDisplay.setMainElement(element);
  }

  @Override
  public String getLabelForId() {
    return richTextDisplay.getLabelForId();
  }

  @Override
  public void setInterfaceDesignerStyling(Map<QName, String> attrs) {
    // Tree styling puts the field into grid-cell label mode regardless of what the constructor
    // chose.
    fieldLayout.setLabelPosition(FieldLayout.ClientLabelPosition.GRID_CELL);
    fieldLayout.getElement().addClassName(style.tree_cell_container());
    richTextDisplay.getElement().addClassName(style.tree_cell());
    Element root = richTextDisplay.getElement();

    // A missing value or any text other than true parses as false, so large styling is opt-in.
    boolean large = Boolean.parseBoolean(attrs.get(LARGE_BEFORE_CONTROLS));
    DisplayStyling display = DisplayStyling.valueOfOrDefault(attrs.get(DISPLAY));
    display.applyStyles(root, large);
    // Example: indent 2, display expanded and large true give 1 + 15 × 2 = 31, plus 5 = 36 px of
    // padding.
    int indent = indent(attrs);
    if (large) {
      indent += display.largeLeftPaddingOffset();
    }
    // Always applied, so with no indent and no large offset the padding is set to 0 px.
    applyIndent(indent, root);
  }

  /**
   * Attribute names and padding offsets that reproduce the tree-style rendering
   * of a rich text display field.
   */
  private final QName DISPLAY = new QName("display");
  private final QName LARGE_BEFORE_CONTROLS = new QName("largeBeforeControls");
  private static final int EXPANDED_LEFT_PADDING_OFFSET = 5;
  private static final int COLLAPSED_LEFT_PADDING_OFFSET = 5;
  private static final int LARGE_NO_MARKER_LEFT_PADDING_OFFSET = 12;
  private static final int CIRCLE_LEFT_PADDING_OFFSET = 0;
  private static final int LARGE_NONE_LEFT_PADDING_OFFSET = 0;

  private int indent(Map<QName, String> attrs) {
    String indentText = attrs.get(INDENT);
    int indent = 0;
    // An absent or empty indent gives 0, not INDENT_BASE; any other text must parse as an integer,
    // or Integer.parseInt throws NumberFormatException.
    if (!Strings.isNullOrEmpty(indentText)) {
      indent = INDENT_BASE + INDENT_STEP * Integer.parseInt(indentText);
    }
    return indent;
  }

  private void applyIndent(int offset, Element element) {
    Style style = element.getStyle();
    // Padding goes on the side where text starts: right in right-to-left locales, left otherwise.
    if (LocaleInfo.getCurrentLocale().isRTL()) {
      style.setPaddingRight(offset, Style.Unit.PX);
    } else {
      style.setPaddingLeft(offset, Style.Unit.PX);
    }
  }

  /**
   * Each constant supplies the marker class added to the cell and the extra padding used when
   * large styling is on.
   */
  private enum DisplayStyling {
    EXPANDED {
      @Override
      String style(RichTextDisplayFieldStyle style) {
        return style.open();
      }
      @Override
      int largeLeftPaddingOffset() {
        return EXPANDED_LEFT_PADDING_OFFSET;
      }
    }, COLLAPSED {
      @Override
      String style(RichTextDisplayFieldStyle style) {
        return style.close();
      }
      @Override
      int largeLeftPaddingOffset() {
        return COLLAPSED_LEFT_PADDING_OFFSET;
      }
    }, CIRCLE {
      @Override
      String style(RichTextDisplayFieldStyle style) {
        return style.circle();
      }
      @Override
      int largeLeftPaddingOffset() {
        return CIRCLE_LEFT_PADDING_OFFSET;
      }
    }, NOMARKER {
      @Override
      String style(RichTextDisplayFieldStyle style) {
        return style.noMarker();
      }
      @Override
      int largeLeftPaddingOffset() {
        return LARGE_NO_MARKER_LEFT_PADDING_OFFSET;
      }
    }, NONE {
      @Override
      String style(RichTextDisplayFieldStyle style) {
        // NONE adds no marker class; applyStyles skips null or empty names.
        return null;
      }

      @Override
      int largeLeftPaddingOffset() {
        return LARGE_NONE_LEFT_PADDING_OFFSET;
      }
    };

    /**
     * Names are matched ignoring case, so noMarker selects NOMARKER and expanded selects EXPANDED;
     * null, empty or unknown text falls back to NONE.
     */
    static DisplayStyling valueOfOrDefault(String value) {
      if (!Strings.isNullOrEmpty(value)) {
        for (DisplayStyling possible : DisplayStyling.values()) {
          if (possible.name().equalsIgnoreCase(value)) {
            return possible;
          }
        }
      }
      return NONE;
    }

    final void applyStyles(Element root, boolean large) {
      // The local variable hides the outer static style, which is why the outer one is named in
      // full below.
      String style = style(RichTextDisplayFieldArchetypeImpl.style);
      if (!Strings.isNullOrEmpty(style)) {
        root.addClassName(style);
      }
      if (large) {
        root.addClassName(RichTextDisplayFieldArchetypeImpl.style.largeBeforeControl());
      }
    }

    abstract String style(RichTextDisplayFieldStyle style);
    abstract int largeLeftPaddingOffset();
  }

  interface RichTextBinder extends UiBinder<Widget,RichTextDisplayFieldArchetypeImpl> {}

  @Override
  public void setSkinnyStyle() {
    // Added on the inner display element, not on the field layout.
    richTextDisplay.getElement().addClassName(TempoResources.TEMPO_CSS.tempo().skinny());
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public String toString() {
    return "RichTextDisplay";
  }

  @Override
  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    getFieldLayout().setHelpTooltip(text);
  }

  /**
   * Ignoring the field layout but consering the actual thing the user developed
   * that is contained in that field layout, we are a composite widget thus this
   * is a composite iterator that only iterates the actual rich text display.
   */
  @Override
  public Iterator<Widget> iterator() {
    // Iterates only the inner display's children, leaving out the label and the rest of the field
    // layout.
    return richTextDisplay.iterator();
  }

  @Override
  public void add(Widget w) {
    // The children are fixed; content goes in through setMainElement instead.
    throw new UnsupportedOperationException();
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Widget w) {
    throw new UnsupportedOperationException();
  }
}
