/*
 * Turns the details links of a parsed Atom feed into RecordPropertiesLink objects, one per link,
 * in link order. The constructor does all the work at once. It selects links by the entry-details
 * rel, reads each property from the first child of a named link extension, and stores the finished
 * list, which the getter then returns unchanged.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.tempo.common.Constants;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordTagsPropertiesAtomFeed extends BaseAtomFeed<FeedEntry> implements RecordTagsPropertiesFeed {

  /**
   * Has no private constructor, so callers may create instances besides FACTORY.
   */
  public static class Factory implements FeedEntriesFeedFactory {

    @Override
    public final RecordTagsPropertiesFeed create(String json) {
      // Strict parsing rejects malformed JSON before any link is read.
      return new RecordTagsPropertiesAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  public static final FeedEntriesFeedFactory FACTORY = new Factory();

  private final List<RecordPropertiesLink> recordPropertiesLinks;

  public RecordTagsPropertiesAtomFeed(final JSONObject atomFeed) {
    super(atomFeed);
    BaseAtomFeedJso baseAtomFeedJso = atomFeed.getJavaScriptObject().cast();
    this.recordPropertiesLinks = getRecordPropertiesLinksFromFeed(baseAtomFeedJso);
  }

  private static List<RecordPropertiesLink> getRecordPropertiesLinksFromFeed(
      BaseAtomFeedJso baseAtomFeedJso) {
    List<AtomLinkJSO> recordPropertiesLinksJSO = baseAtomFeedJso.getLinks()
        .getLinkStartingWithRel(
            Constants.LinkRel.ENTRY_DETAILS.toString());
    List<RecordPropertiesLink> recordPropertiesLinks =
        convertAtomLinksToRecordPropertiesLinks(recordPropertiesLinksJSO);
    return recordPropertiesLinks;
  }

  private static List<RecordPropertiesLink> convertAtomLinksToRecordPropertiesLinks(
      List<AtomLinkJSO> recordPropertiesLinksJSO) {
    List<RecordPropertiesLink> recordPropertiesLinks = new ArrayList<RecordPropertiesLink>();
    for(AtomLinkJSO atomLinkJSO: recordPropertiesLinksJSO){
      // Each property comes from child 0 of the named extension on the link, so only the first
      // value counts when an extension repeats.
      String name = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.NAME.getExtensionName(), 0);
      String nameWithTypeName = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.NAME_WITH_TYPE_NAME.getExtensionName(), 0);
      String href = atomLinkJSO.getHref();
      // Boolean.parseBoolean yields true only for "true" in any case. For example, "TRUE" gives
      // true, while "yes", "1" or a missing value give false.
      boolean isRecordAvailable = Boolean.parseBoolean(atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.AVAILABLE.getExtensionName(), 0));
      String recordTypeName = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.RECORD_TYPE_NAME.getExtensionName(), 0);
      String recordTypeUrlStub = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.RECORD_TYPE_URL_STUB.getExtensionName(), 0);
      String recordTypeView = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.RECORD_TYPE_VIEW.getExtensionName(), 0);
      String opaqueRecordInstanceId = atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.OPAQUE_RECORD_INSTANCE_ID.getExtensionName(), 0);
      boolean recordTypeIsRule = Boolean.parseBoolean(atomLinkJSO.getLinkExtensionChild(
          Constants.RecordPropertyExtensionNames.RECORD_TYPE_IS_RULE.getExtensionName(), 0));
      // UriUtils.fromString turns the href into a SafeUri and sanitizes it before it reaches the
      // link object.
      recordPropertiesLinks.add(new RecordPropertiesLink(name, nameWithTypeName,
        UriUtils.fromString(href), isRecordAvailable, recordTypeName, recordTypeUrlStub,
        recordTypeView, opaqueRecordInstanceId, recordTypeIsRule));
    }
    return recordPropertiesLinks;
  }

  @Override
  public List<RecordPropertiesLink> getRecordPropertiesLinks() {
    // Returns the list built in the constructor itself, so a change made by one caller is seen by
    // every later caller.
    return recordPropertiesLinks;
  }
}
