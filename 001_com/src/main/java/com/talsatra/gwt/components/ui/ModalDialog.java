package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A modal dialog over the page (with a glass behind it) showing one content widget. A content
 * that is {@link ModalDialogAware} is told when it goes into and out of the dialog.
 */
public class ModalDialog extends PopupPanel {
  static final String STYLE = "aui-ModalDialog";
  static final String STYLE_SECTION_LAYOUT = "aui-ModalDialog-sectionLayout";
  static final String STYLE_FORM_FOOTER = "aui-ModalDialog-formFooter";
  static final String STYLE_FORM_FOOTER_DIVIDER = "aui-ModalDialog-formFooterDivider";
  static final String STYLE_FORM_FOOTER_VALIDATION = "aui-ModalDialog-formFooterValidation";

  private final String dialogId;
  private String contentStyleName;
  private ModalStyle modalStyle;
  private ModalDialogWidth width;
  private ModalDialogHeight height;

  public ModalDialog(String dialogId) {
    // The dialog does not close on an outside click (autoHide false), and it is modal.
    super(false, true);
    this.dialogId = dialogId;
    setGlassEnabled(true);
    setStyleName(STYLE);
  }

  public String getDialogId() {
    return dialogId;
  }

  /** Shows the content with the given look; a previous content is taken out first. */
  public void setContent(Widget content, String styleName, ModalStyle style, ModalDialogWidth dialogWidth,
      ModalDialogHeight dialogHeight) {
    Widget previous = getWidget();
    // Re-setting the same content skips the remove and add callbacks, so the content is not told
    // twice.
    if (previous != content) {
      if (previous instanceof ModalDialogAware) {
        ((ModalDialogAware) previous).removedFromModalDialog(this);
      }
      setWidget(content);
      if (content instanceof ModalDialogAware) {
        ((ModalDialogAware) content).addedToModalDialog(this);
      }
    }
    // Each look class is swapped in one step: the previous class is removed and the new one added.
    // The same class given twice stays on.
    replaceStyle(contentStyleName, styleName);
    contentStyleName = styleName;
    replaceStyle(modalStyle == null ? null : modalStyle.getStyleName(), style.getStyleName());
    modalStyle = style;
    replaceStyle(width == null ? null : width.getStyleName(), dialogWidth.getStyleName());
    width = dialogWidth;
    replaceStyle(height == null ? null : height.getStyleName(), dialogHeight.getStyleName());
    height = dialogHeight;
  }

  private void replaceStyle(String old, String current) {
    // Null or empty names are skipped, so a missing previous style needs no special case.
    if (old != null && !old.isEmpty()) {
      removeStyleName(old);
    }
    if (current != null && !current.isEmpty()) {
      addStyleName(current);
    }
  }

  /** Takes the content out and closes the dialog. */
  public void close() {
    Widget content = getWidget();
    // The dialog is hidden before the content is detached. The content is told only after it has
    // left the dialog.
    hide();
    if (content != null) {
      setWidget(null);
      if (content instanceof ModalDialogAware) {
        ((ModalDialogAware) content).removedFromModalDialog(this);
      }
    }
  }

  /** @return the element that scrolls the dialog's content */
  Element scrollElement() {
    Widget content = getWidget();
    // Content that is not dialog-aware scrolls with the dialog element itself.
    return content instanceof ModalDialogAware ? ((ModalDialogAware) content).scrollableContent() : getElement();
  }

  public void addSectionLayoutStyles() {
    addStyleName(STYLE_SECTION_LAYOUT);
  }

  public void removeSectionLayoutStyles() {
    removeStyleName(STYLE_SECTION_LAYOUT);
  }

  /** @return the class of a form's footer inside the dialog */
  public String formFooterStyle() {
    return STYLE_FORM_FOOTER;
  }

  public String formContentFooterDividerStyle() {
    return STYLE_FORM_FOOTER_DIVIDER;
  }

  public String formContentFooterValidationMessageStyle() {
    return STYLE_FORM_FOOTER_VALIDATION;
  }
}
