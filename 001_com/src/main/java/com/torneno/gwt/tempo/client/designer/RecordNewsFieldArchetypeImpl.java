/*
 * Binds a record news view and a record link into one UiBinder layout, and styles the link as a
 * centered block line of 13px text. Both widgets are supplied by the caller and placed by the
 * binder template.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.tempo.client.designer.link.RecordLinkArchetype;
import com.torneno.gwt.tempo.client.views.RecordNewsView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible(
    documentation = "This component is not exposed to designers")
public class RecordNewsFieldArchetypeImpl extends Composite implements RecordNewsFieldArchetype, HasLabelForId {

  interface Binder extends UiBinder<Widget, RecordNewsFieldArchetypeImpl> {
  }

  private static final Binder BINDER = GWT.create(Binder.class);

  /**
   * With provided = true the binder uses this field as already set, so it must be assigned before
   * createAndBindUi.
   */
  @UiField(provided = true)
  RecordNewsView news;

  @UiField(provided = true)
  RecordLinkArchetype moreNews;

  public RecordNewsFieldArchetypeImpl(RecordNewsView recordNewsView, RecordLinkArchetype recordLink) {
    news = recordNewsView;
    moreNews = recordLink;
    initWidget(BINDER.createAndBindUi(this));

    // Center the "more news" link below the feed
    Widget link = recordLink.asWidget();
    // Inline styles are set after binding, on the link's own element.
    link.getElement().getStyle().setProperty("textAlign", "center");
    link.getElement().getStyle().setProperty("display", "block");
    link.getElement().getStyle().setProperty("fontSize", "13px");
  }

  public String getLabelForId() {
    // Returns the same id for every instance.
    return "record-news";
  }
}
