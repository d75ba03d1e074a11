/*
 * Wraps a DocumentImage record as an image component with alt text and caption. It exposes the
 * document field as a document reference and the link field as a RecordLink.
 */
package com.torneno.type.cdt;

import com.torneno.type.refs.DocumentRefImpl;

import com.torneno.type.refs.DocumentRef;

import com.torneno.core.expr.portable.cdt.ImageKind;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DocumentImage extends AbstractCdt implements Component, ImageKind, HasAltText, HasCaption {
  public DocumentImage(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DocumentImage(ExtendedDataTypeProvider provider) {
    super(provider, "DocumentImage");
  }

  public String getAltText() {
    return string("altText");
  }

  public String getCaption() {
    return string("caption");
  }

  /**
   * Null when the document field holds no number; otherwise that number is wrapped in a
   * DocumentRefImpl. The field is read twice: once for the check, once for the value.
   */
  public DocumentRef getDocument() {
    return longObject("document") == null ? null : new DocumentRefImpl(longObject("document"));
  }

  public RecordLink getLink() {
    return model("link");
  }

  public String getUser() {
    return string("user");
  }
}
