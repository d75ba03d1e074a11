/*
 * Packages a documentation query as a single save request. The query text and two boolean flags
 * are placed in a dictionary TypedValue, and that dictionary is saved into the target named by the
 * link's saveInto foreign attribute. getRequest returns the one-element list built in the
 * constructor, and toString prints that list.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.SaveRequest;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class OutOfBandDocRequest {
  private static final QName SAVE_INTO = new QName("saveInto");
  private static final TypedValue QUERY_KEY = new TypedValue(TalsatraTypeLong.STRING, "query");
  private static final TypedValue USE_FRIENDLY_DOCS_KEY = new TypedValue(TalsatraTypeLong.STRING, "useFriendlyDocs");
  private static final TypedValue INCLUDE_PARAMETERS_KEY = new TypedValue(TalsatraTypeLong.STRING, "includeParameters");

  private List<SaveRequest> docRequest;

  public OutOfBandDocRequest(LinkLike saveToLink, String query, boolean useFriendlyDocs, boolean includeParameters) {

    TypedValue queryTv = new TypedValue(TalsatraTypeLong.STRING, query);
    TypedValue useFriendlyDocsTv = new TypedValue(TalsatraTypeLong.BOOLEAN, useFriendlyDocs);
    TypedValue includeParametersTv = new TypedValue(TalsatraTypeLong.BOOLEAN, includeParameters);

    // The keys are string TypedValues, so the dictionary maps "query" to a string and
    // "useFriendlyDocs" and "includeParameters" to booleans.
    Map<TypedValue, TypedValue> docRequest = Maps.newHashMap();
    docRequest.put(QUERY_KEY, queryTv);
    docRequest.put(USE_FRIENDLY_DOCS_KEY, useFriendlyDocsTv);
    docRequest.put(INCLUDE_PARAMETERS_KEY, includeParametersTv);

    SaveRequest saveRequest = new SaveRequest(GWTSystem.get().getDatatypeProvider());
    // The link's saveInto attribute becomes the single save target of the request.
    saveRequest.setSaveInto(Collections.singletonList(saveToLink.getForeignAttributes().get(SAVE_INTO)));
    saveRequest.setValue(new TypedValue(TalsatraTypeLong.DICTIONARY, docRequest));

    // getRequest returns this list itself, not a copy, so a caller that changes it changes the
    // request.
    this.docRequest = Lists.newArrayList(saveRequest);
  }

  public List<SaveRequest> getRequest() {
    return docRequest;
  }

  @Override
  public String toString() {
    return docRequest.toString();
  }
}
