/*
 * Builds a form layout on a new Form, or on a supplied FormArchetype when the second constructor
 * is used in tests. After the base build, it hides the required-field label only when the config
 * is a FormLayoutLike.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.Form;
import com.torneno.gwt.ui.aui.components.FormArchetype;
import com.torneno.type.cdt.FormLayoutLike;
import com.google.common.annotations.VisibleForTesting;

public class FormLayoutCreator extends AbstractFormLayoutCreator<FormArchetype> {
  public FormLayoutCreator(
      ComponentStore store,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentModel<FormArchetype, FormLayoutLike> model) {
    this(store, uiDataModel, eventBus, model, new Form());
  }

  @VisibleForTesting
  public FormLayoutCreator(
      ComponentStore store,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentModel<FormArchetype, FormLayoutLike> model,
      FormArchetype form) {
    super(store, uiDataModel, eventBus, model, form);
  }

  @Override
  public void build0() {
    super.build0();
    // The label stays visible for any other config, including a null one, because instanceof is
    // false for null.
    form.setHideRequiredLabel(config instanceof FormLayoutLike);
  }
}
