package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.type.external.config.PersistedDataStoreConfig;

/**
 * Response wrapper for the GetDataStore that is returned by the server.
 */
public class GetDataStoreResponse implements Response {

	/** Returned data store configuration. */
	private PersistedDataStoreConfig model;

	/** Flag indicating whether or not the draft version has been modified. */
	private boolean isTheDraftVersionModified;

	/** Flag indicating whether the there is already a published version */
	private boolean publishedVersionExists;
	
	/** Auto update schema flag for data store */
	private boolean autoUpdateSchema;

    /** Indicate if the editor can edit the datastore */
	private boolean canEdit;

	/**
	 * Private no-arg constructor left for serialization frameworks; all flags default to false.
	 */
	@SuppressWarnings("unused")
	private GetDataStoreResponse() {}

	/**
	 * Arguments are stored in order; the four booleans share one type, so swapping two of them
	 * still compiles.
	 */
	public GetDataStoreResponse(final PersistedDataStoreConfig model,
								final boolean isTheDraftVersionModified,
								final boolean publishedVersionExists,
								final boolean autoUpdateSchema,
								final boolean canEdit) {
		this.model = model;
		this.isTheDraftVersionModified = isTheDraftVersionModified;
		this.publishedVersionExists = publishedVersionExists;
		this.autoUpdateSchema = autoUpdateSchema;
		this.canEdit = canEdit;
	}

	/**
	 * Returns the data store configuration that was received.
	 */
	public PersistedDataStoreConfig getModel() {
		return model;
	}

	/**
	 * Returns a flag indicating whether or not the draft version has been
	 * modified.
	 */
	public boolean isTheDraftVersionModified() {
		return isTheDraftVersionModified;
	}

	/**
	 * Returns a flag indicating whether or not the published version is exists or it is a new data source.
	 */
	public boolean isPublishedVersionExists() {
		return publishedVersionExists;
	}
	
	/**
	 * Returns the auto update schema flag for the data store.
	 */
	public boolean isAutoUpdateSchema() {
		return autoUpdateSchema;
	}

	/**
	 * Whether the current editor may edit the data store, as set by the server.
	 */
	public boolean canEdit() {
        return canEdit;
    }
}
