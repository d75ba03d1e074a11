/*
 * Fills a download anchor from a DocumentDownloadLink. rebuild0 copies the label and an opaque
 * download URI into the anchor. The public constructor adds a click handler that opens the
 * anchor's current href in a new window and applies the link style class. build0 does nothing, so
 * the anchor keeps no label or href until rebuild0 runs.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.core.expr.portable.cdt.DocumentDownloadLinkConstants;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

/**
 * Takes a {@link DocumentDownloadLink} value and populates the component.
 */
public class DocumentDownloadLinkCreator
    extends ComponentCreator<DocumentDownloadLinkArchetype, DocumentDownloadLink>{
  private final DocumentDownloadLinkArchetype input;

  private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

  public DocumentDownloadLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<DocumentDownloadLinkArchetype, DocumentDownloadLink> model) {
    this(store, eventBus, model,
        createArchetype());
    // The public constructor casts to the type createArchetype returns. The test constructor
    // accepts any view and adds neither the click handler nor the style class.
    final DocumentDownloadLinkArchetypeImpl input = (DocumentDownloadLinkArchetypeImpl) this.input;
    input.addClickHandler(clickHandler(input));
    input.addStyleName(linkStyle.sailLinkType());
  }

  private static DocumentDownloadLinkArchetype createArchetype() {
    return new DocumentDownloadLinkArchetypeImpl();
  }

  private ClickHandler clickHandler(final DocumentDownloadLinkArchetypeImpl anchor) {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // The href is read at click time, so the handler uses the URI set by the latest rebuild0.
        // Default navigation is cancelled because the window is opened here.
        WindowOpener.open(anchor.getHref(), "_blank", "");
        event.preventDefault();
      }
    };
  }

  @VisibleForTesting
  public DocumentDownloadLinkCreator(ComponentStore store,
      UIManagerEventBus eventBus,
      ComponentModel<DocumentDownloadLinkArchetype, DocumentDownloadLink> model,
      DocumentDownloadLinkArchetype input) {
    super(store, eventBus, model);
    this.model = model;
    this.input = input;
  }

  @Override
  public void build0() {
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // Label and href are recomputed on every rebuild, whatever preserveValue is.
    copyProperties();
  }

  private void copyProperties() {
    DocumentDownloadLink download = model.getConfiguration();
    input.setLabel(download.getLabel());
    input.setHref(urlWithOpaqueId(download));
  }

  private String urlWithOpaqueId(DocumentDownloadLink link) {
    return GwtOpaqueUris.DOCUMENT_DOWNLOAD_LINK.uri(link, null, GwtOpaqueUris.NO_PARAMS);
  }

  @Override
  public DocumentDownloadLinkArchetype getComponent() {
    return input;
  }

  @Override
  public String toString() {
    return DocumentDownloadLinkConstants.QNAME.toString();
  }
}
