/*
 * Holds the follow state parsed from the server reply and the URI the request was sent to.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.types.FollowInformation;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.safehtml.shared.SafeUri;

public class FollowResponse implements Response {

    private final FollowInformation followInformation;
    private final SafeUri followLink;

    public FollowResponse(FollowInformation followInformation, SafeUri followLink) {
        this.followInformation = followInformation;
        this.followLink = followLink;
    }

    public FollowInformation getFollowInformation() {
        return followInformation;
    }
    
    /**
     * Returns false when no link was stored; otherwise it relies on SafeUri.equals, so a null uri
     * also gives false.
     */
    public boolean isResponseForUri(SafeUri uri) {
        return followLink != null && followLink.equals(uri);
    }
}
