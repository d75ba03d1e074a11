/*
 * Drives GetFeedEventHandler directly, with no real HTTP, to check how feed responses become
 * results and bus events. setUp wires a real SimpleEventBus and registers a mocked ResponseHandler
 * that claims every command, so successes, failures and catches that reach the bus can be
 * verified. Each command is first passed through getRequestBuilder by send. Responses are then fed
 * either to createCommandResponse or to the callback from getCallback. An answer for a command
 * that is no longer the latest one sent yields null.
 */
package com.torneno.gwt.tempo.client.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.Response;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.command.client.event.ResponseHandler;
import com.torneno.gwt.global.client.RpcControllerService;
import com.torneno.gwt.global.client.event.FatalErrorEvent;
import com.torneno.gwt.global.client.event.FatalErrorEventHandler;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeedFactory;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

/** Reading a feed: the parsed feed and its metadata on 200, stale answers dropped, 401 and error bodies. */
@RunWith(GwtMockitoTestRunner.class)
public class GetFeedEventHandlerTest {

  /**
   * A real bus, so events the handler fires reach the handlers registered on it.
   */
  private final SimpleEventBus bus = new SimpleEventBus();
  /**
   * Turns a response body into a feed; any body not stubbed in a test returns null from this mock.
   */
  private final FeedEntriesFeedFactory factory = mock(FeedEntriesFeedFactory.class);
  private final ResponseHandler<?, ?> listener = mock(ResponseHandler.class);
  /**
   * Wildcard-typed, so the tests cast it to the raw type to call its methods with concrete
   * commands and responses.
   */
  private GetFeedEventHandler<?> handler;

  @Before
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void setUp() {
    // Responses are handled where they arrive.
    GwtMockito.useProviderForType(RpcControllerService.class, type -> new RpcControllerService());
    // The place controller reports Place.NOWHERE and is installed through a static setter on
    // RequestBuilderCommandEventHandler, not passed to this handler.
    PlaceController places = mock(PlaceController.class);
    when(places.getWhere()).thenReturn(Place.NOWHERE);
    RequestBuilderCommandEventHandler.setPlaceController(places);
    // Raw construction with the command class, the bus, a mocked SecurityProvider, the locale "en"
    // and the feed factory.
    handler = new GetFeedEventHandler(GetEventFeedCommand.class, bus, mock(SecurityProvider.class), "en", factory);
    // With handles(any()) true the listener accepts response events for any command class.
    when(listener.handles(any())).thenReturn(true);
    bus.addHandler(ResponseEvent.TYPE, listener);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void send(GetEventFeedCommand cmd) {
    try {
      ((GetFeedEventHandler) handler).getRequestBuilder(cmd);
    } catch (RuntimeException urlEncodingIsNativeInTests) {
      // the command is the handler's latest request all the same
    }
  }

  /**
   * A mock with only the status code and body text stubbed; every other getter returns Mockito's
   * defaults.
   */
  private static Response response(int status, String body) {
    Response r = mock(Response.class);
    when(r.getStatusCode()).thenReturn(status);
    when(r.getText()).thenReturn(body);
    return r;
  }

  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void parsesTheLatestFeedAndDropsStaleOnes() {
    TopEventAtomFeed feed = mock(TopEventAtomFeed.class);
    // Only this exact body produces the feed; the same body is used for both answers below.
    when(factory.create("{\"entries\":[]}")).thenReturn(feed);
    GetEventFeedCommand first = new GetEventFeedCommand("/suite/api/tempo/news/home");
    GetEventFeedCommand latest = new GetEventFeedCommand("/suite/api/tempo/news/kudos");
    // Sending first and then latest leaves latest as the only command whose answer is accepted.
    send(first);
    send(latest);

    GetFeedEventHandler raw = handler;
    // The answer to first is dropped and returns null because latest was sent after it.
    assertNull(raw.createCommandResponse(first, response(200, "{\"entries\":[]}")));
    GetFeedResponse<?> r = (GetFeedResponse<?>) raw.createCommandResponse(latest, response(200, "{\"entries\":[]}"));
    assertSame(feed, r.getFeed());
    // Besides returning the feed response, the handler fires a GetFeedMetadataResponse that
    // reaches the listener's onSuccess.
    verify((ResponseHandler) listener).onSuccess(any(GetFeedMetadataResponse.class));
  }

  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void unauthorizedFiresNothingAndErrorBodiesFail() {
    GetEventFeedCommand cmd = new GetEventFeedCommand("/suite/api/tempo/news/home");
    FatalErrorEventHandler fatal = mock(FatalErrorEventHandler.class);
    // Registered here so the 500 case below can check that a FatalErrorEvent is fired.
    bus.addHandler(FatalErrorEvent.TYPE, fatal);

    ((RequestBuilderCommandEventHandler) handler).getCallback(cmd).onResponseReceived(mock(Request.class), response(401, ""));
    // A 401 with an empty body must not reach the listener as a failure.
    verify((ResponseHandler) listener, never()).onFailure(any(), any());

    ((RequestBuilderCommandEventHandler) handler).getCallback(cmd)
        .onResponseReceived(mock(Request.class), response(500, "<html><body>Server down</body></html>"));
    // A 500 with an HTML body reaches onCatch for GetFeedResponse with an ErrorCodeException whose
    // code is WEB_RESPONSE_ERROR, and a FatalErrorEvent is fired as well.
    ArgumentCaptor<ErrorCodeException> error = ArgumentCaptor.forClass(ErrorCodeException.class);
    verify((ResponseHandler) listener).onCatch(eq(GetFeedResponse.class), error.capture());
    assertEquals(ErrorCode.WEB_RESPONSE_ERROR.toString(), error.getValue().getError().getCode());
    verify(fatal).onFatalError(any(FatalErrorEvent.class));
  }
}
