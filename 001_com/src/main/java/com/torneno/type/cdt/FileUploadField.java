/*
 * Wraps a FileUploadField record as a file upload component. It gives the uploaded file's name and
 * size as text, an encryption flag, and the value as a document reference.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.type.refs.DocumentRef;
import com.torneno.type.refs.DocumentRefImpl;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FileUploadField extends AbstractCdt implements Component, FileUploadFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasValidations {
  public FileUploadField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FileUploadField(ExtendedDataTypeProvider provider) {
    super(provider, "FileUploadField");
  }

  /**
   * Never null: an unset flag reads as false.
   */
  public Boolean getIsEncrypted() {
    return Boolean.valueOf(bool("isEncrypted"));
  }

  public String getUploadedDocumentName() {
    return string("uploadedDocumentName");
  }

  /**
   * The size is text, not a number.
   */
  public String getUploadedDocumentSize() {
    return string("uploadedDocumentSize");
  }

  /**
   * Null when value holds no number; otherwise the number becomes a DocumentRefImpl. The field is
   * read once for the check and once more for the value.
   */
  @Override
  public DocumentRef getValue() {
    return longObject("value") == null ? null : new DocumentRefImpl(longObject("value"));
  }
}
