package com.torneno.gwt.ui.components;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Holds at most one widget in the root panel; each call to setWidget replaces what is there.
 */
public class SimpleRootPanel implements AcceptsOneWidget {
    private final RootPanel rootPanel;

    public SimpleRootPanel() {
        this(RootPanel.get());
    }

    public SimpleRootPanel(RootPanel rootPanel) {
        this.rootPanel = rootPanel;
    }

    @Override
    public void setWidget(IsWidget w) {
        // A null widget just clears the panel.
        if (rootPanel.getWidgetCount() > 0) {
            rootPanel.clear();
        }

        if (w != null) {
            rootPanel.add(w);
        }
    }

    protected native void fireNativeEvent(String eventType, Element el) /*-{
        var event;
        if ($doc.createEvent) {
            event = $doc.createEvent("HTMLEvents");
            event.initEvent(eventType, false, true);
            el.dispatchEvent(event);
        } else {
            event = $doc.createEventObject();
            el.fireEvent('on' + eventType, event);
        }
    }-*/;

    protected native void fireNativeEvent(
      String eventType, Element el, JavaScriptObject context) /*-{
        var event;
        if ($doc.createEvent) {
            event = $doc.createEvent('HTMLEvents');
            event.initEvent(eventType, true, true);
            if (context !== undefined) {
                event.context = context;
            }
            el.dispatchEvent(event);
        } else {
            event = $doc.createEventObject();
            el.fireEvent('on' + eventType, event);
        }
    }-*/;

    /**
     * The type, key, state and description arguments are not attached to the event.
     */
    protected native void fireNativeEvent(
        String eventName, Element el, String type, String key, String state, String description) /*-{
        var event;
        if ($doc.createEvent) {
            event = $doc.createEvent('HTMLEvents');
            event.initEvent(eventName, true, true);
            el.dispatchEvent(event);
        } else {
            event = $doc.createEventObject();
            el.fireEvent('on' + eventName, event);
        }
    }-*/;

    /**
     * Returns 'body' when jQuery$ holds event data on the body, and otherwise 's-root'.
     */
    public static native String getRootElementId() /*-{
        return $wnd.jQuery$.data($doc.body, 'events') ? 'body' : 's-root';
    }-*/;
}
