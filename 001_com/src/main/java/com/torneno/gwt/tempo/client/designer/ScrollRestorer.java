package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.util.BrowserVersion;
import com.talsatra.gwt.components.util.ResizableLayoutHelper;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ScrollEvent;
import com.google.gwt.event.dom.client.ScrollHandler;
import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.ui.Widget;

/**
 * Restore scroll position for the document element of widget provided in the constructor. Will fire a
 * {@link ScrollEvent} in order to trigger call-backs that rely on a scroll event.
 */
class ScrollRestorer {
   private final String verticalKey;
   private final String horizontalKey;
   private final Storage sessionStorage;

   ScrollRestorer(final Widget widget, String keyPrefix) {
      // Keys are prefixed with a tab hash, so separate tabs sharing session storage keep separate
      // scroll positions.
      String tabPrefix = ResizableLayoutHelper.tabHash() + "-" + keyPrefix;
      verticalKey = tabPrefix + "_vertical";
      horizontalKey = tabPrefix + "_horizontal";

      sessionStorage = Storage.getSessionStorageIfSupported();

      widget.addDomHandler(new StoreScrollHandler(verticalKey, horizontalKey), ScrollEvent.getType());
      // Wait until widget has been added to DOM and restore scroll position.
      Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
         @Override
         public void execute() {
            restoreScroll(widget.getElement(), verticalKey, horizontalKey);
         }
      });
   }

   /**
    * Restore the element's scroll offset from the values stored by {@code StoreScrollHandler}.
    * <p>
    * If scroll position was restored fire a {@link ScrollEvent} in order to trigger call-backs that rely on a scroll event.
    */
   private void restoreScroll(Element elem, String verticalKey, String horizontalKey) {
      boolean scrollRestored = false;

      // Each axis is parsed separately; a bad stored value skips only that axis but still counts
      // as restored.
      try {
         String verticalValue = sessionStorage.getItem(verticalKey);
         if (verticalValue != null) {
            scrollRestored = true;
            elem.setScrollTop(Integer.parseInt(verticalValue));
         }
      } catch (NumberFormatException e) {
         // Don't set.
      }

      try {
         String horizontalValue = sessionStorage.getItem(horizontalKey);
         if (horizontalValue != null) {
            scrollRestored = true;
            elem.setScrollLeft(Integer.parseInt(horizontalValue));
         }
      } catch (NumberFormatException e) {
         // Don't set.
      }

      // IE gets the HTMLEvents path in the native code when the Event constructor is missing.
      boolean isOldBrowser = BrowserVersion.get().isIE();

      fireEvent(elem, scrollRestored, isOldBrowser);
   }

   /**
    * Uses raw Javascript to create and dispatch a scroll event on the element if it was scrolled.
    * <p>
    * Where the {@code Event} constructor is available it is used; otherwise the event is created with
    * {@code document.createEvent}, using {@code HTMLEvents} for older browsers.
    *
    * @param elem The Element to scroll
    * @param isScrolled boolean indicating whether the element was scrolled
    * @param isOldBrowser boolean indicating whether we're using an older browser (to modify our dispatching style)
    */
   private static native void fireEvent(Element elem, boolean isScrolled, boolean isOldBrowser)/*-{
      if (isScrolled) {
         var ev;
         if (typeof (Event) === 'function') {
            ev = new Event('scroll');
            elem.dispatchEvent(ev);
         } else if (isOldBrowser) {
            ev = document.createEvent('HTMLEvents');
            ev.initEvent('scroll', false, true);

            var evt = Object.create(ev);
            evt.target = elem;
            elem.dispatchEvent(evt);
         } else {
            ev = document.createEvent('Event');
            ev.initEvent('scroll', false, true);
            elem.dispatchEvent(ev);
         }
      }
   }-*/;

   /**
    * Stores the scroll position of the scrolled element for the current tab whenever it scrolls.
    */
   private class StoreScrollHandler implements ScrollHandler {
      final String verticalKey;
      final String horizontalKey;

      StoreScrollHandler(String verticalKey, String horizontalKey) {
         this.verticalKey = verticalKey;
         this.horizontalKey = horizontalKey;
      }

      @Override
      public void onScroll(ScrollEvent event) {
         Element relativeElement = event.getRelativeElement();
         // Writes both axes on every scroll event, so stored values always track the latest
         // position.
         sessionStorage.setItem(verticalKey, Integer.toString(relativeElement.getScrollTop()));
         sessionStorage.setItem(horizontalKey, Integer.toString(relativeElement.getScrollLeft()));
      }

   }
}
