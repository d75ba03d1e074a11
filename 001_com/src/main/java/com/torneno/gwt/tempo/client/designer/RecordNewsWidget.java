/*
 * Wraps the news field in a FieldLayout from the binder template and forwards the label and
 * instructions to that layout. The news field is created from the given view and link before
 * binding, as its provided field requires.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.designer.link.RecordLinkArchetype;
import com.torneno.gwt.tempo.client.views.RecordNewsView;
import com.torneno.gwt.ui.aui.components.HasLabel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/** Styles a {@link RecordNewsView} and attaches it to a {@link FieldLayout}. */
@SailSelectionCompatible(
    documentation = "This component is not exposed to designers")
public class RecordNewsWidget extends Composite implements RecordNewsFieldArchetype, HasLabel, HasInstructions {

  interface Binder extends UiBinder<Widget, RecordNewsWidget> {
  }

  private static final Binder BINDER = GWT.create(Binder.class);

  /**
   * Created by the binder, so it exists once the constructor has run.
   */
  @UiField
  FieldLayout layout;

  @UiField(provided = true)
  RecordNewsFieldArchetypeImpl newsField;

  public RecordNewsWidget(RecordNewsView recordNewsView, RecordLinkArchetype recordLink) {
    // Must be assigned before createAndBindUi because the field is provided.
    newsField = new RecordNewsFieldArchetypeImpl(recordNewsView, recordLink);
    initWidget(BINDER.createAndBindUi(this));
  }

  @Override
  public void setLabel(String label) {
    // The label goes to the surrounding layout, not to the news field.
    layout.setLabel(label);
  }

  @Override
  public void setInstructions(String instructions) {
    layout.setInstructions(instructions);
  }
}
