/*
 * Builds a post comment command for one feed entry. The default implementation's constructor fixes
 * the category to comment, and its setters chain by returning the builder.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.tempo.client.commands.PostCommentCommand;
import com.torneno.tempo.common.FeedEntryCategory;

public interface CommentPostRequestBuilder extends SocialPostRequestBuilder<PostCommentCommand, CommentPostRequestBuilder> {
    public CommentPostRequestBuilder setCollapsed(boolean collapse);
    public CommentPostRequestBuilder setEntryId(String entryId);

    public static class DefaultCommentPostRequestBuilder extends DefaultSocialPostRequestBuilder<PostCommentCommand, CommentPostRequestBuilder>
            implements CommentPostRequestBuilder {

        private boolean collapsed;
        /**
         * Null until setEntryId is called, and build passes it on as is, so set it before
         * building; collapsed stays false unless set.
         */
        private String entryId;
        public DefaultCommentPostRequestBuilder(){
            super(FeedEntryCategory.COMMENT);
        }
        public PostCommentCommand build() {
            return new PostCommentCommand(entryId, this.message, collapsed, feedUrl, links);
        }

        public DefaultCommentPostRequestBuilder setCollapsed(boolean collapsed){
            this.collapsed = collapsed;
            return this;
        }

        public DefaultCommentPostRequestBuilder setEntryId(String entryId){
            this.entryId = entryId;
            return this;
        }
    }
}
