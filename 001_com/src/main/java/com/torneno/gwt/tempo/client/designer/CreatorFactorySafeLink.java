/*
 * Builds a SafeLinkCreator over a new ComponentModelImpl made from the data model and the
 * configuration cast to SafeLink.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.SafeLinkCreator;
import com.torneno.type.cdt.SafeLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactorySafeLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // Here ComponentModelImpl is constructed without the diamond used by the other link
      // factories, so its type arguments are not inferred; a configuration that is not a SafeLink
      // throws ClassCastException.
      return new SafeLinkCreator(componentStore, eventBus,
          new ComponentModelImpl(uiDataModel, (SafeLink) componentConf));
    }
}
