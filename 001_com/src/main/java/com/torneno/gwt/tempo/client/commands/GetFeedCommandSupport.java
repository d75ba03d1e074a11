package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.Response;
import com.google.common.base.Preconditions;
import com.google.gwt.safehtml.shared.SafeUri;

/**
 * Base command object for all commands intending to retrieve feeds from the server.
 *
 * @param <C> The subtype of this command to register on.
 * @param <R> the expected response type.
 */
public abstract class GetFeedCommandSupport<C extends Command<R>, R extends Response> extends
        CommandSupport<C, R>
  implements HasSilentViewtabs {

  private final SafeUri href;
  private final boolean isInSail;

  public GetFeedCommandSupport(Class<? super R> clazz, SafeUri href) {
    this(clazz, href, false);
  }

  public GetFeedCommandSupport(Class<? super R> clazz, SafeUri href, boolean isInSail) {
    super(clazz);
    // A null href fails here at construction, not later when the request is built.
    this.href = Preconditions.checkNotNull(href);
    this.isInSail = isInSail;
  }

  public SafeUri getFilterHref() {
    return href;
  }

  @Override
  public String toString() {
    return getClass().getName() + " href: " + href;
  }

  /**
   * True only for feed commands created with isInSail set.
   */
  @Override
  public boolean hasSilentViewtabs() {
    return isInSail;
  }
}
