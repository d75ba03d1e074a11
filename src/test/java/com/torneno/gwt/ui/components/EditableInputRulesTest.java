/*
 * Uses a real DefaultEditableInput whose inner label and error icon are mocks under the gwtmockito
 * runner. The tests can therefore stub the label's text and visibility and verify calls on the
 * error icon. Each test builds its own input, so no state is carried between tests.
 */
package com.torneno.gwt.ui.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.ui.validation.IsBlankValidator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;

/**
 * The rules of the designers' editable inputs (the data store's name): a blank value fails with
 * its message in the error icon, a value clears it.
 */
@RunWith(GwtMockitoTestRunner.class)
public class EditableInputRulesTest {

  @Test
  public void aBlankNameShowsItsMessageInTheErrorIconUntilANameIsGiven() {
    DefaultEditableInput name = new DefaultEditableInput();
    name.setValidator(new IsBlankValidator("A name is required."));

    InOrder icon = inOrder(name.errorIcon);
    // The label's text is left unstubbed here, so this first validate sees a blank value and the
    // message must appear.
    assertFalse(name.validate());
    icon.verify(name.errorIcon).setVisible(true);
    icon.verify(name.errorIcon).setHTML(SafeHtmlUtils.fromTrustedString("<p>A name is required.</p>"));

    when(name.label.getText()).thenReturn("Orders");
    assertTrue(name.validate());
    // The same InOrder verifier carries on after the earlier checks, so hiding the icon must come
    // after the message was shown.
    icon.verify(name.errorIcon).setVisible(false);
  }

  @Test
  public void aReadOnlyInputNeverOpensForEditing() {
    DefaultEditableInput name = new DefaultEditableInput();
    when(name.label.isVisible()).thenReturn(true);
    name.setReadOnly(true);
    name.setFocus(true);
    // The label is never hidden, because a read-only input that gets focus is expected not to open
    // for editing.
    verify(name.label, never()).setVisible(false);
  }

  @Test
  public void disablingMakesTheInputReadOnlyAndEnablingMakesItEditable() {
    DefaultEditableInput name = new DefaultEditableInput();
    name.setEnabled(false);
    assertTrue(name.isReadOnly());
    assertFalse(name.isEnabled());
    name.setEnabled(true);
    assertFalse(name.isReadOnly());
    assertTrue(name.isEnabled());
  }
}
