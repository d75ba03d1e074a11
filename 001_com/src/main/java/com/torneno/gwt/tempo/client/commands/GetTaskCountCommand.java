/*
 * Command for the number of tasks in the default menu item. It builds its own URL instead of
 * taking one, and its TYPE ties it to GetTaskCountEventHandler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.global.client.util.URLUtils;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.event.shared.GwtEvent;

public class GetTaskCountCommand extends CommandSupport<GetTaskCountCommand, GetTaskCountResponse> {

   public static final GwtEvent.Type<CommandEventHandler<GetTaskCountCommand>> TYPE = newType();

   /**
    * Set only inside getHref, so it stays null, and toString shows null, until the href has been
    * requested at least once.
    */
   private Constants.MenuItem menuItem;
   
   public GetTaskCountCommand() {
      super(GetTaskCountResponse.class);
   }

   /**
    * Builds the default menu item's link with an empty query parameter, prefixes the root context
    * and "/", and appends the page-size-count parameter as "0". For example, a root context of
    * "/app" gives "/app/" followed by the link and that parameter.
    */
   public String getHref() {
      menuItem = Constants.DEFAULT_MENU_ITEM;
      ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.of(ViewTab.Parameter.QUERY, "");

      String href = Constants.DEFAULT_MENU_ITEM.getLinkUrl(parameters);
      URLUtils url = new URLUtils(GWTSystem.get().getRootContext() + "/" + href);
      url.addParameter(Constants.Params.PAGE_SIZE_COUNT.getParam(), "0");
      return url.toString();
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this)
         .add("menuItem", menuItem)
         .toString();
   }

   @Override
   public GwtEvent.Type<CommandEventHandler<GetTaskCountCommand>> getAssociatedType() {
      return TYPE;
   }
}
