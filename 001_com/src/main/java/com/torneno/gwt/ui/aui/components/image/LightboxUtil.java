package com.torneno.gwt.ui.aui.components.image;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.google.common.base.Preconditions;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.AnchorElement;

/**
 * Utility class to interact with lightbox plugin.
 */
public final class LightboxUtil {

    public static final String DATA_IMGID = "data-imgid";
    public static final String REL = "rel";
    public static final String HREF = "href";

    /**
     * The link element that is part of lightbox slideshow can be removed
     * by setting the rel attribute to an empty string and removing href.
     */
    public static void removeFromLightboxSlideshow(final AnchorElement element) {
        Preconditions.checkNotNull(element, "element is null");
        element.setAttribute(REL, "");
        element.removeAttribute(HREF);
    }

    /**
     * Absolute URLs built from the application origin make the images resolve even when the page
     * is served through CORS from another origin.
     */
    private static String lightboxRootUrl() {
        return CorsRequestBuilder.getOriginOfApplication() + "/" + GWTSystem.get().getRootContext() + "/" + GWT.getModuleName() + "/ui/lightbox/";
    }

    /**
     * The result is a full CSS background value: image, horizontal edge, 48% vertical offset, and
     * no-repeat.
     */
    public static String getNextImageUrl() {
        return "url(" + lightboxRootUrl() + "next.png) right 48% no-repeat";
    }

    public static String getPrevImageUrl() {
        return "url(" + lightboxRootUrl() + "prev.png) left 48% no-repeat";
    }

    private LightboxUtil() {
    }
}
