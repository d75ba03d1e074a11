package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.HasInputElement;
import com.talsatra.gwt.components.ui.ModalDialogShownEvent;
import com.talsatra.gwt.components.ui.event.HandlerRemoveReference;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.HandlerRegistration;

import javax.xml.namespace.QName;

/**
 * In charge of taking a CID then making use of it to focus on a particular component
 *
 */
public class FirstFocusService
{
  private static final String AUTOFOCUS = "autofocus";
  public static final QName FOCUS_FIELD_ID = QName.valueOf("focusFieldId");

  /**
   * Empty means no layout has been focused yet; reset() restores this state so the same layout can
   * be focused again.
   */
  private String cachedTopLevelFieldCId = "";
  private ComponentStore store;

  public FirstFocusService()
  {
    // Do nothing
  }

  /**
   * Reads the CID of component that should be first focused on from the layout configuration then
   * builds a scheduled command that will focus on the component and saves that command to the modal
   * dialog shown event handler. Calls to this method will only ever result in setting focus on the given
   * focusFieldCId one time.
   *
   * @param topLevelFieldConfig layout configuration
   * @param eventBus bus on which the modal dialog shown event is received
   * @return whether a focus command was scheduled
   */
  public boolean setFirstFocusField_Modal(Component topLevelFieldConfig, UIManagerEventBus eventBus)
  {
    final Scheduler.ScheduledCommand focusCommand = buildScheduledFocusCommand(topLevelFieldConfig);
    if (focusCommand == null)
    {
      return false;
    }
    final HandlerRemoveReference removeReference = new HandlerRemoveReference();
    HandlerRegistration handler = eventBus.addHandler(ModalDialogShownEvent.TYPE, new ModalDialogShownEvent.ModalDialogShownEventHandler()
    {
      @Override public void execute()
      {
        Scheduler.get().scheduleDeferred(focusCommand);
        // One-shot: the handler removes itself after the first modal shown event.
        removeReference.removeHandler();
      }
    });
    removeReference.set(handler);
    return true;
  }

  /**
   * Reads the CID of component that should be first focused on from the layout configuration then
   * builds a scheduled command that will focus on the component and schedules it to run
   * after the current event loop finishes.
   *
   * @param topLevelFieldConfig layout configuration
   * @return whether a focus command was scheduled
   */
  public boolean setFirstFocusField(Component topLevelFieldConfig)
  {
    final Scheduler.ScheduledCommand focusCommand = buildScheduledFocusCommand(topLevelFieldConfig);
    if (focusCommand == null)
    {
      return false;
    }
    // scheduleFinally runs after the current event handling but before the browser renders again.
    Scheduler.get().scheduleFinally(focusCommand);
    return true;
  }

  public void reset()
  {
    cachedTopLevelFieldCId = "";
  }

  private Scheduler.ScheduledCommand buildScheduledFocusCommand(Component topLevelFieldConfig)
  {
    if (topLevelFieldConfig != null)
    {
      String currentTopLevelFieldCId = topLevelFieldConfig.getForeignAttributes().get(Component.ATTR_ID);
      String componentCIdToFocus = topLevelFieldConfig.getForeignAttributes().get(FOCUS_FIELD_ID);

      boolean isValidLayoutCId = !Strings.isNullOrEmpty(currentTopLevelFieldCId);
      // A layout with a null or empty id is never treated as new, so it never triggers focus.
      boolean isNotCached = isValidLayoutCId && !currentTopLevelFieldCId.equals(cachedTopLevelFieldCId);
      boolean isValidFocusableCId = !Strings.isNullOrEmpty(componentCIdToFocus);

      // Save a cached reference so we only focus once per unique layout.
      cachedTopLevelFieldCId = currentTopLevelFieldCId;

      // The store must be set through setStore first, or no focus happens.
      if (isNotCached && isValidFocusableCId && store != null)
      {
        return buildScheduledFocusCommand(componentCIdToFocus);
      }
    }
    return null;
  }

  private Scheduler.ScheduledCommand buildScheduledFocusCommand(final String componentCIdToFocus)
  {
    return new Scheduler.ScheduledCommand()
    {
      @Override
      public void execute()
      {
        // The component is looked up when the command runs, not when it is built, so it reflects
        // the store at that moment.
        ComponentCreator<?,?> creator = store.getComponentCreator(componentCIdToFocus);
        if (creator != null && creator.getComponent() != null)
        {
          final Widget widget = (creator.getComponent()).asWidget();
          if (widget instanceof HasInputElement)
          {
            final Element inputElement = ((HasInputElement)widget).getInputElement();
            if (inputElement != null)
            {
              // Mark the element with the "autofocus" attribute as well as calling focus(),
              // so the browser can still focus it when it gets attached to the DOM.
              inputElement.setAttribute(AUTOFOCUS, "");
              inputElement.focus();

              // Remove the autofocus attribute once the widget is attached or detached.
              final HandlerRemoveReference removeReference = new HandlerRemoveReference();
              HandlerRegistration handlerRegistration = widget.addAttachHandler(new AttachEvent.Handler()
              {
                @Override
                public void onAttachOrDetach(AttachEvent event)
                {
                  ((HasInputElement)widget).getInputElement().removeAttribute(AUTOFOCUS);
                  removeReference.removeHandler();
                }
              });
              removeReference.set(handlerRegistration);

            }
          }
        }
      }
    };
  }

  public void setStore(final ComponentStore store)
  {
    this.store = store;
  }
}
