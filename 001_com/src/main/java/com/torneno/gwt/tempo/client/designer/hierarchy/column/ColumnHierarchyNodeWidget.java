/*
 * A focusable node in a hierarchy column that shows an image, a label and an optional caption
 * tooltip, and stores the node's id, value and selection flags for the code that builds it. Click
 * handlers are attached to the inner focus panel. Each addClickHandler call also adds a key-up
 * listener, so releasing Enter fires a native click. The wrapping click handler records whether
 * that click came from the keyboard before passing it on. setDisabled toggles the tab order and
 * the enabled style, and a caption set before attach becomes the image tooltip in onAttach.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.column;

import com.talsatra.css.sail.HierarchyColumnStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.talsatra.gwt.components.util.ComponentUtils;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

/**
 * A node in a Hierarchy component.
 */
@SailSelectionCompatible
public class ColumnHierarchyNodeWidget extends Composite implements HierarchyFieldNodeArchetype,
    HasBlurHandlers {
  /**
   * Added to the root element in the constructor.
   */
  public static final String HIERARCHY_NODE_STYLE = "hierarchyNode";

  private static HierarchyFieldNodeWidgetUiBinder uiBinder = GWT.create(HierarchyFieldNodeWidgetUiBinder.class);

  @UiField
  FocusPanel nodeContainer;
  @UiField
  HTMLPanel node;
  @UiField
  HTMLPanel infoPanel;
  @UiField
  ImageElement image;
  @UiField(provided = true)
  final HierarchyColumnStyle columnStyle = SailResources.SAIL_USER_CSS.hierarchyColumn();

  interface HierarchyFieldNodeWidgetUiBinder extends UiBinder<Widget, ColumnHierarchyNodeWidget> {
  }

  private TypedValue value;
  private String id;
  private String badgeText;
  private String captionText;
  /**
   * Only stored here: nothing in this class changes it except setSelected, so callers keep it in
   * step with the styles they apply.
   */
  private boolean selected;
  /**
   * Set by the wrapping click handler on every click, so it describes the most recent click only.
   */
  private boolean clickFromKeyboard;
  
  public ColumnHierarchyNodeWidget() {
    initWidget(uiBinder.createAndBindUi(this));
    HighlightHelper.makeUnselectable(getElement());
    // set style of root element
    addStyleName(HIERARCHY_NODE_STYLE);
  }

  @Override
  public FocusPanel getContainer() {
    return nodeContainer;
  }

  public void setImageUrl(String url) {
    // A blank url leaves any existing src untouched rather than clearing it.
    if (!StringUtils.isBlank(url)) {
      // let's add siteaprefix if it's needed
      image.setSrc(CorsRequestBuilder.ensureHost(url));
    }
  }

  /**
   * Set by an Enter key-up just before the synthetic click, then consumed and reset by the
   * wrapping click handler, so a later mouse click reports false.
   */
  private boolean keyboardAction;

  /**
   * Every call registers its own key-up listener, and the returned registration removes only the
   * click handler, not that listener.
   */
  @Override
  public HandlerRegistration addClickHandler(final ClickHandler handler) {
    // Releasing ENTER simulates a click on the node so it responds to the keyboard;
    // the space bar is not handled.
    nodeContainer.addKeyUpHandler(new KeyUpHandler() {
      @Override
      public void onKeyUp(KeyUpEvent event) {
        int code = event.getNativeKeyCode();
        // 10 is a line feed
        if (code == KeyCodes.KEY_ENTER || code == 10) {
          keyboardAction = true;
          fireClickEvent(nodeContainer.getElement());
        }
      }
    });
    
    return nodeContainer.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The flag is copied before it is reset and before the handler runs, so the handler can
        // already read isClickFromKeyboard for this click.
        setClickFromKeyboard(keyboardAction);
        keyboardAction = false;
        
        handler.onClick(event);
      }
    });
  }

  public void setLabel(IsWidget linkWidget, String label) {
    final Widget labelElement;
    // Without a link a plain label is created; with one, the link widget itself carries the text.
    if (linkWidget == null) {
      labelElement = new Label();
    } else {
      labelElement = linkWidget.asWidget();
    }
    // Setting the inner text replaces whatever content the link widget had, and the title
    // attribute shows the full label on hover when the text is cut off.
    labelElement.getElement().setInnerText(label);
    labelElement.getElement().setTitle(label);
    // The debug id derived from the label is applied to the whole node, not to the label element.
    ensureDebugId(ComponentUtils.generateIdFromLabel(label));
    labelElement.getElement().addClassName(columnStyle.name());
    // Each call appends another label, so this is meant to be called once per node.
    infoPanel.add(labelElement);
  }

  private native void fireClickEvent(Element element) /*-{
    element.click();
  }-*/;

  public void setAltText(String altText) {
    // A null alt becomes an empty alt attribute instead of the string "null".
    if (altText == null) {
      altText = "";
    }
    image.setAlt(altText);
  } 
  
  public void setDisabled(boolean disabled) {
    if (disabled) {
      // -1 drops the node from the tab order so Enter can't reach it; 0 puts it back in document
      // order.
      nodeContainer.getElement().setTabIndex(-1);
      removeStyleName(columnStyle.hierarchy_node_enabled());
    } else {
      nodeContainer.getElement().setTabIndex(0);
      addStyleName(columnStyle.hierarchy_node_enabled());
    }
  }

  public void setCaption(String caption) {
    // A null caption is stored as empty so onAttach skips the tooltip.
    if(caption == null) {
      this.captionText = "";
    } else {
      this.captionText = caption;   
    }
  }
  
  public void setValue(TypedValue value) {
    this.value = value;
  }

  public TypedValue getValue() {
    return value;
  }

  @Override
  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<TypedValue> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }
  
  @Override
  protected void onAttach() {
    super.onAttach();
    
    // The tooltip is tagged only on attach, so a caption set while attached takes effect on the
    // next attach.
    if (captionText != null && !captionText.isEmpty()) {
      ToolTip.tagForToolTip(image, captionText, ToolTipArchetype.Position.BOTTOM);
    }
  }
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }
  
  public void setClickFromKeyboard(boolean clickFromKeyboard) {
    this.clickFromKeyboard = clickFromKeyboard;
  }
  
  public boolean isClickFromKeyboard() {
    return clickFromKeyboard;
  }
  
  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    // Blur is taken from the focus panel because that is the element that holds focus and tab
    // order.
    return nodeContainer.addBlurHandler(handler);
  }
}
