package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.TempoActor;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.List;

/**
 * This interface is meant to be implemented by all views whose associated
 * parents need to be able to pass them a list of possible participants.
 */
public interface ParticipantsTaggable {

  /**
   * Supplies the list of actors that can be tagged, the handler for the picker click and the URL
   * it uses.
   */
  public void initHoverPanel(List<TempoActor> so, ClickHandler clickHandler, SafeUri URL);

  public List<TempoActor> getSelectedParticipants();

  public void setOpenEntry(boolean openEntry);
}
