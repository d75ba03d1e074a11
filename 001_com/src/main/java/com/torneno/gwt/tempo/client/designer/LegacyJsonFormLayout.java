/*
 * Adapts a form's JSON configuration to FormLayoutLike through a JavaScript overlay plus the
 * shared component factory. Content columns are rebuilt from the nested children arrays on each
 * request. The button layout is created once and cached, and its primary buttons are parsed lazily
 * from the buttons array and also cached. Links are built from a JSON object keyed by relation
 * name.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.process.runtime.forms.FormConstants;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.ValidationMessage;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyButton;
import com.torneno.uidesigner.conf.LegacyButtonWidget;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Wrapper for a JSON form configuration object.
 *
 *
 */
public class LegacyJsonFormLayout extends AbstractLegacyComponentConfiguration implements FormLayoutLike<ColumnArrayLayoutLike<ColumnLayoutLike>, ColumnLayoutLike>, HasType
{
  private final FormConfigJso formJso;
  private final JSONComponentConfigurationFactory factory;
  /**
   * Cached button layout, created on the first getButtons call and then reused.
   */
  private ButtonLayoutLike buttons;
  /**
   * Cached primary buttons, built from the buttons array on first request.
   */
  private List<ButtonWidgetLike> primaryButtons;

  public LegacyJsonFormLayout(JSONComponentConfigurationFactory factory, JSONObject config)
  {
    formJso = (FormConfigJso) config.getJavaScriptObject().cast();
    this.factory = factory;
  }

  public String getType()
  {
    return formJso.getType();
  }

  @Override
  public String getLabel()
  {
    return formJso.getLabel();
  }

  @Override
  public String getInstructions()
  {
    return formJso.getInstructions();
  }

  public ColumnArrayLayoutLike<ColumnLayoutLike> getContent()
  {
    // A new column layout is built from the nested children arrays on every call, so unlike the
    // buttons it is not cached.
    return new JsonMultiColumnConfigBuilder(factory).build(formJso.getChildren());
  }

  @Override
  public ButtonLayoutLike getButtons() {
    if (null == buttons) {
      // The anonymous layout reads its primary buttons through primaryButtons(), so the buttons
      // array is parsed only when a caller asks for them.
      buttons = new ButtonLayoutLike() {
        @Override
        public Map<QName, String> getForeignAttributes() {
          return Collections.emptyMap();
        }

        @Override
        public List<ButtonWidgetLike> getPrimaryButtons() {
          return primaryButtons();
        }

        @Override
        public List<ButtonWidgetLike> getSecondaryButtons() {
          // Secondary buttons are always empty, and a fresh list is returned each time.
          return Lists.newArrayList();
        }

        @Override
        public int hashCode() {
          // Hash and equality depend only on the primary and secondary button lists, so two
          // layouts with equal lists compare equal.
          return Objects.hashCode(getPrimaryButtons(), getSecondaryButtons());
        }

        @Override
        public boolean equals(Object other) {
          return this == other || other instanceof ButtonLayoutLike && equals((ButtonLayoutLike<?>) other);
        }

        private boolean equals(ButtonLayoutLike<?> other) {
          return Objects.equal(getPrimaryButtons(), other.getPrimaryButtons())
              && Objects.equal(getSecondaryButtons(), other.getSecondaryButtons());
        }

        @Override
        public String toString() {
          return "ButtonLayoutLike {primaryButtons: " + toString(getPrimaryButtons()) +
              ", secondaryButtons: " + toString(getSecondaryButtons()) + "}";
        }

        private String toString(List<?> list) {
          // Prints the size and the contents, such as "2/[a, b]", or null for a null list.
          return null != list ? list.size() + "/" + list : null;
        }

        @Override
        public String getCustomStyle() {
          return null;
        }
      };
    }
    return buttons;
  }

  @Override
  public List<ValidationMessage> getValidations() {
    // No validations come from the JSON, and a new empty list is returned on each call.
    return new ArrayList<>();
  }

  private List<ButtonWidgetLike> primaryButtons() {
    if (null == primaryButtons) {
      primaryButtons = toButtonWidgetLikeList();
    }
    return primaryButtons;
  }

  private List<ButtonWidgetLike> toButtonWidgetLikeList() {
    JsArray<ComponentConfigurationSupportJso> source = formJso.getButtons();
    // The buttons array must be present, because its length drives the loop.
    int count = source.length();
    List<ButtonWidgetLike> buttons = Lists.newArrayList();
    for (int b = 0; b < count; b++) {
      // Each entry is turned into a component by the shared factory, and entries that are not a
      // LegacyButton are skipped.
      Component c = factory.getConfiguration(new JSONObject(source.get(b)));
      if (c instanceof LegacyButton) {
        LegacyButtonWidget button = LegacyButtonWidget.submit((LegacyButton) c);
        // The primary style goes to the first kept button, not to index 0. For entries [link, A,
        // B], only A is primary.
        if (buttons.isEmpty()) {
          // first button is primary
          button.setStyle(ButtonWidgetStyle.PRIMARY.toString());
        }
        buttons.add(button);
      }
    }
    return buttons;
  }

  @Override
  public List<LinkLike> getLinks() {
    List<LinkLike> links = Lists.newArrayList();

    // Each value holds a required href and an optional title. Links are added in keySet order.
    JSONObject l = new JSONObject(formJso.getLinks());
    for (String key : l.keySet()) {
      JSONObject jo = l.get(key).isObject();
      LinkHelper.Builder builder = LinkHelper.builder(jo.get("href").isString().stringValue());
      Constants.LinkRel rel;
      // The previous-task property name maps to PREVIOUS, and every other key is resolved by
      // LinkRel.fromString.
      if (FormConstants.Links.PREVIOUS_TASK.getProperty().equals(key)) {
        rel = Constants.LinkRel.PREVIOUS;
      } else {
        rel = Constants.LinkRel.fromString(key);
      }
      builder.rel(rel);
      if (jo.containsKey("title")) {
        builder.title(jo.get("title").isString().stringValue());
      }
      links.add(builder.build());
    }
    return links;
  }

  private static class FormConfigJso extends ComponentConfigurationSupportJso
  {
    protected FormConfigJso()
    {
    }

    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    public final native JsArray<JsArray<ComponentConfigurationSupportJso>> getChildren() /*-{
      return this.children;
    }-*/;

    public final native JsArray<ComponentConfigurationSupportJso> getButtons() /*-{
      return this.buttons;
    }-*/;

    public final native JavaScriptObject getLinks() /*-{
      return this.links;
    }-*/;

    public final native String getType()/*-{
      return this.type;
    }-*/;
  }

  public List<Object> getActions() {
    return null;
  }
}
