package com.talsatra.sail.client.core.place;

import com.talsatra.sail.client.PlaceKeys;
import com.talsatra.sail.client.core.bootstrap.SailApplicationInjector;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateFactory;
import com.talsatra.uri.UriTemplateFactoryImpl;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.Presenter;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

/**
 * Handles creating SAIL places to create an activity to execute the SAIL app with the given URL.
 * <p>
 * The tokenizer sets its prefix explicitly so the generated history tokens keep the "sail" prefix.
 */
public class SailApplicationPlace extends SailActivityPlace {
    
    /** Used to generate a full URL from a URL prefix */
    private static final UriTemplateFactory uriTemplateFactory = new UriTemplateFactoryImpl();

    /** The URL of the app we will display */
    private final String url;
    
    /**
     * Has no params or template; the url alone identifies the place and becomes its history token.
     */
    public SailApplicationPlace(final String url) {
        super(null, null);
        this.url = url;
    }
    
    
    /**
     * The token is the url unchanged, so getPlace(getToken(p)) gives a place with the same url,
     * and the full token reads "sail:" plus the url.
     */
    @Prefix("sail")
    public static class Tokenizer implements PlaceTokenizer<SailApplicationPlace> {
        public static final String PREFIX = "sail";
        
        @Override
        public SailApplicationPlace getPlace(final String token) {
            return new SailApplicationPlace(token);
        }
        
        @Override
        public String getToken(final SailApplicationPlace sailAppPlace) {
            return sailAppPlace.getUrl();
        }
    }
    
    public String getUrl() {
        return url;
    }

    @Override
    public Presenter getPresenter(SailApplicationInjector factory) {

        // Get the SAIL REST Service URI and append our App Link path to it
        final UriTemplate sasaTemplate = GWTSystem.get().getUriTemplateProvider().getRelativeUriTemplate(PlaceKeys.SASA_REST_KEY);
        // Plain string concatenation, so url must start where the template ends; for template
        // "/rest/a" and url "/b" the result is "/rest/a/b".
        final UriTemplate fullSasaTemplate = uriTemplateFactory.build(sasaTemplate.getTemplate() + url);
        // Expanded with no variables, so any placeholders in the template or url are left to the
        // expansion's handling of missing values.
        final String sailApplicationUri = fullSasaTemplate.expand(ImmutableMap.of());

        // Each call builds a new presenter with the resolved uri and the injector's place
        // controller.
        return createSailPresenter(factory, sailApplicationUri, factory.getPlaceController());
    }
}
