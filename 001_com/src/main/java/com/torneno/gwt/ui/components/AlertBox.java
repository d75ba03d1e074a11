package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.ConfirmBox;
import com.talsatra.gwt.styles.Resources;
import com.talsatra.gwt.styles.Styling;
import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.Collections;
import java.util.List;

/**
 * Alert and confirmation popups that provide feedback to the user.
 */
public final class AlertBox
{
  private static final Resources RESOURCES = GWT.create(Resources.class);
  private static final AlertBoxText TEXT_BUNDLE = GWT.create(AlertBoxText.class);

  private final ConfirmBox confirmBox;

  public static interface ConfirmationCallback {
    void onOk();
    void onCancel();
  }

  public static class Builder {
    public enum Text {
      YES_NO, OK_CANCEL
    }

    private final String title;
    private String message;
    private String okText = TEXT_BUNDLE.ok();
    private String cancelText = TEXT_BUNDLE.cancel();
    private ConfirmationCallback callback;

    public Builder(final String title) {
      this.title = title;
    }

    public Builder message(final String message) {
      this.message = message;
      return this;
    }

    public Builder buttons(final Text t) {
      switch (t) {
      case YES_NO:
        okText = TEXT_BUNDLE.yes();
        cancelText = TEXT_BUNDLE.no();
        break;
      case OK_CANCEL:
        okText = TEXT_BUNDLE.ok();
        // No break here, but the fall-through reaches only the empty default, so it does no harm.
        cancelText = TEXT_BUNDLE.cancel();
      default:
        break;
      }
      return this;
    }

    /**
     * Pass null for cancel to create an "ok-only" button
     */
    public Builder buttons(final String ok, final String cancel) {
      // A null cancel makes the constructor's last ConfirmBox argument true, giving an ok-only
      // box.
      okText = ok;
      cancelText = cancel;
      return this;
    }

    /**
     * The callback is required; a null callback throws when either button is pressed.
     */
    public AlertBox build(final ConfirmationCallback callback) {
      this.callback = callback;
      return new AlertBox(this);
    }
  }

  /**
   * Building the box shows it at once; no separate show call is needed.
   */
  private AlertBox(final Builder builder) {
    confirmBox = new ConfirmBox(new ConfirmBox.Text() {
      @Override
      public String ok() {
        return builder.okText;
      }
      @Override
      public String cancel() {
        return builder.cancelText;
      }
    }, false, builder.cancelText == null);

    confirmBox.setTitle(builder.title);
    confirmBox.setMessage(builder.message);
    confirmBox.setConfirmationCallback(new ConfirmBox.ConfirmationCallback() {
      @Override
      public void onOk() {
        builder.callback.onOk();
      }
      @Override
      public void onCancel() {
        builder.callback.onCancel();
      }
    });

    confirmBox.show();
  }

  public void hideAndOk() {
    confirmBox.hideAndOk();
  }

  /**
   * Displays alert based on the exception.  Uses the error title and message for the alert title
   * and message respectively.
   */
  public static void show(final ErrorCodeException errorCodeException)
  {
    show(errorCodeException, null);
  }

  /**
   * Displays alert based on the exception.  Uses the error title and message for the alert title
   * and message respectively. Additionally, it allows you to specify a runnable to execute following the dismissal of
   * the alert box.
   */
  public static void show(final ErrorCodeException errorCodeException, final Runnable onClickBehavior)
  {
    // A null exception or error gives a null title and message, yet an alert is still shown.
    TalsatraError ae = errorCodeException == null ? null : errorCodeException.getError();
    show(
        ae == null ? null : ae.getTitle(),
        ae == null ? null : ae.getMessage(),
        onClickBehavior,
        Collections.<String>emptyList()
    );
  }

  public static void show(final String title, final String message)
  {
    // Passes an empty style list because the styled overload loops over it, and a null list would
    // throw.
    show(title, message, null, ImmutableList.<String>of());
  }

  /**
   * A button shown beside OK; callers so far pass none.
   */
  public static interface CustomButton {
  }

  public static void show(final String title, final String message, final Runnable onClickBehavior, final ImmutableList<CustomButton> customButtons)
  {
    show(title, message, onClickBehavior, ImmutableList.<String>of());
  }

  /**
   * Creates and shows an alert box with additional styles for the top level element and any glass panel associated.
   */
  public static void show(final String title, final String message, final Runnable onClickBehavior, final List<String> styles)
  {
    // Modal is off but the glass is on, so the page is dimmed while the popup does not hold focus.
    final PopupPanel errorPanel = new PopupPanel(false);
    errorPanel.setModal(false);
    errorPanel.setGlassEnabled(true);
    errorPanel.addStyleName(Styling.Popup.ERROR.toString());
    for (String style : styles)
    {
      errorPanel.addStyleName(style);
      // the style is appended to the glass panel's style names as well
      errorPanel.setGlassStyleName(errorPanel.getGlassStyleName() + " "  + style);
    }

    final Label alertTitle = new Label(title);
    alertTitle.getElement().getStyle().setFontWeight(Style.FontWeight.BOLD);
    final Label alertMessage = new Label(message);
    alertMessage.getElement().getStyle().setMarginTop(1.0, Style.Unit.EM);
    alertMessage.getElement().getStyle().setMarginBottom(1.3, Style.Unit.EM);
    final Button ok = new Button(TEXT_BUNDLE.ok());
    ok.addStyleName(RESOURCES.styling().submitButton());
    ok.addClickHandler(new ClickHandler()
    {
      @Override
      public void onClick(ClickEvent event)
      {
        // The popup is hidden before onClickBehavior runs, so that callback may open another
        // alert.
        errorPanel.hide();
        if (onClickBehavior != null)
        {
          onClickBehavior.run();
        }
      }
    });

    final FlowPanel flowPanel = new FlowPanel();
    flowPanel.getElement().getStyle().setPadding(1.0, Style.Unit.EM);
    flowPanel.getElement().getStyle().setProperty("textAlign","center");
    flowPanel.getElement().getStyle().setProperty("maxWidth", "300px");
    flowPanel.add(alertTitle);
    flowPanel.add(alertMessage);
    flowPanel.add(ok);
    errorPanel.add(flowPanel);
    // center() also shows the popup.
    errorPanel.center();
  }

  /**
   * Displays a browser alert message.
   * @param message the message to display
   */
  @Deprecated
  public static native void show(final String message)
  /*-{
    $wnd.alert(message);
  }-*/;

  /** Shows a browser confirm dialog and reports the choice to the callback. */
  @Deprecated
  public static native void confirm(final String message, final ConfirmationCallback callback) /*-{
    if (confirm(message))
      callback.@com.torneno.gwt.ui.components.AlertBox.ConfirmationCallback::onOk()();
    else
      callback.@com.torneno.gwt.ui.components.AlertBox.ConfirmationCallback::onCancel()();
  }-*/;

  /**
   * Displays a confirmation message inline with static text.
   */
  public static void inlineConfirmationMessage(final String plainText)
  {
    // The plain text is escaped here, so markup in it shows as literal text.
    inlineConfirmationMessage(new SafeHtmlBuilder().appendEscaped(plainText).toSafeHtml());
  }

  /**
   * Displays a confirmation message inline with the specified HTML contents.
   */
  public static void inlineConfirmationMessage(final SafeHtml message)
  {
    inlineConfirmationMessage0(message.asString());
  }

  /**
   * Passes the HTML confirmation message on to the page.
   *
   * @param message The HTML message.
   */
  private static native void inlineConfirmationMessage0(final String message)
  /*-{
    $wnd.console.log(message);
  }-*/;
}
