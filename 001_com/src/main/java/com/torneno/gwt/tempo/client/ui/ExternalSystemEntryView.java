/*
 * Defines what an external system entry widget shows: a title, an icon link, a target address and
 * a text type. Guice supplies ExternalSystemEntryViewImpl when no other binding exists, and its
 * Presenter handles title clicks.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.IsView;
import com.torneno.tempo.common.Constants;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

@ImplementedBy(ExternalSystemEntryViewImpl.class)
public interface ExternalSystemEntryView extends IsView, EntryWithValidation {

  public interface Presenter extends EntryWithValidation.Presenter<ExternalSystemEntryView> {
    void onTitleClick();
  }

  void setPresenter(Presenter presenter);

  void setEntryTitle(String title);
  void setIcon(Link iconLink);
  void setHref(SafeUri href);
  void setTextType(Constants.TextType textType);
}
