/*
 * Adapts a file upload field's JSON configuration to FileUploadFieldLike through a JavaScript
 * overlay. The default value is a numeric document id, where a missing id means no document. The
 * saved file's name and size come from the first savedMetadata entry. The target, the uploaded
 * name and size, and encryption return fixed values, and the label position is constant.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.type.cdt.FileUploadFieldLike;
import com.torneno.type.refs.DocumentOrFolder;
import com.torneno.type.refs.DocumentRef;
import com.torneno.type.refs.DocumentRefImpl;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;

import java.util.Arrays;
import java.util.List;

public class LegacyJsonFileUploadField extends AbstractLegacyComponentConfiguration implements FileUploadFieldLike, HasType {
  /**
   * Overlay view of the config object, and getters read from it on every call.
   */
  private LegacyFileUploadConfigJso fileUploadJso;

  public LegacyJsonFileUploadField(JSONObject config) {
    super();
    fileUploadJso = (LegacyFileUploadConfigJso) config.getJavaScriptObject().cast();
  }

  @Override
  public String getLabel() {
    return fileUploadJso.getLabel();
  }

  @Override
  public String getInstructions() {
    return fileUploadJso.getInstructions();
  }

  @Override
  public boolean isRequired() {
    return fileUploadJso.isRequired();
  }

  @Override
  public boolean isDisabled() {
    return fileUploadJso.isDisabled();
  }

  @Override
  public DocumentRef getValue() {
    // A missing defaultValue arrives as -1 and maps to no document. Any other number, such as 57,
    // becomes a document reference with that id.
    long value = fileUploadJso.getDefaultValue();
    return (value == -1) ? null : new DocumentRefImpl(value);
  }

  public List<String> getSaveInto() {
    // The single saveValueTo string is wrapped as a one-element list.
    return Arrays.asList(fileUploadJso.getLegacySaveValueTo());
  }

  public String getType() {
    return fileUploadJso.getType();
  }

  public String getSavedName() {
    // Only the first savedMetadata entry is read, and an empty array yields null. The entry's name
    // must be a JSON string.
    JSONArray jsonArray = new JSONArray(fileUploadJso.getSavedMetadata());
    if (jsonArray.size() > 0) {
      return jsonArray.get(0).isObject().get("name").isString().stringValue();
    }
    return null;
  }

  public Long getSavedSize() {
    JSONArray jsonArray = new JSONArray(fileUploadJso.getSavedMetadata());
    if (jsonArray.size() > 0) {
      // sizeInKb is truncated to whole kilobytes, so 12.7 becomes 12.
      return (long) jsonArray.get(0).isObject().get("sizeInKb").isNumber().doubleValue();
    }
    return null;
  }

  public DocumentOrFolder getTarget() {
    return null;
  }

  public String getUploadUrl() {
    return fileUploadJso.getUploadUrl();
  }

  @Override
  public String getUploadedDocumentName() {
    return null;
  }

  @Override
  public String getUploadedDocumentSize() {
    return null;
  }

  @Override
  public Boolean getIsEncrypted() {
    return false;
  }

  @Override
  public LabelPosition getLabelPosition() {
    return LabelPositions.FILE_UPLOAD_FIELD;
  }

  static class LegacyFileUploadConfigJso extends ValuedComponentConfigurationSupportJso {
    protected LegacyFileUploadConfigJso() {
    }

    public final native JavaScriptObject getSavedMetadata()/*-{
      return this.savedMetadata;
    }-*/;

    public final native String getLabel()/*-{
      return this.label;
    }-*/;

    public final native String getInstructions()/*-{
      return this.instructions;
    }-*/;

    public final native boolean isRequired()/*-{
      return this.required;
    }-*/;

    public final native boolean isDisabled()/*-{
      return this.disabled;
    }-*/;

    public final native String getUploadUrl()/*-{
      return this.uploadUrl;
    }-*/;

    /**
     * Returns -1 when defaultValue is null or undefined, which is the sentinel getValue checks
     * for.
     */
    public final native int getDefaultValue()/*-{
      if (this.defaultValue == null) return -1;
      return this.defaultValue;
    }-*/;

    public final native String getLegacySaveValueTo()/*-{
      return this.saveValueTo;
    }-*/;

    public final native String getType()/*-{
      return this.type;
    }-*/;
  }
}
