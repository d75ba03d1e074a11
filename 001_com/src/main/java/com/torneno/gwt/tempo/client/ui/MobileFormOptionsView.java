/*
 * Options view for a mobile form: links are added, removed and checked by relation, and clicks go
 * to the presenter, save clicks with their SaveLinkMode; Guice defaults to
 * MobileFormOptionsViewImpl.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.ui.IsView;
import com.torneno.tempo.common.Constants;
import com.google.inject.ImplementedBy;

@ImplementedBy(MobileFormOptionsViewImpl.class)
public interface MobileFormOptionsView extends IsView {
	interface Presenter {
		void onSaveLinkClick(SaveLinkMode mode);

		void onLinkClick(Constants.LinkRel linkRel);
	}

	public static enum SaveLinkMode { SAVE, CLOSE, NONE }

  void setPresenter(Presenter presenter);
	void addLink(Constants.LinkRel linkRel, String linkTitle);
  void removeLink(Constants.LinkRel linkRel);
  void setSaveLinkMode(SaveLinkMode saveMode);
  boolean isLinkPresent(Constants.LinkRel linkRel);
}
