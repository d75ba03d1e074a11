/*
 * Shows an inline confirmation prompt: an HTML message label, an OK button and a cancel link bound
 * by UiBinder. The prompt starts hidden. Text and HTML calls go to the label, every Focusable call
 * targets the OK button, and callers attach their own click handlers to OK and cancel through the
 * returned interfaces.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.safehtml.client.HasSafeHtml;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.Widget;

public class InlineConfirmation extends Composite implements HasSafeHtml, HasText, HasVisibility, Focusable {
  interface InlineConfirmationUiBinder extends UiBinder<Widget, InlineConfirmation> {
  }
  private static InlineConfirmationUiBinder uiBinder = GWT.create(InlineConfirmationUiBinder.class);

  @UiField Button ok;
  @UiField Anchor cancel;
  @UiField HTML label;

  public InlineConfirmation() {
    initWidget(uiBinder.createAndBindUi(this));
    // Hides the root right after binding, so the prompt stays out of view until a caller shows it.
    super.setVisible(false);
  }

  @Override
  public void setHTML(SafeHtml html) {
    label.setHTML(html);
  }

  public void setSubmitText(String text) {
    ok.setText(text);
  }

  /**
   * Only click registration is exposed; the button's label changes only through setSubmitText.
   */
  public HasClickHandlers getOk() {
    return ok;
  }

  public HasClickHandlers getCancel() {
    return cancel;
  }

  @Override
  public String getText() {
    return label.getText();
  }

  @Override
  public void setText(String text) {
    label.setText(text);
  }

  @Override
  public int getTabIndex() {
    return ok.getTabIndex();
  }

  @Override
  public void setAccessKey(char key) {
    ok.setAccessKey(key);
  }

  /**
   * Focus, tab index and access key all map to the OK button, so keyboard focus lands on
   * confirming.
   */
  @Override
  public void setFocus(boolean focused) {
    ok.setFocus(focused);
  }

  @Override
  public void setTabIndex(int index) {
    ok.setTabIndex(index);
  }
}
