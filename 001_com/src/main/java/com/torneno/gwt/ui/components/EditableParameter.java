/*
 * Shows a value through a decorator widget and edits it in a modal popup holding an editor. The
 * value is stored here and mirrored into the decorator on every setValue. Clicking the main panel
 * opens the popup unless read-only. The popup is created on first use and re-attaches the editor
 * each time it opens. Save accepts the editor's value when it validates or when invalid values are
 * allowed, firing a ValueChangeEvent. Cancel clears the editor's invalid state and fires a
 * CancelEvent, which the editor itself receives because the constructor registers it as a cancel
 * handler.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.styles.Styling;
import com.torneno.gwt.ui.aui.components.Validate;
import com.torneno.gwt.ui.events.CancelEvent;
import com.torneno.gwt.ui.events.CancelHandler;
import com.torneno.gwt.ui.events.HasCancelHandlers;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.uibinder.client.UiTemplate;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.Widget;

public class EditableParameter<E extends EditableParameter.Editor<T>, D extends EditableParameter.Decorator<T>, T>
	extends Composite
	implements HasValue<T>, HasCancelHandlers, HasReadOnly
{
	public EditableParameter(final E editor, final D decorator)
	{
		this.editor = editor;
		this.decorator = decorator;

		initWidget(binder.createAndBindUi(this));
		// The UiBinder call must come first, because decoratorPanel is only set once binding has
		// run.
		decoratorPanel.add(decorator.asWidget());
		addCancelHandler(editor);
	}

	@UiHandler("mainPanel")
	void onMainPanelClicked(final ClickEvent event)
	{
		if (!readOnly) {
			showEditor();
		}
	}

	public void showEditor()
	{
		if (readOnly) {
			return;
		}

		//lazy instantiation of the dialog
		if (editorDialog == null) {
			// Created on the first showEditor call and reused after that.
			editorDialog = new EditorDialog();
		}

		// Reloads the stored value each time. Edits that were never saved are not carried into the
		// next opening.
		editor.setValue(value);
		// Showing the popup runs the overridden show(), which re-attaches the editor.
		editorDialog.showRelativeTo(mainPanel);
	}

	public void setAllowInvalidValue(final boolean allowInvalid)
	{
		this.allowInvalid = allowInvalid;
	}

	public boolean getAllowInvalidValue()
	{
		return allowInvalid;
	}

	@Override
	public T getValue()
	{
		return value;
	}

	@Override
	public void setValue(final T value)
	{
		setValue(value, false);
	}

	@Override
	public void setValue(final T newValue, final boolean fireEvents)
	{
		// The decorator is updated even when no event is fired.
		decorator.setValue(newValue);
		final T oldValue = value;
		value = newValue;
		if (fireEvents) {
			ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
		}
	}

	@Override
	public boolean isReadOnly()
	{
		return readOnly;
	}

	@Override
	public void setReadOnly(final boolean readOnly)
	{
		this.readOnly = readOnly;
		getDecorator().setReadOnly(readOnly);
	}

	@Override
	public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<T> handler)
	{
		return addHandler(handler, ValueChangeEvent.getType());
	}

	@Override
	public HandlerRegistration addCancelHandler(final CancelHandler handler)
	{
		return addHandler(handler, CancelEvent.getType());
	}

	public E getEditor()
	{
		return editor;
	}

	public D getDecorator()
	{
		return decorator;
	}

	private static final EditableParameterEditorBinder editorBinder = GWT.create(EditableParameterEditorBinder.class);

	protected EditorDialog getEditorDialog() {
		return editorDialog;
	}

	class EditorDialog extends PopupPanel
	{
		@UiField
		FlowPanel editorPanel;

		EditorDialog()
		{
			// Auto-hide is off and the popup is modal, so only Save or Cancel closes it.
			super(false, true);
			setModal(true);
			setGlassEnabled(true);
			addStyleName(Styling.Popup.INPUT.toString());
			setWidget(editorBinder.createAndBindUi(this));
		}

		@UiHandler("save")
		void onSaveClicked(final ClickEvent event)
		{
			// With allowInvalid false, the dialog stays open until editor.validate() passes.
			if (allowInvalid || editor.validate()) {
				setValue(editor.getValue(), true);
				hide();
			}
		}

		@UiHandler("cancel")
		void onCancelClicked(final ClickEvent event)
		{
			hide();
			editor.clearInvalid();
			// Fired on the outer widget. Its handlers include the editor, registered in the
			// constructor.
			EditableParameter.this.fireEvent(new CancelEvent());
		}

		@Override
		public void show()
		{
			//re-attach the editor each time the dialog is shown
			editorPanel.clear();
			// Clears leftover error display from the last time the dialog was open.
			editor.clearInvalid();
			editorPanel.add(editor.asWidget());
			super.show();
		}
	}

	@UiTemplate("EditableParameterEditor.ui.xml")
	interface EditableParameterEditorBinder extends UiBinder<HTMLPanel, EditableParameter<?, ?, ?>.EditorDialog>
	{
	}

	public interface Decorator<T>
		extends HasReadOnly
	{
		Widget asWidget();
		void setValue(T value);
	}

	public interface Editor<T>
		extends HasValue<T>, Validate, CancelHandler
	{
		Widget asWidget();
	}

	@UiField
	FocusPanel mainPanel;
	@UiField
	FlowPanel decoratorPanel;

	private E editor;
	private D decorator;
	private T value;
	private EditorDialog editorDialog;
	private boolean allowInvalid;
	private boolean readOnly;

	private static final EditableParameterBinder binder = GWT.create(EditableParameterBinder.class);

	interface EditableParameterBinder extends UiBinder<FocusPanel, EditableParameter<?, ?, ?>>
	{
	}
}
