/*
 * Exposes a legacy text field's JSON configuration through the IsTextField and HasType interfaces.
 * The constructor casts the JSON object's JavaScript value to a private overlay type. Most getters
 * then read that object on every call, so they see its current properties. Label position,
 * keyboard, placeholder and refresh mode are fixed constants rather than values from the
 * configuration. Only getAlign keeps a cached result.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;
import com.torneno.type.cdt.IsTextField;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.KeyboardType;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

/**
 * Wraps meta-data about a Tempo text-field
 *
 */
public class LegacyJsonTextField extends AbstractFieldLayoutJsonComponentConfiguration implements IsTextField<String>, HasType {
  /**
   * Overlay view of the same JavaScript object handed to the superclass; a JavaScriptObject cast
   * creates no copy.
   */
  private TextInputConfigJso textFieldJso;

  /**
   * Cached result of getAlign; it stays null until the first lookup succeeds.
   */
  private Align align;

  public LegacyJsonTextField(JSONObject config) {
    super(config);

    this.textFieldJso = (TextInputConfigJso) config.getJavaScriptObject().cast();
  }

  @Override
  public LabelPosition getLabelPosition() {
    return LabelPositions.LEGACY_DEFAULT;
  }

  public String getType() {
    return textFieldJso.getType();
  }

  @Override
  public String getValue() {
    return textFieldJso.getDefaultValue() == null ? null : textFieldJso.getDefaultValue();
  }

  public List<String> getSaveInto() {
    return textFieldJso.getSaveInto();
  }

  public KeyboardType getKeyboard() {
    return KeyboardType.STANDARD;
  }

  @Override
  public boolean isRequired() {
    return textFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return textFieldJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return textFieldJso.isDisabled();
  }

  @Override
  public String getPlaceholder() {
    return "";
  }

  @Override
  public RefreshAfterMode getRefreshAfterMode() {
    return RefreshAfterMode.UNFOCUS;
  }

  public Align getAlign() {
    if (null == align) {
      // A missing align property falls back to the name of Align.DEFAULT before the enum lookup.
      // If the lookup yields null, the next call repeats it.
      align = JsonComponents.tryFindEnum(textFieldJso.align(Align.DEFAULT.name()), Align.values());
    }

    return align;
  }

  private static class TextInputConfigJso extends LegacyFieldLayoutValuedComponentSupportJso {
    protected TextInputConfigJso() {

    }

    public final native String getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    /**
     * Accepts both the boolean true and the string 'true', so a value serialized as text still
     * marks the field required; anything else gives false.
     */
    public final native boolean isRequired() /*-{
      return this.required === true || this.required === 'true'
    }-*/;

    /**
     * Double negation turns undefined or any falsy value into false.
     */
    public final native boolean isReadOnly() /*-{
      return !!this.readOnly;
    }-*/;

    public final native boolean isDisabled() /*-{
      return !!this.disabled;
    }-*/;

    final native String align(String defaultAlign) /*-{
      return this.align === undefined ? defaultAlign : this.align;
    }-*/;
  }

}
