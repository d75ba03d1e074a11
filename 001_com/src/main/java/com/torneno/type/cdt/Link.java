package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

/**
 * A link of a configuration: relation, target and title; its method, media type and other properties
 * are foreign attributes.
 */
public class Link extends AbstractCdt implements LinkLike {
  public Link(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Link(ExtendedDataTypeProvider provider) {
    super(provider, "Link");
  }

  /**
   * Href, rel and title are each null when unset; other properties come from getForeignAttributes.
   */
  @Override
  public String getHref() {
    return string("href");
  }

  @Override
  public String getRel() {
    return string("rel");
  }

  @Override
  public String getTitle() {
    return string("title");
  }
}
