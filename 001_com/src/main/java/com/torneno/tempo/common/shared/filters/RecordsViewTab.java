package com.torneno.tempo.common.shared.filters;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

/** The tabs of a records list: all records of a type, or a search in them. */
public enum RecordsViewTab implements BaseRecordsViewTab {
  ALL("all"), SEARCH("search");

  private final String suffix;

  RecordsViewTab(String suffix) {
    this.suffix = suffix;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getRel() {
    return "filter-records-" + suffix;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    // Both tabs use the same feed; the suffix does not enter the URL.
    return ViewTabUrls.build("api/tempo/records", parameters);
  }

  @Override
  public boolean isVisible() {
    // SEARCH is never shown as a tab.
    return this != SEARCH;
  }

  /** "" for the record type list, "type/{stub}/view/all" for a type, "type/{stub}/view/search/{query}" for a search. */
  @Override
  public String getToken(ImmutableMap<Parameter, String> parameters) {
    String recordType = parameters.get(Parameter.RECORD_TYPE);
    if (Strings.isNullOrEmpty(recordType)) {
      // No record type gives the empty token of the record type list.
      return "";
    }
    String token = "type/" + recordType + "/view/" + suffix;
    // A missing query leaves the search token ending in a slash: "type/x/view/search/".
    return this == SEARCH ? token + "/" + Strings.nullToEmpty(parameters.get(Parameter.QUERY)) : token;
  }

  public static RecordsViewTab getViewTab(String rel) {
    return ViewTabUrls.byRel(values(), rel);
  }

  public static RecordsViewTab getViewTabBySuffix(String suffix) {
    return ViewTabUrls.bySuffix(values(), suffix);
  }
}
