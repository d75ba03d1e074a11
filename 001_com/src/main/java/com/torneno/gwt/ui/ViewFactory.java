package com.torneno.gwt.ui;

/**
 * A factory for creating a generic view class that may use a reference to the view container.  If the class does not
 * need an optional reference to its container, it should not be used as the container otherwise (and vice-versa).
 * Such a factory is useful if, for instance, a view needs to create a sub-views that requires a constructor to be
 * created with reference to a 'parent' or owner view, but that parent view is not necessarily finished constructing
 * itself and therefore may not have yet created the sub-view itself.  In this particular case, the views
 * only created in a method on the parent AFTER itself is constructed can then use the factory to create a container
 * only in the appropriate time to do so.
 *
 * @param <V> the view type to create a reference to
 */
public interface ViewFactory<V>
{
    /**
     * @return a new instance of V
     */
    V create();

    /**
     * Creates a V instance with access to a container (as V)
     *
     * @param container the view living in the container
     * @return a new instance of V
     */
    V create(Has<V> container);
}
