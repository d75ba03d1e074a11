/*
 * Wraps a GWT Button and builds its content by appending elements. addIcon adds an i element, plus
 * a space when a label follows; setLabel adds a span; clearLabel removes them all. The look is the
 * common style name plus one name per ButtonWidgetType, and type records which one is set so
 * setStyle can swap it. Click, key and enabled calls go straight to the Button.
 */
package com.talsatra.gwt.components.ui.button;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.talsatra.css.sail.ButtonWidgetArchetypeImplStyle;
import com.talsatra.css.sail.SailResources;

/**
 * A button: an icon and a label in one of the {@link ButtonWidgetType} looks.
 */
public class ButtonWidgetArchetypeImpl extends Composite implements ButtonWidgetArchetype {
  static final ButtonWidgetArchetypeImplStyle STYLE = SailResources.SAIL_USER_CSS.buttonWidgetArchetype();

  private final Button button = new Button();
  private ButtonWidgetType type;

  public ButtonWidgetArchetypeImpl() {
    // The stylesheet must be injected before its class names are used, or the names would match no
    // rules.
    STYLE.ensureInjected();
    initWidget(button);
    setStyleName(STYLE.common());
    setStyle(ButtonWidgetType.NORMAL);
  }

  /** @return the button element's widget */
  protected Button button() {
    return button;
  }

  @Override
  public void setLabel(String label) {
    // Null becomes an empty label; fromString escapes the text so it is shown as text, not parsed
    // as HTML.
    setLabel(SafeHtmlUtils.fromString(label == null ? "" : label));
  }

  @Override
  public void setLabel(SafeHtml label) {
    Element text = Document.get().createSpanElement();
    text.setInnerSafeHtml(label);
    // Appends rather than replaces: call clearLabel first to change a label, and call addIcon
    // before setLabel to put the icon first.
    button.getElement().appendChild(text);
  }

  @Override
  public void clearLabel() {
    button.getElement().removeAllChildren();
  }

  @Override
  public void addIcon(String iconId, boolean hasLabel) {
    if (iconId == null || iconId.isEmpty()) {
      return;
    }
    Element icon = Document.get().createElement("i");
    icon.setClassName("fa fa-" + iconId);
    // Keeps screen readers from reading the icon.
    icon.setAttribute("aria-hidden", "true");
    button.getElement().appendChild(icon);
    if (hasLabel) {
      button.getElement().appendChild(Document.get().createTextNode(" "));
    }
  }

  @Override
  public void setStyle(ButtonWidgetType newType) {
    // Removing the old type's name first keeps one type style at a time. On the constructor's
    // first call, type is still null.
    if (type != null) {
      removeStyleName(styleOf(type));
    }
    type = newType == null ? ButtonWidgetType.NORMAL : newType;
    addStyleName(styleOf(type));
  }

  private static String styleOf(ButtonWidgetType type) {
    switch (type) {
      case PRIMARY:
        return STYLE.primary();
      case SECONDARY:
        return STYLE.secondary();
      case DESTRUCTIVE:
        return STYLE.destructive();
      case LEGACY:
        return STYLE.legacy();
      default:
        return STYLE.normal();
    }
  }

  @Override
  public void styleForToolbar() {
    addStyleName(STYLE.flat());
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return button.addClickHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return button.addKeyDownHandler(handler);
  }

  @Override
  public boolean isEnabled() {
    return button.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }
}
