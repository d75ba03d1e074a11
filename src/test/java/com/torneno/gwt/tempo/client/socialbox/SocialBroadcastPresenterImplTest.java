/*
 * Starts a real SocialBroadcastPresenterImpl from a mocked factory on a real event bus. It feeds
 * the presenter a news feed-metadata response that carries the post link, then calls sendMessage.
 * The mocked view answers collectPostData by filling the request builder it is given, standing in
 * for what the user picked. Each BroadcastMessageCommand fired on the bus is collected so its
 * contents can be checked. JUnit makes a new instance for each test, so each test gets its own
 * bus, view and list of posted commands.
 */
package com.torneno.gwt.tempo.client.socialbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.safehtml.shared.UriUtils;

/** Posting from the social box: a social task with its recipient and attachment, a post with a participant. */
@RunWith(GwtMockitoTestRunner.class)
public class SocialBroadcastPresenterImplTest {

  private final SimpleEventBus bus = new SimpleEventBus();
  private final List<BroadcastMessageCommand> posted = new ArrayList<>();
  private final SocialBroadcastView view = mock(SocialBroadcastView.class);

  /** A presenter on the news feed (its post link known) with the given post type chosen. */
  private SocialBroadcastPresenterImpl startOnNews(FeedEntryCategory type) {
    // Every BroadcastMessageCommand fired on the bus lands in posted, which the tests read in
    // place of a command service.
    bus.addHandler(BroadcastMessageCommand.TYPE, (CommandEventHandler<BroadcastMessageCommand>) posted::add);
    SocialBroadcastPresenterImpl.Factory factory = mock(SocialBroadcastPresenterImpl.Factory.class);
    when(factory.getSocialBroadcastView()).thenReturn(view);
    when(factory.getTempoText()).thenReturn(mock(TempoText.class));
    SocialBroadcastPresenterImpl presenter = new SocialBroadcastPresenterImpl(factory);
    presenter.start(mock(AcceptsOneWidget.class), bus);
    TopEventAtomFeed feed = mock(TopEventAtomFeed.class);
    when(feed.getPostBroadcastLink()).thenReturn(new Link("Post", "api/tempo/news/entries"));
    // The response is paired with a newly built NEWS command, not one taken from the bus. The test
    // therefore expects the presenter to take the post link from this response without matching it
    // to a command it sent itself.
    bus.fireEvent(new ResponseEvent<>(new GetFeedMetadataCommand(Constants.MenuItem.NEWS), new GetFeedMetadataResponse(feed)));
    presenter.setPostType(type);
    return presenter;
  }

  @Test
  public void postsASocialTaskWithItsRecipientAndAttachmentToThePostLink() {
    SocialBroadcastPresenterImpl presenter = startOnNews(FeedEntryCategory.SOCIAL_TASK);
    when(view.getMessage()).thenReturn("Please review");
    Link attachment = new Link("attachment", "report.pdf", "api/tempo/content/c-1", "application/pdf", "1 KB");
    TempoActor mary = mock(TempoActor.class);
    // The answer fills the builder the post is made from. Returning true is the case in which a
    // command is expected to be posted, carrying the added recipient and link.
    when(view.collectPostData(any())).thenAnswer(call -> {
      BroadcastPostRequestBuilder rb = call.getArgument(0);
      rb.addRecipient(mary);
      rb.addLink(attachment);
      return true;
    });

    presenter.sendMessage();

    // The view is expected to be disabled while the post is in flight. The command is never
    // answered here, so nothing enables the view again.
    verify(view).setEnabled(false);
    BroadcastMessageCommand task = posted.get(0);
    assertEquals(1, posted.size());
    assertEquals("api/tempo/news/entries", task.getPostUrl());
    assertEquals(FeedEntryCategory.SOCIAL_TASK, task.getCategory());
    assertEquals("Please review", task.getMessage());
    // The recipients must be exactly the one actor added. The links only need to contain the
    // attachment, which leaves room for other links the builder may add.
    assertEquals(Collections.singletonList(mary), task.getRecipients());
    assertTrue(task.getLinks().contains(attachment));
  }

  @Test
  public void postsAMessageWithAParticipantPickedFromTheSuggestions() {
    SocialBroadcastPresenterImpl presenter = startOnNews(FeedEntryCategory.POST);
    when(view.getMessage()).thenReturn("Hello");
    // a person as the participants picker's suggestions give it (PeopleParser's user IRI)
    People mary = mock(People.class);
    when(mary.getIri()).thenReturn("urn:talsatra:tempo:user:msmith");
    when(mary.getType()).thenReturn(TalsatraTypeLong.USERNAME.longValue());
    when(mary.getAvatarUrl()).thenReturn(UriUtils.fromString("/suite/tempo/avatar.png"));
    when(view.collectPostData(any())).thenAnswer(call -> {
      BroadcastPostRequestBuilder rb = call.getArgument(0);
      rb.addParticipants(Collections.singletonList(new TempoActor(mary)));
      return true;
    });

    presenter.sendMessage();

    // The participant id is expected to be the last colon-separated part of the stubbed IRI,
    // msmith here.
    assertEquals("msmith", posted.get(0).getParticipants().get(0).getId());
  }
}
