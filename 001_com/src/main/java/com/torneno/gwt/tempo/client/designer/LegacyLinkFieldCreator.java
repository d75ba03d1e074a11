/*
 * Builds a legacy link field widget from a server-side LegacyLinkField configuration. build0 sets
 * the label, then adds one entry per configured link. Each entry becomes an error, an image link,
 * a document link or a plain web link. getComponent returns the same widget instance that build0
 * filled.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.LinkField;
import com.torneno.gwt.ui.aui.components.LinkFieldArchetype;
import com.torneno.uidesigner.conf.LegacyLinkField;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.List;

/**
 * Map server-side link field to gwt component
 */
public class LegacyLinkFieldCreator extends ComponentCreator<LinkFieldArchetype, LegacyLinkField> {

  /**
   * Created once per creator with the legacy default label position; build0 writes into this one
   * instance.
   */
  private final LinkFieldArchetype linkField = new LinkField(FieldLayout.ClientLabelPosition.LEGACY_DEFAULT);

  public LegacyLinkFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<LinkFieldArchetype, LegacyLinkField> model) {
    super(store, eventBus, model);
  }

  @Override
  public void build0() {
    LegacyLinkField config = model.getConfiguration();
    linkField.setLabel(config.getLabel());

    List<LegacyLinkField.LinkConfig> links = config.getLinks();
    for (LegacyLinkField.LinkConfig link : links) {
      // An error takes precedence: only its message is added, and the link's title, href and
      // metadata are not read.
      if (link.getError() != null) {
        linkField.addError(link.getError().getMessage());
      } else if (link.getMetadata() != null) {
        // this is a document link
        LegacyLinkField.LinkConfig.Metadata metadata = link.getMetadata();
        if (metadata.getThumbnail() != null) {
          // Sizes are divided by 1024.0, so a size of 2048 is passed as 2.0. A thumbnail makes
          // this an image link; without one, a document link shows the extension instead.
          linkField.addImageLink(link.getTitle(), UriUtils.fromString(link.getHref()),
              UriUtils.fromString(metadata.getThumbnail()), metadata.getSize() / 1024.0);
        } else {
          linkField.addDocumentLink(link.getTitle(), UriUtils.fromString(link.getHref()), metadata.getExtension(),
              metadata.getSize() / 1024.0);
        }
      } else {
        // Plain web links get no title attribute.
        linkField.addWebLink(link.getTitle(), UriUtils.fromString(link.getHref()), null);
      }
    }
  }

  @Override
  public LinkFieldArchetype getComponent() {
    return linkField;
  }
}
