package com.torneno.tempo.common.shared.filters;

import com.google.common.collect.ImmutableMap;

/** A records or reports tab whose history token is built from the tab parameters. */
public interface BaseRecordsViewTab extends ViewTab {

  /** The history token (after the menu item prefix) of this tab with the given parameters. */
  String getToken(ImmutableMap<Parameter, String> parameters);
}
