/*
 * Wraps a parsed Atom feed for a record's detail view and pulls three kinds of data from its links
 * while it is constructed. Links selected by the summary, actions, news and dashboard filter rels
 * become view tabs, in link order. Links selected by the embedded-UIs rel carry an extension whose
 * name decides whether its value becomes the header config, the body config or a parsed error. The
 * feed's entries are converted lazily on the first request and then cached.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.ExtensionJSO;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.gwt.ui.commands.TalsatraErrorParser;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailAtomFeed extends BaseAtomFeed<RecordActionDetailEntry> implements RecordDetailFeed {

  /**
   * Overlay on the raw feed object that reads the "entry" array. It returns an empty array when
   * the feed has none, so a feed without entries produces an empty list.
   */
  static class RecordDetailAtomFeedJso extends JavaScriptObject {
    protected RecordDetailAtomFeedJso() {}
    public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
      return (this["entry"] === undefined) ? [] : this["entry"];
    }-*/;
  }

  public static class Factory implements FeedEntriesFeedFactory {

    /**
     * Private, so FACTORY is the only instance.
     */
    private Factory() {}

    @Override
    public final RecordDetailFeed create(String json) {
      // Strict parsing rejects text that is not valid JSON before any link or entry is read.
      return new RecordDetailAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  public static final RecordDetailAtomFeed.Factory FACTORY =
      new RecordDetailAtomFeed.Factory();

  private final RecordDetailAtomFeedJso recordDetailAtomFeedJso;
  private List<RecordActionDetailEntry> entries;
  private final List<TempoViewTab> viewTabs;
  private UiConfigLike bodyConfig;
  private UiConfigLike headerConfig;
  private TalsatraError error;

  protected RecordDetailAtomFeed(final JSONObject atomFeed) {
    super(atomFeed);
    this.recordDetailAtomFeedJso = atomFeed.getJavaScriptObject().cast();
    this.viewTabs = new ArrayList<TempoViewTab>();

    // The same underlying object, viewed through the base overlay to reach its link list.
    BaseAtomFeedJso baseAtomFeedJso = recordDetailAtomFeedJso.cast();

    List<AtomLinkJSO> link = baseAtomFeedJso.getLinks().getLinkStartingWithRel(
        Constants.LinkRel.FILTER_SUMMARY.toString(), Constants.LinkRel.FILTER_ACTIONS.toString(),
        Constants.LinkRel.FILTER_NEWS.toString(), Constants.LinkRel.FILTER_DASHBOARD_PREFIX.toString());

    // Each filter link becomes one tab: its href and rel build the view tab and its title becomes
    // the label.
    for (AtomLinkJSO j : link) {
      RecordDashboardViewTab r = new RecordDashboardViewTab(j.getHref(), j.getRel());
      // With an empty parameter map, getLinkUrl builds each tab's URL with no extra parameters.
      ImmutableMap<ViewTab.Parameter, String> params = ImmutableMap.of();
      TempoViewTab t = new TempoViewTab(r, j.getTitle(), r.getLinkUrl(params));
      viewTabs.add(t);
    }

    List<AtomLinkJSO> uis = baseAtomFeedJso.getLinks().getLinkStartingWithRel(
        Constants.LinkRel.EMBEDDED_UIS.toString());

    // Each embedded-UI link is classified by the name of its first extension, and any other name
    // is skipped. If two links share a name, the later one wins. A field stays null when no link
    // matches it.
    for (AtomLinkJSO ui : uis) {
      ExtensionJSO ext = ui.getFirstExtensionJSO();
      String name = ext.getName();

      if ("x-embedded-header".equals(name)) {
        headerConfig = parseAsUI(ext);
      } else if ("x-embedded-summary".equals(name)) {
        bodyConfig = parseAsUI(ext);
      } else if ("x-error-message".equals(name)) {
        String responseString = ext.getValueAsString();
        error = TalsatraErrorParser.getTalsatraErrorFromJSON(responseString);
      }
    }
  }

  private UiConfig parseAsUI(ExtensionJSO ext) {
    // A null or empty value yields a null config instead of passing an empty string to the parser.
    if (Strings.isNullOrEmpty(ext.getValueAsString())) {
      return null;
    }
    // Parsed leniently, unlike the strict parse of the whole feed. The result is cast to UiConfig,
    // so the configuration factory must build that type for this JSON.
    JSONObject recordHeaderObject = JSONParser.parseLenient(
        ext.getValueAsString()).isObject();
    return (UiConfig) (new JSONComponentConfigurationFactory()).getConfiguration(recordHeaderObject);
  }

  @Override
  public List<TempoViewTab> getViewTabs() {
    return viewTabs;
  }

  @Override
  protected List<RecordActionDetailEntry> getMutableEntries() {
    // Built once from the raw entries on the first call. Later calls return the same list, so
    // changes made by callers persist.
    if (entries == null) {
      entries = Lists.newArrayListWithCapacity(recordDetailAtomFeedJso.getAtomEntries().length());
      for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(recordDetailAtomFeedJso.getAtomEntries())) {
        entries.add(new RecordActionDetailAtomEntry(new JSONObject(entryJso)));
      }
    }
    return entries;
  }

  @Override
  public UiConfigLike getHeaderConfig() {
    return headerConfig;
  };

  @Override
  public UiConfigLike getBodyConfig() {
    return bodyConfig;
  };

  @Override
  public TalsatraError getError() {
    return error;
  }
}
