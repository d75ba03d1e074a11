/*
 * Adapts a section layout's JSON config, exposing its label, the show-header flag and its content.
 * The children property is an array of arrays, which the column config builder, given the factory,
 * turns into a column layout on every getContent call. Actions and validations are always new
 * empty lists.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.type.cdt.ValidationMessage;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a section field.
 */
public class LegacyJsonSectionLayout extends AbstractLegacyComponentConfiguration
    implements SectionLayoutHeaderToggleLike<ColumnArrayLayoutLike<ColumnLayoutLike>, ColumnLayoutLike>, HasType {

  private SectionLayoutJso sectionFieldJso;
  /**
   * Kept only to hand to the column builder each time the content is built.
   */
  private JSONComponentConfigurationFactory factory;

  public LegacyJsonSectionLayout(JSONComponentConfigurationFactory factory, JSONObject config) {
    sectionFieldJso = config.getJavaScriptObject().cast();
    this.factory = factory;
  }

  public String getType() {
    return sectionFieldJso.getType();
  }

  @Override
  public String getLabel() {
    return sectionFieldJso.getLabel();
  }

  @Override
  public boolean showHeader() {
    return sectionFieldJso.showHeader();
  }

  @Override
  public ColumnArrayLayoutLike<ColumnLayoutLike> getContent() {
    // A new builder is made on each call, and it reads the children as they are at that time.
    return new JsonMultiColumnConfigBuilder(factory).build(sectionFieldJso.getChildren());
  }

  /**
   * A new empty list on each call, so a caller that adds to it affects nothing else.
   */
  public List<Object> getActions() {
    return new ArrayList<Object>();
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return new ArrayList<ValidationMessage>();
  }

  static class SectionLayoutJso extends LegacyValuedComponentConfigurationSupportJso {

    protected SectionLayoutJso() {}

    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native boolean showHeader() /*-{
      return this.showHeader;
    }-*/;

    /**
     * Outer array of inner arrays of child component configs, read without any conversion.
     */
    public final native JsArray<JsArray<ComponentConfigurationSupportJso>> getChildren() /*-{
      return this.children;
    }-*/;

  }

}
