/*
 * Builds a data grid column whose cells show link values and turn certain clicks into in-app
 * navigation. Each row object supplies its value under the field name, and a missing value becomes
 * an empty SafeLink so the renderer always gets a link. The cell renders through
 * GridLinkSafeHtmlRenderer, turns line breaks into br tags, and listens for click and keydown
 * events. A plain left click on an element marked as an internal link is resolved to a Place and
 * sent to the PlaceController instead of being followed by the browser.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.TempoDesignerLinks;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.tempo.common.shared.LineBreakToBrRenderer;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.GridLink;
import com.torneno.type.cdt.GridLinkColumn;
import com.torneno.type.cdt.SafeLink;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.cell.client.AbstractSafeHtmlCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.text.shared.SafeHtmlRenderer;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

public class GridLinkColumnCreator extends GridColumnCreator<GridColumnArchetype<GridLink>, GridLink, GridLinkColumn, GridLinkColumnCreator.GridLinkColumnArchetype> {
  private final PlaceController placeController;
  private final ExtendedDataTypeProvider datatypeProvider;

  public GridLinkColumnCreator(PlaceController placeController, UIManagerEventBus eventBus, GridLinkColumn cdt, String fieldName) {
    super(cdt, fieldName);
    this.placeController = placeController;
    // The datatype provider comes from the DynamicUiSettings singleton and is used to build the
    // empty SafeLink for rows with no value.
    this.datatypeProvider = DynamicUiSettings.getSingleton().getDatatypeProvider();
  }

  @Override
  @VisibleForTesting GridLinkColumnArchetype createColumn() {
    return new GridLinkColumnArchetype();
  }

  @Override
  void build(GridLinkColumnArchetype column) {
    column.asColumn().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
  }

  /**
   * Data grid column of links that can navigate to places.
   */
  class GridLinkColumnArchetype extends Column<FlexibleDataObject, GridLink> implements GridColumnArchetype<GridLink> {

    /**
     * Whether the current place is a TempoPlace is checked once, when the column is created, and
     * passed to the renderer; later place changes do not update it.
     */
    GridLinkColumnArchetype() {
      super(new GridLinkColumnArchetypeCell(new GridLinkSafeHtmlRenderer(placeController.getWhere() instanceof TempoPlace),
          "click", "keydown"));
    }

    @Override
    public Column<FlexibleDataObject, GridLink> asColumn() {
      return this;
    }

    @Override
    public GridLink getValue(FlexibleDataObject object) {
      if (object == null) {
        return null;
      }
      Object value = object.getValue(GridLinkColumnCreator.this.fieldName);
      // A null row gives null, but a row with no value for the field gives a new empty SafeLink.
      return value != null ? (GridLink) value : new SafeLink(datatypeProvider);
    }
  }

  /**
   * Cell type that allows you to capture events and convert them to a place.
   */
  private class GridLinkColumnArchetypeCell extends AbstractSafeHtmlCell<GridLink> {

    public GridLinkColumnArchetypeCell(SafeHtmlRenderer<GridLink> renderer, String... consumedEvents) {
      super(renderer, consumedEvents);
    }

    @Override
    protected void render(Cell.Context context, SafeHtml data, SafeHtmlBuilder sb) {
      // Line breaks in the rendered HTML become br tags, and the result is appended as a SafeHtml
      // constant.
      LineBreakToBrRenderer renderer = new LineBreakToBrRenderer();
      SafeHtml renderedData = SafeHtmlUtils.fromSafeConstant(renderer.render(data.asString()));
      if (renderedData != null) {
        sb.append(renderedData);
      }
    }

    @Override
    public void onBrowserEvent(Cell.Context context, Element parent, GridLink value, NativeEvent event,
                               ValueUpdater<GridLink> valueUpdater) {
      // The base cell handling runs first, so consumed events such as keydown still reach
      // AbstractCell before the click check.
      super.onBrowserEvent(context, parent, value, event, valueUpdater);
      if ("click".equals(event.getType()) &&
          "internalLink".equals(Element.as(event.getEventTarget()).getAttribute("data-linkType"))) {
        Place place = TempoDesignerLinks.getPlace(value, placeController);
        // Only an unmodified left click is taken over; a click with Ctrl, Shift, Meta or Alt, or
        // with another button, keeps the browser's default handling.
        if (place != null && event.getButton() == NativeEvent.BUTTON_LEFT
                          && !event.getCtrlKey()
                          && !event.getShiftKey()
                          && !event.getMetaKey()
                          && !event.getAltKey()) {
          // Prevents the browser from following the link so that the PlaceController performs the
          // navigation instead.
          event.preventDefault();
          placeController.goTo(place);
        }
      }
    }
  }
}
