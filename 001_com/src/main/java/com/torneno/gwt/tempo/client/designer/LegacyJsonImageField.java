/*
 * Exposes a static image JSON configuration as a LegacyImageField through a JavaScript overlay
 * read on each call. Width and height turn negative numbers into null. The label and the alt text
 * both read the altText property.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyImageField;
import com.google.gwt.json.client.JSONObject;

/**
 * Wrapper for a JSON static image configuration object
 *
 *
 */
public class LegacyJsonImageField extends AbstractLegacyComponentConfiguration implements LegacyImageField, HasType
{
  private ImageFieldJso imageFieldJso;

  public LegacyJsonImageField(JSONObject config)
  {
    super();
    imageFieldJso = (ImageFieldJso) config.getJavaScriptObject().cast();
  }

  public String getType()
  {
    return imageFieldJso.getType();
  }

  @Override
  public String getLabel()
  {
    return imageFieldJso.getLabel();
  }

  @Override
  public String getUrl()
  {
    return imageFieldJso.getImageURL();
  }

  @Override
  public boolean isSizePreserved()
  {
    return imageFieldJso.isPreserveImgSize();
  }

  @Override
  public String getAltText()
  {
    return imageFieldJso.getAlt();
  }

  @Override
  public Integer getWidth()
  {
    int width = imageFieldJso.getWidth();
    // A negative width means no width, so -1 gives null while 0 stays 0.
    return width < 0 ? null : width;
  }

  @Override
  public Integer getHeight()
  {
    int height = imageFieldJso.getHeight();
    // Same rule as getWidth: a negative height becomes null.
    return height < 0 ? null : height;
  }

  private static class ImageFieldJso extends ComponentConfigurationSupportJso
  {
    protected ImageFieldJso()
    {
    }

    /**
     * Reads altText, the same property getAlt reads.
     */
    public final native String getLabel()/*-{
      return this.altText;
    }-*/;

    public final native String getAlt()/*-{
      return this.altText;
    }-*/;

    public final native String getImageURL()/*-{
      return this.imageURL;
    }-*/;

    public final native boolean isPreserveImgSize()/*-{
      return this.preserveImgSize;
    }-*/;

    public final native int getWidth()/*-{
      return this.width;
    }-*/;

    public final native int getHeight()/*-{
      return this.height;
    }-*/;

    public final native String getType() /*-{
      return this.type;
    }-*/;
  }
}
