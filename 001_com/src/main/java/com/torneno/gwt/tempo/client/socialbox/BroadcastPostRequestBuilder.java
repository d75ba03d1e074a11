/*
 * Builds a broadcast message command from a social post. The interface adds recipient, participant
 * and lock setters to the shared post builder contract, and each setter returns the builder for
 * chaining. The nested default implementation collects these values and hands them to the command
 * in build, together with the inherited message, feed URL, category and links.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.tempo.common.FeedEntryCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface BroadcastPostRequestBuilder extends SocialPostRequestBuilder<BroadcastMessageCommand, BroadcastPostRequestBuilder> {
    public BroadcastPostRequestBuilder addRecipient(TempoActor recipient);
    public BroadcastPostRequestBuilder addRecipients(Collection<TempoActor> recipients);
    public BroadcastPostRequestBuilder addParticipants(Collection<TempoActor> participants);
    public BroadcastPostRequestBuilder setLocked(boolean locked);
    public BroadcastMessageCommand build();

    public static class DefaultBroadcastPostRequestBuilder extends DefaultSocialPostRequestBuilder<BroadcastMessageCommand, BroadcastPostRequestBuilder>
            implements BroadcastPostRequestBuilder {
        /**
         * Both lists keep insertion order and duplicates; the add methods append and never
         * replace, and passing a null collection to an add-all method throws.
         */
        private final List<TempoActor> participants = new ArrayList<TempoActor>();
        private final List<TempoActor> recipients = new ArrayList<TempoActor>();
        /**
         * Stays false unless setLocked is called.
         */
        private boolean locked;

        public DefaultBroadcastPostRequestBuilder(FeedEntryCategory category) {
            super(category);
        }

        public DefaultBroadcastPostRequestBuilder addRecipient(TempoActor participant) {
            recipients.add(participant);
            return this;
        }

        public DefaultBroadcastPostRequestBuilder addRecipients(Collection<TempoActor> recipients) {
            this.recipients.addAll(recipients);
            return this;
        }

        public DefaultBroadcastPostRequestBuilder addParticipants(Collection<TempoActor> participants) {
            this.participants.addAll(participants);
            return this;
        }

        public DefaultBroadcastPostRequestBuilder setLocked(boolean locked){
            this.locked = locked;
            return this;
        }

        @Override
        public BroadcastMessageCommand build() {
            // Can be called repeatedly; each call creates a new command from the builder's current
            // state.
            return new BroadcastMessageCommand(this.message, participants, recipients, feedUrl, category, locked, links);
        }
    }
}
