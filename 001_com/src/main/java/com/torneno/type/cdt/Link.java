package com.torneno.type.cdt;

import com.torneno.type.refs.SafeUri;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class Link extends AbstractCdt implements LinkLike {
  public Link(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Link(ExtendedDataTypeProvider provider) {
    super(provider, "Link");
  }

  public void setDescription(String value) {
    set("description", value);
  }

  public void setError(String value) {
    set("error", value);
  }

  public void setExtension(String value) {
    set("extension", value);
  }

  public void setSize(double value) {
    set("size", value);
  }

  public void setSrc(SafeUri value) {
    set("src", value);
  }

  public void setText(String value) {
    set("text", value);
  }

  public void setThumbnail(SafeUri value) {
    set("thumbnail", value);
  }

  public void setTitle(String value) {
    set("title", value);
  }

  public String getHref() {
    return string("href");
  }

  public String getRel() {
    return string("rel");
  }

  public String getTitle() {
    return string("title");
  }
}
