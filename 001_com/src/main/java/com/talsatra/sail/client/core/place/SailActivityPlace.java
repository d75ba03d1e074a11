package com.talsatra.sail.client.core.place;

import com.talsatra.sail.client.core.bootstrap.SailApplicationInjector;
import com.talsatra.sail.client.core.presenter.SailApplicationSailPresenter;
import com.talsatra.sail.client.place.PresenterMappedPlace;
import com.talsatra.uri.UriTemplate;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.place.shared.PlaceController;

import java.util.Map;

/**
 * Superclass for a SAIL place to be displayed by the SAIL Injector. Holds the place's parameters
 * and URI template.
 */
public abstract class SailActivityPlace extends PresenterMappedPlace<SailApplicationInjector> {
    
    /** Query parameters for this place */
    private final Map<String, Object> params;
    
    /** The template used to generate a URL for this place */
    private final UriTemplate template;

    /**
     * Both values may be null, as SailApplicationPlace passes null for each, so subclasses that
     * use them must set them.
     */
    protected SailActivityPlace(final Map<String, Object> params, final UriTemplate template) {
        this.params = params;
        this.template = template;
    }

    /**
     * @return The map of query parameters for this place
     */
    public Map<String, Object> getParams() {
        // Returns the stored map itself, so changes made by callers are seen by this place.
        return params;
    }
    
    
    protected UriTemplate getTemplate() {
        return template;
    }
    
    /**
     * Public so tests can override the presenter creation; getPresenter in subclasses should go
     * through it.
     */
    @VisibleForTesting
    public SailApplicationSailPresenter createSailPresenter(SailApplicationInjector factory, String linkUrl,
            PlaceController placeController) {
        return new SailApplicationSailPresenter(factory, linkUrl, placeController);
    }
}
