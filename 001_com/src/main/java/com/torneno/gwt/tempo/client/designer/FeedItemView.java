/*
 * Composite widget for one feed entry, laid out by a UiBinder template that supplies the panel,
 * image, title and details fields. Its setters replace single parts, so a creator can refresh the
 * entry in place.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.FeedItemStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.Component;
import com.torneno.gwt.tempo.client.component.FeedEntryComponent;
import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

public class FeedItemView extends Composite implements Component {

  interface FeedItemViewUiBinder extends UiBinder<Widget, FeedItemView> {
  }

  private static FeedItemViewUiBinder uiBinder = GWT.create(FeedItemViewUiBinder.class);

  @UiField FeedEntryComponent panel;
  @UiField HTMLPanel image;
  @UiField SimplePanel title;
  @UiField TempoMessage details;
  /**
   * With provided = true the binder uses this field instead of creating its own, so the style
   * exists before createAndBindUi runs.
   */
  @UiField(provided = true) final FeedItemStyle feedItemStyle = SailResources.SAIL_USER_CSS.feedItemStyle();

  public FeedItemView() {
    // Binding fills the UiField members, and every setter depends on this having run.
    initWidget(uiBinder.createAndBindUi(this));
  }

  public void setImage(IsWidget widget) {
    // Replaces the content of the image panel, so repeated calls show only the latest image; null
    // leaves the panel empty.
    image.clear();
    if (widget != null) {
      image.add(widget);
    }
  }

  /**
   * A SimplePanel holds one widget, so a new title replaces the old one, and null removes it.
   */
  public void setTitle(Widget titleLink) {
    title.setWidget(titleLink);
  }

  public void setDetails(String details) {
    // Null keeps the previous text; otherwise each run of whitespace becomes one space, so "a\n\n
    // b" becomes "a b".
    if(details != null) {
      this.details.setText(details.replaceAll("\\s+", " "));
    }
  }

  public TempoMessage getRecordDetails() {
    return this.details;
  }

}
