package com.torneno.gwt.tempo.client.model;

/**
 * Drill in settings page.
 */
public interface SettingsFeed extends FeedEntriesFeed<SettingsAtomEntry>
{
}
