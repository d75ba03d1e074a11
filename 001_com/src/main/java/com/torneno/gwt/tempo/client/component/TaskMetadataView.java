/*
 * Task metadata view with an approve link and a deadline area. The deadline area starts hidden and
 * becomes visible only when setDeadline is called. setDeadline then shows either the overdue icon
 * alone or the future-deadline icon with relative text. The constructor applies shared feed styles
 * and gives the deadline span and both icons the debug IDs declared below.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.ui.components.TalsatraUIResources;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.dom.client.Style.Display;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

public class TaskMetadataView extends AbstractMetadataView {

  private static TaskMetadataViewUiBinder uiBinder = (TaskMetadataViewUiBinder) GWT
      .create(TaskMetadataViewUiBinder.class);
  public static final String APPROVE_LINK_CLASS_NAME = "talsatra-feed-entry-approveLink";

  interface TaskMetadataViewUiBinder extends UiBinder<Widget, TaskMetadataView> {}

  /** "Approve" link. */
  @UiField Anchor approve;

  /** Icon shown when the deadline is overdue. */
  @UiField Image overdueDeadlineIcon;
  
  /**
   * Icon shown for a deadline that is not overdue, next to the relative text.
   */
  @UiField Image deadlineIcon;
  
  /** Relative deadline text. */
  @UiField SpanElement deadlineText;

  /** Deadline container. */
  @UiField SpanElement deadline;

  public static final String DEADLINE_DEBUG_ID = "deadlineSpanDebugId";
  public static final String OVERDUE_ICON_DEBUG_ID = "overdueIconDebugId";
  public static final String FUTURE_DEADLINE_ICON_DEBUG_ID = "futureDeadlineIconDebugId";

  @Inject
  public TaskMetadataView(RelativeTimeFormatComponent relativeTimeFormatComponent) {
    super(relativeTimeFormatComponent);
    initWidget(uiBinder.createAndBindUi(this));
    
    // Style class names come from the shared resource bundle and are applied once, after binding
    // has filled the fields.
    addStyleName(TalsatraUIResources.RESOURCES.feedsStyle().feedEntryControls());
    approve.addStyleName(TaskMetadataView.APPROVE_LINK_CLASS_NAME);
    
    deadline.setClassName(TalsatraUIResources.RESOURCES.feedsStyle().deadline());
    // The deadline container stays hidden until setDeadline reveals it, so tasks without a
    // deadline show no empty area.
    deadline.getStyle().setDisplay(Display.NONE);
    
    // The span is a plain element, not a widget, so the static element form of ensureDebugId is
    // used; the icons pass their elements the same way.
    ensureDebugId(deadline, DEADLINE_DEBUG_ID);
    ensureDebugId(overdueDeadlineIcon.getElement(), OVERDUE_ICON_DEBUG_ID);
    ensureDebugId(deadlineIcon.getElement(), FUTURE_DEADLINE_ICON_DEBUG_ID);
  }

  public void setDeadline( boolean isOverdue, String tooltip, String relativeLabel ) {
    
    // Removing explicit width and height attributes from both icons leaves their size to styling.
    deadlineIcon.getElement().removeAttribute("width");
    deadlineIcon.getElement().removeAttribute("height");
    overdueDeadlineIcon.getElement().removeAttribute("width");
    overdueDeadlineIcon.getElement().removeAttribute("height");
    
    // In the overdue case relativeLabel is ignored, and deadlineText keeps whatever it held before
    // but stays hidden.
    if (isOverdue) {
      deadlineIcon.getElement().getStyle().setDisplay(Display.NONE);
      deadlineText.getStyle().setDisplay(Display.NONE);
      overdueDeadlineIcon.getElement().getStyle().setDisplay(Display.INLINE);
      
      // Both branches set the same tooltip on the container and on both icons' alt text, so
      // whichever icon is visible carries it.
      deadline.setTitle(tooltip);
      overdueDeadlineIcon.setAltText(tooltip);
      deadlineIcon.setAltText(tooltip);
    } else {
      overdueDeadlineIcon.getElement().getStyle().setDisplay(Display.NONE);
      deadlineIcon.getElement().getStyle().setDisplay(Display.INLINE);
      deadlineText.getStyle().setDisplay(Display.INLINE);
      
      deadline.setTitle(tooltip);
      deadlineIcon.setAltText(tooltip);
      deadlineText.setInnerText(relativeLabel);
      overdueDeadlineIcon.setAltText(tooltip);
    }
    // Shown in both branches, so the first setDeadline call reveals the area hidden in the
    // constructor.
    deadline.getStyle().setDisplay(Display.INLINE);
  }
  
  public Anchor getApprove() {
    return approve;
  }
}
