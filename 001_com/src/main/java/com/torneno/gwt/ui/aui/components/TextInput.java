/*
 * Text box used as the editing widget of text fields. It passes each text given to setText to an
 * SAILOnChangeEventPreservation before the box itself changes. It switches between password and
 * plain entry through the type attribute, aligns its text, supplies an id for label association
 * and registers itself with the focus service.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.textbox.TalsatraTextBox;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.user.client.DOM;

public class TextInput extends TalsatraTextBox implements TextInputArchetype {

  private final SAILOnChangeEventPreservation<String, TextInput> onChangePreservation;
  public TextInput() {
    setStylePrimaryName("aui-TextInput");
    onChangePreservation = new SAILOnChangeEventPreservation<String, TextInput>(this);
  }

  /**
   * Masking sets the type to password and turns autocomplete off; unmasking restores type text
   * with autocomplete on.
   */
  public void setMasked(boolean masked) {
    if (masked) {
      getElement().setAttribute("type", "password");
      getElement().setAttribute("autocomplete", "off");
    } else {
      getElement().setAttribute("type", "text");
      getElement().setAttribute("autocomplete", "on");
    }
  }

  public boolean isMasked(){
    // The state is read back from the type attribute, so a password type set by other code on the
    // element also counts as masked.
    return "password".equals(getElement().getAttribute("type"));
  }

  @Override
  public void setText(String text) {
    onChangePreservation.setValue(text);
    super.setText(text);
  }

  @Override
  public void setAlign(ClientAlign align) {
    align.setTextAlign(this.getElement());
  }

  @Override
  public String getLabelForId() {
    // An id that is null, empty or only whitespace is replaced by a new unique DOM id written onto
    // the element, so later calls return that same id.
    String inputId = getElement().getId();
    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(inputId))) {
      inputId = DOM.createUniqueId();
      getElement().setId(inputId);
    }
    return inputId;
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // an InputFieldFocusHandler will set focus so that the cursor is set at the end of the text box
    focusService.add(new InputFieldFocusHandler(this));
  }
}
