/*
 * Sets a selection on a SelectableItemListField and checks that replacing its choices with a
 * shorter list clears it.
 */
package com.torneno.gwt.tempo.client.designer;

import static org.junit.Assert.assertNull;

import com.google.gwtmockito.GwtMockitoTestRunner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The selection of a selectable item list across new choices. */
@RunWith(GwtMockitoTestRunner.class)
public class SelectableItemListFieldTest {

  @Test
  public void aSelectionBeyondFewerNewChoicesIsCleared() {
    SelectableItemListField field = new SelectableItemListField();
    field.setChoices(Arrays.asList("All", "Open", "Closed"));
    // With three choices the value is 3; after the list shrinks to one choice, 3 lies outside it,
    // and getValue must return null.
    field.setValue(3);

    field.setChoices(Arrays.asList("All"));

    assertNull(field.getValue());
  }
}
