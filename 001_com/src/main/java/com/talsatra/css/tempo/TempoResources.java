/*
 * Tempo's client bundle: four style sheets plus the on and off star icons. TEMPO_CSS is created
 * once by GWT.create. CssInjectionHelper.injectTempoCss injects exactly these four sheets; the two
 * icons are image resources and are never injected.
 */
package com.talsatra.css.tempo;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Style sheets and icons of Tempo.
 */
public interface TempoResources extends ClientBundle {
  TempoResources TEMPO_CSS = GWT.create(TempoResources.class);

  @Source("ErrorIconStyle.css")
  ErrorIconStyle errorIcon();

  @Source("ImagesIconsThumbnails.css")
  ImagesIconsThumbnails imagesIcons();

  @Source("RecordIconStyle.css")
  RecordIconStyle recordIcon();

  @Source("TempoStyle.css")
  TempoStyle tempo();

  @Source("starOnIcon.png")
  ImageResource starOnIcon();

  @Source("starOffIcon.png")
  ImageResource starOffIcon();
}
