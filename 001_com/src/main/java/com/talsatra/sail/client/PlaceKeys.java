/*
 * Holds the application name constant and a URI template key built from the UI config QName and a
 * link relation; the private constructor prevents instances.
 */
package com.talsatra.sail.client;

import com.talsatra.uri.UriTemplateKey;
import com.torneno.core.expr.portable.cdt.UiConfigConstants;
import com.torneno.tempo.common.Constants;

public final class PlaceKeys {

    public static final String SAIL_APP = "sail";
    public static final UriTemplateKey SASA_REST_KEY = UriTemplateKey.builder(UiConfigConstants.QNAME).setRel(Constants.LinkRel.SASA_APP.toString()).build();

    private PlaceKeys() {
        //NOP
    }
}
