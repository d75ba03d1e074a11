/*
 * Renders a SafeLink configuration as an anchor and opens its URI in a new window when clicked.
 * The constructor reads the configuration once and registers the click handler, so both stay fixed
 * for the life of the creator. rebuild0, not build0, writes the label, href and optional tooltip
 * from that captured link.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.refs.SafeUri;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

import javax.xml.namespace.QName;

public class SafeLinkCreator extends ComponentCreator<SafeLinkArchetype, SafeLink> {

  private final SafeLinkArchetype widget;
  private final SafeLink link;
  private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

  // Foreign attribute flagging the link as an edit link when it is opened
  private final QName QNAME_EDIT_LINK = new QName("isEditLink");

  public SafeLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<SafeLinkArchetype, SafeLink> model) {
    this(store, eventBus, model, new SafeLinkArchetypeImpl());
  }

  /**
   * This should be used for testing, use {@link #SafeLinkCreator(ComponentStore, UIManagerEventBus, ComponentModel)} for prod code.
   */
  @VisibleForTesting
  public SafeLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<SafeLinkArchetype, SafeLink> model, SafeLinkArchetype widget) {
    super(store, eventBus, model);
    this.link = model.getConfiguration();
    // Registered once here and never removed by this class.
    widget.addClickHandler(clickHandler());
    this.widget = widget;
    this.widget.asWidget().addStyleName(linkStyle.sailLinkType());
  }

  @Override
  public void build0() {
    // Rendering is done in rebuild0.
  }

  @Override
  public void rebuild0(boolean preserveValue) {
    // With no configuration the widget stays unlabeled and has no href.
    if (null != link) {
      widget.setLabel(link.getLabel());
      widget.setHref(safeUriValue(link.getUri()));
      String tooltip = link.getForeignAttributes().get(ToolTipArchetype.TOOLTIP_TAG);
      // A tooltip is added only when the attribute is non-empty.
      if (!Strings.isNullOrEmpty(tooltip)) {
        ToolTip.tagForToolTip(widget.asWidget(), tooltip);
      }
    }
  }

  @Override
  public SafeLinkArchetype getComponent() {
    return widget;
  }

  @Override
  public String toString() {
    // Reads the model's current configuration rather than the link captured at construction.
    return model.getConfiguration().getUri().toString();
  }

  private ClickHandler clickHandler() {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Boolean.parseBoolean yields true only for "true" in any letter case; an absent attribute
        // gives false.
        boolean isEditLink = Boolean.parseBoolean(link.getForeignAttributes().get(QNAME_EDIT_LINK));
        WindowOpener.open(safeUriValue(link.getUri()), "_blank", "", isEditLink);
        // Stops the anchor from also following its href in the current window.
        event.preventDefault();
      }
    };
  }

  private static String safeUriValue(SafeUri uri) {
    // A missing URI becomes an empty string, both in the href and in the window that opens.
    return null == uri ? "" : uri.getValue();
  }
}
