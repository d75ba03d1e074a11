/*
 * Builds a multi-column layout from a JavaScript array of columns, each itself an array of raw
 * component configurations. build asks JSONComponentConfigurationFactory for each item and keeps
 * those that resolve and are not in the ignored set. It then wraps each column's list, and then
 * the list of columns, in anonymous layout objects. Those objects hold only their lists: equality
 * and hash codes depend on the lists alone, and the other layout properties return fixed values.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ColumnArrayLayoutConstants;
import com.torneno.core.expr.portable.cdt.ColumnLayoutConstants;
import com.torneno.core.expr.portable.cdt.ContentHeight;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Objects;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class JsonMultiColumnConfigBuilder {
  private final JSONComponentConfigurationFactory factory;

  /*
   * Some components do not suppose being shown on the screen, therefore
   * they should be ignored when parsing configurations.
   */
  private static final Set<?> IGNORED_CONFIGURATIONS = Sets.newHashSet(
      PreFormsDesignerField.class,
      LegacyHiddenField.class);

  public JsonMultiColumnConfigBuilder(JSONComponentConfigurationFactory factory) {
    this.factory = factory;
  }

  /**
   * Every input column yields one column layout, even when all its items are dropped, so the
   * column count and order match the input. Within a column, item order is kept.
   */
  public ColumnArrayLayoutLike<ColumnLayoutLike> build(JsArray<JsArray<ComponentConfigurationSupportJso>> columns) {
    List<ColumnLayoutLike> contents = new LinkedList<ColumnLayoutLike>();
    for (int i = 0; i < columns.length(); i++) {
      List<Object> columnChildren = new ArrayList<Object>();
      JsArray<ComponentConfigurationSupportJso> columnItems = columns.get(i);
      for (int j = 0; j < columnItems.length(); j++) {
        // Each raw item is wrapped in a new JSONObject, and the factory decides between CDT and
        // legacy parsing.
        Component configuration = factory.getConfiguration(new JSONObject(columnItems.get(j)));

        // Items for which getConfiguration returns null are skipped.
        if (configuration != null && false == isIgnored(configuration)) {
          columnChildren.add(configuration);
        }
      }
      contents.add(createColumnLayout(columnChildren));
    }
    return createColumnArrayLayout(contents);
  }

  /**
   * The check is on the exact runtime class, so a subclass of an ignored class is still kept.
   */
  private static boolean isIgnored(Component component) {
    return IGNORED_CONFIGURATIONS.contains(component.getClass());
  }

  /**
   * The list is stored by reference, not copied; it comes fresh from build, so nothing else holds
   * it. Fill parent is always false, there is no custom style, and getContentHeight returns the
   * caller's default unchanged.
   */
  private ColumnLayoutLike createColumnLayout(final List<Object> contents) {
    ColumnLayoutLike column = new ColumnLayoutLike() {

      private List<Object> contents;

      @Override
      public Map<QName, String> getForeignAttributes() {
        return Collections.emptyMap();
      }

      @Override
      public List<Object> getContents() {
        return contents;
      }

      @Override
      public void setContents(List<Object> contents) {
        this.contents = contents;
      }

      @Override
      public int hashCode() {
        return Objects.hashCode(getContents());
      }

      @Override
      public boolean equals(Object other) {
        // Any ColumnLayoutLike with equal contents counts as equal, whatever its implementation,
        // which matches hashCode being computed from the contents alone.
        return this == other || other instanceof ColumnLayoutLike && equals((ColumnLayoutLike) other);
      }

      private boolean equals(ColumnLayoutLike other) {
        return Objects.equal(getContents(), other.getContents());
      }

      @Override
      public String toString() {
        return ColumnLayoutConstants.QNAME + "{ contents: " + contents + "}";
      }

      @Override
      public String getCustomStyle() {
        return null;
      }

      @Override
      public Boolean getFillParent() {
        return false;
      }

      @Override
      public ContentHeight getContentHeight(ContentHeight defaultValue) {
        return defaultValue;
      }
    };
    column.setContents(contents);

    return column;
  }

  /**
   * Same pattern for the outer layout: the column list is stored by reference and alone decides
   * equality and hash code, fill parent is false and there is no custom style.
   */
  private ColumnArrayLayoutLike<ColumnLayoutLike> createColumnArrayLayout(final List<ColumnLayoutLike> columns) {
    ColumnArrayLayoutLike<ColumnLayoutLike> array = new ColumnArrayLayoutLike<ColumnLayoutLike>() {

      private List<ColumnLayoutLike> columns;

      @Override
      public Map<QName, String> getForeignAttributes() {
        return Collections.emptyMap();
      }

      @Override
      public List<ColumnLayoutLike> getColumns() {
        return columns;
      }

      @Override
      public void setColumns(List<ColumnLayoutLike> columns) {
        this.columns = columns;
      }

      @Override
      public int hashCode() {
        return Objects.hashCode(getColumns());
      }

      @Override
      public boolean equals(Object other) {
        return this == other || other instanceof ColumnArrayLayoutLike && equals((ColumnArrayLayoutLike<?>) other);
      }

      private boolean equals(ColumnArrayLayoutLike<?> other) {
        return Objects.equal(getColumns(), other.getColumns());
      }

      @Override
      public String toString() {
        return ColumnArrayLayoutConstants.QNAME + "{ columns: " + columns + " }";
      }

      @Override
      public String getCustomStyle() {
        return null;
      }

      @Override
      public Boolean getFillParent() {
        return false;
      }

    };
    array.setColumns(columns);

    return array;
  }

}
