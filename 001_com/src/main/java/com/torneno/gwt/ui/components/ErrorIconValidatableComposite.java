package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.styles.Palette;
import com.torneno.gwt.ui.HasBorderColor;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A Composite class which has a default implementation
 * of the validation-related methods.
 * 
 *
 * @param <V> The value type on which the Composite operates.
 */
public abstract class ErrorIconValidatableComposite<V> extends BaseValidatableComposite<V> {

	@UiField public ErrorIcon errorIcon;
	
	private ArrayList<HasBorderColor> errorElements = new ArrayList<HasBorderColor>();
	private boolean alwaysHideErrorIcon = false;
	/**
	 * Applies the given UiObject to have its borders colored by the default
	 * error-coloring of the component
	 * @param o the object whose border is colored on validation errors
	 */
	protected void addUIObject(HasBorderColor o) {
		errorElements.add(o);
	}
	
	@Override
	protected void initWidget(Widget widget) {
		super.initWidget(widget);
		// Every widget starts with no error shown.
		clearInvalid();
	}

	@Override
	protected void clearValidationMessage() 
	{
		errorIcon.setVisible(false);
		errorIcon.setHTML(new SafeHtmlBuilder().appendHtmlConstant("").toSafeHtml());
		for (HasBorderColor uio : errorElements) {
			// Only borders still showing the failure color are reset. Any other custom border
			// color is left alone.
			if (Palette.failedValidationBorderColor().equals(uio.getBorderColor())) {
				uio.clearBordercolor();
			}
		}
	}

	@Override
	protected void displayValidationMessage(List<GwtValidationMessage> messages) 
	{
		// The message HTML is built even when the icon stays hidden.
		errorIcon.setVisible(!alwaysHideErrorIcon);
		SafeHtmlBuilder builder = new SafeHtmlBuilder();
	
		for (int i = 0; i < messages.size(); ++i) {

			GwtValidationMessage validationMessage = messages.get(i);
			builder.appendHtmlConstant("<p>");
			// Message text is escaped; only the <p> wrappers are raw HTML. One paragraph per
			// message, and an empty list gives empty HTML.
			builder.appendEscaped(validationMessage.getMessage());
			builder.appendHtmlConstant("</p>");
		}
		errorIcon.setHTML(builder.toSafeHtml());
		for (HasBorderColor uio : errorElements) {
			// Every registered element gets the failure border, whatever the number of messages.
			uio.setBorderColor(Palette.failedValidationBorderColor());
		}
	}
	
	public void setAlwaysHideErrorIcon(boolean hide) {
		alwaysHideErrorIcon = hide;
	}
}
