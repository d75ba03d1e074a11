package com.torneno.gwt.ui.components;

import com.torneno.suiteapi.type.NamedTypedValue;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps an instance of the native {@code ExpressionEditor}.
 * Provides a {@link Handler interface} to communicate between the jsNative 
 * expression editor and the server/data.
 *
 */
public final class LegacyExpressionEditor {
	/**
	 * One shared invisible modal glass panel is used by every editor instance.
	 */
	private final static PopupPanel GLASS_PANEL = createGlassPanel();
	
	// We'll capture a list of the DOM elements that are already declared  as parts of excludeFromGlassEffect
	// so we can avoid adding them again if a new ExpressionEditor is instantiated while this one is still on the screen
	// otherwise this would result into adding the same one twice
	private final static Set<Element> excludeFromGlassEffect = new HashSet<Element>();
	
	
	private Handler handler;
	private JavaScriptObject jsExpressionEditor;
	private Element domContainer;
	private boolean released;
	
	
	public LegacyExpressionEditor(Handler handler) {
		// The native editor is created before the handler is set, so its callbacks must not run
		// during construction.
		jsExpressionEditor = create();
		this.handler = handler;
	}
	
	
	
	public void open() {
		guard();
		
		// The glass is shown before the native editor opens so clicks outside it are blocked.
		GLASS_PANEL.show();
		openNative(jsExpressionEditor);
	}
	private native void openNative(JavaScriptObject jse) /*-{
		jse.open();
	}-*/;
	
	public void release() {
		guard();
		
		// Remove the Expression Editor elements from the Glass effect
		GLASS_PANEL.removeAutoHidePartner(domContainer);
		excludeFromGlassEffect.remove(domContainer);
		
		// Release the handler and prepare for garbage collection
		this.handler = null;
		jsExpressionEditor = null;
		domContainer = null;
		// After this, every guarded method throws, so an instance cannot be reopened.
		released = true;
	}
	
	private native JavaScriptObject create() /*-{
		var self = this;
		
		return new $wnd.ExpressionEditor(function() { return self.@com.torneno.gwt.ui.components.LegacyExpressionEditor::getExpression()(); },
										 function(expr) { self.@com.torneno.gwt.ui.components.LegacyExpressionEditor::setExpression(Ljava/lang/String;)(expr); },
										 function() { return self.@com.torneno.gwt.ui.components.LegacyExpressionEditor::getDataContext()(); },
										 function() { self.@com.torneno.gwt.ui.components.LegacyExpressionEditor::onRendered()(); },
										 function() { self.@com.torneno.gwt.ui.components.LegacyExpressionEditor::onClose()(); });
	}-*/;
	
	// Called by JSNI when the Expression Editor's DOM is rendered to the page
	private void onRendered() {
		// The editor's DOM is found by a fixed element id, so only one such container is expected
		// on the page.
		domContainer = Document.get().getElementById("asiContainer");
		
		if (domContainer == null)
			throw new IllegalStateException("No Expression Editor's DOM was found");
		
		// Only add the new container
		if (!excludeFromGlassEffect.contains(domContainer)) {
			GLASS_PANEL.addAutoHidePartner(domContainer);
			excludeFromGlassEffect.add(domContainer);
		}
	}
	
	// Called by JSNI when the Expression Editor's close function is invoked
	private void onClose() {
		// Hide the popup
		GLASS_PANEL.hide(true);
	}
	
	// Called by JSNI when the jsExpressionEditor wants to set the expression
	private void setExpression(String expression) {
		guard();
		
		handler.setExpression(expression);
	}
	
	// Called by JSNI when the jsExpressionEditor wants to get the expression
	private String getExpression() {
		guard();
		
		return handler.getExpression();
	}
	
	// Called by JSNI when the jsExpressionEditor wants to get the data context
	private JavaScriptObject getDataContext() {
		guard();
		
		NamedTypedValue[] dataContext = handler.getDataContext();
		
		// A null context is passed through as null rather than an empty array.
		if (dataContext == null)
			return null;
		
		JSONArray array = new JSONArray();
		
		for (NamedTypedValue ntv : dataContext) {
			JSONObject object = new JSONObject();
			object.put("name", new JSONString(ntv.getName()));
			// Instance types are sent as JSON numbers; a null name or type throws here.
			object.put("type", new JSONNumber(ntv.getInstanceType().longValue()));
			array.set(array.size(), object);
		}
		
		return array.getJavaScriptObject();
	}
	
	private void guard() {
		if (released)
			throw new IllegalStateException("This Expression Editor instance has ben released and cannot be reused");
	}
	
	
	private static PopupPanel createGlassPanel() {
		PopupPanel glassPanel = new PopupPanel(false);
		glassPanel.setModal(true);
		glassPanel.setGlassEnabled(true);
		// Zero size, top-left and hidden: only the modal glass behind it is visible.
		glassPanel.setPixelSize(0, 0);
		glassPanel.setPopupPosition(0, 0);
		glassPanel.getElement().getStyle().setVisibility(Style.Visibility.HIDDEN);
		
		return glassPanel;
	}
	
	
	
	public static interface Handler {
		void setExpression(String expression);
		String getExpression();
		NamedTypedValue[] getDataContext();
	}
}
