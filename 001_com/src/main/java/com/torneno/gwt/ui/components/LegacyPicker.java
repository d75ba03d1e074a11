/*
 * Wraps a jQuery asiPicker widget, which lives in its own div, as a GWT Picker. The div is created
 * on the first show, the stored pick and cancel callbacks are pushed to it then, and onUnload
 * removes it again. A show displays an invisible modal glass popup, shows the native picker, then
 * fires an OpenEvent. The handler for that event makes the picker's DOM element an auto-hide
 * partner of the glass. A native pick is turned into a list and passed to the current
 * PickerCallback, then the picker hides. The default callback fires a PickEvent with the first
 * descriptor, so the pickerCreated flag must match the div's lifetime.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.events.PickEvent;
import com.torneno.gwt.ui.events.PickHandler;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.OpenEvent;
import com.google.gwt.event.logical.shared.OpenHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the native picker methods into a Picker that can be displayed
 * 
 * 
 * @param <T> the picked descriptor type
 */
public class LegacyPicker<T extends PickerDescriptor> implements Picker<T>, PickerDisplayer {
	/**
	 * A zero-size hidden popup at 0,0; only its modal glass shows, and that blocks the rest of the
	 * page while the picker is open.
	 */
	private final PopupPanel glasspane;
	
    /**
     * Static counter gives each picker a distinct DOM id, for example talsatraGwtLegacyPickerId0,
     * then ...1.
     */
    private static long counter = 0;
    private static String newId() {
		return "talsatraGwtLegacyPickerId" + counter++;
	}
	/**
	 * Also the DOM id of the div, so every native call selects the widget with '#' plus this
	 * value.
	 */
	private final String id;
	/**
	 * Passed unchanged to asiPicker when the div is first created.
	 */
	private final String config;
	/**
	 * Uses this picker as its source and dispatches both PickEvent and OpenEvent.
	 */
	private final HandlerManager handlerManager;
    
    /**
     * The type that showPicker shows by default.
     */
    private String type;
	/**
	 * Both are set during a show and cleared in hide, so hide can undo exactly what the last show
	 * added.
	 */
	private HandlerRegistration autoHidePartnerHandlerRegistration;
	private Element autoHidePartner;
	
	/**
	 * Kept on the Java side so the callback can be pushed to the div once it exists.
	 */
	private PickerCallbackNative<?> pickerCallbackNative;
	private PickerOnCancelCallback cancelCallback;
	/**
	 * True from creation in showPickerOfType until onUnload; it guards every native call that
	 * needs the div.
	 */
	private boolean pickerCreated = false;

    /**
     * Does not touch the DOM; nothing native exists until the first show.
     */
    public LegacyPicker(String type, String config) {
    	this.handlerManager = new HandlerManager(this);
    	
    	this.id = newId();    	
        
    	this.type = type;
    	this.config = config;
    	
    	// Default pick behaviour; calling setOnPickCallback later replaces it.
    	setOnPickCallback(new PickerCallback<T>() {
			@Override
			public void execute(List<T> descriptors) {
				// Multi-selection is not supported here; only the first descriptor is dispatched
				T descriptor = descriptors.get(0);
				// Reaches the handlers registered through addPickHandler.
				handlerManager.fireEvent(new PickEvent<T>(descriptor));
			}
		});
    	
    	// By default a cancel only hides; setOnCancelCallback wraps a caller's callback so that it
    	// still hides.
    	cancelCallback = new PickerOnCancelCallback() {
			@Override
			public void onCancel() {
				hide();
			}
		};
		
    	glasspane = new PopupPanel(false);
    	
    	glasspane.setModal(true);
    	glasspane.setGlassEnabled(true);
		glasspane.setPixelSize(0, 0);
		glasspane.setPopupPosition(0, 0);
		glasspane.getElement().getStyle().setVisibility(Style.Visibility.HIDDEN);
    }
    
    @Override
	public void onUnload() {
		// Nothing to unload if the picker was never shown.
		if (!pickerCreated) {
			return;
		}
    	
    	// Detaches both callbacks before removing the div; resetting the flag makes the next show
    	// build a new div and push the stored callbacks again.
    	setOnPickCallbackNative(id, null);
    	setOnCancelCallbackNative(id, null);
    	unloadPicker(id);
    	
    	pickerCreated = false;
    }
    private native void unloadPicker(String id) /*-{
		$wnd.$('#'+id).remove();
	}-*/;
    
    /**
     * Appends a new div with this id to the body, then turns it into an asiPicker with the config
     * string.
     */
    private native void createPicker(String id, String config) /*-{
		$wnd.$('<div id="'+id+'"></div>').appendTo("body");
		$wnd.$('#'+id).asiPicker(config);                    
    }-*/;
    
	public void showPicker() {
    	showPickerOfType(type);
    }
    
	/**
	 * The type argument applies to this show only and does not change the type field.
	 */
	public void showPickerOfType(String type) {
    	glasspane.show();
    	    	
    	// Done after the glass is shown but before the native show, so the widget already has its
    	// callbacks when it opens.
    	if (!pickerCreated) {
    		createPicker(id, config);
    		setOnPickCallbackNative(id, pickerCallbackNative);
        	setOnCancelCallbackNative(id, cancelCallback);
    		
    		pickerCreated = true;
    	}
    	    	
    	// Fire the show
    	showPickerOfTypeNative(id, type);
    	
    	// Now that the picker has been showed, pull up the element of its autoHidePartner
    	autoHidePartner = Document.get().getElementById("asiContainer");
    	// With no element whose id is asiContainer, this falls back to the widget's elementToClose
    	// option.
    	if (autoHidePartner == null) {
    		autoHidePartner = getElement();
    	}
    	
    	// Add a listener that registers the picker's DOM as an auto-hide partner once opened
    	autoHidePartnerHandlerRegistration = addOpenHandler(new OpenHandler<Picker<?>>() {
			@Override
			public void onOpen(OpenEvent<Picker<?>> event) {
		    	// Auto-hide is turned off so clicks on the glass do not close it, and the partner
		    	// lets events reach the picker's own DOM through the modal glass.
		    	glasspane.setAutoHideEnabled(false);
		    	if (autoHidePartner != null) {
					glasspane.addAutoHidePartner(autoHidePartner);
		    	}	
			}
		});
    	
    	// Fire our Open event, we're officially open again
    	OpenEvent.fire(this, this);
    }
    
    private native void showPickerOfTypeNative(String id, String type) /*-{
    	$wnd.$('#'+id).asiPicker("show", type);
    }-*/;
    
	/**
	 * Can be called before any show or after onUnload; each step checks that its own state exists.
	 */
	public void hide() {
    	// Only remove the handler registration if one has been set
    	if (autoHidePartnerHandlerRegistration != null) {
    		// Remove it so another one is not registered
    		autoHidePartnerHandlerRegistration.removeHandler();
    		autoHidePartnerHandlerRegistration = null;
    	}
    	if (autoHidePartner != null) {
    		glasspane.removeAutoHidePartner(autoHidePartner);
	    	autoHidePartner = null;
    	}
		
    	// Remove the dynamic create dialog, if present
    	Element createDialog = Document.get().getElementById("createElementDialog");
    	// Removed only if the dialog is still attached.
    	if (createDialog != null && createDialog.getParentNode() != null) {
    	    createDialog.removeFromParent();
    	}
    	
		glasspane.hide(true);
		// The native hide needs the div, which exists only while pickerCreated is true.
		if (pickerCreated) {
			hideNative(id);
		}
    }
    
    private native void hideNative(String id) /*-{
    	$wnd.$('#'+id).asiPicker("hide", true);
    }-*/;
    
    public void setOnPickCallback(final PickerCallback<T> callback) {
    	this.pickerCallbackNative = new PickerCallbackNative<JsPickerDescriptor>() {
			@Override
			public void execute(JsArray<JsPickerDescriptor> descriptors) {
				// An empty selection skips the callback but still hides, so it acts like a close.
				if(descriptors.length() > 0){
					List<PickerDescriptor> descriptorsList = new ArrayList<PickerDescriptor>();
					for (int i = 0; i < descriptors.length(); i++) {
						descriptorsList.add(descriptors.get(i));
					}
					
					// The elements are JsPickerDescriptor overlays; the cast is not checked per
					// element at runtime.
					@SuppressWarnings("unchecked")
					List<T> safeList = (List<T>) descriptorsList;
					callback.execute(safeList);
				}
				hide();
			}
		};
		
		// If the div does not exist yet, showPickerOfType pushes this callback when it creates the
		// div.
		if (pickerCreated) {
			setOnPickCallbackNative(id, pickerCallbackNative);
		}
    }
    
    private native void setOnPickCallbackNative(String id, PickerCallbackNative<? extends JsPickerDescriptor> callback) /*-{
		$wnd.$('#'+id).asiPicker("setOnPickCallback", function(descriptors) {
        	callback.@com.torneno.gwt.ui.components.LegacyPicker.PickerCallbackNative::execute(Lcom/google/gwt/core/client/JsArray;)(descriptors);
        });
    }-*/;
	
	public void setOnCancelCallback(PickerOnCancelCallback callback) {
    	// Replaces the default hide-only cancel callback.
    	this.cancelCallback = new HidingOnCancelCallbackDelegate(callback);

    	if (pickerCreated) {
    		setOnCancelCallbackNative(id, cancelCallback);
    	}
    }
    
	/**
	 * Runs the caller's cancel logic first and then hides, so the glass and popup close after any
	 * cancel.
	 */
	private class HidingOnCancelCallbackDelegate implements PickerOnCancelCallback {
		private final PickerOnCancelCallback delegate;
		
		public HidingOnCancelCallbackDelegate(PickerOnCancelCallback delegate) {
			this.delegate = delegate;
		}
		
		@Override
		public void onCancel() {
			// If the delegate throws, hide is skipped.
			delegate.onCancel();
			hide();
		}
		
	}
	
    private native void setOnCancelCallbackNative(String id, PickerOnCancelCallback callback) /*-{
    	$wnd.$('#'+id).asiPicker("setOnCancelCallback", function() {
        	callback.@com.torneno.gwt.ui.components.LegacyPicker.PickerOnCancelCallback::onCancel()();
    	});
    }-*/;
	
	@Override
	public HandlerRegistration addPickHandler(PickHandler<T> pickHandler) {
		return handlerManager.addHandler(PickEvent.getType(), pickHandler);
	}

	@Override
	public Widget asWidget() {
		// Not a UI Object, doesn't have a widget
		return null;
	}

	@Override
	public void showPickerRelativeTo(UIObject ui, Picker<?> picker) {
		// We're going to ignore this for the time being, just call the main show method
		showPicker();		
	}
	
	/**
	 * Reads the widget's elementToClose option from this picker's div; it is used only as the
	 * fallback auto-hide partner.
	 */
	private final native Element getElement() /*-{
    	var self = this;
	    return $wnd.$('#'+self.@com.torneno.gwt.ui.components.LegacyPicker::id).asiPicker("option", "elementToClose");
    }-*/;
	
	/**
	 * Shares the handler manager with pick handlers; every show also registers one internal open
	 * handler here.
	 */
	public HandlerRegistration addOpenHandler(OpenHandler<Picker<?>> openHandler) {
		return handlerManager.addHandler(OpenEvent.getType(), openHandler);
	}

	/**
	 * OpenEvent.fire(this, this) delivers through this method, so the internal open handler
	 * receives it.
	 */
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}
	
	public static interface PickerCallback<T extends PickerDescriptor> {
		void execute(List<T> descriptors);
	}
	
	/**
	 * Receives the raw JavaScript array of overlay descriptors from the native widget.
	 */
	public static interface PickerCallbackNative<J extends JsPickerDescriptor> {
		void execute(JsArray<J> descriptors);
	}
	
	public static interface PickerOnCancelCallback {
		void onCancel();
	}
}
