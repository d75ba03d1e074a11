package com.torneno.gwt.ui.components;

/**
 * Renders a model as a view.
 *
 */
public interface Renderer<M, V extends View> {
    /**
     * A view to display a model.
     *
     * @param object the object to render
     */
    V render(M object);
}
