/*
 * Checks how SafeInvokerAsync routes a failed command to a CommandCallback, to its error dialog
 * and to the event bus. failingWith builds a safe invoker over an inner invoker that fails every
 * command at once with one given throwable. Its displayError is replaced so that dialogs are
 * logged rather than shown, and the callback logs into the same list. Each test can therefore
 * compare one ordered trace, while completedEvents counts CommandCompletedEvent firings on the bus
 * that failingWith created.
 */
package com.torneno.gwt.global.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.InvokerAsync;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.UnsupportedCommandException;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.StatusCodeException;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GwtMockitoTestRunner.class)
public class SafeInvokerAsyncTest {

  static class TestResponse implements Response {
  }

  static class TestCommand implements Command<TestResponse> {
    @Override
    public Class<? super TestResponse> getResponseClass() {
      return TestResponse.class;
    }
  }

  /**
   * Ordered log shared by the callback and the overridden displayError. JUnit makes a new test
   * instance per test method, so each test starts with an empty log.
   */
  private final List<String> calls = new ArrayList<>();
  /**
   * Incremented by the handler registered in failingWith, so it counts completion events only for
   * the invoker that test built.
   */
  private int completedEvents;

  /** Invokes every command by failing it with the given throwable. */
  private SafeInvokerAsync failingWith(final Throwable caught) {
    SimpleEventBus eventBus = new SimpleEventBus();
    eventBus.addHandler(CommandCompletedEvent.TYPE, new CommandCompletedHandler() {
      @Override
      public void onCommandCompleted(CommandCompletedEvent event) {
        completedEvents++;
      }
    });
    // The failure is delivered synchronously inside invoke. Everything the safe invoker does has
    // therefore happened by the time invoke returns, and the assertions can follow directly.
    InvokerAsync invoker = new InvokerAsync() {
      @Override
      public <C extends Command<R>, R extends Response> void invoke(C command, AsyncCallback<R> callback) {
        callback.onFailure(caught);
      }
    };
    // Only displayError is overridden, so the routing of errors stays that of SafeInvokerAsync
    // while the dialog becomes a log entry.
    return new SafeInvokerAsync(invoker, eventBus) {
      @Override
      protected void displayError(String title, String message) {
        calls.add("displayError " + title);
      }
    };
  }

  /**
   * onCatch logs the error code and onFailure logs the exception it receives. The expected traces
   * read "onFailure null", so on these paths the value handed to onFailure prints as null.
   */
  private final CommandCallback<TestResponse> callback = new CommandCallback<TestResponse>() {
    @Override
    public void onSuccess(TestResponse result) {
      calls.add("onSuccess");
    }

    @Override
    public void onCatch(Class<TestResponse> responseClass, ErrorCodeException e) {
      calls.add("onCatch " + e.getCode());
    }

    @Override
    public void onFailure(Class<TestResponse> responseClass, ErrorCodeException e) {
      calls.add("onFailure " + e);
    }
  };

  @Test
  public void errorCodeFromTheServerReachesOnCatchThenOnFailure() {
    // The error is built from a code string and a message; the assertion below checks that the
    // string maps to the expected enum constant. If the mapping breaks, the test fails here rather
    // than in the routing check.
    ErrorCodeException e = new ErrorCodeException(
        new TalsatraError.Builder("APNX-1-4179-000", "The name \"Orders\" is already used by another data store.", null).build());
    assertSame(ErrorCode.DATA_STORE_DUPLICATE_NAME, e.getCode());

    failingWith(e).invoke(new TestCommand(), callback, false);

    // With an error code, onCatch sees the code first and onFailure follows. No displayError entry
    // appears, so no dialog is shown on this path.
    assertEquals(List.of("onCatch APNX-1-4179-000", "onFailure null"), calls);
    assertEquals(1, completedEvents);
  }

  @Test
  public void unsupportedCommandShowsTheGenericError() {
    TestCommand command = new TestCommand();

    // GwtMockito fakes GWT text interfaces to return the method name, which is why the dialog
    // title logs as genericErrorTitle.
    failingWith(new UnsupportedCommandException(command, "No implementation registered")).invoke(command, callback, false);

    assertEquals(List.of("displayError genericErrorTitle", "onFailure null"), calls);
    assertEquals(1, completedEvents);
  }

  @Test
  public void serverErrorWaitsForTheReloginCheckBeforeReportingFailure() {
    // Uses the two-argument invoke. For a 500 status nothing reaches the callback or the dialog
    // during invoke, yet the completion event is still fired once.
    failingWith(new StatusCodeException(500, "")).invoke(new TestCommand(), callback);

    assertEquals(List.of(), calls);
    assertEquals(1, completedEvents);
  }

  @Test
  public void unknownErrorCodeStringGivesNoCode() {
    // A code string with no matching constant yields a null code rather than an exception.
    assertNull(new ErrorCodeException(new TalsatraError.Builder("APNX-9-0000-000", "?", null).build()).getCode());
  }
}
