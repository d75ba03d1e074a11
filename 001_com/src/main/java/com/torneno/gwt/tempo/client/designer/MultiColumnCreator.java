/*
 * Builds a multi-column widget from a column array layout configuration. build0 first sets the
 * column count. It then builds each column's child through the component store, passing a
 * rendering context that depends on the column's position, and adds each non-null child at its
 * column index. After that it applies the info-box style, auto alignment and fill-parent options,
 * and last the borderless flag. Any exception thrown while applying those three options is caught
 * and dropped, so the borderless flag is still set.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.gwt.ui.aui.components.MultiColumn;
import com.torneno.gwt.ui.aui.components.MultiColumnArchetype;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.google.common.annotations.VisibleForTesting;

import java.util.List;

import javax.xml.namespace.QName;

public class MultiColumnCreator extends ValidationAwareComponentCreator<MultiColumnArchetype, ColumnArrayLayoutLike> {

  private final MultiColumnArchetype component;
  private final ColumnArrayLayoutLike config;

  public MultiColumnCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<MultiColumnArchetype, ColumnArrayLayoutLike> model) {
    // Uses a newly created MultiColumn widget; the other constructor takes the widget as an
    // argument so tests can supply their own.
    this(store, eventBus, model, new MultiColumn());
  }

  @VisibleForTesting
  public MultiColumnCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<MultiColumnArchetype, ColumnArrayLayoutLike> model, MultiColumn column) {
    super(store, eventBus, model);
    this.config = model.getConfiguration();
    this.component = column;
  }

  @Override
  public void build0() {
    List<? extends ColumnLayoutLike> columns = config.getColumns();
    int numberOfColumns = columns.size();

    component.setNumberOfColumns(numberOfColumns);
    String style = config.getForeignAttributes().get(AbstractJsonComponentConfiguration.STYLE);
    String alignment = config.getForeignAttributes().get(AbstractJsonComponentConfiguration.AUTO_WIDTH);

    ColumnRenderingContext columnRendering = ColumnRenderingContext.extractColumnRenderingContext(config);

    for (int i = 0; i < numberOfColumns; i ++) {
      ColumnLayoutLike column = columns.get(i);
      // Each column gets its own context. For example, an incoming NONE context with three columns
      // yields FIRST, MIDDLE and LAST.
      ColumnRenderingContext context = maybeUpdateColumnRenderingContext(columnRendering, i, numberOfColumns);
      Component c = store.buildComponent(column, ColumnArrayLayoutLike.class, context);
      // The instanceof check is false for a null child, so no listener is set on a column that
      // failed to build.
      if (c instanceof IsValidatableChild) {
        ((IsValidatableChild) c).setParentCellListener(this);
      }
      // A null child is skipped, but later children still use their own index i, so their
      // positions do not shift.
      if(c!=null){
        component.add(c.asWidget(), i);
      }
    }

    try {
      maybeFormatAsInfoBox(style);
      // parseBoolean yields true only for the text "true", ignoring case; a missing attribute
      // gives null and so false.
      if (Boolean.parseBoolean(alignment)) {
        component.setAutoAlignment();
      }
      if (config.getFillParent()) {
        component.fillParent();
      }
    } catch (Exception e) {
    }

    component.setBorderless(isBorderless());
  }

  // the given columnRendering context may be the from the case where we are the nested UI component, however
  // we may be wrapped in a sail and that just so happens to only have one column. in this case, our column widgets
  // would appear smushed together if we use the columnRendering context that came from the sail.
  private ColumnRenderingContext maybeUpdateColumnRenderingContext(ColumnRenderingContext columnRendering,
      int currentColumn, int numberOfColumns) {
    ColumnRenderingContext context = columnRendering;
    // Only NONE or ONLY are replaced; any other incoming context is returned unchanged. With one
    // column the result is ONLY, otherwise FIRST for index 0, LAST for the final index and MIDDLE
    // for all others. For example, four columns give FIRST, MIDDLE, MIDDLE, LAST.
    if (context == ColumnRenderingContext.NONE || context == ColumnRenderingContext.ONLY) {
      if (numberOfColumns == 1) {
        context = ColumnRenderingContext.ONLY;
      }
      else if (currentColumn == 0) {
        context = ColumnRenderingContext.FIRST;
      }
      else if (currentColumn == (numberOfColumns - 1)) {
        context = ColumnRenderingContext.LAST;
      }
      else {
        context = ColumnRenderingContext.MIDDLE;
      }
    }

    return context;
  }

  private void maybeFormatAsInfoBox(String style) {
    // INFO gives the default info section, WARNING and ERROR give the matching info-section style,
    // and any other style leaves the widget as it is.
    MultiColumn.MultiColumnStyle displayStyle = MultiColumn.MultiColumnStyle.getStyle(style);
    if (displayStyle == MultiColumn.MultiColumnStyle.INFO) {
      component.asInfoSection();
    }
    else if (displayStyle == MultiColumn.MultiColumnStyle.WARNING) {
      component.asInfoSection(MultiColumn.InfoSectionStyle.WARNING);
    }
    else if (displayStyle == MultiColumn.MultiColumnStyle.ERROR) {
      component.asInfoSection(MultiColumn.InfoSectionStyle.ERROR);
    }
  }

  private boolean isBorderless() {
    // True only when the borderless foreign attribute reads "true", ignoring case.
    return Boolean.parseBoolean(getForeignAttribute(BORDERLESS));
  }

  private static final QName BORDERLESS = new QName("borderless");

  @Override
  public MultiColumnArchetype getComponent() {
    return component;
  }
}
