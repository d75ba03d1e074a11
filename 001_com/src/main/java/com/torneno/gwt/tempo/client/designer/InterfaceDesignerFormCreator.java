/*
 * Builds the interface designer's form component from a form layout model and wires an optional
 * inline help icon that asks for a documentation tooltip on hover. The public constructor creates
 * an InterfaceDesignerForm whose scroll prefix is the FormLayout's interface designer path. When
 * the layout has a doc info URI, one InlineHelpEventHandler is registered on the form for both
 * mouse over and mouse out. A hover schedules a delayed TooltipRequestedEvent on the event bus,
 * and leaving the icon cancels the timer and fires a TooltipRequestCancelledEvent. destroy0
 * detaches the tooltip and unregisters those mouse handlers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.autosuggest.AutoSuggestPopupData;
import com.talsatra.gwt.components.ui.autosuggest.HasAutoSuggestPopupData;
import com.talsatra.gwt.components.ui.autosuggest.Point;
import com.talsatra.gwt.components.ui.docinfo.DocInfoTooltipRequestSource;
import com.talsatra.gwt.components.ui.docinfo.TooltipRequestCancelledEvent;
import com.talsatra.gwt.components.ui.docinfo.TooltipRequestedEvent;
import com.torneno.core.expr.Id;
import com.torneno.gwt.ui.aui.components.InterfaceDesignerForm;
import com.torneno.gwt.ui.aui.components.InterfaceDesignerFormArchetype;
import com.torneno.type.cdt.FormLayout;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.HasSecondaryActions;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.user.client.Timer;

public class InterfaceDesignerFormCreator extends AbstractFormLayoutCreator<InterfaceDesignerFormArchetype> {

  private final DocInfoTooltip infoTooltip;

  public InterfaceDesignerFormCreator(ComponentStore store, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentModel<InterfaceDesignerFormArchetype, FormLayoutLike> model, boolean isSelected)
  {
    // Only a FormLayout configuration carries an interface designer path, so any other
    // FormLayoutLike gives the form an empty scroll prefix.
    this(store, uiDataModel, eventBus, model,
        new InterfaceDesignerForm(model.getConfiguration() instanceof FormLayout ?
            ((FormLayout) model.getConfiguration()).getInterfaceDesignerPath() : "", isSelected));
  }

  @VisibleForTesting
  public InterfaceDesignerFormCreator(ComponentStore store, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentModel<InterfaceDesignerFormArchetype, FormLayoutLike> model, InterfaceDesignerForm form)
  {
    super(store, uiDataModel, eventBus, model, form);
    infoTooltip = new DocInfoTooltip(store, eventBus, uiDataModel, InterfaceDesignerFormCreator.class);

    String docinfo = "";
    // getDocInfo reads the doc info URI only from a FormLayout configuration; any other
    // FormLayoutLike yields an empty string.
    docinfo = getDocInfo();
    // Inline help is enabled only for a non-empty URI, so a null or empty value leaves the form
    // without a help icon or mouse handlers.
    if(! Strings.isNullOrEmpty(docinfo)) {
      InlineHelpEventHandler eventHandler
          = new InlineHelpEventHandler(eventBus, InterfaceDesignerFormCreator.class, docinfo);
      form.enableInlineHelp(eventHandler, eventHandler);
    }
  }

  @Override
  public void build0() {
    super.build0();

    // Secondary actions are built only when the configuration implements HasSecondaryActions, and
    // only after the base build has run.
    if (config instanceof HasSecondaryActions) {
      buildSecondaryActions();
    }

  }

  @Override
  public void destroy0() {
    // Unregistering the handlers here stops hovers on a destroyed form from scheduling further
    // tooltip requests.
    getInfoTooltip().detach();
    form.removeInlineHelpHandlers();
  }

  @VisibleForTesting
  public DocInfoTooltip getInfoTooltip() {
    return infoTooltip;
  }

  private String getDocInfo() {
    return model.getConfiguration() instanceof FormLayout ?
        ((FormLayout) model.getConfiguration()).getDocInfoUri() : "";
  }

  /**
   * Acts as both the hover listener and the delay timer: mouse over schedules the request, mouse
   * out cancels it, and isCancelled makes sure at most one cancelled event is fired per schedule.
   */
  public static class InlineHelpEventHandler extends Timer
      implements MouseOverHandler, MouseOutHandler {

    private Point p;
    private HasAutoSuggestPopupData node;
    private boolean isCancelled;
    private final UIManagerEventBus eventBus;
    private final Class<?> destination;
    private final String docinfo;

    public InlineHelpEventHandler(UIManagerEventBus eventBus, Class<?> destination, String docinfo){
      Preconditions.checkNotNull(eventBus);
      Preconditions.checkNotNull(destination);
      this.eventBus = eventBus;
      this.destination = destination;
      this.docinfo = docinfo;
    }

    @Override
    public void onMouseOut(MouseOutEvent event) {
      cancel();
    }

    @Override
    public void onMouseOver(MouseOverEvent event) {
      final int DOC_TOOLTIP_DELAY_MS = 250;
      final int X_OFFSET = 7;
      final int Y_OFFSET = 12;

      if (Strings.isNullOrEmpty(docinfo)) {
        return;
      }

      // getX is relative to the hovered element, so subtracting it from clientX gives the
      // element's left edge in client coordinates; for example clientX 300 and getX 20 give 280,
      // and 287 after the offset.
      int x = event.getClientX() - event.getX() + X_OFFSET;
      int y = event.getClientY() - event.getY() + Y_OFFSET;
      p = new Point(x, y);

      Id searchId = new Id(docinfo);
      String type = null;
      // The docinfo string is parsed as an Id, and its key and domain name identify the document,
      // with no type given.
      node = new AutoSuggestPopupData(searchId.getKey(), type, searchId.getDomain().getDomainName(), true);
      schedule(DOC_TOOLTIP_DELAY_MS);
    }

    @Override
    public void cancel() {
      // The timer is always stopped, but the cancelled event is sent only once until the next
      // schedule resets the flag.
      super.cancel();
      if (!isCancelled) {
        eventBus.fireEvent(new TooltipRequestCancelledEvent(node, destination));
        isCancelled = true;
      }
    }

    @Override public void run() {
      // A cancel that arrives before the 250 ms delay ends sets the flag, so no request is fired
      // for that hover.
      if (!isCancelled) {
        eventBus.fireEvent(new TooltipRequestedEvent(node, p, destination, true, false, DocInfoTooltipRequestSource.DESIGN_VIEW_HEADER));
      }
    }

    @Override public void schedule(int delayMillis) {
      super.schedule(delayMillis);
      // The flag is reset after rescheduling, so a later cancel fires its event again.
      isCancelled = false;
    }
  }
}
