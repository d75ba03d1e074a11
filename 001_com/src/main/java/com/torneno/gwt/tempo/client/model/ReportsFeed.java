/*
 * Feed type whose entries are ReportEntry items.
 */
package com.torneno.gwt.tempo.client.model;

public interface ReportsFeed extends FeedEntriesFeed<ReportEntry>
{

}
