package com.torneno.gwt.tempo.client.designer;

import com.torneno.sailapp.common.SailApplicationConstants;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.dom.client.Document;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Contains utility methods for SAIL applications: history token handling and
 * performing the actions specified in a ui config.
 */
public abstract class SailAppUtil {
   /**
    * Adds a new history item for the application URL of the config if it differs from the current token.
    */
   public void handleNewUrl(UiConfigLike uiConfig, PlaceHistoryHandler.Historian historian) {
      // No history entry is added unless the config carries an identifier with a non-null value.
      TypedValue identifier = uiConfig.getIdentifier();
      if (identifier != null && identifier.getValue() != null) {
         String currentToken = historian.getToken();

         String url = getUpdatedTokenUrl(uiConfig.getForeignAttributes().get(SailApplicationConstants.SASA_URL_QNAME));
         // The URL is query-decoded before being compared with the current token, so encoded and
         // decoded forms of the same URL match.
         String newToken = "sail:" + decode(url);
         if (!newToken.equals(currentToken)) {
            // The false argument adds the history item without firing a history change event.
            historian.newItem(newToken, false);
         }
      }
   }

   @VisibleForTesting
   protected String decode(String url) {
      return URL.decodeQueryString(url);
   }

   /**
    * Performs any actions specified in the config (e.g. Triggering ui components)
    *
    * @param uiConfig
    * @param uiManager
    */
   public void handleActions(UiConfigLike<?> uiConfig, UIManager uiManager) {
      ComponentStore componentStore = uiManager.getComponentStore();
      Object redirect = uiConfig.getRedirect();
      if (redirect != null) {
         clickLink(componentStore, redirect);
      }
      List<Object> triggers = uiConfig.getTriggers();
      // The redirect is clicked before any triggers; triggers then run in list order.
      for (Object trigger : triggers) {
         clickLink(componentStore, trigger);
      }
   }

   /**
    * Trigger a ui component.
    *
    * @param componentStore
    * @param link
    */
   @VisibleForTesting
   void clickLink(ComponentStore componentStore, Object link) {
      // Assumes the link is a Component; any other object throws ClassCastException.
      Widget widget = componentStore.buildComponent((Component)link, UiConfig.class).asWidget();
      ClickEvent clickEvent = new ClickEvent() {
      };
      // A synthetic native click at coordinates 0,0 with no modifier keys gives handlers a native
      // event to read.
      clickEvent.setNativeEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
      widget.fireEvent(clickEvent);
   }

   /**
    * Get modified URL value based on browser.
    * @param url loaded
    * @return modified url or original url depending on browser
    */
   protected abstract String getUpdatedTokenUrl(String url);

}
