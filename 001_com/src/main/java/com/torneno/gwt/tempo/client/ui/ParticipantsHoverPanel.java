/*
 * Wraps a participants list in a hover popup, built lazily by init and shared as a singleton. init
 * creates the list component and the HoverPanelBuilder once; showParticipants,
 * getSelectedParticipants, showParticipantsPicker, showRelativeTo, hide and fade all use those
 * objects, so init must run before them, while reset checks the flag itself and does nothing until
 * then.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.designer.ParticipantsListComponent;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.inject.Singleton;

import java.util.List;

@Singleton
public class ParticipantsHoverPanel extends SimplePanel implements Recyclable {
  private HoverPanelBuilder hoverPanelBuilder;
  private ParticipantsListComponent participantsListComponent;
  private boolean initialized;
  private EventBus eventBus;

  public static final String DEBUG_ID = "hover-panel";

  public ParticipantsHoverPanel(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public void init() {
    // Repeated init calls return here, keeping the list component and builder from the first call.
    if (initialized) {
      return;
    }
    initialized = true;
    participantsListComponent = new ParticipantsListComponent(eventBus);
    hoverPanelBuilder = new HoverPanelBuilder().wrappedWidget(participantsListComponent).hideLowerArrow(true);

    ensureDebugId(DEBUG_ID);

  }

  public void showParticipants(List<People> participants) {
    participantsListComponent.showParticipants(participants);
  }

  public List<People> getSelectedParticipants() {
    return participantsListComponent.getSelectedParticipants();
  }

  public HandlerRegistration showParticipantsPicker(ClickHandler clicker, String URL) {
    return participantsListComponent.showParticipantsPicker(clicker, URL);
  }

  @Override
  public void reset() {
    if (initialized) {
      hoverPanelBuilder.build().hide();
      participantsListComponent.reset();
    }
  }

  public void showRelativeTo(UIObject target) {
    HoverPanel hoverPanel = hoverPanelBuilder.build();
    // The built popup becomes this panel's child before it is positioned beside the target.
    setWidget(hoverPanel);
    hoverPanel.showRelativeTo(target);
  }

  public void hide() {
    hoverPanelBuilder.build().hide();
  }

  public void fade() {
    hoverPanelBuilder.build().fade();
  }
}
