/*
 * Suggests groups and can answer default-suggestion requests from a list cached from broadcast
 * target responses. init registers an event-bus handler for GetBroadcastTargetsResponse; each
 * response is mapped to Group objects, entries whose IRI is blank are dropped, and if any remain
 * the configured UI objects have their visibility flipped and the cached response is replaced. An
 * empty result clears the cache. requestDefaultSuggestions uses the cache only when it is enabled
 * and filled, otherwise it defers to PeopleSuggestOracle, and init must run before responses
 * arrive for the cache to fill.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetBroadcastTargetsCommand;
import com.torneno.gwt.tempo.client.commands.GetBroadcastTargetsResponse;
import com.torneno.gwt.tempo.client.designer.Group;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.designer.PeopleSuggestOracle;
import com.torneno.gwt.tempo.client.model.BroadcastTarget;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.type.TalsatraTypeLong;
import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.UIObject;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

/**
 * A suggest oracle pre-configured to suggest groups.
 */
class GroupSuggestOracle extends PeopleSuggestOracle {
    public GroupSuggestOracle(final EventBus eventBus, boolean includeEveryone) {
        super(eventBus, includeEveryone);
    }

    /**
     * May be left null, in which case responses toggle nothing.
     */
    private UIObject[] visibilitiesToToggle;
    /**
     * Stays null until a response with at least one target other than everyone arrives.
     */
    private SuggestInput.TypedSuggestOracle.TypedResponse<People> defaultResponse;

    /**
     * Sets the objects whose visibility is toggled once broadcast targets other than everyone are received.
     */
    void setVisibilitiesToToggle(UIObject... visibilitiesToToggle) {
        this.visibilitiesToToggle = visibilitiesToToggle;
    }

    void init() {
        // Visibility is toggled rather than set, so two successive non-empty responses return each
        // object to its first state.
        eventBus.addHandler(ResponseEvent.TYPE, new GetBroadcastTargetsHandler() {
            @Override
            public void onSuccess(GetBroadcastTargetsResponse result) {
                final List<People> targets = Lists.transform(result.getTargets(), targetToGroup);
                // Targets with a null, empty or all-whitespace IRI count as everyone and are not
                // offered as groups.
                Iterables.removeIf(targets, isEveryone);
                boolean suggestions = !targets.isEmpty();
                if (suggestions && null != visibilitiesToToggle) {
                    for (UIObject o : visibilitiesToToggle) {
                        o.setVisible(!o.isVisible());
                    }
                }
                // Each response overwrites the cache, so a later empty result makes requests fall
                // back to the superclass again.
                defaultResponse = suggestions
                        ? new SuggestInput.TypedSuggestOracle.TypedResponse<People>(convertToSuggestions(targets))
                        : null;
            }
        });
    }

    public void setSuggestLink(String suggestLink) {
        super.setSuggestLink(suggestLink);
    }

    @Override
    public void requestDefaultSuggestions(SuggestOracle.Request request, SuggestOracle.Callback callback) {
        // Both conditions must hold: enabled with no cache, or a cache while disabled, both defer
        // to the superclass.
        if (!defaultResponseEnabled || null == defaultResponse) {
            super.requestDefaultSuggestions(request, callback);
        } else {
            callback.onSuggestionsReady(request, defaultResponse);
        }
    }

    /**
     * Response handler bound to broadcast target responses.
     */
    private static class GetBroadcastTargetsHandler extends
            CommandCallbackResponseHandlerAdapter<GetBroadcastTargetsCommand, GetBroadcastTargetsResponse> {
        GetBroadcastTargetsHandler() {
            super(GetBroadcastTargetsResponse.class);
        }
    }

    private static final Predicate<People> isEveryone = new Predicate<People>() {
        @Override
        public boolean apply(People input) {
            // Strings.nullToEmpty lets a null IRI match as everyone, since whitespace matches all
            // of an empty string.
            return CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(input.getIri()));
        }
    };

    private static final Function<BroadcastTarget, People> targetToGroup = new Function<BroadcastTarget, People>() {
        @Override
        public People apply(final BroadcastTarget input) {
            // The Group reads the IRI and name from the target on every call; type is GROUP, the
            // avatar is the default group avatar, the description is empty and getId throws.
            return new Group() {
                @Override
                public long getType() {
                    return TalsatraTypeLong.GROUP;
                }

                @Override
                public String getIri() {
                    return input.getIri();
                }

                @Override
                public String getDisplay() {
                    return input.getName();
                }

                @Override
                public SafeUri getAvatarUrl() {
                    return TempoActor.DEFAULT_GROUP_AVATAR;
                }

                @Override
                public int getId() {
                    throw new UnsupportedOperationException();
                }

                @Override
                public String getDescription() {
                    return "";
                }
            };
        }
    };

    /**
     * False by default, so the cached list is not used until enableDefaultResponse is called.
     */
    private boolean defaultResponseEnabled;

    public void enableDefaultResponse() {
        this.defaultResponseEnabled = true;
    }

    public boolean isDefaultResponseEnabled() {
        return defaultResponseEnabled;
    }

    public void disableDefaultResponse() {
        this.defaultResponseEnabled = false;
    }
}
