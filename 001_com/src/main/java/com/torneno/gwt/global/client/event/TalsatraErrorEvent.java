package com.torneno.gwt.global.client.event;

import com.torneno.exceptions.TalsatraError;
import com.google.common.base.Objects;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event class to propagate error events, often providing some notion of "toast" or
 * some other user facing error notification to a presenter taking action.
 * 
 */
public class TalsatraErrorEvent extends GwtEvent<TalsatraErrorEvent.TalsatraErrorHandler> {

  public interface TalsatraErrorHandler extends EventHandler {
    void onError(TalsatraErrorEvent evt);
  }

  public static final GwtEvent.Type<TalsatraErrorHandler> TYPE = new GwtEvent.Type<TalsatraErrorHandler>();

  private final String title;
  private final String message;
  private String code = "";

  /**
   * Users should avoid this. Use TalsatraError instead (supports i18n).
   *
   * @param title
   *          The title of the message.
   * @param message
   *          The message resources for this error.
   * @deprecated
   */
  @Deprecated
  public TalsatraErrorEvent(String title, String message) {
    this.title = title;
    this.message = message;
  }

  /**
   * Only this constructor sets the code; the deprecated one leaves it as the empty string.
   */
  public TalsatraErrorEvent(TalsatraError error) {
    this(error.getTitle(), error.getMessage());
    this.code = error.getCode();
  }

  @Override
  public final GwtEvent.Type<TalsatraErrorHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(TalsatraErrorHandler handler) {
    handler.onError(this);
  }

  public String getTitle() {
    return title;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Equality compares only message and title, so two events that differ only in code are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TalsatraErrorEvent)) {
      return false;
    }
    TalsatraErrorEvent other = (TalsatraErrorEvent) obj;
    return Objects.equal(this.getMessage(), other.getMessage()) && Objects.equal(this.getTitle(), other.getTitle());
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException when the message or title is null, even though equals accepts
    // nulls.
    return this.getMessage().hashCode() + 31 * this.getTitle().hashCode();
  }

}
