package com.torneno.gwt.tempo.client.model;

/**
 * A broadcast target, identified by name and IRI.
 */
public interface BroadcastTarget {

  // Get the name of the broadcast target
  public String getName();
  // Get the IRI of the broadcast target
  public String getIri();

}
