/*
 * Tests a suggest input built over a name oracle: which names the oracle offers for a query, and
 * how picking a suggestion changes the input's value in each mode and state. NameOracle filters a
 * fixed list of names by prefix, ignoring case. input() builds a fresh SuggestInput over Ada, Alan
 * and Grace in the given mode.
 */
package com.talsatra.gwt.components.ui.suggest;

import static org.junit.Assert.assertEquals;

import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype.InputMode;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules a suggest input holds: which suggestions reach the list, and what picking one does.
 */
@RunWith(GwtMockitoTestRunner.class)
public class SuggestInputRulesTest {

  /** Suggests the names that start with the query (any case). */
  static class NameOracle extends SuggestInput.TypedSuggestOracle<String> {
    private final List<String> names;

    NameOracle(String... names) {
      this.names = Arrays.asList(names);
    }

    @Override
    public void requestSuggestions(Request request, TypedCallback<String> callback) {
      List<TypedSuggestion<String>> matches = new ArrayList<TypedSuggestion<String>>();
      for (final String name : names) {
        // Both sides are lower-cased, so the query "a" matches Ada and Alan but not Grace, and
        // matches keep the order of the names.
        if (name.toLowerCase().startsWith(request.getQuery().toLowerCase())) {
          matches.add(new TypedSuggestion<String>() {
            @Override
            public String getBackingObject() {
              return name;
            }

            @Override
            public String getDisplayString() {
              return name;
            }

            @Override
            public String getReplacementString() {
              // The replacement text is empty; the tests read the backing object, not this string.
              return "";
            }
          });
        }
      }
      callback.onSuggestionsReady(request, new TypedResponse<String>(matches));
    }
  }

  private static SuggestInput<String> input(InputMode mode) {
    return new SuggestInput.Builder<String>(new NameOracle("Ada", "Alan", "Grace"), mode, null).build();
  }

  @Test
  public void onlyMatchingSuggestionsReachTheSuggestBox() {
    final List<String> shown = new ArrayList<String>();
    // Drives the oracle directly, with a limit of 10, and casts each suggestion back to read its
    // backing object, so only the filtering is checked.
    new NameOracle("Ada", "Alan", "Grace").requestSuggestions(new SuggestOracle.Request("a", 10),
        new SuggestOracle.Callback() {
          @Override
          public void onSuggestionsReady(SuggestOracle.Request request, SuggestOracle.Response response) {
            for (SuggestOracle.Suggestion suggestion : response.getSuggestions()) {
              shown.add(((SuggestInput.TypedSuggestOracle.TypedSuggestion<?>) suggestion).getBackingObject().toString());
            }
          }
        });
    assertEquals(Arrays.asList("Ada", "Alan"), shown);
  }

  @Test
  public void singleModeReplacesThePickedItemAndMultipleModeAppendsItAgain() {
    SuggestInput<String> single = input(InputMode.SINGLE);
    // SINGLE keeps only the last pick, while MULTIPLE_W_REPETITION appends every pick, so picking
    // Ada twice gives Ada, Ada.
    single.pick("Ada");
    single.pick("Grace");
    assertEquals(Collections.singletonList("Grace"), single.getValue());

    SuggestInput<String> multiple = input(InputMode.MULTIPLE_W_REPETITION);
    multiple.pick("Ada");
    multiple.pick("Ada");
    assertEquals(Arrays.asList("Ada", "Ada"), multiple.getValue());
  }

  @Test
  public void readOnlyAndRemoveOnlyInputsTakeNoPicks() {
    SuggestInput<String> readOnly = input(InputMode.MULTIPLE_W_REPETITION);
    // A read-only input ignores picks and stays empty; a remove-only input also ignores picks and
    // keeps the value it was given.
    readOnly.setReadOnly(true);
    readOnly.pick("Ada");
    assertEquals(Collections.<String>emptyList(), readOnly.getValue());

    SuggestInput<String> removeOnly = input(InputMode.MULTIPLE_W_REPETITION);
    removeOnly.setValue(Arrays.asList("Alan"));
    removeOnly.setRemoveOnly(true);
    removeOnly.pick("Ada");
    assertEquals(Collections.singletonList("Alan"), removeOnly.getValue());
  }

  @Test
  public void aCallerThatHandlesPicksItselfGetsNoItemAdded() {
    // dontBindDefaultSelectionHandler leaves out the handler that adds a picked item, so pick
    // changes nothing and the value stays empty.
    SuggestInput<String> input = new SuggestInput.Builder<String>(new NameOracle("Ada"), InputMode.SINGLE, null)
        .dontBindDefaultSelectionHandler().build();
    input.pick("Ada");
    assertEquals(Collections.<String>emptyList(), input.getValue());
  }
}
