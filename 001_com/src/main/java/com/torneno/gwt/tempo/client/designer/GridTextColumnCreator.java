/*
 * Builds a left-aligned text grid column whose cell renders each row's field value as HTML. The
 * constructor reads the config once. Forced left-to-right direction goes either to the plain text
 * renderer or to link wrapping, depending on whether links are configured. The nowrap flag picks
 * spaces or <br> for line breaks, and a foreign attribute turns tooltips on. On render the cell
 * converts line breaks, wraps links, optionally adds a tooltip and appends the result without
 * further escaping. The column passes each row object to its cell in getValue, and the cell uses
 * the last one it received for tooltip lookup.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.tempo.common.shared.LineBreakToBrRenderer;
import com.torneno.tempo.common.shared.LineBreakToSpaceRenderer;
import com.torneno.tempo.common.shared.RegExRenderer;
import com.torneno.type.cdt.GridTextColumnLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

import javax.xml.namespace.QName;

public class GridTextColumnCreator
    extends
      GridColumnCreator<GridColumnArchetype<String>, String, GridTextColumnLike, GridTextColumnCreator.GridTextColumnArchetype> {
  /**
   * The two direction flags are never both true, and both stay false unless forceLtr is set; e.g.
   * forceLtr with two configured links gives setltr false and setltrLink true.
   */
  private final boolean setltr;
  private final boolean setltrLink;
  private boolean setEscapeNewLineWithSpace; 
  private boolean showTooltip;

  public GridTextColumnCreator(GridTextColumnLike config, String fieldName) {
    this(config, fieldName, false);
  }


  public GridTextColumnCreator(GridTextColumnLike config, String fieldName, boolean nowrap) {
    super(config, fieldName);
    boolean directionConfigured = config.getForceLtr();
    if (directionConfigured) {
      setltr = config.getLinks().isEmpty();
      setltrLink = !setltr;
    } else {
      setltr = false;
      setltrLink = false;
    }
    this.setEscapeNewLineWithSpace = nowrap;
    // The tooltip decision is fixed here and is not re-read from the config later.
    this.showTooltip = showTooltip();
  }


  @Override
  @VisibleForTesting
  GridTextColumnArchetype createColumn() {
    return new GridTextColumnArchetype();
  }

  @Override
  public void build(GridTextColumnArchetype column) {
    column.asColumn().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
  }

  /**
   * A missing attribute map or a missing tooltip entry means no tooltip. Otherwise Boolean.valueOf
   * decides, so only "true" in any letter case enables it, and "yes" gives false.
   */
  private boolean showTooltip() {
    final Map<QName, String> attributes = config.getForeignAttributes();
    if (attributes == null ) {
      return false;
    }
    final String value = attributes.get(ToolTipArchetype.TOOLTIP_TAG);
    if (value == null) {
      return false;
    }
    return Boolean.valueOf(value);
  }

  private class GridTextColumnArchetypeCell extends AbstractGridColumnArchetypeCell<String> {
    private static final String CLICK = "click";
    /**
     * Set by GridTextColumnArchetype.getValue; the column has a single cell, so this field holds
     * whichever row was passed last.
     */
    private FlexibleDataObject object;
    public GridTextColumnArchetypeCell(boolean setltr) {
      // The text renderer is picked by the plain-text ltr flag and comes from the shared cached
      // instance in GridTextSafeHtmlRenderer.
      super(GridTextSafeHtmlRenderer.getInstance(setltr), CLICK);
    }

    @Override
    protected String getFieldName() {
      return fieldName;
    }

    @Override
    protected FlexibleDataObject getObject() {
      return this.object;
    }
    
    @Override
    public void onBrowserEvent(Cell.Context context, Element parent,
        String value, NativeEvent event, ValueUpdater<String> valueUpdater) {
      // The inherited handling runs first for every event; the anchor check below runs only for
      // clicks.
      super.onBrowserEvent(context, parent, value, event, valueUpdater);
      if (CLICK.equals(event.getType())) {
        ifAnchorClickLink(event);
      }
    }


    private void ifAnchorClickLink(NativeEvent event) {
      // A click is forwarded and its propagation stopped only if its target is an anchor and a
      // link widget exists; any other click propagates normally.
      if (isAnchor(event.getEventTarget())) {
        Widget link = link();
        if(null!= link) {
          fireClick(event, link);
          event.stopPropagation();
        }
      }
    }

    /**
     * Renders the data in the column, converting line breaks and adding a tooltip if configured.
     * @param context
     * @param data
     * @param b
     */
    @Override
    public void render(Cell.Context context, SafeHtml data, SafeHtmlBuilder b) {
      // Null data renders nothing at all.
      if (null != data) {
        String convertedText = convertNewLines(data);
        render(data.asString(), convertedText, b);
      }
    }


    /**
     * Replaces line breaks with <br/>, or with spaces when new lines are to be escaped with spaces.
     * @param text Text field content
     * @return the converted text
     */
    private String convertNewLines (SafeHtml text) {
      // With nowrap, line breaks become spaces so the text stays on one line; otherwise each break
      // becomes a <br>.
      final RegExRenderer pattern = setEscapeNewLineWithSpace ? LINE_BREAK_TO_SPACE_RENDERER : LINE_BREAK_TO_BR_RENDERER;
      return pattern.render(text.asString());
    }

    private void render(String rawText, String escapedText, SafeHtmlBuilder sb) {
      if (null != escapedText) {
        // Link wrapping receives the link-direction flag, not the plain-text one.
        String wrapped = maybeWrapIfLinkPresent(escapedText, setltrLink);
        if (showTooltip) {
          // Without a per-row tooltip, the fallback is the cell's HTML before line-break
          // conversion.
          final String tooltip = GridFieldCreator.tooltip(this.getObject(), getFieldName());
          wrapped = addTooltip(wrapped, tooltip == null ? rawText : tooltip);
        }
        renderText(wrapped, sb);
      }
    }


    private void renderText(String text, SafeHtmlBuilder b) {
      // The text is appended without further escaping, so any escaping must already have happened
      // in the renderer and the line-break conversion.
      b.appendHtmlConstant(text);
    }
  }
  /**
   * These renderers are static and shared by every cell of every column.
   */
  private static final RegExRenderer LINE_BREAK_TO_BR_RENDERER = new LineBreakToBrRenderer();
  private static final RegExRenderer LINE_BREAK_TO_SPACE_RENDERER = new LineBreakToSpaceRenderer();
  class GridTextColumnArchetype extends Column<FlexibleDataObject, String> implements
      GridColumnArchetype<String> {
    public GridTextColumnArchetype() {
      // Each column instance builds its own cell, so the row object is not shared between columns.
      super(new GridTextColumnArchetypeCell(setltr));
    }

    @Override
    public Column<FlexibleDataObject, String> asColumn() {
      return this;
    }

    @Override
    public String getValue(FlexibleDataObject object) {
      // A null row and a null field value both render as an empty string; any other value uses its
      // toString.
      if (object == null) {
        return "";
      }
      giveCellObject(object); // KLUDGE - Needed because we can't get the object in Cell.render
      Object value = object.getValue(fieldName);
      return value != null ? value.toString() : "";
    }

    private void giveCellObject(FlexibleDataObject object) {
      // The cast holds because the constructor always supplies a GridTextColumnArchetypeCell.
      flexDataTextCell().object = object;
    }

    private GridTextColumnArchetypeCell flexDataTextCell() {
      return  (GridTextColumnArchetypeCell) getCell();
    }
  }
}
