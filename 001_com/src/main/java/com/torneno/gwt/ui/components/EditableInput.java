/*
 * Shows a string value as a label that turns into a text input while being edited. Clicking the
 * label or focusing the input enters edit mode, which copies the label text into the input. Blur
 * or Enter leaves edit mode, which hides and empties the input. The stored value is the label's
 * text. When empty text is set and the value is blank, the label shows that text in the emptyText
 * style and getValue returns "". A displayed validation message marks the widget INVALID and keeps
 * the input open until the message is cleared. Subclasses supply the label, input, style, width,
 * focus and blur behaviour, and must call init() once those exist.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.adapters.DelegatingHasHandlerAdapter;
import com.torneno.gwt.ui.aui.ResourcingValueChangeHandler;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.CssResource;

import java.util.List;

public abstract class EditableInput extends ErrorIconValidatableComposite<String> implements TextInput
{
	/**
	 * Kept in lastValidationState. Only VALID lets setEditMode(false) hide the input, and only
	 * VALID lets setInputVisible clear the input's border color.
	 */
	protected enum ValidationState 
	{
		VALID,
		INVALID
	}

	public interface Style extends CssResource
	{
		String emptyText();
	}
	
	protected abstract GwtInlineLabel getLabel();

	protected abstract TextInput getInput();

	protected abstract Style getStyle();

	protected abstract void setInputWidth(String width);

	/**
	 * toggleVisibility calls this with the cursor position to use: 0 while the empty text is
	 * shown, otherwise the length of the input's value.
	 */
	protected abstract void setFocus(Integer position);

	/**
	 * Called whenever the input is hidden and on Enter key up. The resulting blur is what drives
	 * setEditMode(false).
	 */
	protected abstract void forceBlur();
	
	public EditableInput()
	{		
		// Registered on the input in init(), so the input's DOM events also reach handlers added
		// to this widget.
		handlerAdapter = new DelegatingHasHandlerAdapter(this);
	}
	
	protected void init()
	{
		// Lets the base class color the input's border on validation errors.
		// setInputVisible(false) then starts in label mode with the input collapsed and emptied.
		addUIObject(getInput());
		setInputVisible(false);
		
		// Display input on click
		getLabel().addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event)
			{
				setEditMode(true);
			}
		});
		
		getInput().addFocusHandler(new FocusHandler()
		{
			
			@Override
			public void onFocus(FocusEvent event)
			{
				setEditMode(true);
			}
		});
		
		// Display label on blur
		getInput().addBlurHandler(new BlurHandler()
		{
			@Override
			public void onBlur(BlurEvent event)
			{
				setEditMode(false);
			}
		});
		
		// Remove empty text display on mouse down
		getInput().addMouseDownHandler(new MouseDownHandler()
		{
			@Override
			public void onMouseDown(MouseDownEvent event)
			{
				// Only acts while editing, that is while the label is hidden.
				if (!getLabel().isVisible())
				{
					clearInputInstructionsIfShowingEmptyText();
				}				
			}
		});
		
		
		// Remove empty text display on key down
		getInput().addKeyDownHandler(new KeyDownHandler()
		{
			@Override
			public void onKeyDown(KeyDownEvent e)
			{
				// Any other key clears the empty text on key down, before the character is
				// inserted. Typing therefore replaces the empty text instead of appending to it.
				if (!getLabel().isVisible() 
						&& e.getNativeKeyCode() != KeyCodes.KEY_ESCAPE // esc : Don't reset on escape key press
						&& e.getNativeKeyCode() != KeyCodes.KEY_SHIFT // shift
						&& e.getNativeKeyCode() != KeyCodes.KEY_TAB) // tab
				{
					clearInputInstructionsIfShowingEmptyText();
				}				
			}
		});
		
		// Hide input on enter key press by blurring
		getInput().addKeyUpHandler(new KeyUpHandler()
		{
			@Override
			public void onKeyUp(KeyUpEvent e)
			{
				if (!getLabel().isVisible() && e.getNativeKeyCode() == KeyCodes.KEY_ENTER)
				{
					// Blurring triggers the blur handler above, which calls setEditMode(false).
					forceBlur();
				}
			}
		});
		

		// Track internal validation state
		getInput().addValueChangeHandler(new ValueChangeHandler<String>()
		{
			@Override
			public void onValueChange(final ValueChangeEvent<String> event)
			{
				// Re-evaluated after every input change. setEditMode and setInputVisible read this
				// field instead of calling isValid() again.
				lastValidationState =  (isValid() 
						? ValidationState.VALID 
								: ValidationState.INVALID);
			}
		});
		
		// Forward the input's events to this widget's own handlers
		getInput().addBlurHandler(handlerAdapter);
		getInput().addClickHandler(handlerAdapter);
		getInput().addFocusHandler(handlerAdapter);
		getInput().addKeyDownHandler(handlerAdapter);
		getInput().addKeyUpHandler(handlerAdapter);
		// The input's value changes go through ResourcingValueChangeHandler rather than through
		// handlerAdapter.
		getInput().addValueChangeHandler(new ResourcingValueChangeHandler<String>(getInput(), this));
	}

	protected void setInputVisible(boolean visible)
	{
		// The input is never removed from the page. It is hidden by shrinking it to zero width
		// with a transparent border.
		getLabel().setVisible(!visible);

		if (visible)
		{
			// Ensure input has proper details
			if (lastValidationState.equals(ValidationState.VALID))
			{
				// An invalid input keeps its error border color.
				getInput().clearBordercolor();
			}
			// width is null until setWidth has been called.
			setInputWidth(width);
		}
		else
		{
			forceBlur();
			getInput().setBorderColor(TRANSPARENT);
			setInputWidth("0");
			getInput().setValue("");
		}
	}

	protected void setEditMode(boolean editMode)
	{
		/**
		 * Do NOT allow edits of readonly inputs.
		 */
		if (editMode && readOnly)
		{
			// Entering edit mode on a read-only input is refused. Leaving edit mode is still
			// allowed.
			return;
		}

		/**
		 * Toggle editMode only if it differs from visibility
		 * - Ensures widget does not lose focus after updating value
		 * - Ensures widget does not respond to focus events if invisible
		 */
		if (editMode ^ getLabel().isVisible()) {
			// For example, a focus event while already editing gives true ^ false = true and
			// returns here. The input text and cursor are therefore not reset.
			return;
		}
		
		/**
		 * Always set value before re-visible
		 */
		if (editMode)
		{
			if (emptyTextMode)
			{
				// The empty text is shown in the input until the first mouse down or key down
				// clears it.
				getInput().setValue(emptyText);
				getInput().addStyleName(getStyle().emptyText());
			}
			else
			{
				getInput().setValue(getLabel().getText());
				getInput().removeStyleName(getStyle().emptyText());
			}
		}
		else if (!emptyTextMode && !StringUtils.isBlank(emptyText))
		{
			// Leaving edit mode with a blank input switches to empty-text mode, but only when
			// empty text is configured.
			emptyTextMode = StringUtils.isBlank(getInput().getValue());
		}
		
		/**
		 * Never change visibility of invalid inputs
		 */
		if (editMode || lastValidationState.equals(ValidationState.VALID))
		{
			// Entering edit mode always shows the input. Leaving it only hides the input while
			// VALID, so the label stays hidden during an error.
			toggleVisibility(editMode);
		}
	}
		
	private void toggleVisibility(final boolean showTextInput)
	{
		getLabel().setVisible(!showTextInput);
		setInputVisible(showTextInput);
		
		if (showTextInput)
		{
			// For example, the value "abc" gives setFocus(3), placing the cursor at the end.
			setFocus(Integer.valueOf(emptyTextMode ? 0 : getInput().getValue().length()));
		}
	}
	
	private void clearInputInstructionsIfShowingEmptyText()
	{
		// clear input on change, if input is empty text
		if (emptyTextMode) {
			// Runs at most once per edit, because emptyTextMode becomes false here.
			getInput().setValue("");
			getInput().removeStyleName(getStyle().emptyText());
			emptyTextMode = false;
		}
	}
	
	@Override
	public void setStyleName(String styleName)
	{
		// Adds the style to both widgets and keeps any existing style names.
		getLabel().addStyleName(styleName);
		getInput().addStyleName(styleName);
	}

	@Override
	public void setValue(String value)
	{
		// Updates the label without firing a ValueChangeEvent.
		setValue(value, false);
	}

	public void setMaxLength(String maxLength)
	{
		try
		{
			// A non-numeric string such as "abc" is ignored and leaves the max length unchanged.
			// "20" sets it to 20.
			getInput().setMaxLength(Integer.parseInt(maxLength));
		}
		catch (NumberFormatException e)
		{
		}
	}
	
	public void setTitleInstructions(final String titleInstructions)
	{
		// A read-only widget only accepts a blank title. This lets setReadOnly clear the tooltip
		// while blocking new instructions.
		if (!readOnly || StringUtils.isBlank(titleInstructions))
		{
			getLabel().setTitle(titleInstructions);
		}
	}

	@Override
	public void setWidth(String width)
	{
		// Only stored here. It takes effect the next time setInputVisible(true) runs.
		this.width = width;
	}

	@Override
	public String getValue()
	{
		// The empty text is never reported as a value.
		if (emptyTextMode) {
			return "";
		}
		
		// The value is the label text, not whatever is currently typed in the input.
		return getLabel().getText();
	}

	@Override
	public void setValue(final String value, final boolean fireEvents)
	{
		final String oldValue = getLabel().getText();
		// autoTrim defaults to true.
		final String newValue = autoTrim ? StringUtils.trim(value) : value;

		setLabelText(newValue);

		if (fireEvents)
		{
			// Fires only when the old and new strings differ.
			ValueChangeEvent.fireIfNotEqual(this, oldValue, newValue);
		}
	}

	@Override
	public int getTabIndex()
	{
		return getInput().getTabIndex();
	}

	@Override
	public void setAccessKey(final char key)
	{
		getInput().setAccessKey(key);
	}

	@Override
	public void setFocus(boolean focused)
	{
		// Toggle edit mode using setFocus since the UI normally handles focus/blur
		setEditMode(focused);
	}

	@Override
	public void setTabIndex(final int index)
	{
		getInput().setTabIndex(index);
	}

	@Override
	public void setReadOnly(final boolean readOnly)
	{		
		boolean oldValue = this.readOnly;
		this.readOnly = readOnly;

		// Repeating the current state does nothing, so the title is not cleared again.
		if (oldValue == this.readOnly) {
			return;
		}
		
		getInput().setEnabled(!readOnly);

		// when setting to read-only, clear or reset title instruction
		if (readOnly)
		{
			setTitleInstructions("");
		}
	}

	@Override
	public boolean isReadOnly()
	{
		return readOnly;
	}

	@Override
	protected void displayValidationMessage(List<GwtValidationMessage> validationMessages)
	{
		super.displayValidationMessage(validationMessages);
		// The state is set to INVALID before setEditMode(true). That shows the input, and
		// setInputVisible then keeps the error border.
		lastValidationState = ValidationState.INVALID;
		setEditMode(true);
	}
	
	@Override
	protected void clearValidationMessage()
	{
		super.clearValidationMessage();
		lastValidationState = ValidationState.VALID;
		// Hides the input and shows the label again.
		setInputVisible(false);
	}
	
	@Override
	public String getEmptyText()
	{
		return emptyText;
	}

	@Override
	public void setEmptyText(String value)
	{
		emptyText = value;
		// getValue still reflects the previous empty-text state. A blank value is therefore
		// re-rendered with the new empty text.
		setLabelText(getValue());
	}

	/**
	 * emptyTextMode is only set true here when empty text is configured. Without it, the label shows
	 * the raw value.
	 */
	private void setLabelText(String value)
	{
		if (StringUtils.isBlank(emptyText))
		{
			// No provided empty text
			getLabel().removeStyleName(getStyle().emptyText());
			// Clears empty-text mode because no empty text is configured.
			getLabel().setText(value);
			emptyTextMode = false;
		}
		else if (StringUtils.isBlank(value))
		{
			// Empty value and provided empty text
			getLabel().addStyleName(getStyle().emptyText());
			getLabel().setText(emptyText);
			emptyTextMode = true;
		}
		else
		{
			// Non-empty value and provided empty text
			getLabel().removeStyleName(getStyle().emptyText());
			getLabel().setText(value);
			emptyTextMode = false;
		}
	}
	
	@Override
	public void setAutoTrim(boolean autoTrim)
	{
		this.autoTrim = autoTrim;
	}
	
	@Override
	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler)
	{
		// Handlers are added to this widget. The input's own events reach them through
		// handlerAdapter, registered in init().
		return addHandler(handler, ValueChangeEvent.getType());
	}

	@Override
	public HandlerRegistration addFocusHandler(FocusHandler handler)
	{
		return addHandler(handler, FocusEvent.getType());
	}

	@Override
	public HandlerRegistration addBlurHandler(BlurHandler handler)
	{
		return addHandler(handler, BlurEvent.getType());
	}

	@Override
	public HandlerRegistration addKeyDownHandler(KeyDownHandler handler)
	{
		return addHandler(handler, KeyDownEvent.getType());
	}

	@Override
	public HandlerRegistration addKeyUpHandler(KeyUpHandler handler)
	{
		return addHandler(handler, KeyUpEvent.getType());
	}
	
	@Override
	public void setCursorPos(int pos)
	{
		getInput().setCursorPos(pos);
	}

	@Override
	public void setMaxLength(int length)
	{
		getInput().setMaxLength(length);
	}

	/**
	 * Both methods map onto the inverse of the read-only flag: isEnabled returns !isReadOnly(), and
	 * setEnabled(true) makes the input editable.
	 */
	@Override
	public boolean isEnabled()
	{
		return !isReadOnly();
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		setReadOnly(!enabled);
	}

	protected boolean isDisplayingEmptyText()
	{
		// Lets subclasses tell the empty text apart from a real value held in the label.
		return emptyTextMode;
	}
	
	private final DelegatingHasHandlerAdapter handlerAdapter;
	
	protected String emptyText;
	/**
	 * Set true only by setLabelText and by leaving edit mode with a blank input. It is cleared by
	 * setLabelText or by the first click or keystroke while editing.
	 */
	protected boolean emptyTextMode = false;
	private boolean autoTrim = true;
	protected ValidationState lastValidationState = ValidationState.VALID;
	protected String width;
	protected boolean readOnly;

	/**
	 * Border color used while the input is hidden.
	 */
	protected static final String TRANSPARENT = "transparent";
}
