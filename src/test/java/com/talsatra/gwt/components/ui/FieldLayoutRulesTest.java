/*
 * Tests, under the GwtMockito runner so widgets can be built without a browser, how validation
 * reaches a field's layout and how read-only mode affects the required and validation state. Three
 * tests drive a minimal TextField through a validator, a forced invalid message and messages set
 * through the ValidationMessage interface. The last test drives a ReadOnlyEditFieldLayoutPanel
 * over an edit layout and a read-only layout.
 */
package com.talsatra.gwt.components.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.readonly.ReadOnlyEditFieldLayoutPanel;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.torneno.type.cdt.ValidationMessage;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rules a field layout holds: validation messages, and the required and read-only states.
 */
@RunWith(GwtMockitoTestRunner.class)
public class FieldLayoutRulesTest {

  /** A text field as the first commit's fields are built: a value checked by a validator. */
  static class TextField extends ValidatingFieldLayoutComponentImpl<String> {
    /**
     * Held only here; the setters fire no events and addValueChangeHandler returns null, so the
     * tests call validate themselves after changing the value.
     */
    private String value;

    TextField() {
      super(FieldLayout.ClientLabelPosition.ABOVE);
    }

    @Override
    protected FieldLayout.Type type() {
      return FieldLayout.Type.BASE;
    }

    @Override
    protected FieldLayout.InstructionsPosition instructionsPosition() {
      return FieldLayout.InstructionsPosition.BOTTOM;
    }

    @Override
    public void setWidget(Widget widget) {
    }

    @Override
    public String getValue() {
      return value;
    }

    @Override
    public void setValue(String newValue) {
      value = newValue;
    }

    @Override
    public void setValue(String newValue, boolean fireEvents) {
      value = newValue;
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
      return null;
    }
  }

  /**
   * Fails for both null and the empty string, so a new TextField, whose value starts as null,
   * fails validation.
   */
  private static final Validator<String> REQUIRED = new Validator<String>() {
    @Override
    public GwtValidationMessage validate(String value) {
      return value == null || value.isEmpty() ? new GwtValidationMessage("A value is required") : null;
    }
  };

  @Test
  public void validationMessagesShowInTheLayoutUntilTheValueIsValid() {
    TextField field = new TextField();
    field.setValidator(REQUIRED);

    // With no value, validate returns false and the layout holds exactly the one message from
    // REQUIRED. The list comparison relies on GwtValidationMessage being equal by content.
    assertFalse(field.validate());
    assertEquals(Arrays.asList(new GwtValidationMessage("A value is required")),
        field.getFieldLayout().getValidationMessages());

    // After a valid value is set, the next validate both returns true and removes the earlier
    // message from the layout.
    field.setValue("x");
    assertTrue(field.validate());
    assertTrue(field.getFieldLayout().getValidationMessages().isEmpty());
  }

  @Test
  public void aFieldForcedInvalidStaysInvalidUntilCleared() {
    TextField field = new TextField();
    field.setValue("x");
    field.setValidator(REQUIRED);
    // The value x would pass REQUIRED, yet the forced message still makes validate fail and is the
    // one the layout shows, until clearInvalid is called.
    field.setInvalid(new GwtValidationMessage("Taken"));

    assertFalse(field.validate());
    assertEquals("Taken", field.getFieldLayout().getValidationMessages().get(0).getMessage());

    field.clearInvalid();
    assertTrue(field.validate());
  }

  @Test
  public void messagesSentWithTheInterfaceMarkTheFieldInvalidAndNoMessagesClearIt() {
    TextField field = new TextField();
    ValidationMessage required = Mockito.mock(ValidationMessage.class);
    Mockito.when(required.getMessage()).thenReturn("A value is required");

    // Messages passed this way mark the field invalid like a forced message, and passing an empty
    // list clears that state.
    field.setValidationMessages(Arrays.asList(required));
    assertFalse(field.validate());
    assertEquals("A value is required", field.getFieldLayout().getValidationMessages().get(0).getMessage());

    field.setValidationMessages(Collections.<ValidationMessage>emptyList());
    assertTrue(field.validate());
    assertTrue(field.getFieldLayout().getValidationMessages().isEmpty());
  }

  @Test
  public void aReadOnlyFieldShowsNoRequiredMarkAndNoValidation() {
    FieldLayout edit = new FieldLayout();
    FieldLayout readOnly = new FieldLayout();
    ReadOnlyEditFieldLayoutPanel panel = new ReadOnlyEditFieldLayoutPanel(edit, readOnly, new String[0]);
    panel.setRequired(true);
    assertTrue(edit.isRequired());

    panel.setValidationStyle(Arrays.asList(new GwtValidationMessage("Bad")));
    // Going read-only drops the required mark and the messages already set, and messages set while
    // read-only are not kept on the edit layout.
    panel.setReadOnly(true);
    assertTrue(panel.isReadOnly());
    assertFalse(edit.isRequired());
    assertTrue(edit.getValidationMessages().isEmpty());

    panel.setValidationStyle(Arrays.asList(new GwtValidationMessage("Ignored")));
    assertTrue(edit.getValidationMessages().isEmpty());

    // Leaving read-only brings the required mark back, so the panel keeps the required state apart
    // from the layout.
    panel.setReadOnly(false);
    assertTrue(edit.isRequired());
  }
}
