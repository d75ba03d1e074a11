/*
 * Creates the creator for link field configurations by handing the store, the event bus and grid
 * placement to a link-field creator factory, then asking that factory for a creator for the model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.AnyLinkFieldArchetype;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactoryAnyLinkField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore store,
      ComponentModel<?, ?> model, PlaceController placeController, Class<?> parentClass) {
    // Grid placement is judged only from parentClass, and the model cast is unchecked, so a model
    // of another type is not caught here.
    return new AnyLinkFieldCreatorFactory(store, eventBus, ComponentCreatorFactory.isInGrid(parentClass)).getCreator((ComponentModel<AnyLinkFieldArchetype, AnyLinkField>) model);
  }

}
