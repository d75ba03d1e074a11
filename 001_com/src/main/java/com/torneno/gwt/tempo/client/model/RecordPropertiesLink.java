/*
 * Immutable holder for one record's properties, filled by RecordTagsPropertiesAtomFeed from the
 * extensions of a details link. Every field is final and set only in the constructor.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.safehtml.shared.SafeUri;

public class RecordPropertiesLink {

  private final String recordName;
  private final String recordNameWithTypeName;
  private final SafeUri href;
  /**
   * False when the feed's extension is missing or holds anything other than "true", ignoring case,
   * as the feed parses it.
   */
  private final boolean isRecordAvailable;
  private final String recordTypeName;
  private final String recordTypeUrlStub;
  private final String recordTypeView;
  private final String recordInstanceId;
  private final boolean isRuleBacked;

  /**
   * Arguments are positional and several share the String type, so callers must keep this order;
   * swapping two strings still compiles.
   */
  public RecordPropertiesLink(String recordName, String recordNameWithTypeName,
      SafeUri href, boolean isRecordAvailable, String recordTypeName,
      String recordTypeUrlStub, String recordTypeView, String recordInstanceId,
      boolean isRuleBacked){
    this.recordName = recordName;
    this.recordNameWithTypeName = recordNameWithTypeName;
    this.href = href;
    this.isRecordAvailable = isRecordAvailable;
    this.recordTypeName = recordTypeName;
    this.recordTypeUrlStub = recordTypeUrlStub;
    this.recordTypeView = recordTypeView;
    this.recordInstanceId = recordInstanceId;
    this.isRuleBacked = isRuleBacked;
  }

  public String getRecordName(){
    return recordName;
  }

  public String getRecordNameWithTypeName(){
    return recordNameWithTypeName;
  }

  public SafeUri getHref(){
    return href;
  }

  public boolean isRecordAvailable(){
    return isRecordAvailable;
  }

  public String getRecordTypeName(){
    return recordTypeName;
  }

  public String getRecordTypeUrlStub(){
    return recordTypeUrlStub;
  }

  public String getRecordTypeView() {
    return recordTypeView;
  }

  /**
   * Returns the value stored as recordInstanceId, which the feed fills from the opaque record
   * instance id extension.
   */
  public String getOpaqueRecordInstanceId() {
    return recordInstanceId;
  }

  public boolean isRuleBacked() {
    return isRuleBacked;
  }
}
