/*
 * Base for presenters that display one embedded web component whose tag and attributes come from a
 * model supplied by the subclass. The first start builds the model and the component and wires up
 * event listeners. A later start on the same instance reuses the model and pushes to the view only
 * the attributes marked as changed since the last push.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.EmbeddedWebComponent;
import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.Set;

/**
 * Presenter of SimpleReactView
 */
public abstract class SimpleReactPresenter extends ReactPresenterBase<SimpleReactView> {

  /**
   * Null until the first start, so changeAttribute must not be called before then.
   */
  private ReactEmbeddedComponentModel componentModel;

  protected SimpleReactPresenter(SimpleReactView view, Place returnPlace, PlaceController placeController) {
    super(view, returnPlace, placeController);
  }

  /**
   * @return The child widget's initial component model
   */
  protected abstract ReactEmbeddedComponentModel getInitialComponentModel();

  public void changeAttribute(String attributeName, String attributeValue) {
    // The value is HTML-escaped before it is stored, so "<b>" is stored as "&lt;b&gt;". The change
    // is only recorded in the model and reaches the view the next time updateAttributes runs.
    String sanitizedAttributeValue = SafeHtmlUtils.htmlEscape(attributeValue);

    componentModel.updateAttribute(attributeName, sanitizedAttributeValue);
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);

    if (componentModel == null) {
      componentModel = getInitialComponentModel();

      // Async listeners go on the view's own element, and other listeners go on the component's
      // element after the component is set.
      addReactAsyncEventListeners(view.asWidget().getElement());
      EmbeddedWebComponent component = new EmbeddedWebComponent(componentModel.getTag(), componentModel.getAttributes());
      view.setComponent(component);
      ensureListenersAdded(view.getComponent().getElement());
    }
    else {
      // On a restart the existing model is kept, and only its pending changes are applied.
      updateAttributes();
    }
  }

  @Override
  protected void updateAttributes() {
    Map<String, String> attributes = componentModel.getAttributes();
    Set<String> updatedAttributeNames = componentModel.getUpdatedAttributeNames();

    for (String updatedAttributeName : updatedAttributeNames) {
      view.setComponentAttribute(updatedAttributeName, attributes.get(updatedAttributeName));
    }

    // Clearing the set marks every pushed attribute as sent, so the next push sends only
    // attributes changed after this one.
    updatedAttributeNames.clear();
  }
}
