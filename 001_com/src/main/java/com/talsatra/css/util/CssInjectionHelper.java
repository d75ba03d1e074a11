package com.talsatra.css.util;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.CssResource;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.styles.Resources;

/**
 * Puts the style sheets of the toolkit, SAIL, Tempo and the designer on the page. Each sheet is
 * injected once, however often it is asked for.
 */
public final class CssInjectionHelper {
  private CssInjectionHelper() {
  }

  /** Injects the toolkit's base styles. */
  public static void initialize() {
    Resources resources = GWT.create(Resources.class);
    inject(resources.styling(), resources.form());
  }

  /** Injects what every bootstrap draws with before its configuration arrives: the SAIL core styles. */
  public static void injectBootstrapCss(CssInjectionOptions options) {
    injectSailCoreCss();
  }

  /**
   * Injects every SAIL core sheet; calling it again, as injectDesignerCss does, adds nothing new.
   */
  public static void injectSailCoreCss() {
    SailResources sail = SailResources.SAIL_USER_CSS;
    inject(sail.anyLinkField(), sail.avatarStyle(), sail.buttonWidgetArchetype(), sail.dateInput(),
        sail.feedItemStyle(), sail.fileUpload(), sail.form(), sail.hierarchyColumn(), sail.hierarchyTree(),
        sail.layoutStyle(), sail.leftNavStyle(), sail.link(), sail.menuLayout(), sail.processToStartLink(),
        sail.progressBar(), sail.recordsStyle(), sail.richText(), sail.searchBoxStyle(), sail.section(),
        sail.selectableInput(), sail.selectableItemListField(), sail.sharedSail(), sail.textArea(),
        sail.timeInput(), sail.validation());
  }

  public static void injectTempoCss() {
    TempoResources tempo = TempoResources.TEMPO_CSS;
    inject(tempo.errorIcon(), tempo.imagesIcons(), tempo.recordIcon(), tempo.tempo());
  }

  /** The designer's images are used as image resources, it has no style sheet of its own. */
  public static void injectDesignerCss() {
    // The designer draws with the SAIL core sheets, which are already present if a bootstrap
    // injected them.
    injectSailCoreCss();
  }

  /**
   * Sheets go on the page in argument order, so at equal specificity a later sheet's rules win.
   */
  private static void inject(CssResource... styles) {
    for (CssResource style : styles) {
      // ensureInjected adds a sheet only the first time, so repeated calls add nothing.
      style.ensureInjected();
    }
  }
}
