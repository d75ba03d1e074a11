/*
 * Groups the contracts for a single-select facet filter. The Presenter is a FacetGroup that can
 * enable extra entry items, restore the original visibility state and give its view. The view is a
 * component whose value is a Set of strings and which holds facet options inserted by index, each
 * with its own visibility.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Widget;

import java.util.Set;

public interface SingleSelectFacetGroup {
    public interface Presenter extends FacetGroup {
        void setMoreEntryItemsEnabled(boolean isEnabled);
        void restoreOriginalVisibilityState();
        SingleFilterFieldArchetype getView();
    }

    public interface SingleFilterFieldArchetype extends Component, HasValue<Set<String>> {
        void setName(String name);
        void insertFacetOption(String label, String searchQuery, String baseUrl, int value, int index, String helpId);
        int getWidgetCount();
        void addLink();
        void setItemVisibility(int index, boolean isVisible);
        @Override
        Widget asWidget();
        void addStyleName(String style);
    }
}
