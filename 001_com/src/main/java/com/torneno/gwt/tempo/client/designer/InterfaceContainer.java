/*
 * Wraps a body widget in a UiBinder layout and controls its width and padding through CSS class
 * names. The width mode is an enum whose constants each add or remove the dynamic and wide
 * classes, and the constructor applies it once. Later calls to setWideStyling, removeWideStyling
 * or the padding methods change classes directly without touching the stored width.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible(documentation = "This component is not exposed to designers")
public class InterfaceContainer extends Composite implements Component {

  /**
   * Provided rather than created by the binder, so it must be assigned before createAndBindUi
   * runs.
   */
  @UiField(provided = true) Widget body;
  @UiField Style style;
  private InterfaceContainerWidth width;

  Style getStyle() { return this.style; }
  InterfaceContainerWidth getWidth() { return this.width; }

  /**
   * Only stores the mode; no class names change until apply is called.
   */
  void setWidth(InterfaceContainerWidth width) {
    this.width = width;
  }

  private static final InterfaceContainerBinder binder = GWT.create(InterfaceContainerBinder.class);

  public InterfaceContainer(Widget body, InterfaceContainerWidth width) {
    this.body = body;
    // Binding fills style, which apply below needs; reversing these steps would meet a null style.
    initWidget(binder.createAndBindUi(this));
    this.width = width;
    this.width.apply(this);
    this.style.ensureInjected();
  }

  /**
   * Removes the padding class from the body; restoreBodyPadding adds it back.
   */
  public void clearBodyPadding() {
    body.removeStyleName(getStyle().interface_padding());
  }

  public void restoreBodyPadding() {
    body.addStyleName(getStyle().interface_padding());
  }

  public void setWideStyling() {
    addStyleName(getStyle().wide());
  }

  public void removeWideStyling() {
    removeStyleName(getStyle().wide());
  }

  /**
   * FIXED removes both classes, DYNAMIC keeps only dynamic and DYNAMIC_WIDE adds both, so applying
   * any constant fully sets those two classes.
   */
  public enum InterfaceContainerWidth {
    FIXED {
      @Override
      protected void apply(InterfaceContainer container) {
        container.removeStyleName(container.getStyle().dynamic());
        container.removeStyleName(container.getStyle().wide());
      }
    },
    DYNAMIC {
      @Override
      protected void apply(InterfaceContainer container) {
        container.addStyleName(container.getStyle().dynamic());
        container.removeStyleName(container.getStyle().wide());
      }
    },
    DYNAMIC_WIDE {
      @Override
      protected void apply(InterfaceContainer container) {
        container.addStyleName(container.getStyle().dynamic());
        container.addStyleName(container.getStyle().wide());
      }
    }
    ;

    public String getValue() {
      return name();
    }

    protected abstract void apply(InterfaceContainer container);

    /**
     * Case-sensitive match on the constant name; null or unknown input, e.g. "dynamic" in lower
     * case, falls back to FIXED.
     */
    public static InterfaceContainerWidth fromValueWithDefault(String name) {
      if (null != name) {
        for (InterfaceContainerWidth width : values()) {
          if (name.equals(width.name())) {
            return width;
          }
        }
      }
      return FIXED;
    }
  }

  interface Style extends CssResource {
    String dynamic();
    String interface_padding();
    String wide();
  }

  interface InterfaceContainerBinder extends UiBinder<HTMLPanel, InterfaceContainer> { }
}
