package com.torneno.gwt.ui.aui.focus;

import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.google.gwt.dom.client.Element;

import java.util.List;

/**
 * We assume that we want the entire table to follow whatever property of focus
 * we set to the main element of a focus. This should allow consumers of the
 * median (Composite) to define which values they would like to track across
 * Focus and blur events. This was necessary due to the number of non-focus
 * related blur events that take place when using a keyboard. On top of that
 * as we modify the template we may change the hierarchy of the inner focus
 * elements, which we would want to be a component.
 */
public class FocusServiceLiaisonCompositeFocusHandler extends CompositeHasRestorableFocusHandler {

  /**
   * Every element of every child is registered under this one id, so the whole composite counts as
   * one focusable.
   */
  private final String componentId;
  private final FocusService focusService;
  
  public FocusServiceLiaisonCompositeFocusHandler (String componentId, FocusService focusService) {
    this.componentId = componentId;
    this.focusService = focusService;
  }
  
  /**
   * This creates a handler and adds it to the list of handlers this component can
   * handle. We want to probe for inner table handlers and pass them to the focus
   * service. We also want to pass the FocusMediator as this is what we want to 
   * restore. If we make additional focusTables which are child tables to this one
   * we only track this top level table for restoring focus. This greatly 
   * simplifies focus restoration, and allows consumers to allow inner tables. Other
   * factories may just not create composite focus tables if simplicity is required
   * and we don't care about predict validation.
   */
  @Override
  public void add(HasRestorableFocus hasFocus) {
    // Registers this composite, not hasFocus, with each element, so focus restores to the
    // top-level handler. Registration comes before super.add, so the service knows the elements
    // before the child is tracked.
    List<Element> elements = hasFocus.getElements();
    for (Element element : elements) {
      focusService.registerFocusable(componentId , this, element);
    }
    super.add(hasFocus);
  }
}
