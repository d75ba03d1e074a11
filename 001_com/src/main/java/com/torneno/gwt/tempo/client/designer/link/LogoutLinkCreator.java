/*
 * Builds a logout link component from its model. The constructor creates the anchor and attaches a
 * click handler, and rebuild0 copies the configured label and a placeholder href onto it. A click
 * cancels browser navigation and fires a logout command on the UI event bus. The widget is created
 * once per creator and getComponent returns it unchanged, so rebuilds update that same anchor in
 * place.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.ui.commands.LogoutCommand;
import com.torneno.type.cdt.LogoutLink;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

/**
 * Invokes a logout.
 */
public class LogoutLinkCreator extends ComponentCreator<LogoutLinkArchetype, LogoutLink> {

  private final LogoutLinkArchetype widget;

  public LogoutLinkCreator(
      final ComponentStore store,
      final UIManagerEventBus eventBus,
      final ComponentModel<LogoutLinkArchetype, LogoutLink> model) {
    super(store, eventBus, model);
    this.widget = createWidget(model.getConfiguration());
  }

  private LogoutLinkArchetype createWidget(LogoutLink link) {
    LogoutLinkArchetype widget = new LogoutLinkArchetypeImpl();
    widget.addClickHandler(clickHandler());
    return widget;
  }

  private ClickHandler clickHandler() {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Cancels the anchor's default navigation to "#", so the logout is driven only by the
        // command fired next.
        event.preventDefault();
        eventBus.fireEvent(new LogoutCommand());
      }
    };
  }

  @Override
  public void build0() {
  }

  @Override
  public void rebuild0(final boolean preserveValue) {
    LogoutLinkArchetype widget = this.widget;
    if (widget != null) {
      LogoutLink link = link();
      if (null != link) {
        widget.setLabel(link.getLabel());
        widget.setHref("#"); // We don't use a real href, there are no params
      }
    }
  }

  private LogoutLink link() {
    return model.getConfiguration();
  }

  @Override
  public LogoutLinkArchetype getComponent() {
    return widget;
  }

  @Override
  public String toString() {
    // A null or an empty label both fall back to "???": a label of "" gives "???", while "Sign
    // out" is returned as is.
    String link = Strings.emptyToNull(link().getLabel());
    return null != link ? link : "???";
  }
}
