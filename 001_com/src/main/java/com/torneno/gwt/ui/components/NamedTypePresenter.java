package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.type.DataTypeProvider;
import com.torneno.type.NamedType;
import com.torneno.type.TypeRef;
import com.google.gwt.user.client.ui.Focusable;
import com.google.inject.Inject;

/**
 * Provides handling logic for displaying a name, type view and default editing
 * popup within a parent view. A default implementation for the name, type view and edit popup
 * view can is provided by default, although you can register your own
 * implementation.
 *
 * @param <M> model object
 */
public abstract class NamedTypePresenter<M extends NamedType> extends NtC<M> implements NamedTypeView.Handler, NamedTypeEditView.Handler
{
  /**
   * readView is also the parent view for the popup and receives focus again once editing ends.
   */
  private final NamedTypeView readView;
  private final NamedTypeEditView editView;
  private PopupView popupView;
  protected DataTypeProvider dataTypeProvider;

  protected M model;
  /**
   * Edits go only to copy; model changes only when onSave validates the copy.
   */
  protected M copy; // For editing purposes only.

  private boolean isReadyOnly;
  private boolean isEditView;

  private EditingHandler handler;

  /**
   * Constructor that injects the read view and the edit view
   *
   * @param readView
   *          view instance for the main field
   * @param editView
   *          view instance for the edit popup
   */
  @Inject
  protected NamedTypePresenter(NamedTypeView readView, NamedTypeEditView editView)
  {
    super(readView);
    this.readView = readView;
    this.editView = editView;
  }


  /**
   * Set the data type provider
   *
   * @param dataTypeProvider
   *          implementation that provides access to the data types
   */
  @Inject
  public void setDataTypeProvider(DataTypeProvider dataTypeProvider)
  {
    this.dataTypeProvider = dataTypeProvider;
  }

  /**
   * Injects the Popup view
   *
   * @param popupView
   *          view that holds the edit view
   */
  @Inject
  public void setPopupView(PopupView popupView)
  {
    this.popupView = popupView;
  }

  /**
   * Set an editing handler implementation that will be notified of edit begin
   * and end states.
   *
   * @param handler
   *          The handler
   */
  public void setEditingHandler(EditingHandler handler)
  {
    this.handler = handler;
  }

  /**
   * Gets the model render by this presenter.
   *
   * @return model try to access
   */
  protected M getModel()
  {
    return model;
  }

  /**
   * Method to set the model and a parent container to render the field in.
   * After calling this method from an implementation of this presenter, the
   * parent container should list the read view
   *
   * @param container
   *          parent view that will contain the rendered field
   * @param model
   *          model that will be bound to the field and its properties.
   */
  public void render(AcceptOneView container, M model)
  {
    this.model = model;

    updateReadView(model);
    setReadyOnly(isReadyOnly());

    // Set the read view
    container.setView(readView);
  }

  /**
   * A read-only presenter unregisters itself so clicks on the read view never open the editor.
   */
  protected void registerReadHandler()
  {
    // Set as handler on the read view, unless it's readonly
    // When readonly, we should remove as handler preventing state updates
    readView.setHandler(isReadyOnly ? null : this);
  }

  protected void registerEditHandler()
  {
    // Set as handler of the edit view
    editView.setHandler(this);
  }

  public void edit()
  {
    edit(model);
  }

  /**
   * Does nothing when read-only, when an edit is already open, or when no edit view was injected.
   */
  public void edit(M m)
  {
    // Setup editview only when allowed and when not already a editview
    if (isReadyOnly || isEditView || editView == null)
    {
      return;
    }

    // Create a working copy, so that the model is not updated when [cancel] is pressed
    copy = createEditViewCopy(m);

    // Assure that the handler is registered
    // Best to call this each time, since the previous (old) edit view could of
    // been closed, which the removal of this handler
    registerEditHandler();

    updateEditView(copy);

    // Set edit view
    popupView.setParentView(readView);
    popupView.setView(editView);

    // Set last so that a failure while preparing the popup leaves the presenter able to edit
    // again.
    isEditView = true;
  }

  /**
   * Views that do not implement Recyclable are passed over.
   */
  protected void resetView(View... views)
  {
    for (View view : views)
    {
      if (view instanceof Recyclable)
      {
        ((Recyclable) view).reset();
      }
    }
  }


  // ---------------------------------------------- Callbacks ----------------------------------------------

  @Override
  public void onClick()
  {
    edit(model);
  }

  /**
   * Assumes edit has run; copy is null before the first edit.
   */
  @Override
  public void onNameChanged(String name)
  {
    copy.setName(name);
    editView.setNameValidationMessage(null);
  }


  @Override
  public void onTypeChanged(TypeRef typeRef)
  {
    copy.setTypeRef(typeRef);
    editView.setTypeValidationMessage(null);
  }

  @Override
  public void onCancel()
  {
    // Hide that popup again
    popupView.setView(null);

    // If the model does not validate after cancel, inform the handler
    if (!validate(model) && handler != null)
    {
      handler.onEnd(false);
    }

    // Reset state, depending also on the implementation of the views
    resetView(editView, popupView);
    isEditView = false;

    // focus
    if (readView instanceof Focusable)
    {
      ((Focusable) readView).setFocus(true);
    }
  }



  @Override
  public void onSave()
  {
    if (validate(copy))
    {
      // Update the model values and rerender the view
      updateModelFromCopy(model, copy);
      updateReadView(model);

      // Hide and reset view
      popupView.setView(null);
      resetView(editView, popupView);
      isEditView = false;

      // focus
      if (readView instanceof Focusable)
      {
        ((Focusable) readView).setFocus(true);
      }

      // inform handler
      if (handler != null)
      {
        handler.onEnd(true);
      }
    }
  }

  /**
   * The non-short-circuit & makes both checks run, so name and type errors are shown together.
   */
  protected boolean validate(M copy)
  {
    return validateName(copy.getName()) & validateType(copy.getTypeRef());
  }

  protected boolean validateType(TypeRef typeRef)
  {
    boolean isValid = true;
    if (typeRef == null || typeRef.getId() == null)
    {
      editView.setTypeValidationMessage(getMissingTypeMessage());
      isValid = false;
    }
    return isValid;
  }

  /**
   * Shown when the type reference or its id is null.
   */
  protected abstract GwtValidationMessage getMissingTypeMessage();

  protected boolean validateName(String name)
  {
    boolean isValid = true;
    if (StringUtils.isBlank(name))
    {
      editView.setNameValidationMessage(getMissingNameMessage());
      isValid = false;
    }
    return isValid;
  }

  /**
   * Shown when the name is blank, as decided by StringUtils.isBlank.
   */
  protected abstract GwtValidationMessage getMissingNameMessage();

  // ---------------------------------------------- Update functions ----------------------------------------------

  /**
   * Method for creating a copy of the model instance for use in the edi view.
   * Default implementation will create a deep clone when instance of
   * {@link DeepCloneable}, else will throw an exception
   *
   * @param model
   *          the current model
   *
   * @return Deep clone of the model. <br>
   *         <b>Warning!</b><br>
   *         Please note that this method should guarantee that an object
   *         instance is <i>never</i> returned, only a type specified by M
   */
  protected M createEditViewCopy(M model)
  {
    // Any model that is not DeepCloneable makes edit throw IllegalStateException.
    if (model instanceof DeepCloneable<?,?>)
    {
      @SuppressWarnings("unchecked")
      DeepCloneable<M,?> cloneableModel = (DeepCloneable<M,?>) model;
      return cloneableModel.clone();
    }
    else
    {
      throw new IllegalStateException(model.getClass() + " must implement " + DeepCloneable.class);
    }
  }

  /**
   * Update the model after the [Save] button is clicked.
   *
   * @param model
   *          the model that needs to be updated
   * @param copy
   *          the copy used for updating the model
   */
  protected void updateModelFromCopy(M model, M copy)
  {
    model.setName(copy.getName());
    model.setTypeRef(copy.getTypeRef());
  }


  protected void updateEditView(M copy)
  {
    // Update the edit view with the values from the copy.
    editView.setName(copy.getName());
    TypeRef typeRef = copy.getTypeRef();
    editView.setType(getDataTypeDescriptor(typeRef));
  }


  @Override
  protected DataTypeDescriptor getDataTypeDescriptor(TypeRef typeRef)
  {
    return JavaDataTypeDescriptor.from(typeRef, dataTypeProvider);
  }

  // ---------------------------------------------- Getters/setters ----------------------------------------------

  public boolean isReadyOnly()
  {
    return isReadyOnly;
  }

  /**
   * Changing the flag registers or unregisters the read-view handler at once.
   */
  public void setReadyOnly(boolean readOnly)
  {
    this.isReadyOnly = readOnly;
    registerReadHandler();
  }

  public NamedTypeView getReadView()
  {
    return readView;
  }

  public boolean isEditView()
  {
    return isEditView;
  }
}
