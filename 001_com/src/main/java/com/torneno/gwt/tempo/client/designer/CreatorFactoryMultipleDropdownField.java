/*
 * Builds the nested MultipleDropdownFieldCreator from AbstractDropdownFieldLikeCreator with a
 * model made fresh from the data model and the configuration, plus the grid flag for the parent
 * type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.MultipleDropdownField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryMultipleDropdownField implements CreatorFactory {

    @Override
    public ComponentCreator<?, ?> creatorFactory(
            Component componentConf,
            UIDataModel uiDataModel,
            UIManagerEventBus eventBus,
            ComponentStore componentStore,
            ComponentModel<?, ?> componentModel,
            PlaceController placeController,
            Class<?> parentType) {
        // The configuration must be a MultipleDropdownField, or the cast throws
        // ClassCastException.
        return new AbstractDropdownFieldLikeCreator.MultipleDropdownFieldCreator(componentStore, eventBus, new ComponentModelImpl<>(
                uiDataModel, (MultipleDropdownField)componentConf), ComponentCreatorFactory.isInGrid(parentType));
    }
}
