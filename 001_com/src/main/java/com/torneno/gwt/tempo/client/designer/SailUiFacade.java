package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.ModalDialogHeight;
import com.talsatra.gwt.components.ui.ModalDialogWidth;
import com.talsatra.gwt.components.ui.ModalStyle;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.type.cdt.HasForeignAttributes;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public final class SailUiFacade {
   /**
    * We force a "refresh" of the modal for all browsers to avoid the jerky scrolling glitch.
    * This stays a configurable "boolean" in case it should be turned off for some browsers again.
    */
   private static final boolean FORCE_AUTO_FOR_ALL_BROWSERS = true;
   private static final String DEFAULT_DIALOG_ID = "DEFAULT-DIALOG-ID";
   private UiConfigLike<?> uiConfig;
   private final StackedModalDialogManager stacked;
   private final boolean modalHeightAlwaysAuto;

   @VisibleForTesting
   SailUiFacade(UiConfigLike<?> uiConfigLike, StackedModalDialogManager stacked, boolean modalHeightAlwaysAuto) {
      this.uiConfig = uiConfigLike;
      this.stacked = stacked;
      this.modalHeightAlwaysAuto = modalHeightAlwaysAuto;
   }

   public String getBannerText() {
      // Reads the banner from the config first and falls back to the ui component's attributes.
      String bannerText = uiConfig.getForeignAttributes().get(Component.BANNER_TEXT);
      if (bannerText == null) { // TODO : remove this check, it's in old place
         bannerText = uiForeignAttribute(Component.BANNER_TEXT);
      }
      return bannerText;
   }

   public boolean shouldRefresh() {
      // Any non-blank refresh attribute value means refresh, not only "true".
      return StringUtils.isNotBlank(uiForeignAttribute(Component.REFRESH));
   }

   public boolean isModal() {
      /*
       * TODO: rewrite this to follow the following process
       * 1. check config.getUi().getRenderingMode() - if not null, use this value
       * 2. if null, read from Component.RENDERING_MODE;
       *    a. if that exists, return that
       *    b. else return MODAL
       */
      if (uiConfig.getUi() == null){
         return false;
      }
      String renderingMode = uiForeignAttribute(Component.RENDERING_MODE_QNAME);
      return "MODAL".equals(renderingMode);
   }

   public void renderWithOrderedDialogIds(String styleName, Widget content){
      stacked.renderWithOrderedDialogIds(getOrderedDialogIdentifiers(), styleName, modalDialogStyle(), modalDialogWidth(),
            modalDialogHeight(), content);
   }

   private List<String> getOrderedDialogIdentifiers() {
      String renderedIdsAsString = uiForeignAttribute(Component.RENDERED_DIALOG_IDS_QNAME);
      List<String> identifiers;
      // Without the attribute a single default id is used; otherwise ids are semicolon-separated,
      // e.g. "a;b" gives [a, b].
      if (renderedIdsAsString == null){
         identifiers = ImmutableList.of(DEFAULT_DIALOG_ID);
      } else {
         String[] renderedIds = renderedIdsAsString.split(";");
         identifiers = ImmutableList.copyOf(renderedIds);
      }
      return identifiers;
   }

   @VisibleForTesting
   final ModalStyle modalDialogStyle() {
      return ModalStyle.fromString(uiForeignAttribute(Component.MODAL_STYLE_QNAME));
   }

   @VisibleForTesting
   final ModalDialogWidth modalDialogWidth() {
      return ModalDialogWidth.valueOfWithDefault(uiForeignAttribute(Component.MODAL_WIDTH_QNAME));
   }

   @VisibleForTesting
   final ModalDialogHeight modalDialogHeight() {
      /*
       * The AUTOMATIC one works great for most but some have that jerky scrolling glitch,
       * so we work around by forcing "auto" for those problem browsers.
       */
      ModalDialogHeight initialHeight = ModalDialogHeight.valueOfWithDefault(uiForeignAttribute(Component.MODAL_HEIGHT_QNAME));
      // When forced, every height except ANCHORED and FIT becomes JERKY_SCROLL_FIX; with
      // FORCE_AUTO_FOR_ALL_BROWSERS true this always applies through get.
      if (isModalHeightAlwaysAuto()
            && initialHeight != ModalDialogHeight.ANCHORED
            && initialHeight != ModalDialogHeight.FIT) {
         return ModalDialogHeight.JERKY_SCROLL_FIX;
      }

      return initialHeight;
   }

   private boolean isModalHeightAlwaysAuto() {
      return modalHeightAlwaysAuto;
   }

   /**
    * Returns null when the ui has no attribute map, so callers must accept a missing value.
    */
   private String uiForeignAttribute(QName name){
      Map<QName, String> attrs = component().getForeignAttributes();
      if (attrs != null){
         return attrs.get(name);
      }
      return null;
   }

   private HasForeignAttributes component() {
      return (HasForeignAttributes)uiConfig.getUi();
   }

   public static SailUiFacade get(UiConfigLike<?> uiConfig, StackedModalDialogManager stacked){
      return new SailUiFacade(uiConfig, stacked, FORCE_AUTO_FOR_ALL_BROWSERS);
   }

   @Override
   public String toString(){
      return uiConfig.toString();
   }
}
