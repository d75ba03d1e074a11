package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.inject.Inject;

/**
 * Shows a view in the injected popup panel, below the parent view (or centred without one). A view
 * that is {@link PopupSupport} is told once it is shown.
 */
public class PopupViewImpl implements PopupView {
  private final PopupPanel popup;
  private View parent;

  @Inject
  public PopupViewImpl(PopupPanel popup) {
    this.popup = popup;
  }

  @Override
  public void setParentView(View parent) {
    this.parent = parent;
  }

  @Override
  public void setView(View view) {
    if (view == null) {
      // Hidden before it is cleared, so the popup is not left showing empty.
      popup.hide();
      popup.clear();
      return;
    }
    // The view must be an IsWidget; for any other view this cast throws.
    popup.setWidget(((IsWidget) view).asWidget());
    // A parent that is not on the page has no position to show below, so the popup is centred.
    if (parent instanceof IsWidget && ((IsWidget) parent).asWidget().isAttached()) {
      popup.showRelativeTo(((IsWidget) parent).asWidget());
    } else {
      popup.center();
    }
    if (view instanceof PopupSupport) {
      ((PopupSupport) view).afterShow();
    }
  }
}
