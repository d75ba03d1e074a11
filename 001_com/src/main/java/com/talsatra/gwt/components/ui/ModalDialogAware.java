package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Element;

/**
 * A component that changes its look when it is shown inside a {@link ModalDialog}.
 */
public interface ModalDialogAware {
  /**
   * This is called after the content has become the dialog's widget.
   */
  void addedToModalDialog(ModalDialog dialog);

  void removedFromModalDialog(ModalDialog dialog);

  /** @return the element that scrolls the content (its position is kept across re-renders) */
  Element scrollableContent();
}
