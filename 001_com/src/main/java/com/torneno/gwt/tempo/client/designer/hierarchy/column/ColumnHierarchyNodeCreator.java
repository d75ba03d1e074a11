package com.torneno.gwt.tempo.client.designer.hierarchy.column;

import com.talsatra.css.sail.HierarchyColumnStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.restorable.HasState;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.torneno.type.cdt.SafeImage;
import com.torneno.type.refs.DocumentRef;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.Objects;

/**
 * Builds one column node widget from a HierarchyFieldNode and keeps its selection across
 * re-renders through ColumnState.
 */
public class ColumnHierarchyNodeCreator extends
    ComponentCreator<HierarchyFieldNodeArchetype, HierarchyFieldNode> implements HasState<ColumnHierarchyNodeCreator.ColumnState> {
  private ColumnHierarchyNodeWidget nodeWidget;
  private static final HierarchyColumnStyle HIERARCHY_CSS = SailResources.SAIL_USER_CSS.hierarchyColumn();

  @VisibleForTesting
  ColumnHierarchyNodeCreator(final ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<HierarchyFieldNodeArchetype, HierarchyFieldNode> model,
      ColumnHierarchyNodeWidget widget) {
    super(store, eventBus, model);
    this.nodeWidget = widget;
  }

  public ColumnHierarchyNodeCreator(final ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<HierarchyFieldNodeArchetype, HierarchyFieldNode> model) {
    this(store, eventBus, model, new ColumnHierarchyNodeWidget());
  }

  @Override
  public void build0() {
    // Applies custom styles before the id, label and value are set.
    initializeNodeFromTag(nodeWidget, model);
    String id = model.getConfiguration().getId().toString();
    nodeWidget.setId(id);
    String name = model.getConfiguration().getName();
    Object link = model.getConfiguration().getLink();
    IsWidget linkWidget = setLinkWidget(link);
    nodeWidget.setLabel(linkWidget, name);
    Object image = model.getConfiguration().getImage();
    if (image instanceof SafeImage) {
      SafeImage safeImage = (SafeImage) image;
      nodeWidget.setImageUrl(safeImage.getSource().getValue());
      nodeWidget.setAltText(safeImage.getAltText());
      nodeWidget.setCaption(safeImage.getCaption());
    } else if (image instanceof DocumentImage) {
      DocumentRef document = ((DocumentImage) image).getDocument();
      Objects.requireNonNull(document, "Document was null; should be validated on server.");
      nodeWidget.setImageUrl(ImageSourceProcessor.THUMBNAIL.custom((DocumentImage) image));
      nodeWidget.setAltText(((DocumentImage) image).getAltText());
      nodeWidget.setCaption(((DocumentImage) image).getCaption());
    } else {
      throw new IllegalStateException("Unsupported image: " + image.toString());
    }
    TypedValue value = model.getConfiguration().getTypedValue();
    nodeWidget.setValue(value);
    handleDisabledBehavior(nodeWidget, value);
  }

  @VisibleForTesting
  public void handleDisabledBehavior(ColumnHierarchyNodeWidget node, final TypedValue value) {
    if (value == null || value.getValue() == null || isBlankString(value.getValue())) {
      node.setDisabled(true);
    } else {
      node.setDisabled(false);
      node.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          // Clicks with modifier keys or other buttons are ignored.
          if (Events.isLeftButtonWithoutModifiers(event)) {
            model.getValueSetter().set(new TypedValue(TalsatraTypeLong.VARIANT, value), true);
          }
        }
      });
    }
  }

  private boolean isBlankString(Object value) {
    // Only strings can be blank; other non-null values always count as present.
    return value instanceof String && Strings.isNullOrEmpty(((String) value).trim());
  }

  /**
   * Returns null for no link or a blank string, so the label falls back to a plain Label. Any
   * other value must be a Component or the cast fails.
   */
  final Widget setLinkWidget(Object source) {
    if (source == null || isBlankString(source)) {
      return null;
    }
    return (Widget) store.buildComponent((Component) source, HierarchyField.class);
  }

  @Override
  public HierarchyFieldNodeArchetype getComponent() {
    return nodeWidget;
  }

  private void initializeNodeFromTag(ColumnHierarchyNodeWidget nodeWidget,
      ComponentModel<HierarchyFieldNodeArchetype, HierarchyFieldNode> model) {
    // Nodes without a custom style get no style names and are not marked selected.
    if (model == null || model.getConfiguration() == null
        || Strings.isNullOrEmpty(model.getConfiguration().getCustomStyle())) {
      // Do nothing if no custom style is set
      return;
    }

    setSelected(model.getConfiguration(), nodeWidget);
  }

  /**
   * Passing a null widget reads the selection without styling anything.
   */
  public static boolean isSelected(HierarchyFieldNode node) {
    return setSelected(node, null);
  }

  /**
   * Determine if the node is currently selected or not, applying its styles to the widget if one is given.
   * 
   * @param node the node
   * @param nodeWidget the widget to style, or null
   * @return true if the node's custom style contains the 'selected' keyword, false otherwise
   */
  private static boolean setSelected(HierarchyFieldNode node, ColumnHierarchyNodeWidget nodeWidget) {
    boolean selected = false;
    String styleString = node.getCustomStyle();
    String[] styles = extractStylesFromCustomStyle(styleString);
    for (String style : styles) {
      // Each space-separated token must match an enum constant name exactly, or valueOf throws
      // IllegalArgumentException. Two spaces in a row give an empty token, which also throws.
      MillerColumnNodeStylename intent = MillerColumnNodeStylename.valueOf(style);
      if (nodeWidget != null) {
        intent.addStyleName(nodeWidget);
      }
      if (intent == MillerColumnNodeStylename.SELECTED) {
        selected = true;
        if (nodeWidget != null) {
          nodeWidget.setSelected(true);
        }
      } else if (intent == MillerColumnNodeStylename.SELECTABLE) {
        // SELECTABLE also adds FOCUSABLE.
        addSelectableFocusStyle(nodeWidget);
      }
    }
    return selected;
  }

  private static String[] extractStylesFromCustomStyle(String styleSeparatedBySpaces) {
    return StringUtils.isNotBlank(styleSeparatedBySpaces) ? styleSeparatedBySpaces.split(" ")
        : new String[0];
  }

  private static void addSelectableFocusStyle(ColumnHierarchyNodeWidget nodeWidget) {
    if (nodeWidget != null) {
      MillerColumnNodeStylename.FOCUSABLE.addStyleName(nodeWidget);
    }
  }
  
  /**
   * Style keywords in a node's custom style; the constant name is the keyword and its value is the
   * CSS class applied.
   */
  enum MillerColumnNodeStylename {

    DRILLABLE(HIERARCHY_CSS.drillable()), SELECTABLE(HIERARCHY_CSS.selectable()), FOCUSABLE(
        HIERARCHY_CSS.focusable()), SELECTED(HIERARCHY_CSS.selected()), ANCESTOR(
        HIERARCHY_CSS.ancestor());

    private final String stylename;

    MillerColumnNodeStylename(String stylename) {
      this.stylename = stylename;
    }

    public void addStyleName(Widget widget) {
      widget.addStyleName(stylename);
    }

    public void removeStyleName(Widget widget) {
      widget.removeStyleName(stylename);
    }
  }

  /**
   * Selection state kept across a re-render: whether the node was selected and whether that came
   * from the keyboard.
   */
  static class ColumnState {
    private final boolean selected;
    
    private final boolean clickFromKeyboard;

    public ColumnState(boolean selected, boolean clickFromKeyboard) {
      this.selected = selected;
      this.clickFromKeyboard = clickFromKeyboard;
    }

    public boolean isSelected() {
      return selected;
    }

    public boolean isClickFromKeyboard() {
      return clickFromKeyboard;
    }
  }

  @Override
  public ColumnState getState() {
    return new ColumnState(nodeWidget.isSelected(), nodeWidget.isClickFromKeyboard());
  }

  @Override
  public void setState(ColumnState previousState) {
    // If it had been selected by keyboard, then this will happen again after the re-render.
    // That is, if the column is currently selected, then it will be blurred 
    // (sending focus to the newly drawn widget), then after handling the loading event, it will
    // get a click event from the keyboard. The newly drawn widget will go back to selected because
    // of the click event, and there's no need to send it the FOCUSABLE style.
    //
    // If, on the other hand, just as the loading event happens, the user has moved on to something
    // else, then the column is neither selected nor focused. In that case we don't give it the
    // FOCUSABLE style until focus shifts to something else; that way, the style is removed safely.
    if (!previousState.isClickFromKeyboard() && previousState.isSelected()
        && !nodeWidget.isSelected()) {
      // FOCUSABLE is removed now and added back only after the next blur. Each call adds another
      // blur handler.
      MillerColumnNodeStylename.FOCUSABLE.removeStyleName(nodeWidget);
      nodeWidget.addBlurHandler(new BlurHandler() {
        @Override
        public void onBlur(BlurEvent event) {
          addSelectableFocusStyle(nodeWidget);
        }
      });
    }
  }

}
