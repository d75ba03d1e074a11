/*
 * A text box styled as a search box that sets its CSS classes and debug id at construction. It
 * registers itself for focus handling through an input-field focus handler and writes placeholders
 * straight onto the element. paddingAbove is an optional extra style, applied by callers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SearchBoxStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasPlaceholder;
import com.talsatra.gwt.components.ui.textbox.TalsatraTextBox;

public class SailSearchBox extends TalsatraTextBox implements Component, IsFocusable, HasPlaceholder {

   public static final String DEBUG_ID = "searchBox";
   private static final SearchBoxStyle SEARCH_BOX_STYLE = SailResources.SAIL_USER_CSS.searchBoxStyle();

   public SailSearchBox() {
      super();
      setStylePrimaryName("aui-TextInput");
      setStyleName(SEARCH_BOX_STYLE.searchBox());
      addStyleName(SEARCH_BOX_STYLE.searchBoxMain());
      addStyleName(SEARCH_BOX_STYLE.searchIcon());

      ensureDebugId(DEBUG_ID);
   }

   @Override
   public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
      // Focus is managed by wrapping this box in an InputFieldFocusHandler.
      focusService.add(new InputFieldFocusHandler(this));
   }

   @Override
   public void setPlaceholder(String placeholder) {
      // The text goes in the DOM placeholder attribute, so the browser shows it only while the box
      // is empty.
      asWidget().getElement().setAttribute("placeholder", placeholder);
   }

   /**
    * Only adds the class; nothing here removes it, so repeated calls keep the padding.
    */
   public void paddingAbove() {
      addStyleName(SEARCH_BOX_STYLE.paddingAbove());
   }
}
