/*
 * Builds an image field widget from the legacy image field configuration held by the component
 * model. The widget is created once per creator. build0 copies the label, URL, size and alt text
 * onto it, and getComponent returns that same instance, so callers see configured values only
 * after build0 has run.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.AuiImageFieldArchetype;
import com.talsatra.gwt.components.ui.AuiImageField;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.uidesigner.conf.LegacyImageField;
import com.google.common.base.Strings;
import com.google.gwt.safehtml.shared.UriUtils;

public class LegacyImageFieldCreator extends ComponentCreator<AuiImageFieldArchetype, LegacyImageField> {

  private AuiImageFieldArchetype input = new AuiImageField(FieldLayout.ClientLabelPosition.LEGACY_DEFAULT);
  private LegacyImageField config;

  public LegacyImageFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<AuiImageFieldArchetype, LegacyImageField> model) {
    super(store, eventBus, model);
    config = model.getConfiguration();
  }

  @Override
  public void build0() {
    if (null != config.getLabel()) {
      input.setLabel(config.getLabel());
    }
    if (null != config.getUrl()) {
      // TODO Should we validate this is a legal URL before setting? /suite/..../foo.gif
      // or maybe a full http://... address
      input.setUrl(UriUtils.fromString(config.getUrl()));
    }
    // Width and height are applied only when the size is not preserved. A width of 120 becomes the
    // CSS value 120px, and a null dimension leaves the widget's own default in place.
    if (!config.isSizePreserved()) {
      // TODO Does this handle the impacts to the field-layout?
      if (null != config.getWidth()) {
        input.setWidth(config.getWidth() + "px");
      }
      if (null != config.getHeight()) {
        input.setHeight(config.getHeight() + "px");
      }
    }
    input.setAltText(Strings.nullToEmpty(config.getAltText()));
  }

  @Override
  public AuiImageFieldArchetype getComponent() {
    return input;
  }

}
