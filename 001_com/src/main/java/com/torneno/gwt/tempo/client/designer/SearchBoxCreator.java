/*
 * Creates and maintains a SailSearchBox for a SearchBox configuration. The constructor sets the
 * placeholder and edit state and adds a blur handler, recording its registration so destroy0 can
 * remove it. rebuild0 installs an Enter-triggered reevaluation that turns the text into a string
 * TypedValue. It then reloads the model value unless the value is preserved and applies the
 * padding option. updateWithEquivalentModel0 always reloads the value. Model values reach the
 * widget through valueCallback and setValue.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.SearchBox;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class SearchBoxCreator extends ComponentCreator<Component, SearchBox> {

   private final SailSearchBox searchBox;
   private final ReevaluationStrategyHandler<SailSearchBox, String> reevaluationStrategyHandler;
   private ArrayList<HandlerRegistration> registrations = new ArrayList<HandlerRegistration>();
   /**
    * Read through Boolean.valueOf, so only the text "true", in any case, turns padding on; a
    * missing attribute gives false.
    */
   static final QName PADDING_ABOVE = new QName("paddingAbove");

   public SearchBoxCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<Component, SearchBox> model) {
      this(store, eventBus, model, new SailSearchBox());
   }

   @VisibleForTesting
   protected SearchBoxCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<Component, SearchBox> model, SailSearchBox sailSearchBox) {
      super(store, eventBus, model);
      this.searchBox = sailSearchBox;
      // The reevaluation handler is bound to this same box, so rebuild0 only sets its strategy.
      this.reevaluationStrategyHandler = new ReevaluationStrategyHandler<>(searchBox);
      setupSearchBox(searchBox);
   }

   @VisibleForTesting
   protected void setupSearchBox(SailSearchBox searchBox) {
      searchBox.setPlaceholder(model.getConfiguration().getPlaceholder());
      handleIsComponentBeingEdited(searchBox, isComponentBeingEdited);
      // Kept in registrations so destroy0 can detach the handler.
      registrations.add(searchBox.addBlurHandler(getBlurHandler()));
   }

   @Override
   public void build0() {
      // nothing
   }

   @Override
   public void rebuild0(boolean preserveValue) {
      reevaluationStrategyHandler.setReevaluationStrategy(RefreshAfterMode.ENTER, model, new Function<SailSearchBox, TypedValue>() {
         @Override
         public TypedValue apply(SailSearchBox input) {
            return valueForModel(input);
         }
      });
      // With preserveValue true, the text the user typed is left in place instead of being
      // overwritten by the model value.
      if (!preserveValue) {
         model.getValue(valueCallback());
      }
      paddingAbove();
   }

   private void paddingAbove() {
      if (Boolean.valueOf(getForeignAttribute(PADDING_ABOVE))) {
         searchBox.paddingAbove();
      }
   }

   @Override
   public void destroy0() {
      // Removes every recorded handler in one batch, then clears the list so a second destroy0
      // removes nothing.
      final HandlerRegistration batchedRegistrations = Events.batch(registrations.toArray(new HandlerRegistration[registrations.size()]));
      batchedRegistrations.removeHandler();
      registrations.clear();
   }

   protected TypedValue valueForModel(SailSearchBox input) {
      // The raw box text is sent as a string value; an empty box sends an empty string.
      return new TypedValue(TalsatraTypeLong.STRING, input.getValue());
   }

   @Override
   public void updateWithEquivalentModel0(ComponentModel<Component, SearchBox> model) {
      model.getValue(valueCallback());
   }

   @Override
   public void setValue(Object value) {
      // The model value must be a String; any other type throws ClassCastException.
      searchBox.setValue((String)value);
   }

   private ComponentModel.ValueCallback valueCallback() {
      return new ComponentModel.ValueCallback() {
         @Override
         public void onValueReady(Object value) {
            SearchBoxCreator.this.setValue(value);
         }
      };
   }

   @VisibleForTesting
   protected BlurHandler getBlurHandler() {
      return new BlurHandler() {
         @Override
         public void onBlur(BlurEvent event) {
            // Leaving the box ends the editing state set up by handleIsComponentBeingEdited.
            isComponentBeingEdited.set(false);
         }
      };
   }

   @Override
   public SailSearchBox getComponent() {
      return searchBox;
   }
}
