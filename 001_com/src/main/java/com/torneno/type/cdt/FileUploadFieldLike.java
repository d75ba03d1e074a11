package com.torneno.type.cdt;

import java.util.List;

public interface FileUploadFieldLike {

  String getInstructions();

  Boolean getIsEncrypted();

  String getLabel();

  String getUploadedDocumentName();

  String getUploadedDocumentSize();

  List<ValidationMessage> getValidations();

  Object getValue();

  boolean isDisabled();

  boolean isRequired();
}
