/*
 * Renders a grid link as an HTML anchor, picking the markup from the link's runtime type. SafeLink
 * and DocumentDownloadLink values become anchors that open in a new tab, and a RecordLink becomes
 * a same-window anchor to a record dashboard URL. A ProcessTaskLink gets its URI by expanding a
 * URI template with the task id, and it opens in the same window only when the renderer was built
 * for the Tempo context. A null link or label gives empty HTML, and a link whose URI can't be
 * resolved falls back to its escaped label text.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.uri.TemplateContext;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.ProcessTaskLinkConstants;
import com.torneno.gwt.tempo.client.designer.link.TempoDesignerLinks;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.GridLink;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.refs.SafeUri;
import com.torneno.type.refs.TaskRef;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.text.shared.SafeHtmlRenderer;

import java.util.Map;

public class GridLinkSafeHtmlRenderer implements SafeHtmlRenderer<GridLink> {
  /**
   * Attribute name written into both anchor templates; its value is INTERNAL_LINK or
   * EXTERNAL_LINK, telling the two anchor kinds apart in the rendered markup.
   */
  public static final String ATTRIBUTE_LINK_TYPE = "data-linkType";

  public static final String INTERNAL_LINK = "internalLink";
  public static final String EXTERNAL_LINK = "externalLink";

  static UriTemplateProvider templateProvider;

  /**
   * Has no effect on record, document or safe links; only the process task branch reads it.
   */
  private final boolean isTempoContext;

  /**
   * GridLinkSafeHtmlRenderer constructor.
   *
   * @param isTempoContext if true process task links open in the same window, else in a new tab/window
   */
  public GridLinkSafeHtmlRenderer(boolean isTempoContext) {
    this.isTempoContext = isTempoContext;
  }

  /**
   * Looks the provider up from GWTSystem on every call instead of caching it.
   */
  UriTemplateProvider getUriTemplateProvider() {
    return GWTSystem.get().getUriTemplateProvider();
  }

  private static final HtmlTemplates TEMPLATES = GWT.create(HtmlTemplates.class);
  private static final Text TEXT = GWT.create(Text.class);

  @Override
  public SafeHtml render(GridLink link) {
    // Every branch needs the label, so a missing label yields empty output rather than an anchor
    // with no text.
    if (link == null || link.getLabel() == null) {
      return SafeHtmlUtils.EMPTY_SAFE_HTML;
    }
    
    if (link instanceof SafeLink) {
      String uri = safeLinkUri((SafeLink) link);
      // A null or empty URI skips the anchor and drops to the plain-label fallback at the end of
      // the method.
      if (uri != null && uri.length() > 0) {
        final String title = TEXT.externalLinkTitle(link.getLabel());
        return TEMPLATES.externalLink(uri, link.getLabel(), title);
      }
    } else if (link instanceof ProcessTaskLink) {
      TaskRef task = ((ProcessTaskLink) link).getTask();
      if (task != null) {
        Map<String,Object> valueMap = ImmutableMap.<String,Object>of("taskId", task.getId());
        // The key is built from the process task link type name alone, so every task link is
        // expanded from the same template.
        UriTemplateKey templateKey = TemplateContext.builder(ProcessTaskLinkConstants.QNAME).build();
        UriTemplate template = getUriTemplateProvider().getUriTemplate(templateKey);
        // With no registered template, or an empty expansion, the link is rendered as plain label
        // text.
        if (template != null) {
          String uri = template.expand(valueMap);
          if (uri != null && uri.length() > 0) {
            final String title = TEXT.internalLinkTitle(link.getLabel());
            if (isTempoContext) {
              return TEMPLATES.internalLink(uri, link.getLabel(), title);
            }
            return TEMPLATES.externalLink(uri,link.getLabel(), title);
          }
        }
      }
    }  else if (link instanceof RecordLink) {
      // Record and document links return directly and never reach the label fallback.
      return renderRecordLink((RecordLink) link);
    }  else if (link instanceof DocumentDownloadLink) {
      return renderDocumentDownloadLink((DocumentDownloadLink) link);
    }
    
    // Reached by any other GridLink subtype and by safe or task links whose URI could not be
    // resolved; the label is escaped as text, not linked.
    return SafeHtmlUtils.fromString(link.getLabel());
  }

  private String safeLinkUri(SafeLink link) {
    return safeUriValue(link.getUri());
  }

  private String safeUriValue(SafeUri uri) {
    // A null SafeUri gives null, which render treats the same as an empty URI.
    return null != uri ? uri.getValue() : null;
  }

  private SafeHtml renderRecordLink(RecordLink link) {
    RecordViewPlace destination = new RecordViewPlace(
        GwtOpaqueUris.RECORD_LINK.value(link),
        TempoDesignerLinks.dashboard(link),
        null);
    // The dashboard URL from the place is joined to the host prefix to form the href.
    String uri = GWTSystem.get().getHostPrefix() + destination.getRecordDashboardUrl();
    String label = link.getLabel();
    String title = TEXT.internalLinkTitle(label);
    return TEMPLATES.internalLink(uri, label, title);
  }

  private SafeHtml renderDocumentDownloadLink (DocumentDownloadLink link) {
    // Uses the new-tab template but the internal title wording, so the tooltip says "Open" without
    // "in a new tab".
    final String title = TEXT.internalLinkTitle(link.getLabel());
    return TEMPLATES.externalLink(GwtOpaqueUris.DOCUMENT_DOWNLOAD_LINK.uri(link, null, GwtOpaqueUris.NO_PARAMS),
        link.getLabel(), title);
  }

  @Override
  public void render(GridLink link, SafeHtmlBuilder appendable) {
    // Appends exactly what render(GridLink) returns, including empty output for a null link.
    appendable.append(render(link));
  }

  /**
   * In both messages, {0} receives the link label.
   */
  interface Text extends Messages {
    @Meaning("The title attribute for a link")
    @DefaultMessage("Open \"{0}\" in a new tab")
    String externalLinkTitle(String label);

    @Meaning("The title attribute for a link")
    @DefaultMessage("Open \"{0}\"")
    String internalLinkTitle(String label);
  }

  public static interface HtmlTemplates extends SafeHtmlTemplates {
    /**
     * Both templates mark the anchor unselectable; only the external one adds target="_blank".
     */
    @Template("<a " + ATTRIBUTE_LINK_TYPE + "=\"" + EXTERNAL_LINK
        + "\" title='{2}' href=\"{0}\" target=\"_blank\" is-selectable=\"unselectable\">{1}</a>")
    SafeHtml externalLink(String uri, String label, String title);

    @Template("<a " + ATTRIBUTE_LINK_TYPE + "=\"" + INTERNAL_LINK
        + "\" title='{2}' href=\"{0}\" is-selectable=\"unselectable\">{1}</a>")
    SafeHtml internalLink(String uri, String label, String title);
  }
}
