/*
 * Carries what is needed to close a social task: an id, a message, a post URL and a
 * comments-collapsed flag. CloseSocialTaskEventHandler reads these fields to build its request,
 * and it passes the flag unchanged into CloseSocialTaskResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class CloseSocialTaskCommand extends CommandSupport<CloseSocialTaskCommand, CloseSocialTaskResponse> {
    
    /**
     * This event type is shared and returned by getAssociatedType, so every instance of this
     * command is routed under the same key.
     */
    public static final GwtEvent.Type<CommandEventHandler<CloseSocialTaskCommand>> TYPE = newType();

    private String id;
    private String message;
    /**
     * This flag is not sent to the server; the handler copies it into the response.
     */
    private boolean commentsCollapsed;
    /**
     * Target of the POST; the handler URL-encodes it before sending.
     */
    private String postUrl;
    
    @SuppressWarnings("unused")
    private CloseSocialTaskCommand() {
        super(CloseSocialTaskResponse.class);
    }
    
    public CloseSocialTaskCommand(String id, String message, boolean commentsCollapsed, String postUrl) {
        super(CloseSocialTaskResponse.class);
        this.id = id;
        this.message = message;
        this.commentsCollapsed = commentsCollapsed;        
        this.postUrl = postUrl;
    }
    
    public String getPostUrl() { 
        return postUrl;
    }
    
    public String getId() {
        return id;
    }
    
    public String getMessage() {
        return message;
    }
    
    public boolean isCommentsCollapsed() {
        return commentsCollapsed;
    }

    @Override
    public String toString() {
        // Lists id, message and commentsCollapsed; postUrl does not appear in the string.
        return "CloseSocialTaskCommand [id=" + id + "] [message=" + message + "] [commentsCollapsed=" + commentsCollapsed
                + "]";
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<CloseSocialTaskCommand>> getAssociatedType() {
        return TYPE;
    }

}
