/*
 * A suggest-field picker whose inner suggest input is built without its default selection handler,
 * so the code that creates it binds selections to its model. Most methods hand work to the shared
 * suggestInput or to the field layout (secondary actions, help tooltip, focus registration). The
 * widget keeps its own list of resize handlers, which onResize calls in turn, and a forceLTR flag
 * that is copied to the input. showSuggestionList waits for attachment when it has to, and
 * unloading hides any open suggestions.
 */
package com.torneno.gwt.tempo.client.designer.pickerfield;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.framework.CanForceLTR;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelImpl;
import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.ui.aui.components.SuggestField;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.common.collect.Lists;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.TextBoxBase;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * A Standard AUI Picker Field widget.  This class differs from @{link SuggestField} in that it does not bind any selection handler, allowing the creator of this field to bind this field to the model before selections are added.
 */
@SailSelectionCompatible
class PickerFieldWidget extends SuggestField<String> implements PickerFieldArchetype, CanForceLTR {
	/**
	 * Holds the value from the last forceLTR call so isForcedLTR can report it; starts false.
	 */
	private boolean forceLTR;
	/**
	 * Filled by addResizeHandler and walked by onResize.
	 */
	private List<RequiresResize> resizeHandlers = Lists.newArrayList();

	/**
	 * Builds a PickerField
	 */
	PickerFieldWidget(SuggestInput.TypedSuggestOracle<String> oracle, SelectionRenderer<String> selectedItemRenderer,
			SelectionPanelImpl<String> selectionPanel, SuggestInputArchetype.InputMode inputMode, FieldLayout.ClientLabelPosition labelPosition) {
		// The inner input is built here from the same oracle, mode and renderer given to the
		// superclass, plus the supplied selection panel and no default selection handler.
		super(oracle, selectedItemRenderer, inputMode, new SuggestInput.Builder(oracle, inputMode, selectedItemRenderer).selectionPanel(selectionPanel)
				.dontBindDefaultSelectionHandler().build(), labelPosition);

		forceLTR = false;
	}

	public void setSearchTerm(String searchTerm) {
		// Clearing is suspended until the input next gains focus, and only then is the term set.
		suggestInput.disableClearUntilNextFocus();
		suggestInput.setSearchTerm(searchTerm);
	}

	public Widget getSuggestInput() {
		return suggestInput;
	}

	/**
	 * Sets whether or not to automatically scroll <em>suggestions</em> panel to top when suggestions are displayed.
	 */
	public void setAutoVerticalScrollSuggestions(boolean autoVerticalScrollSuggestions) {
		suggestInput.setAutoVerticalScrollSuggestions(autoVerticalScrollSuggestions);
	}

	public void showSuggestionList() {
		// When not yet attached, showing waits for the attach event; that handler is never
		// removed, so each later attach shows the list again.
		if (suggestInput.isAttached()) {
			suggestInput.showSuggestionList();
		} else {
			suggestInput.addAttachHandler(new AttachEvent.Handler() {
				@Override
				public void onAttachOrDetach(AttachEvent event) {
					if (event.isAttached()) {
						suggestInput.showSuggestionList();
					}
				}
			});
		}
	}

	@Override
	public void setRemoveOnly(boolean removeOnly) {
		suggestInput.setRemoveOnly(removeOnly);
	}

	@Override
	protected void onUnload() {
		super.onUnload();
		// Hides any open suggestion list after the superclass unload.
		suggestInput.hideSuggestions();

	}

	@Override
	public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
		// The input's focusable elements are registered before the field layout's.
		suggestInput.registerFocusableElements(focusService);
		getFieldLayout().registerFocusableElements(focusService);
	}

	public TextBoxBase getTextBox() {
		return suggestInput.getInnerTextBox();
	}

	@Override
	public HandlerRegistration addBlurHandler(BlurHandler handler) {
		return suggestInput.addBlurHandler(handler);
	}

	/**
	 * Sets whether the suggestInput should suggest the rest of a typed word with highlighted text.
	 */
	public void setHasInlineChoices(boolean hasInlineChoices) {
		suggestInput.setHasInlineChoices(hasInlineChoices);
	}

	@Override
	public void forceLTR(boolean forceLTR) {
		this.forceLTR = forceLTR;
		// Keeps the flag locally and passes it on to the input.
		this.suggestInput.forceLTR(forceLTR);
	}

	public boolean isForcedLTR() {
		return forceLTR;
	}

	/**
	 * Adds a click handler to the pulldown button of the suggest input.
	 */
	public void addPulldownButtonClickHandler(ClickHandler clickHandler) {
		suggestInput.addPulldownButtonClickHandler(clickHandler);
	}

	/**
	 * A suggestion whose display text is the widget's toString and whose backing value is the
	 * identifier; its replacement string is always null.
	 */
	static class SAILSuggestion implements SuggestInput.TypedSuggestOracle.TypedSuggestion<String> {
		private final String identifier;
		private final Component widget;

		SAILSuggestion(String identifier, Component widget) {
			this.identifier = identifier;
			this.widget = widget;
		}

		public String getDisplayString() {
			return widget.asWidget()
					.toString();
		}

		@Override
		public String getBackingObject() {
			return identifier;
		}

		public String getReplacementString() {
			return null;
		}
	}


	@Override
	public boolean isValidSecondaryActionStyle(String styleName) {
		return CommonSecondaryActionUtils.isCommonSecondaryActionStyle(styleName);
	}

	@Override
	public void addSecondaryAction(Component action, String styleName) {
		// The two-argument form delegates with a null tooltip.
		addSecondaryAction(action, styleName, null);
	}

	@Override
	public void addSecondaryAction(Component action, String styleName, String tooltip) {
		CommonSecondaryActionUtils.addCommonIconAction(getFieldLayout(), action, styleName, tooltip);
	}

	@Override
	public void clearSecondaryActions() {
		getFieldLayout().clearSecondaryActions();
	}

	public void onBeforeValueSubmission() {
		suggestInput.onBeforeValueSubmission();
	}

	public HandlerRegistration addResizeHandler(final RequiresResize handler) {
		resizeHandlers.add(handler);
		return new HandlerRegistration() {
			@Override
			public void removeHandler() {
				// Removal goes by equality and drops the first matching entry, so a handler added
				// twice needs two removals.
				resizeHandlers.remove(handler);
			}
		};
	}

	@Override
	public void onResize() {
		// Handlers run in the order they were added.
		for (RequiresResize resizeHandler : resizeHandlers) {
			resizeHandler.onResize();
		}
	}
	
  @Override
  public void setPlaceholder(String placeholder) {
    Element textBox = getTextBox().asWidget().getElement();
    // The placeholder is shown only while the input value is empty; with a value present the
    // attribute and the userPlaceholder class are removed and the given text is ignored, so the
    // check happens again on each call.
    if (suggestInput.getValue().isEmpty()) {
      textBox.setAttribute("placeholder", placeholder);
      textBox.addClassName("userPlaceholder");
      // Sizes the input to fit the placeholder text.
      suggestInput.setPlaceholderWidth(placeholder);
    } else {
      textBox.removeAttribute("placeholder");
      textBox.removeClassName("userPlaceholder");
    }
  }

	/**
	 * Both tooltip methods act on the field layout's help tooltip.
	 */
	public void removeHelpTooltip() {
		getFieldLayout().removeHelpTooltip();
	}
	
	@Override
	public void setHelpTooltip(String text) {
		getFieldLayout().setHelpTooltip(text);
	}
}
