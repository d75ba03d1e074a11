package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.ui.ModalDialog;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.AbstractContainer;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

/**
 * Base implementation of a 'form' element, a ui component for displaying a series of
 * element with actions.
 */
public abstract class AbstractForm extends AbstractContainer implements AbstractFormArchetype {

  /**
   * Title and instructions are ignored by default; subclasses override them to show these.
   */
  @Override
  public void setTitle(String title) {
  }

  @Override
  public void setInstructions(String instructions) {
  }

  protected abstract HasWidgets buttonContainer();

  @Override
  public void setButtons(ButtonLayoutArchetype buttonLayout) {
    // Replaces rather than appends, so only one button layout is ever shown.
    buttonContainer().clear();
    buttonContainer().add(buttonLayout.asWidget());
  }

  /**
   * Falls back to removing the widget from the button container.
   */
  @Override
  public boolean remove(Widget w) {
    // Widgets added through setButtons live in the button container, not the main container, so
    // removal checks both.
    boolean removed = super.remove(w);
    if (!removed) {
      removed = buttonContainer().remove(w);
    }
    return removed;
  }

  public final Element scrollableContent() {
    return contentWidgetElement();
  }

  /**
   * Adds the style to the form footer.
   * @see #addModalDialogStyles2(ModalDialog)
   */
  public void addedToModalDialog(ModalDialog dialog) {
    footerElement().addClassName(dialog.formFooterStyle());
    addModalDialogStyles2(dialog);
  }

  abstract void addModalDialogStyles2(ModalDialog dialog);

  /**
   * Reverses addedToModalDialog, removing the footer class and the subclass styles.
   */
  public void removedFromModalDialog(ModalDialog dialog) {
    footerElement().removeClassName(dialog.formFooterStyle());
    removeModalDialogStyles2(dialog);
  }

  private Element contentWidgetElement() {
    return contentWidget().getElement();
  }

  abstract Widget contentWidget();

  abstract Element footerElement();
  abstract void removeModalDialogStyles2(ModalDialog dialog);
}
