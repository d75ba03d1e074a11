/*
 * Command carrying a feed entry and the URL used to accept a task. One constructor builds the URL
 * by expanding the task-accept URI template with the task id and prefixing the application's root
 * context. The other takes a ready-made link. TaskAcceptanceEventHandler reads getHref to send the
 * POST and getFeedEntry to build its response.
 */
package com.torneno.gwt.tempo.client.commands;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.shared.GwtEvent;

@SuppressWarnings("serial")
public class TaskAcceptanceCommand extends CommandSupport<TaskAcceptanceCommand, TaskAcceptanceResponse> {
    public static final GwtEvent.Type<CommandEventHandler<TaskAcceptanceCommand>> TYPE = newType();

    private TopEventEntry entry;
    private Link link;

    public TaskAcceptanceCommand(final TopEventEntry model, final String taskId) {
        super(TaskAcceptanceResponse.class);
        UriTemplateProvider provider = GWTSystem.get().getUriTemplateProvider();
        UriTemplateKey TASK_ACCEPT_KEY = Constants.UriTemplateKeys.TASK_ACCEPT.getKey();
        UriTemplate TASK_ACCEPT = provider.getRelativeUriTemplate(TASK_ACCEPT_KEY);
        // For example, root context "/app" and a template that expands to "tasks/7/accept" give
        // "/app/tasks/7/accept".
        String taskAcceptanceHref = GWTSystem.get().getRootContext() + "/" + TASK_ACCEPT.expand("taskId", taskId);
        this.entry = model;
        // The link text is fixed; only the href is ever read, through getHref.
        this.link = new Link("Accept Task", taskAcceptanceHref);
    }

    public TaskAcceptanceCommand(final TopEventEntry model, final Link acceptTaskLink) {
        super(TaskAcceptanceResponse.class);
        this.entry = model;
        // acceptTaskLink must be non-null, because getHref dereferences it.
        this.link = acceptTaskLink;
    }

    public TopEventEntry getFeedEntry() {
        return entry;
    }

    public String getHref() {
        return link.getHref();
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<TaskAcceptanceCommand>> getAssociatedType() {
        return TYPE;
    }
}
