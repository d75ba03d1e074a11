/*
 * Base composite whose setReadOnly and setEnabled are final: each runs the subclass hook first and
 * then recomputes text selectability, so subclasses cannot skip the refresh. The refresh acts on
 * getUnselectableElement, by default the root element, and a null element is left untouched. The
 * static adjustSelectable lets other components that have both read-only and enabled state reuse
 * the same rule.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasEnabled;

/**
 * A {@link Composite} that refreshes the selectability of its content whenever its
 * read-only or enabled state changes: editable components are made unselectable,
 * read-only ones selectable.
 */
@SailSelectionCompatible
public abstract class AbstractSelectableAwareComponent extends Composite implements HasReadOnly, HasEnabled {

  @Override
  public final void setReadOnly(boolean readOnly) {
    doSetReadOnly(readOnly);
    refreshSelectable();
  }

  @Override
  public final void setEnabled(boolean enabled) {
    doSetEnabled(enabled);
    refreshSelectable();
  }

  protected Element getUnselectableElement() {
    return getElement();
  }

  @Override
  public abstract boolean isEnabled();

  protected abstract void doSetReadOnly(boolean readOnly);

  protected abstract void doSetEnabled(boolean enabled);

  protected void refreshSelectable() {
    adjustSelectable(this, getUnselectableElement());
  }

  public static <T extends HasReadOnly&HasEnabled> void adjustSelectable(T component, Element unselectableElement) {
    if(unselectableElement != null) {
      // Only isReadOnly decides the outcome; the enabled flag does not, even though setEnabled
      // triggers this refresh.
      if (!component.isReadOnly()) {
        HighlightHelper.makeUnselectable(unselectableElement);
      } else {
        HighlightHelper.makeSelectable(unselectableElement);
      }
    }
  }

}
