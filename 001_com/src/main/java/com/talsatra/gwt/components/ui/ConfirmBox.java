package com.talsatra.gwt.components.ui;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * A modal dialog that asks the user to confirm: a message with OK and Cancel buttons (or OK alone).
 * The callback hears which button was pressed.
 */
public class ConfirmBox extends DialogBox {
  /** The button texts. */
  public interface Text {
    String ok();

    String cancel();
  }

  /** Told which button closed the box. */
  public interface ConfirmationCallback {
    void onOk();

    void onCancel();
  }

  static final String STYLE = "aui-ConfirmBox";
  static final String STYLE_DESTRUCTIVE = "aui-ConfirmBox-destructive";

  private static final Text DEFAULT_TEXT = new Text() {
    @Override
    public String ok() {
      return "OK";
    }

    @Override
    public String cancel() {
      return "Cancel";
    }
  };

  private final Label message = new Label();
  private final Button ok;
  private final Button cancel;
  private ConfirmationCallback callback;

  public ConfirmBox() {
    this(false);
  }

  /** @param destructive whether OK does something that cannot be undone (it is shown as a warning) */
  public ConfirmBox(boolean destructive) {
    this(DEFAULT_TEXT, destructive, false);
  }

  /** @param okOnly whether the box has only the OK button */
  public ConfirmBox(Text text, boolean destructive, boolean okOnly) {
    // The box does not hide when the user clicks outside it, and it is modal. The glass then
    // covers the page behind it.
    super(false, true);
    setGlassEnabled(true);
    setStyleName(STYLE);
    message.setStyleName(STYLE + "-message");
    ok = new Button(text.ok(), new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        hideAndOk();
      }
    });
    // For a destructive box, the warning style replaces the usual OK style.
    ok.setStyleName(destructive ? STYLE_DESTRUCTIVE : STYLE + "-ok");
    // With OK only, the cancel button is still built but has no text and is hidden.
    cancel = new Button(okOnly ? "" : text.cancel(), new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        hideAndCancel();
      }
    });
    cancel.setStyleName(STYLE + "-cancel");
    cancel.setVisible(!okOnly);
    FlowPanel buttons = new FlowPanel();
    buttons.setStyleName(STYLE + "-buttons");
    buttons.add(ok);
    buttons.add(cancel);
    FlowPanel panel = new FlowPanel();
    panel.add(message);
    panel.add(buttons);
    setWidget(panel);
  }

  /** Shows the title as the box's caption. */
  @Override
  public void setTitle(String title) {
    // The title becomes the caption text instead of a title attribute. Null shows an empty
    // caption.
    setText(title == null ? "" : title);
  }

  public void setMessage(String text) {
    message.setText(text);
  }

  public void setConfirmationCallback(ConfirmationCallback callback) {
    this.callback = callback;
  }

  /** Shows the box in the middle of the window. */
  @Override
  public void show() {
    super.show();
    // The box is shown before centring, so its size is known when it is placed.
    center();
    // Focus moves to OK only after the box is shown and its button is attached.
    ok.setFocus(true);
  }

  /** Closes the box as if OK was pressed. */
  public void hideAndOk() {
    // The box hides before the callback runs, so the callback may open another box.
    hide();
    if (callback != null) {
      callback.onOk();
    }
  }

  void hideAndCancel() {
    // Like hideAndOk: the box hides first, and nothing else happens when no callback is set.
    hide();
    if (callback != null) {
      callback.onCancel();
    }
  }
}
