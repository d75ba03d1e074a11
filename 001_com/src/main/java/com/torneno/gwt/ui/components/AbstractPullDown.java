package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.ListItem;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Event.NativePreviewEvent;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/**
 * Base pull down that, while visible, watches all native browser events to close on escape or an
 * outside mouse down.
 */
public abstract class AbstractPullDown extends Composite
implements PullDownArchetype
{
  /**
   * Registration of the global native preview handler, held while the pull down is visible.
   */
  private HandlerRegistration nativePreviewHandlerRegistration;

  protected boolean visible = false;

  /**
   * Last(current) mouse position tracking. Use Integer.MIN_VALUE as the unassigned/default value instead of -1;
   * otherwise, an out-of-bound mouse move event whose screen x/y is -1 would not trigger mouse move out.
   */
  private int lastMouseX;
  private int lastMouseY;

  @VisibleForTesting
  protected ListItem createListItem(final Widget selection)
  {
    if (selection == null)
    {
      return new ListItem();
    }

    /**
     * Close the pull down once the selection is clicked.
     */
    selection.addHandler(new ClickHandler()
    {
      public void onClick(final ClickEvent event)
      {
        close();
      }
    }, ClickEvent.getType());

    return new ListItem(selection);
  }

  protected abstract void close();
  protected abstract void updateVisibility(boolean isVisible);

  protected void updateEventHandler()
  {
    // Always drop the old registration first, so that repeated calls never leave two preview
    // handlers active.
    if (nativePreviewHandlerRegistration != null)
    {
      nativePreviewHandlerRegistration.removeHandler();
      nativePreviewHandlerRegistration = null;
    }

    if (!visible)
    {
      return;
    }

    nativePreviewHandlerRegistration = Event.addNativePreviewHandler(
        new Event.NativePreviewHandler()
    {
      public void onPreviewNativeEvent(final Event.NativePreviewEvent event)
      {
        previewNativeEvent(event);
      }
    });

    // Resetting to MIN_VALUE makes the first mouse move after opening always register as a change.
    lastMouseX = Integer.MIN_VALUE;
    lastMouseY = Integer.MIN_VALUE;
  }

  private void previewNativeEvent(final NativePreviewEvent event)
  {
    // Events already canceled by another preview handler are ignored.
    if (event.isCanceled())
    {
      return;
    }

    Event nativeEvent = Event.as(event.getNativeEvent());
    switch (nativeEvent.getTypeInt())
    {
    case Event.ONCLICK:
    case Event.ONDBLCLICK:
    case Event.ONMOUSEUP:
    {
      /**
       * Clicks are forwarded to onClick; while an element holds mouse capture, the event is consumed.
       */
      if (Event.ONCLICK == nativeEvent.getTypeInt())
      {
        onClick(event);
      }
      // While some element holds mouse capture, the event is consumed so it does not reach other
      // widgets.
      if (DOM.getCaptureElement() != null)
      {
        event.consume();
        return;
      }
      break;
    }
    case Event.ONMOUSEMOVE:
      onMouseMove(nativeEvent);
      if (DOM.getCaptureElement() != null)
      {
        event.consume();
        return;
      }
      break;
    case Event.ONKEYDOWN:
    {
      maybeEscapeKeyOrElse(event);
      // Key downs return early, so they are never consumed here; subclasses decide in onKeyDown.
      return;
    }
    case Event.ONMOUSEDOWN:
      /**
       * While an element holds mouse capture, consume the event.
       */
      if (DOM.getCaptureElement() != null)
      {
        event.consume();
        return;
      }
      /**
       * If the mouse is pressed outside of the popup, close the popup.
       */
      if (!eventTargetsPopup(nativeEvent))
      {
        updateVisibility(false);
        break;
      }
      break;
    case Event.ONBLUR:
    {
      onBlur(event);
      break;
    }
    }
  }

  protected void onBlur(final NativePreviewEvent event)
  {
    // Blur is consumed by default; subclasses may override to let it through.
    event.consume();
  }

  private void maybeEscapeKeyOrElse(final NativePreviewEvent event)
  {
    /**
     * Close the pull down if the user pressed 'escape'. Otherwise, process the key down.
     */
    if (event.getNativeEvent().getKeyCode() == KeyCodes.KEY_ESCAPE)
    {
      updateVisibility(false);
    }
    else
    {
      onKeyDown(event);
    }
  }

  protected void onClick(final NativePreviewEvent event) { }
  protected void onKeyDown(final NativePreviewEvent event) { }

  private void onMouseMove(final NativeEvent event)
  {
    int x = event.getScreenX();
    int y = event.getScreenY();
    // Fires only when the screen position actually changed, filtering repeated events at the same
    // point.
    if ((lastMouseX != x) | (lastMouseY != y))
    {
      lastMouseX = x;
      lastMouseY = y;
      onMouseMove(event.getEventTarget());
    }
  }

  private void onMouseMove(final EventTarget target)
  {
    // Non-element targets such as text nodes are reported as null.
    onMouseMove(Element.is(target) ? Element.as(target) : null);
  }

  protected void onMouseMove(final Element target) { }

  private boolean eventTargetsPopup(final NativeEvent event)
  {
    EventTarget target = event.getEventTarget();
    if (Element.is(target))
    {
      // True for the pull down's own root element or any descendant of it.
      return getElement().isOrHasChild(Element.as(target));
    }
    return false;
  }
}
