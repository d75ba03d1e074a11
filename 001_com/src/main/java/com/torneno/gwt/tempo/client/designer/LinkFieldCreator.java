/*
 * Builds a link field widget from a LinkField configuration, copying label and instructions and
 * adding one web link per SafeLink. Each link's visible label falls back to its URI text when
 * missing. Its title attribute comes from a localized message created through GWT deferred
 * binding. The widget is either created by the public constructor or injected by tests, and
 * getComponent returns that same instance.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.LinkFieldArchetype;
import com.torneno.type.cdt.LinkField;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.refs.SafeUri;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.List;

/**
 * Map server-side link field to gwt component
 */
public class LinkFieldCreator extends ComponentCreator<LinkFieldArchetype, LinkField> {

  private final LinkFieldArchetype linkField;
  /**
   * Shared by all instances and created on the first getText call.
   */
  private static Text TEXT;

  public LinkFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<LinkFieldArchetype, LinkField> model) {
    this(store, eventBus, model, new com.torneno.gwt.ui.aui.components.LinkField());
  }

  @VisibleForTesting
  protected LinkFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<LinkFieldArchetype, LinkField> model, LinkFieldArchetype linkField) {
    super(store, eventBus, model);
    this.linkField = linkField;
  }

  @Override
  public void build0() {
    LinkField config = model.getConfiguration();
    linkField.setLabel(config.getLabel());
    linkField.setInstructions(config.getInstructions());

    List<SafeLink> links = config.getLinks();
    // A null list adds no links, leaving only label and instructions set.
    if (links != null) {
      for (SafeLink link : links) {
        String rawLabel = link.getLabel();
        String uri = safeUriValue(link.getUri());
        // A null or empty label shows the URI text instead, so URI "/docs/a" is displayed as
        // "/docs/a". With a null URI as well, the label is the empty string.
        String label = Strings.isNullOrEmpty(rawLabel) ? uri : rawLabel;
        // The title is built from the label after the fallback, so it names exactly what the user
        // sees.
        linkField.addWebLink(label, UriUtils.fromString(uri), getText().linkTitle(label));
      }
    }
  }

  private static String safeUriValue(SafeUri uri) {
    // Maps a null SafeUri to the empty string so the label fallback and the URI conversion get a
    // string rather than null.
    return null == uri ? "" : uri.getValue();
  }

  @Override
  public LinkFieldArchetype getComponent() {
    return linkField;
  }

  @VisibleForTesting protected Text getText() {
    if (TEXT == null) {
      // Deferred binding supplies the Messages implementation; it is created only once because the
      // result is kept in the static field.
      TEXT = GWT.create(Text.class);
    }
    return TEXT;
  }


  /**
   * Interface for sanitized, custom localized strings for the rendered components title.
   */
  interface Text extends Messages {
    /**
     * @param label The link name
     * @return A message which represents the content of the components title attribute
     */
    @LocalizableResource.Meaning("The title attribute for a link")
    @DefaultMessage("Open \"{0}\" in a new tab")
    String linkTitle(String label);
  }
}
