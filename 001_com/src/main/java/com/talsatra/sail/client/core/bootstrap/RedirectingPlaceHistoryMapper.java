/*
 * Wraps another place history mapper. Turning a history token into a place first flags the
 * navigation as triggered by browser controls, while turning a place into a token passes straight
 * to the delegate.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.sail.client.history.TalsatraHistorian;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryMapper;

public class RedirectingPlaceHistoryMapper implements PlaceHistoryMapper {
    
    private final PlaceHistoryMapper mapperDelegate;
    
    public RedirectingPlaceHistoryMapper() {
        // Builds the delegate by deferred binding of SailApplicationPlaceHistoryMapper, so tokens
        // are handled by that interface's tokenizers.
        this.mapperDelegate = GWT.create(SailApplicationPlaceHistoryMapper.class);
    }
    
    /**
     * Constructor for the RedirectingPlaceHistoryMapper
     * @param mapperDelegate delegate to use for tokenizing
     */
    public RedirectingPlaceHistoryMapper(PlaceHistoryMapper mapperDelegate) {
        this.mapperDelegate = mapperDelegate;
    }
    
    @Override
    public Place getPlace(String token) {
        // Raised before delegating, so the flag is set even if the delegate cannot map the token.
        TalsatraHistorian.flagNavigationTriggeredByBrowserControls();
        return this.mapperDelegate.getPlace(token);
    }

    @Override
    public String getToken(Place place) {
        return this.mapperDelegate.getToken(place);
    }

}
