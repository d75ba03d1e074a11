/*
 * Defines a fluent builder for social post commands, where Self is the concrete builder type so
 * each setter returns it for chaining. DefaultSocialPostRequestBuilder stores the category,
 * message, feed URL, links and result messages, and leaves build to subclasses that turn them into
 * a command.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.tempo.common.FeedEntryCategory;

import java.util.ArrayList;
import java.util.List;

public interface SocialPostRequestBuilder<C extends Command<?>, Self extends SocialPostRequestBuilder<C,Self>> {
  Self addLink(Link link);
  Self setMessage(String message);
  Self setFeedUrl(String message);
  Self setFailureMessage(String message);
  Self setSuccessMessage(String message);
  String getFailureMessage();
  String getSuccessMessage();

  FeedEntryCategory getCategory();

  // Produce a command object that can be fired off to the server
  C build();

  public static abstract class DefaultSocialPostRequestBuilder<C extends Command<?>, Self extends SocialPostRequestBuilder<C,Self>>
    implements SocialPostRequestBuilder<C, Self> {
    /**
     * A final list created in the constructor, so addLink never works on null. Links keep their
     * call order, and duplicates are kept.
     */
    protected final List<Link> links;
    protected final FeedEntryCategory category;
    protected String message;
    protected String failureMessage;
    protected String successMessage;
    protected String feedUrl;

    /**
     * The category is fixed here. The message, feed URL and result messages start as null until
     * they are set.
     */
    public DefaultSocialPostRequestBuilder(FeedEntryCategory category) {
      this.category = category;
      this.links = new ArrayList<Link>();
    }

    @Override
    public Self addLink(Link link) {
      links.add(link);
      // This unchecked cast is correct only when a subclass declares itself as Self, as the type
      // bound intends.
      return (Self)this;
    }

    @Override
    public Self setFeedUrl(String feedUrl) {
      this.feedUrl = feedUrl;
      return (Self)this;
    }

    @Override
    public Self setMessage(String message) {
      this.message = message;
      return (Self)this;
    }

    @Override
    public Self setFailureMessage(String message) {
      this.failureMessage = message;
      return (Self)this;
    }

    @Override
    public Self setSuccessMessage(String message) {
      this.successMessage = message;
      return (Self)this;
    }

    @Override
    public FeedEntryCategory getCategory() {
      return category;
    }

    @Override
    public String getFailureMessage() {
      return failureMessage;
    }

    @Override
    public String getSuccessMessage() {
      return successMessage;
    }
  }
}
