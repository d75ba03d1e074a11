/*
 * Maps paragraph fields onto TextAreaFieldCreator, handing over the caller's component model,
 * store and event bus, and the grid flag derived from the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryParagraphField implements CreatorFactory {

    @Override
    public ComponentCreator<?, ?> creatorFactory(
            Component componentConf,
            UIDataModel uiDataModel,
            UIManagerEventBus eventBus,
            ComponentStore componentStore,
            ComponentModel<?, ?> componentModel,
            PlaceController placeController,
            Class<?> parentType) {
        // The legacy JSON paragraph factory builds this same creator with the same arguments.
        return new TextAreaFieldCreator<>(componentStore, eventBus,
                (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentType));
    }
}
