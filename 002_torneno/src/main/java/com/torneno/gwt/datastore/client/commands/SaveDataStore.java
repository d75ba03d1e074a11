package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command response pattern for writing data store configurations which results
 * in state being mutated on the server as a side effect of this command
 * request.
 *
 */
public class SaveDataStore extends CommandSupport<SaveDataStore, SaveDataStoreResponse> {

	/** Static TYPE used to establish the event type. */
	public static final GwtEvent.Type<CommandEventHandler<SaveDataStore>> TYPE = newType();

	/** Data store configuration. */
	private PersistedDataStoreConfig model;

	/** Flag indicating whether or not to automatically create tables */
	private boolean createTablesAutomatically;

	/** Flag indicating whether or not the data store configuration should be published */
	private boolean publish;

	/** Hidden no-arg constructor */
	@SuppressWarnings("unused")
	private SaveDataStore() {
		super(SaveDataStoreResponse.class);
	}

	/**
	 * Saves without creating tables automatically and without publishing.
	 */
	public SaveDataStore(final PersistedDataStoreConfig model) {
		this(model, false, false);
	}

	/**
	 * The model is kept by reference; later changes to the passed configuration show in this
	 * command.
	 */
	public SaveDataStore(final PersistedDataStoreConfig model,
						 final boolean createTablesAutomatically,
						 final boolean publish) {
		super(SaveDataStoreResponse.class);

		this.model = model;
		this.createTablesAutomatically = createTablesAutomatically;
		this.publish = publish;
	}

	public PersistedDataStoreConfig getModel() {
		return model;
	}

	public void setModel(final PersistedDataStoreConfig model) {
		this.model = model;
	}

	public boolean isCreateTablesAutomatically() {
		return createTablesAutomatically;
	}

	public void setCreateTablesAutomatically(final boolean createTablesAutomatically) {
		this.createTablesAutomatically = createTablesAutomatically;
	}

	public boolean isPublish() {
		return publish;
	}

	public void setPublish(final boolean publish) {
		this.publish = publish;
	}

	@Override
	public String toString() {
		StringBuilder toStringBuilder = new StringBuilder(
										SaveDataStore.class.getSimpleName()).append("[");
		// Output lists createTablesAutomatically, model, then publish, not in declaration order.
		toStringBuilder.append("createTablesAutomatically=").append(createTablesAutomatically);
		toStringBuilder.append(", model=").append(model);
		toStringBuilder.append(", publish=").append(publish);
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}

	/**
	 * Returns the shared static TYPE, so every instance of this command is routed to the same
	 * handlers.
	 */
	@Override
	public GwtEvent.Type<CommandEventHandler<SaveDataStore>> getAssociatedType() {
		return TYPE;
	}

}
