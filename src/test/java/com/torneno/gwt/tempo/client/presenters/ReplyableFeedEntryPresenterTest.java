/*
 * Builds a message feed entry presenter over a deep-stub view and takes the comment-updating
 * callback the presenter hands the view while it is constructed. It runs that callback on a
 * refreshed entry whose thread is longer than the replies it holds. The callback must return the
 * id of the newly posted comment and mark it on the entry's view state.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.model.ReplyEventEntry;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.BroadcastFeedEntryView;
import com.torneno.gwt.utils.Lambda;

/** Commenting on a news entry whose feed holds only its latest comments. */
@RunWith(GwtMockitoTestRunner.class)
public class ReplyableFeedEntryPresenterTest {

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void aNewCommentOnALongThreadIsMarkedAsJustPosted() throws Exception {
    BroadcastFeedEntryView view = mock(BroadcastFeedEntryView.class, RETURNS_DEEP_STUBS);
    // Deep stubs let the chain reach the attachments plugin; its started uploads are set to an
    // empty list, so no upload is in progress.
    when(view.getAttachmentsPlugin().getStartedUploads()).thenReturn(Collections.emptyList());
    new MessageFeedEntryPresenter(mock(PlaceController.class), mock(Scheduler.class), mock(TempoText.class),
        mock(EventEntryViewPresenterFactory.class), view, mock(SecurityProvider.class), "en_US", false,
        mock(RecordPickerItemCache.class), mock(ParticipantsViewModelDataBinder.class)) {
      {
        eventBus = new SimpleEventBus(); // as start() leaves it
      }
    };
    ArgumentCaptor<Lambda> updateEntry = ArgumentCaptor.forClass(Lambda.class);
    // The view is verified right after construction, so the callback was registered by the
    // constructor; the captured Lambda is the second argument.
    verify(view).configureCommentUpdating(any(), updateEntry.capture());

    // the thread has 12 comments; the refreshed entry holds the latest two, the new one last
    TopEventEntry entry = mock(TopEventEntry.class);
    TopEventEntry.ViewState viewState = mock(TopEventEntry.ViewState.class);
    when(entry.getViewState()).thenReturn(viewState);
    // The count of 12 differs from the two replies held, so the expected id must come from the
    // held list: its last entry, "c-12".
    when(entry.getReplyCount()).thenReturn(12);
    ArrayList<ReplyEventEntry> replies = new ArrayList<>();
    for (String id : new String[] {"c-11", "c-12"}) {
      ReplyEventEntry reply = mock(ReplyEventEntry.class);
      when(reply.getId()).thenReturn(id);
      replies.add(reply);
    }
    when(entry.getReplies()).thenReturn(replies);

    assertEquals("c-12", updateEntry.getValue().execute(entry));
    verify(viewState).setJustPostedCommentId("c-12");
  }
}
