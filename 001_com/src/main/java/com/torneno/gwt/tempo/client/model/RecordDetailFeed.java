/*
 * Record detail feed contract: entries, a link by rel, embedded header and body configs, and any
 * reported error.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.tempo.client.model.atom.AtomLink;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.UiConfigLike;

public interface RecordDetailFeed extends FeedEntriesFeed<RecordActionDetailEntry> {

  AtomLink getAtomLink(Constants.LinkRel linkRel);

  UiConfigLike getHeaderConfig();

  UiConfigLike getBodyConfig();

  TalsatraError getError();

}
