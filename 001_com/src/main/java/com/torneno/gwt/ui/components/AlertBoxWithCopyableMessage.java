package com.torneno.gwt.ui.components;

import com.talsatra.gwt.styles.Resources;
import com.talsatra.gwt.styles.Styling;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A popup that provides error feedback to the user together with a message text the user can copy.
 */
public class AlertBoxWithCopyableMessage extends Composite
{
  private static final Resources RESOURCES = GWT.create(Resources.class);
  private static final AlertBoxText TEXT_BUNDLE = GWT.create(AlertBoxText.class);

  private static AlertBoxWithCopyableMessageUiBinder uiBinder = GWT.create(AlertBoxWithCopyableMessageUiBinder.class);

  interface AlertBoxWithCopyableMessageUiBinder
  extends UiBinder<Widget, AlertBoxWithCopyableMessage>
  {}

  @UiField
  Label titleLabel;
  @UiField
  Label messageLabel;
  @UiField
  HTMLPanel copyableMessageBox;
  @UiField
  Button okButton;

  private final PopupPanel parentPanel;

  private AlertBoxWithCopyableMessage(final PopupPanel parentPanel)
  {
    initWidget(uiBinder.createAndBindUi(this));
    this.parentPanel = parentPanel;
  }

  /**
   * Show the message. The copyable message is inserted as HTML, so it must already be escaped.
   *
   * @param title The 1 line title text
   * @param message The 1 line message text
   * @param copyableMessage The text to be copied
   */
  private void show0(final String title, final String message, final String copyableMessage)
  {
    titleLabel.setText(title);
    messageLabel.setText(message);
    if (copyableMessage != null)
    {
      // Works on a copy so that the caller's string is not touched.
      String copyableMessage2 = new String(copyableMessage);
      // Line breaks become <br/> and spaces become &nbsp; so the layout survives in HTML. This
      // must run after escaping, or these tags would be escaped too.
      copyableMessage2 = copyableMessage2.replace("\n", "<br/>");
      copyableMessage2 = copyableMessage2.replace(" ", "&nbsp;");
      // Raw HTML is inserted here, which is why show escapes the text before calling this method.
      copyableMessageBox.getElement().setInnerHTML(copyableMessage2);
    }
    // Click events are sunk on the box so that it receives clicks, for example while the user
    // selects text to copy.
    copyableMessageBox.sinkEvents(Event.ONCLICK);
    okButton.setText(TEXT_BUNDLE.ok());
    okButton.addStyleName(RESOURCES.styling().submitButton());
    okButton.addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(ClickEvent event)
      {
        parentPanel.hide();
      }
    });
  }

  /**
   * The title and message are set as plain label text and are not escaped; the copyable text is
   * escaped first.
   */
  public static void show(final String title, final String message, final String copyableText)
  {
    final PopupPanel errorPanel = new PopupPanel(false);
    /**
     * Escape the copyable text before it is shown.
     */
    final String escapedCopyableText = copyableText == null ? null : SafeHtmlUtils.htmlEscape(copyableText);
    final AlertBoxWithCopyableMessage panel = new AlertBoxWithCopyableMessage(errorPanel);
    panel.show0(title, message, escapedCopyableText);
    errorPanel.setModal(false);
    errorPanel.setGlassEnabled(true);
    errorPanel.addStyleName(Styling.Popup.ERROR.toString());
    errorPanel.add(panel);
    // Centering waits until the popup's content has been attached and laid out, so its size is
    // known and it is placed correctly.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

      @Override
      public void execute()
      {
        errorPanel.center();
      }

    });
  }
}
