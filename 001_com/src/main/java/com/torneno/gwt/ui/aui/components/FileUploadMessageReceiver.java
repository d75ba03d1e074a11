/*
 * Routes window message events to completion handlers kept by id. A static initializer installs
 * one window listener when the class is initialized. The listener drops messages from other
 * origins and those with no id, and passes id and message to onMessageReceived, which calls the
 * handler stored under that id.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.event.shared.HandlerRegistration;

import java.util.HashMap;
import java.util.Map;

public class FileUploadMessageReceiver {

    public interface FileUploadCompleteHandler {
        void onUploadComplete(String message);
    }
    /**
     * Static map shared by every upload; one handler per id, so adding under an existing id
     * replaces the earlier handler.
     */
    private static Map<String, FileUploadCompleteHandler> handlers = new HashMap<>();

    static {
        initializeEventListener();
    }

    /**
     * The upload frame posts {id, message} to this window when an upload completes.
     */
    private static native void initializeEventListener() /*-{
        $wnd.addEventListener("message", function(event) {
            if (event.origin !== $wnd.location.origin) {
                return;
            }
            var data = event.data;
            if (data && data.id) {
                @com.torneno.gwt.ui.aui.components.FileUploadMessageReceiver::onMessageReceived(Ljava/lang/String;Ljava/lang/String;)(data.id, data.message);
            }
        });
    }-*/;

    public static HandlerRegistration addFileUploadHandler(final String id, FileUploadCompleteHandler handler) {
        handlers.put(id, handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                // Removes whatever handler is mapped to this id when called, even one added later
                // under the same id.
                handlers.remove(id);
            }
        };
    }

    static void onMessageReceived(String id, String message) {
        FileUploadCompleteHandler handler = handlers.get(id);
        // Messages for unknown ids are ignored, and a handler stays registered after it is called.
        if (handler != null) {
            handler.onUploadComplete(message);
        }
    }
}
