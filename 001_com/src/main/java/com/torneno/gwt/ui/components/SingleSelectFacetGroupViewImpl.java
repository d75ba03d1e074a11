/*
 * Renders one facet group as a heading above a list of option anchors, and tracks a single
 * selected option through a CSS class on its list item. Each item keeps its search query in a
 * data-id attribute, which getValue, setValue and the click handlers match against. When an option
 * is clicked outside sail mode, the view restyles itself and fires a value change. In sail mode it
 * only fires the requested value and leaves the styles unchanged. Clearing a selection hands
 * visibility back to the presenter's restoreOriginalVisibilityState, and the "more" anchor, once
 * added as the last widget, reveals every item.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.LeftNavStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ListItem;
import com.torneno.gwt.ui.components.SingleSelectFacetGroup.Presenter;
import com.torneno.gwt.ui.components.SingleSelectFacetGroup.SingleFilterFieldArchetype;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.HeadingElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.HasDirection;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@SailSelectionCompatible(documentation = "This component is not accessible through a SAIL UI")
public class SingleSelectFacetGroupViewImpl extends Composite implements SingleFilterFieldArchetype {

  private static FacetGroupUiBinder uiBinder = GWT.create(FacetGroupUiBinder.class);
  @UiField(provided = true)
  final LeftNavStyle style = SailResources.SAIL_USER_CSS.leftNavStyle();
  @UiField HeadingElement facetGroupLabel;
  @UiField OrderedListPanel facetGroup;

  public static final String FACET_OPTION_PREFIX = "facet-option-";
  public static final String FACET_GROUP = "facet-group";
  private static final String DISPLAY_CLASS = "display_rtl";

  private final Anchor showAllEntriesAnchor;
  private final Presenter presenter;
  private final boolean sailMode;


  public SingleSelectFacetGroupViewImpl(Presenter presenter, boolean sailMode) { //NOSONAR GWT Constructor
    initWidget(uiBinder.createAndBindUi(this));
    this.sailMode = sailMode;
    // Built after initWidget, because its click handler iterates facetGroup. It is only attached
    // to the list when the presenter calls addLink.
    this.showAllEntriesAnchor = buildShowMoreEntriesAnchor();
    this.presenter = presenter;
  }

  @Override
  public void setName(String name) {
    facetGroupLabel.setInnerText(name);
    ensureDebugId(FACET_GROUP);
  }

  @Override
  public void insertFacetOption(final String label, final String searchQuery, String baseUrl, int value, int index, String helpId) {
    final ListItem li = new ListItem();
    li.ensureDebugId(FACET_OPTION_PREFIX + label);
    // data-id is the key that getValue reports and that setSelected compares against the requested
    // values.
    li.getElement().setAttribute("data-id", searchQuery);

    if (!Strings.isNullOrEmpty(helpId)) {
      li.addStyleName(helpId);
    }

    final Anchor anchor = new Anchor();
    anchor.setHref(baseUrl);

    // A value of -1 means the option has no count and shows the label alone. Any other value is
    // rendered with the label in a span tagged with the current locale's direction, followed by
    // the count in parentheses.
    if (value == -1) {
      anchor.setHTML(TEMPLATES.entry(label));
    } else {
      anchor.setHTML(TEMPLATES.entry(LocaleInfo.getCurrentLocale().isRTL() ? HasDirection.Direction.RTL.name() : HasDirection.Direction.LTR.name(), label, style.count(), value));
    }
    anchor.addClickHandler(new ClickHandler() {

      @Override
      public void onClick(ClickEvent event) {
        // A click on an item that is already selected deselects it, and a click on any other item
        // selects that item alone.
        if (hasClassName(li.getStyleName(), style.selected())) {
          if(sailMode){
            // In sail mode only the event is fired: an empty set for deselection or the one query
            // for selection. Styles and visibility are not changed here.
            ValueChangeEvent.fire(SingleSelectFacetGroupViewImpl.this, new HashSet<String>());
          }else{
            SingleSelectFacetGroupViewImpl.this.removeSelected();
          }
        } else {
          if(sailMode){
            ValueChangeEvent.fire(SingleSelectFacetGroupViewImpl.this, new HashSet<String>(Arrays.asList(searchQuery)));
          }else{
            SingleSelectFacetGroupViewImpl.this.setSelected(Lists.newArrayList(searchQuery), true);
          }
        }
        event.preventDefault();
      }
    });
    li.add(anchor);
    facetGroup.insert(li, index);
  }

  @Override
  public int getWidgetCount() {
    return facetGroup.getWidgetCount();
  }

  private Anchor buildShowMoreEntriesAnchor() {
    Anchor anchor = new AUIAnchor();
    anchor.setStyleName(style.facetMoreLink());
    anchor.setText(TEXT_BUNDLE.more());

    anchor.addClickHandler(new ClickHandler() {

          @Override
          public void onClick(ClickEvent event) {
            // Shows every widget, including the anchor itself, and then hides the anchor, so the
            // list stays expanded until visibility is reset.
            for (Widget w : facetGroup) {
              w.setVisible(true);
            }
            anchor.setVisible(false);
            event.preventDefault();
          }
        });
    return anchor;
  }

  @Override
  public void addLink() {
    facetGroup.add(showAllEntriesAnchor);
  }

  /**
   * The index counts every widget in the list, the more anchor included.
   */
  @Override
  public void setItemVisibility(int index, boolean isVisible) {
    facetGroup.getWidget(index).setVisible(isVisible);
  }

  private static final AnchorEntry TEMPLATES = GWT.create(AnchorEntry.class);

  interface FacetGroupUiBinder extends UiBinder<Widget, SingleSelectFacetGroupViewImpl> {
  }

  /**
   * SafeHtmlTemplates for the content of a facet option anchor.
   */
  public interface AnchorEntry extends SafeHtmlTemplates {
    @Template("{0}")
    SafeHtml entry(String anchorText);

    @Template("<span dir=\"{0}\">{1}</span><span class=\"{2}\"><bdo>({3})</bdo></span>")
    SafeHtml entry(String direction, String anchorText, String style, int count);
  }

  /**
   * Widgets whose data-id is in data are marked selected, shown and given the "Show All" tooltip.
   * Every other widget, including the more anchor, is hidden, so only the selection remains in
   * view.
   */
  private void setSelected(Collection<String> data, boolean fireEvent) {
    for (Widget w : facetGroup) {
      if (data.contains(w.getElement().getAttribute("data-id"))) {
        w.addStyleName(style.selected());
        w.setVisible(true);
        w.setTitle(TEXT_BUNDLE.showAll());
      } else {
        w.removeStyleName(style.selected());
        w.setVisible(false);
      }
    }
    if (fireEvent) {
      ValueChangeEvent.fire(this, getValue());
    }
  }

  /**
   * Clears the selected class and the tooltips, lets the presenter reapply the collapsed layout,
   * and then fires the now-empty value.
   */
  private void removeSelected() {
    for (Widget w : facetGroup) {
      w.setTitle("");
      w.removeStyleName(style.selected());
    }
    presenter.restoreOriginalVisibilityState();
    ValueChangeEvent.fire(this, getValue());
  }

  /**
   * Splits on single spaces and requires an exact token match, so a class that only contains the
   * name does not count. A null or blank attribute returns false.
   */
  private boolean hasClassName (String classNameAtrribute, String className) {
    if (StringUtils.isBlank(classNameAtrribute)) {
      return false;
    }
    String[] c = classNameAtrribute.split(" ");
    for (String s : c) {
      if (s.equals(className)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Set<String>> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public Set<String> getValue() {
    // A new set is built on each call from the styles currently applied. If several items carry
    // the selected class, each of their data-ids is included.
    final Set<String> selectedIds = Sets.newHashSet();
    for (Widget w : facetGroup) {
      if (hasClassName(w.getStyleName(), style.selected())) {
        selectedIds.add(w.getElement().getAttribute("data-id"));
      }
    }
    return selectedIds;
  }

  @Override
  public void setValue(Set<String> values) {
    // An empty set clears the selection.
    setValue(values, false);
  }

  @Override
  public void setValue(Set<String> values, boolean fireEvents) {
    // values must not be null, because isEmpty is called on it first. Any non-empty set selects
    // the matching items and hides the rest, and entries with no matching item are ignored.
    if (!values.isEmpty()){
      setSelected(values, fireEvents);
    } else {
      // This branch repeats removeSelected, except that the event is optional.
      for (Widget w : facetGroup) {
        w.setTitle("");
        w.removeStyleName(style.selected());
      }
      presenter.restoreOriginalVisibilityState();
      if (fireEvents) {
        ValueChangeEvent.fire(this, getValue());
      }
    }
  }

  interface Text extends Messages {
    /**
     * Tooltip of the selected facet value, used to show all the results again.
     * @return show all filters text
     */
    @Meaning("From spec: Hovering over the selected facet value displays a tooltip: 'Show All' in order to show all the results.")
    @DefaultMessage("Show All")
    String showAll();

    /**
     * The view's read more button
     * @return read more text for anchor
     */
    @Meaning("That there are 'more' items available")
    @DefaultMessage("More...")
    String more();
  }

  private final Text TEXT_BUNDLE = GWT.create(Text.class);
}
