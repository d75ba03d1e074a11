package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Returns the data store associated with the given key.
 */
public class GetDataStore extends CommandSupport<GetDataStore, GetDataStoreResponse> {

	/** Static TYPE used to establish the event type. */
	public static final Type<CommandEventHandler<GetDataStore>> TYPE = newType();

	/** The id of the data store configuration to be retrieved. */
	private Long id;

	/** The version of data store configuration */
	private int version;

	/** Hidden no-arg constructor */
	@SuppressWarnings("unused")
	private GetDataStore() {
		super(GetDataStoreResponse.class);
	}

	/**
	 * Retrieves a data store
	 * 
	 * @param id
	 *            - id of the data store configuration
	 * @param version
	 *            - version of the data store configuration
	 */
	public GetDataStore(final int id, final int version) {
		super(GetDataStoreResponse.class);

		// The int id is widened to Long; ids above Integer.MAX_VALUE cannot be passed through this
		// constructor.
		this.id = Long.valueOf(id);
		this.version = version;
	}

	/**
	 * Returns the id of the data store configuration that was received.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Returns the version of the data store configuration that was received.
	 */
	public Integer getVersion() {
		return version;
	}

	@Override
	public String toString() {
		StringBuilder toStringBuilder = new StringBuilder(
										GetDataStore.class.getSimpleName()).append("[");
		// Output looks like "GetDataStore[id=5, version=2]".
		toStringBuilder.append("id=").append(id).append(", version=").append(version);
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}

	/**
	 * Returns the shared static TYPE, so every instance of this command is routed to the same
	 * handlers.
	 */
	@Override
	public GwtEvent.Type<CommandEventHandler<GetDataStore>> getAssociatedType() {
		return TYPE;
	}

}
