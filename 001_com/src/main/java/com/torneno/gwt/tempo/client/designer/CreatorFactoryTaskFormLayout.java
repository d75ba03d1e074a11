/*
 * Builds a TaskFormLayoutCreator from the component store, event bus and model. Every other
 * argument goes unused.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactoryTaskFormLayout implements CreatorFactory {
    @Override
    @SuppressWarnings("unchecked")
    public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore,
            ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentClass) {
        // The raw cast drops the model's wildcard type arguments so the constructor accepts it,
        // which is why the unchecked warning is suppressed.
        return new TaskFormLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
    }
}
