/*
 * Declares the single callback that fills a widget container with the columns of a multi-column
 * template, given the component store, a column rendering context and a listener for parent
 * validation.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.type.cdt.HasMultiColumns;
import com.google.gwt.user.client.ui.HasWidgets;

interface HasMultiColumnsBuilder {
  void build(HasWidgets context,
      HasMultiColumns<?, ?> multiColumnTemplate,
      Class<?> componentClass,
      ComponentStore store,
      ColumnRenderingContext columnRenderingContext,
      IsValidatableChild.ParentValidationListener parentValidationListener);
}
