/*
 * Builds a real SocialBroadcastViewImpl under GwtMockito, with collaboration reported open through
 * a mock creation listener that stubs each AppConfig mock as it is made. The test locks a message,
 * addresses it to the everyone entry only, and checks that collecting the post data unlocks the
 * view and passes only false to the request builder's setLocked.
 */
package com.torneno.gwt.tempo.client.socialbox;

import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.mockito.listeners.MockCreationListener;

import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.gwt.event.shared.SimpleEventBus;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.FeedEntryCategory;

/** A message to everyone, sent while collaboration is open, goes out open. */
@RunWith(GwtMockitoTestRunner.class)
public class SocialBroadcastViewImplTest {

  @Test
  public void aLockedMessageToEveryoneIsSentOpen() {
    // The style resources get deep stubs so the view's style lookups chain without null results.
    GwtMockito.useProviderForType(SocialBoxStyle.Resources.class,
        type -> mock(SocialBoxStyle.Resources.class, RETURNS_DEEP_STUBS));
    // the page's configuration: collaboration is open
    MockCreationListener open = (created, settings) -> {
      if (created instanceof AppConfig) {
        doReturn(true).when((AppConfig) created).isCollaborationOpen();
      }
    };
    // Registered before the view is built, so the AppConfig mocks it creates are stubbed.
    Mockito.framework().addListener(open);
    try {
      SocialBroadcastViewImpl view = new SocialBroadcastViewImpl(new SimpleEventBus());
      SocialBoxPresenter presenter = mock(SocialBoxPresenter.class);
      // The presenter reports a message post.
      when(presenter.getPostType()).thenReturn(FeedEntryCategory.MESSAGE);
      view.setPresenter(presenter);
      // the user locks the message, then picks the everyone entry (type -1) as its only recipient
      view.setLock(true);
      People everyone = mock(People.class);
      when(everyone.getType()).thenReturn(-1L);
      view.messageRecipients.setValue(Collections.singletonList(everyone));
      BroadcastPostRequestBuilder rb = mock(BroadcastPostRequestBuilder.class);
      // The builder also reports the message category.
      when(rb.getCategory()).thenReturn(FeedEntryCategory.MESSAGE);

      view.collectPostData(rb);

      // The view's own lock state is cleared, not just the value sent.
      assertFalse(view.getLocked());
      verify(rb).setLocked(false);
      // setLocked(true) must never reach the builder, even before the false.
      verify(rb, never()).setLocked(true);
    } finally {
      // Removed in finally so later tests do not get stubbed AppConfig mocks.
      Mockito.framework().removeListener(open);
    }
  }
}
