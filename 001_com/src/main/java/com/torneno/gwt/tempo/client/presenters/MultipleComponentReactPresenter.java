/*
 * Base for React-backed presenters that embed several web components in one view. On the first
 * start it takes the subclass's initial models, adds async listeners on the view element, inserts
 * one component per model in index order, then calls ensureListenersAdded. On a later start it
 * only pushes changed attributes. changeAttribute writes HTML-escaped values into a model, and
 * updateAttributes sends the names each model reports as updated to the view.
 */
package com.torneno.gwt.tempo.client.presenters;

import static com.google.gwt.safehtml.shared.SafeHtmlUtils.htmlEscape;

import com.torneno.gwt.tempo.client.views.EmbeddedWebComponent;
import com.torneno.gwt.tempo.client.views.MultipleComponentReactView;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MultipleComponentReactPresenter extends ReactPresenterBase<MultipleComponentReactView> {

  /**
   * Null until the first start; a non-null list is what marks a restart. Each list index is the
   * component's position in the view.
   */
  protected List<ReactEmbeddedComponentModel> componentModels;

  protected MultipleComponentReactPresenter(MultipleComponentReactView view, Place returnPlace, PlaceController placeController) {
    super(view, returnPlace, placeController);
  }

  protected abstract List<ReactEmbeddedComponentModel> getInitialComponentModels();

  /**
   * componentIndex must be a valid index into componentModels. The view is not touched here; the
   * new value reaches it when updateAttributes runs.
   */
  public void changeAttribute(int componentIndex, String attributeName, String attributeValue) {
    String cleanAttributeValue = attributeValue;
    if (attributeValue != null) {
      // Escaped before storing, e.g. "a<b" is stored as "a&lt;b"; a null value is stored unescaped
      // as null.
      cleanAttributeValue = htmlEscape(attributeValue);
    }
    componentModels.get(componentIndex).updateAttribute(attributeName, cleanAttributeValue);
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    if (componentModels == null) {
      componentModels = getInitialComponentModels();

      addReactAsyncEventListeners(view.asWidget().getElement());

      for (int componentIndex = 0; componentIndex < componentModels.size(); componentIndex++) {
        insertComponent(componentIndex, componentModels.get(componentIndex));
      }

      ensureListenersAdded(view.asWidget().getElement());
    } else {
      // we are re-starting
      updateAttributes();
    }
  }

  @Override
  protected void updateAttributes() {
    for (int componentIndex = 0; componentIndex < componentModels.size(); componentIndex++) {
      ReactEmbeddedComponentModel componentModel = componentModels.get(componentIndex);
      Map<String, String> attributes = componentModel.getAttributes();
      Set<String> updatedAttributeNames = componentModel.getUpdatedAttributeNames();
      for (String updatedAttributeName : updatedAttributeNames) {
        view.setComponentAttribute(componentIndex, updatedAttributeName, attributes.get(updatedAttributeName));
      }
      // Clearing the returned set after sending means the next call sends only attributes changed
      // since this one.
      updatedAttributeNames.clear();
    }
  }

  public void insertComponent(int componentIndex, ReactEmbeddedComponentModel componentModel) {
    EmbeddedWebComponent component = new EmbeddedWebComponent(componentModel.getTag(), componentModel.getAttributes());
    // Only the view gains the component; componentModels is not changed, so callers must keep
    // indices in step themselves.
    view.insertComponent(componentIndex, component);
  }

  public void removeComponent(int componentIndex) {
    // As with insertComponent, the model list is left unchanged.
    view.removeComponent(componentIndex);
  }
}
