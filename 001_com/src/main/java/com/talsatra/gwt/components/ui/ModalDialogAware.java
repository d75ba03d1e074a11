package com.talsatra.gwt.components.ui;

/**
 * A component that changes its look when it is shown inside a {@link ModalDialog}.
 */
public interface ModalDialogAware {
  void addedToModalDialog(ModalDialog dialog);

  void removedFromModalDialog(ModalDialog dialog);
}
