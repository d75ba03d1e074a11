/*
 * Record detail view contract that joins the header and content slots with view and recycling
 * behavior; Guice binds it to RecordDetailViewImpl.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

@Singleton
@ImplementedBy(RecordDetailViewImpl.class)
public interface RecordDetailView extends RecordDetailViewArchetype, IsView, Recyclable {

  interface Presenter {
  }
  
  void setContentMode(ContentMode contentMode);

  boolean isFullWidth();
}
