/*
 * Form contract that adds unregistering inline help handlers to secondary actions and restorable
 * scroll.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.restorable.HasRestorableScroll;

public interface InterfaceDesignerFormArchetype extends AbstractFormArchetype, HasSecondaryActions, HasRestorableScroll {
  void removeInlineHelpHandlers();
}
