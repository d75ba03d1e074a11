/*
 * Adapts a read-only grid text column's JSON configuration to GridTextColumnLike. Type, label and
 * field come from the config overlay. Data, alignment, links, foreign attributes and custom style
 * return null, and forced left-to-right is false.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.GridColumnAlignment;
import com.torneno.type.cdt.GridTextColumnLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.json.client.JSONObject;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Wrapper for a JSON read only grid column configuration object.
 *
 *
 */
public class LegacyJsonGridTextColumn implements GridTextColumnLike, HasType {
  private final GridTextColumnJso textConfigJso;

  @Override
  public Map<QName, String> getForeignAttributes() {
    return null;
  }

  public LegacyJsonGridTextColumn(JSONObject config) {
    textConfigJso = (GridTextColumnJso) config.getJavaScriptObject().cast();
  }

  public String getType() {
    return textConfigJso.getType();
  }

  @Override
  public String getLabel() {
    return textConfigJso.getLabel();
  }

  @Override
  public String getField() {
    return textConfigJso.getField();
  }

  @Override
  public List<Object> getData() {
    return null;
  }

  public GridColumnAlignment getAlignment() {
    return null;
  }

  @Override
  public List<Object> getLinks() {
    return null;
  }

  public void setLinks(List<Object> links) {
  }

  @Override
  public Boolean getForceLtr() {
    return false;
  }

  /**
   * Adds the field property. getType and getLabel are inherited from the column support overlay.
   */
  private static class GridTextColumnJso extends LegacyColumnConfigurationSupportJso {

    protected GridTextColumnJso() {
    }

    public final native String getField()/*-{
      return this.field;
    }-*/;
  }

  public String getCustomStyle() {
    return null;
  }
}
