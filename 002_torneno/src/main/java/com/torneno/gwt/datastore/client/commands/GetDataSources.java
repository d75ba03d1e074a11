package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Returns a list of all available data sources. 
 */
public class GetDataSources extends CommandSupport<GetDataSources, GetDataSourcesResponse> {

	/** Static TYPE used to establish the event type. */
	public static final GwtEvent.Type<CommandEventHandler<GetDataSources>> TYPE = newType();

	/** Reference data source UUID */
	private String refDataSourceUuid;

	public GetDataSources() {
		super(GetDataSourcesResponse.class);
	}

	/**
	 * A null UUID leaves the command the same as one built with the no-arg constructor.
	 */
	public GetDataSources(final String refDataSourceUuid) {
		super(GetDataSourcesResponse.class);
		this.refDataSourceUuid = refDataSourceUuid;
	}

	/**
	 * The UUID of the Reference data source
	 */
	public String getRefDataSourceUuid() {
		return refDataSourceUuid;
	}

	@Override
	public String toString() {
		// Output looks like "GetDataSources[dataSourceUuid=abc]"; the label differs from the field
		// name refDataSourceUuid.
		StringBuilder toStringBuilder = new StringBuilder(
										GetDataSources.class.getSimpleName()).append("[");
		toStringBuilder.append("dataSourceUuid=").append(refDataSourceUuid);
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}

	/**
	 * Returns the shared static TYPE, so every instance of this command is routed to the same
	 * handlers.
	 */
	@Override
	public GwtEvent.Type<CommandEventHandler<GetDataSources>> getAssociatedType() {
		return TYPE;
	}

}
