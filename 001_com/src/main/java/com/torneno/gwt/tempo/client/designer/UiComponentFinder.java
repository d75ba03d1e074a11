/*
 * Finds, depth-first, the component in a UI configuration tree whose foreign-attribute id equals a
 * given id, and builds new UI configuration values. Every lookup goes through the per-node
 * getComponentById, which checks the node's own id and then either searches a delta's modified
 * components or runs a fixed chain of container-specific searches that recurse back into it. Each
 * step in the chain runs only while nothing has been found, so the first match in chain order
 * wins. The optional component store is used only as a last resort for deltas. The nested builder
 * collects fields and writes them into a freshly created typed value.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.UiConfigConstants;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.type.cdt.ConfigurationPanelLayout;
import com.torneno.type.cdt.ExprDesignerAppLayout;
import com.torneno.type.cdt.ExpressionInfoPanel;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.HasContents;
import com.torneno.type.cdt.HasForeignAttributes;
import com.torneno.type.cdt.HasMultiColumns;
import com.torneno.type.cdt.HeaderBodyLayout;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.MasterDetailLayout;
import com.torneno.type.cdt.SaveRequest;
import com.torneno.type.cdt.SlidingDoorLayout;
import com.torneno.type.cdt.SplitContentLayout;
import com.torneno.type.cdt.TaskFormLayout;
import com.torneno.type.cdt.UiComponentsDelta;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.type.util.Datatypes;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class UiComponentFinder {
  /**
   * Root of every search; only its getUi() tree is walked.
   */
  private final UiConfigLike uiConfig;
  /**
   * Null when built with the one-argument constructor, in which case a delta lookup that misses
   * its modified components returns null instead of asking a creator.
   */
  private final ComponentStore store;

  public UiComponentFinder(final UiConfigLike uiConfig) {
    this.uiConfig = uiConfig;
    store = null;
  }

  public UiComponentFinder(final UiConfigLike uiConfig, final ComponentStore store) {
    this.uiConfig = uiConfig;
    this.store = store;
  }

  /**
   * The root is cast to HasForeignAttributes, so the single-node overload is used; a root of any
   * other type throws ClassCastException. Returns null when no node carries the id.
   */
  public Component getComponentConfigurationById(final String componentId) {
    return getComponentById(componentId, (HasForeignAttributes) uiConfig.getUi());
  }

  /**
   * Returns the first match in list order, or null for an empty list or no match.
   */
  private Component getComponentById(final String id, final List<? extends HasForeignAttributes> components) {
    Component c = null;
    for (final HasForeignAttributes component : components) {
      c = getComponentById(id, component);
      if (c != null) {
        break;
      }
    }
    return c;
  }

  /**
   * A null node ends that branch with null. The comparison calls equals on componentId, so the id
   * itself must not be null. A node with a matching id is returned cast to Component.
   */
  private Component getComponentById(final String componentId, final HasForeignAttributes component) {
    if (component == null) {
      return null;
    }
    // getComponentId yields null for nodes without an attribute map or id key, so such nodes never
    // match and are only searched through.
    if (componentId.equals(getComponentId(component))) {
      return (Component)component;
    }
    if (component instanceof UiComponentsDelta) {
      return findComponentInUiComponentsDelta(componentId, (UiComponentsDelta)component);
    }
    return getComponentFromComponent(componentId, component);
  }

  /**
   * Search order is: columns, task form designer UI, contents, grid, expression designer,
   * header/body, master/detail, then the second chain. A node that implements several of these
   * types is searched through each in turn until one finds the id.
   */
  private Component getComponentFromComponent(final String componentId, final HasForeignAttributes component) {
    Component c = findComponentInColumns(componentId, component);
    if (checkTaskFormLayout(c, component)) {
      final Object designerUi = ((TaskFormLayout) component).getDesignerUi();
      // An empty-string designer UI returns null straight away, so the later checks and the second
      // chain are skipped for this node.
      if (designerUi != null && "".equals(designerUi)) {
        return null;
      }
      // A list designer UI is searched element by element; anything else is treated as a single
      // node, and null just yields null.
      if (designerUi instanceof List<?>) {
        c = findComponentInList(componentId, (List<Object>) designerUi);
      } else {
        c = getComponentById(componentId, (HasForeignAttributes) designerUi);
      }
    }
    if (checkHasContents(c, component)) {
      c = findComponentInContents(componentId, (HasContents)component);
    }
    if (checkGridLayout(c, component)) {
      c = findComponentInGridLayout(componentId, (GridLayout)component);
    }
    if (checkExprDesigner(c, component)) {
      c = findComponentInExprDesigner(componentId, (ExprDesignerAppLayout)component);
    }
    if (checkHeaderBody(c, component)) {
      c = findComponentInHeaderBody(componentId, (HeaderBodyLayout<?,?>)component);
    }
    if (checkMasterDetail(c, component)) {
      c = findComponentInMasterDetail(componentId, (MasterDetailLayout<?,?>)component);
    }
    // Reached both when a container search missed and when the node matched none of the types
    // above.
    if (c == null) {
      return getComponentFromComponent2(componentId, component);
    }
    return c;
  }

  /**
   * c starts null, so the first guard depends only on the node's type.
   */
  private Component getComponentFromComponent2(final String componentId, final HasForeignAttributes component) {
    Component c = null;
    if (checkExpressionInfo(c, component)) {
      final ExpressionInfoPanel infoPanel = (ExpressionInfoPanel) component;
      c = getComponentById(componentId, infoPanel.getEditor());
    }
    if (checkConfigurationPanelLayout(c, component)) {
      final ConfigurationPanelLayout configPanelLayout = (ConfigurationPanelLayout) component;
      c = getComponentById(componentId, configPanelLayout.getContents());
    }
    if (checkSlidingDoor(c, component)) {
      c = findComponentInSlidingDoor(componentId, (SlidingDoorLayout<?, ?>)component);
    }
    if (checkSplitContentLayout(c, component)) {
      c = findComponentInSplitContentLayout(componentId, (SplitContentLayout<?,?,?,?>)component);
    }
    return c;
  }

  /**
   * Returns null for nodes that are not column-shaped, and for a multi-column node whose content
   * is null, so findComponentInColumns then skips the column search.
   */
  private List<ColumnLayoutLike> getColumnsFromComponent(final HasForeignAttributes component) {
    if (component instanceof ColumnArrayLayoutLike<?>) {
      @SuppressWarnings("unchecked")
      final ColumnArrayLayoutLike<ColumnLayoutLike> call = cast(component);
      return call.getColumns();
    } else if (component instanceof HasMultiColumns<?,?>) {
      @SuppressWarnings("unchecked")
      final HasMultiColumns<ColumnArrayLayoutLike<ColumnLayoutLike>, ColumnLayoutLike> has = cast(component);
      final ColumnArrayLayoutLike<ColumnLayoutLike> content = has.getContent();
      if (content != null) {
        return content.getColumns();
      }
    } else if (component instanceof ColumnLayoutLike) {
      // A lone column is wrapped in a one-element list so find can treat all three shapes the same
      // way.
      return Collections.singletonList((ColumnLayoutLike)component);
    }
    return null;
  }

  /**
   * Like the other check methods, true only while nothing has been found and the node has the
   * given type; this is what makes the chains stop at the first match.
   */
  private boolean checkExpressionInfo(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof ExpressionInfoPanel;
  }

  private boolean checkMasterDetail(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof MasterDetailLayout<?, ?>;
  }

  private boolean checkTaskFormLayout(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof TaskFormLayout;
  }

  private boolean checkHeaderBody(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof HeaderBodyLayout<?,?>;
  }

  private boolean checkExprDesigner(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof ExprDesignerAppLayout;
  }

  private boolean checkGridLayout(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof GridLayout;
  }

  private boolean checkHasContents(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof HasContents;
  }

  private boolean checkConfigurationPanelLayout(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof ConfigurationPanelLayout;
  }

  private boolean checkSlidingDoor(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof SlidingDoorLayout<?,?>;
  }

  private boolean checkSplitContentLayout(final Component c, final HasForeignAttributes component) {
    return c == null && component instanceof SplitContentLayout<?,?,?,?>;
  }

  /**
   * The right pane is searched before the left, so if both hold the id the right one wins.
   */
  private Component findComponentInSplitContentLayout(final String componentId, final SplitContentLayout<?, ?, ?, ?> component) {
    Component c = getComponentById(componentId, component.getRightPaneContent());
    if (c != null) {
      return c;
    }
    c = getComponentById(componentId, component.getLeftPaneContent());
    return c;
  }

  /**
   * The front pane is searched before the rear pane.
   */
  private Component findComponentInSlidingDoor(final String componentId, final SlidingDoorLayout<?, ?> component) {
    final SlidingDoorLayout<?, ?> s = (SlidingDoorLayout<?, ?>) component;
    Component c = getComponentById(componentId, s.getFrontPane());
    if (c != null) {
      return c;
    }
    c = getComponentById(componentId, s.getRearPane());
    return c;
  }

  /**
   * The master is searched before the detail.
   */
  private Component findComponentInMasterDetail(final String componentId, final MasterDetailLayout<?, ?> component) {
    final MasterDetailLayout<?, ?> m = component;
    Component c = getComponentById(componentId, m.getMaster());
    if (c != null) {
      return c;
    }
    c = getComponentById(componentId, m.getDetail());
    return c;
  }

  /**
   * The header is searched before the body.
   */
  private Component findComponentInHeaderBody(final String componentId, final HeaderBodyLayout<?, ?> component) {
    final HeaderBodyLayout<?, ?> h = component;
    Component c = getComponentById(componentId, h.getHeader());
    if (c != null) {
      return c;
    }
    c = getComponentById(componentId, h.getBody());
    return c;
  }

  /**
   * Panes are tried in the order header, expression, live view, data, skipping null ones. Only the
   * live view is type-checked first; the other panes are cast directly.
   */
  private Component findComponentInExprDesigner(final String componentId, final ExprDesignerAppLayout component) {
    final ExprDesignerAppLayout l = component;
    Component c = null;
    if (l.getHeaderContent() != null) {
      c = getComponentById(componentId, (HasForeignAttributes) l.getHeaderContent());
    }
    if (c == null && l.getExpressionPaneContent() != null) {
      c = getComponentById(componentId, (HasForeignAttributes) l.getExpressionPaneContent());
    }
    if (c == null && l.getLiveViewContent() != null && l.getLiveViewContent() instanceof HasForeignAttributes) {
      c = getComponentById(componentId, (HasForeignAttributes) l.getLiveViewContent());
    }
    if (c == null && l.getDataPaneContent() != null) {
      c = getComponentById(componentId, (HasForeignAttributes) l.getDataPaneContent());
    }
    return c;
  }

  /**
   * Headers, contents and footers are merged into one list, so headers are searched first and
   * footers last; entries that are not Components are skipped.
   */
  private Component findComponentInGridLayout(final String componentId, final GridLayout component) {
    final GridLayout g = component;
    final List<Object> l = Lists.newArrayList();
    l.addAll(g.getColumnHeaders());
    l.addAll(g.getContents());
    l.addAll(g.getFooters());
    for (final Object o : l) {
      if (o instanceof Component) {
        final Component c = getComponentById(componentId, (Component)o);
        if (c != null) {
          return c;
        }
      }
    }
    return null;
  }

  private Component findComponentInContents(final String componentId, final HasContents component) {
    final List<Object> contents = component.getContents();
    return findComponentInList(componentId, contents);
  }

  /**
   * Entries that are not Components are ignored; the first match in list order is returned.
   */
  private Component findComponentInList(final String componentId, final List<Object> contents) {
    for (final Object content : contents) {
      if (content instanceof Component) {
        final Component comp = getComponentById(componentId, (Component)content);
        if (comp != null) {
          return comp;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first match in column order, then in order within each column.
   */
  private Component findComponentInColumns(final String componentId, final HasForeignAttributes component) {
    final List<ColumnLayoutLike> columns = getColumnsFromComponent(component);
    if (columns != null) {
      final Component c = find(columns, componentId);
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  /**
   * Each modified component is checked by its own id and then through the container chain.
   * Elements are cast to HasForeignAttributes without a type check. If none match, the store's
   * creator for that id supplies its model's configuration.
   */
  private Component findComponentInUiComponentsDelta(final String componentId, final UiComponentsDelta component) {
    final UiComponentsDelta delta = component;
    for (final Object o : delta.getModifiedComponents()) {
      final HasForeignAttributes hasAttributes = (HasForeignAttributes)o;
      if (componentId.equals(getComponentId(hasAttributes))) {
        return (Component)o;
      }
      final Component c = getComponentFromComponent(componentId, hasAttributes);
      if (c != null) {
        return c;
      }
    }
    if (store != null) {
      final ComponentCreator<?, ?> creator = store.getComponentCreator(componentId);
      if (creator != null) {
        return creator.model.getConfiguration();
      }
    }
    return null;
  }

  /**
   * Unchecked cast that lets callers assign to a parameterised type with one local suppression; a
   * wrong element type surfaces only when elements are used.
   */
  private static <T> T cast(final Object from) {
    return (T)from;
  }

  /**
   * Unlike findComponentInList, every column child is cast to HasForeignAttributes without an
   * instanceof filter.
   */
  private Component find(final List<ColumnLayoutLike> columns, final String componentId) {
    for (final ColumnLayoutLike column : columns) {
      for (final Object child : column.getContents()) {
        final Component component = getComponentById(componentId, (HasForeignAttributes)child);
        if (component != null) {
          return component;
        }
      }
    }
    return null;
  }

  /**
   * Static so other code can read a node's id. Returns null when the node has no attribute map or
   * no id entry.
   */
  public static String getComponentId(final HasForeignAttributes attrs) {
    final Map<QName, String> map = attrs.getForeignAttributes();
    if (map == null) {
      return null;
    }
    return map.get(Component.ATTR_ID);
  }

  /**
   * Fluent setters return this. build writes every field, so any setter not called leaves that
   * field null in the result.
   */
  public static class UiConfigBuilder {
    private final ExtendedDataTypeProvider dtProvider;
    private Object links;
    private TypedValue context;
    private TypedValue updates;
    private TypedValue identifier;
    private String uuid;

    public UiConfigBuilder(final ExtendedDataTypeProvider provider) {
      dtProvider = provider;
    }

    /**
     * Links are converted with this builder's provider, and only the raw value of the resulting
     * typed value is kept.
     */
    public UiConfigBuilder links(final List<LinkLike> links) {
      this.links = LinkHelper.toTypedValue(links, dtProvider).getValue();
      return this;
    }

    public UiConfigBuilder context(final TypedValue context) {
      this.context = context;
      return this;
    }

    /**
     * Each request is converted on its own. The list value is built with the global datatype
     * provider from GWTSystem, not dtProvider.
     */
    public UiConfigBuilder updates(final List<SaveRequest> updates) {
      final List<TypedValue> typedValues = Lists.newArrayListWithCapacity(updates.size());
      for (final SaveRequest request : updates) {
        typedValues.add(request.toTypedValue());
      }
      this.updates = Datatypes.asTypedValueList(typedValues,  GWTSystem.get().getDatatypeProvider(), false);
      return this;
    }

    public UiConfigBuilder identifier(final TypedValue identifier) {
      this.identifier = identifier;
      return this;
    }

    public UiConfigBuilder uuid(final String uuid) {
      this.uuid = uuid;
      return this;
    }

    /**
     * Looks up the UI configuration datatype by qualified name and creates a value with one null
     * slot per instance property before setting the named fields. "ui" is always set to null.
     */
    public Facade<TypedValue> build() {
      final Datatype dt = dtProvider.getTypeByQualifiedName(UiConfigConstants.QNAME);
      return TvFacade.create(new TypedValue(dt.getId(), new Object[dt.getInstanceProperties().length]), dtProvider).set("links", links)
        .set("ui", null).set("context", context).set("updates", updates).set("identifier", identifier).set("uuid", uuid);
    }
  }
}
