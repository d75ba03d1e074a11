/*
 * Adapts a link field's JSON config to the link-field interface by casting it to JavaScript
 * overlay types and copying each link into immutable Java objects. getLinks walks the links array
 * on every call. An entry carrying an error becomes an error-only link, and any other entry
 * becomes a link with href, title and optional metadata. The JSO classes only read properties off
 * the JavaScript object, while the Impl classes hold the copied values.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.utils.StringUtils;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyLinkField;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

public class LegacyJsonLegacyLinkField extends AbstractLegacyComponentConfiguration implements LegacyLinkField, HasType {

  /**
   * All getters read through this overlay at call time, and nothing is cached.
   */
  private LegacyLinkConfigJso linkFieldJso;

  public LegacyJsonLegacyLinkField(JSONObject config) {
    linkFieldJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return linkFieldJso.getType();
  }

  @Override
  public String getLabel() {
    return linkFieldJso.getLabel();
  }

  @Override
  public ImmutableList<LinkConfig> getLinks() {
    // A fresh immutable list is built on each call, so callers cannot change the result.
    ImmutableList.Builder<LinkConfig> links = new ImmutableList.Builder<>();

    JsArray<LinkJso> jsLinks = linkFieldJso.getLinks();
    for (int i = 0; i < jsLinks.length(); i++) {
      LinkJso jsLink = jsLinks.get(i);

      // An error takes precedence: the entry's href, title and metadata are ignored, and the link
      // carries only the message.
      if (jsLink.getError() != null) {
        ErrorJso jsError = jsLink.getError();
        links.add(new LinkImpl(new ErrorImpl(jsError.getMessage())));
      } else {
        MetadataJso jsMetadata = jsLink.getMetadata();
        // Metadata stays null when the entry has no metaData object.
        LinkConfig.Metadata metadata = null;
        if (jsMetadata != null) {
          String href = jsMetadata.getThumbnail();
          // Thumbnails that StringUtils.isNotBlank rejects are stored as null, so consumers see
          // either the given string or null.
          String thumbnailHref = StringUtils.isNotBlank(href) ? href : null;
          metadata = new MetadataImpl(
              jsMetadata.getName(),
              jsMetadata.getExtension(),
              jsMetadata.getSize(),
              thumbnailHref);
        }
        links.add(new LinkImpl(jsLink.getHref(), jsLink.getTitle(), metadata));
      }
    }

    return links.build();
  }

  /**
   * Overlay on the field config; getType is inherited from the parent overlay class.
   */
  static class LegacyLinkConfigJso extends LegacyValuedComponentConfigurationSupportJso {

    protected LegacyLinkConfigJso() {}

    public final native String getLabel() /*-{
      return this.label;
    }-*/;
    
    public final native String getUrl() /*-{
      return this.url;
    }-*/;

    public final native JsArray<LinkJso> getLinks() /*-{
      return this.links;
    }-*/;

  }

  static class LinkJso extends JavaScriptObject {

    protected LinkJso() {}

    public final native String getHref() /*-{
      return this.href;
    }-*/;

    public final native String getTitle() /*-{
      return this.title;
    }-*/;

    /**
     * Reads the camel-cased metaData property, not metadata.
     */
    public final native MetadataJso getMetadata() /*-{
      return this.metaData;
    }-*/;

    public final native ErrorJso getError() /*-{
      return this.error;
    }-*/;

  }

  static class MetadataJso extends JavaScriptObject {

    protected MetadataJso() {}

    public final native String getName() /*-{
      return this.name;
    }-*/;

    public final native String getExtension() /*-{
      return this.extension;
    }-*/;

    public final native int getSize() /*-{
      return this.size;
    }-*/;

    public final native String getThumbnail() /*-{
      return this.thumbnail;
    }-*/;

  }

  static class ErrorJso extends JavaScriptObject {

    protected ErrorJso() {}

    public final native String getMessage() /*-{
      return this.message;
    }-*/;

  }


  /**
   * Holds either a successful link or an error. One constructor fills href, title and metadata and
   * leaves error null, and the other sets only error.
   */
  static class LinkImpl implements LinkConfig {

    private final String href;
    private final String title;
    private final Metadata metadata;
    private final com.torneno.uidesigner.conf.LegacyLinkField.LinkConfig.Error error;

    private LinkImpl(String href, String title, Metadata metadata) {
      this.href = href;
      this.title = title;
      this.metadata = metadata;
      this.error = null;
    }

    private LinkImpl(Error error) {
      this.href = null;
      this.title = null;
      this.metadata = null;
      this.error = error;
    }

    @Override
    public String getHref() {
      return href;
    }

    @Override
    public String getTitle() {
      return title;
    }

    @Override
    public Metadata getMetadata() {
      return metadata;
    }

    @Override
    public Error getError() {
      return error;
    }
  }

  /**
   * Immutable copy of one link's file details, whose thumbnail has already been turned into null
   * when blank.
   */
  static class MetadataImpl implements LinkConfig.Metadata {

    private final String name;
    private final String extension;
    private final int size;
    private final String thumbnail;

    private MetadataImpl(String name, String extension, int size, String thumbnail) {
      this.name = name;
      this.extension = extension;
      this.size = size;
      this.thumbnail = thumbnail;
    }

    public String getName() {
      return name;
    }

    @Override
    public String getExtension() {
      return extension;
    }

    @Override
    public int getSize() {
      return size;
    }

    @Override
    public String getThumbnail() {
      return thumbnail;
    }

  }

  /**
   * Immutable holder for the message of a link entry that reported an error.
   */
  static class ErrorImpl implements LinkConfig.Error {

    private final String message;

    private ErrorImpl(String message) {
      this.message = message;
    }

    @Override
    public String getMessage() {
      return message;
    }
  }

}
