package com.torneno.gwt.tempo.client.component;

import com.talsatra.gwt.components.ui.MoreHtml;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.Widget;

/**
 * A message widget that allows styled, markup text and truncation.
 */
public class TempoMessage extends Composite implements HasText, HasSafeHtml {
  private static final String GWT_DEBUG_ID = "com.torneno.gwt.tempo.client.component.TempoMessage";
  /**
   * Debug ID for the inner MoreHtml, built from the class-based prefix.
   */
  public static final String MESSAGE_DEBUG_ID = GWT_DEBUG_ID + "#message";
  private static final TempoMessageUiBinder uiBinder = (TempoMessageUiBinder) GWT.create(TempoMessageUiBinder.class);

  @UiField MoreHtml message;

  public TempoMessage() {
    initWidget(uiBinder.createAndBindUi(this));
    message.ensureDebugId(MESSAGE_DEBUG_ID);
  }

  @Override
  public String getText() {
    return message.getText();
  }

  @Override
  public void setText(String text) {
    message.setText(text);
  }

  @Override
  public void setHTML(SafeHtml message) {
    this.message.setHTML(message);
  }

  /**
   * Check if the message is fully expanded (will never be truncated).
   * @return whether the message is fully expanded
   */
  public boolean isExpandedView() {
    // A limit of Integer.MAX_VALUE is what marks the expanded view. Any other limit, including
    // 1000, counts as contracted.
    return message.getLimit() == Integer.MAX_VALUE;
  }

  /**
   * Toggle whether the message is displayed as expanded (never truncated) or contracted (truncated to some length).
   * @param isExpandedView whether to display the message as expanded
   */
  public void setExpandedView(boolean isExpandedView) {
    // Contracted view truncates at a limit of 1000; expanded uses Integer.MAX_VALUE so
    // isExpandedView recognizes it.
    message.setLimit(isExpandedView ? Integer.MAX_VALUE : 1000);
  }

  interface TempoMessageUiBinder extends UiBinder<Widget, TempoMessage> {
  }

  @Override
  public String toString() {
    // Delegates to the inner message widget.
    return message.toString();
  }
}
