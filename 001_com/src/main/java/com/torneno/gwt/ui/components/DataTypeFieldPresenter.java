/*
 * Displays and edits a named field whose type may be a list type, presenting a list field as its
 * element type plus a multiple flag. The multiple field is shared state. render and
 * createEditViewCopy set it from the model's type, and the edit view's onMultipleChanged can
 * change it. updateReadView, updateEditView and updateModelFromCopy then read it. Name validation
 * adds an XML NCName check and an optional uniqueness check through a settable Validator, and any
 * error is shown on the edit view.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.suiteapi.common.ValidationCode;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;
import com.torneno.type.DataType;
import com.torneno.type.NamedType;
import com.torneno.type.TypeRef;
import com.torneno.type.XMLChar;
import com.google.inject.Inject;

/**
 * This Presenter class performs view / edit functions for a DataTypeField or a
 * subclass thereof, for example a TreeNode, which extends DataTypeField.
 */
public class DataTypeFieldPresenter extends NamedTypePresenter<NamedType> implements DataTypeFieldEditView.Handler {
  private final DataTypeFieldView readView;
  private final DataTypeFieldEditView editView;
  private final TalsatraErrorCodeFormatter errorCodeFormatter;
  /**
   * True when the current field is shown as a list of its element type.
   */
  private boolean multiple;
  /**
   * Optional; when null, field-name uniqueness is not checked.
   */
  private Validator validator;

  public interface Validator {
    boolean isUniqueFieldName(String fieldName);
  }

  @Inject
  public DataTypeFieldPresenter(DataTypeFieldView readView, DataTypeFieldEditView editView, TalsatraErrorCodeFormatter errorCodeFormatter) {
    super(readView, editView);
    this.readView = readView;
    this.editView = editView;
    this.errorCodeFormatter = errorCodeFormatter;
  }

  @Override
  public void render(AcceptOneView container, NamedType model) {
    // Computed before delegating, so any view update made during super.render sees the flag for
    // this model.
    this.multiple = (getListType(model) != null);
    super.render(container, model);
  }

  @Override
  public DataTypeFieldView getReadView() {
    return readView;
  }

  /**
   * Create a new version of the Model for use in the edit view. The
   * implementation will vary depending on how extensively the model was copied
   * on init.
   * @param model - the input model
   * @return a new instance of the model
   */
  @Override
  protected NamedType createEditViewCopy(NamedType model) {
    NamedType modelForEdit = super.createEditViewCopy(model);

    TypeRef listType = getListType(modelForEdit);
    if (listType != null) {
      // The editor shows the element type, so a field typed as a list of X is edited as X, with
      // multiple set to true.
      modelForEdit.setTypeRef(listType);
      multiple = true;
    } else {
      multiple = false;
    }

    return modelForEdit;
  }

  /**
   * Returns a reference to the element type when the model's type is a list type. Returns null
   * when it is not a list type or has no id. The type ref itself must be non-null.
   */
  private TypeRef getListType(NamedType model) {
    TypeRef typeRef = model.getTypeRef();
    if (typeRef.getId() != null) {
      DataType type = dataTypeProvider.getType(typeRef.getId());
      if (type.isListType()) {
        return new TypeRef(type.getTypeof());
      }
    }
    return null;
  }

  /**
   * Update the model using the values from the modified copy.
   * @param model - the model object to update
   * @param copy - the modified copy where data for the edit should be stored
   */
  @Override
  protected void updateModelFromCopy(NamedType model, NamedType copy) {
    super.updateModelFromCopy(model, copy);
    // When multiple is still set at save time, the element type chosen in the copy is wrapped back
    // into its list type. Editing a list of X and saving keeps a list of X, and picking Y instead
    // stores Y's list type.
    if (multiple) {
      TypeRef typeRef = copy.getTypeRef();
      DataType type = dataTypeProvider.getType(typeRef.getId());
      model.setTypeRef(new TypeRef(type.getList()));
      multiple = true;
    }
  }

  @Override
  protected void updateReadView(NamedType model) {
    // A list field's model holds the list type, so its element type is looked up for display.
    if (multiple) {
      readView.setName(model.getName());
      TypeRef typeRef = model.getTypeRef();
      DataType type = dataTypeProvider.getType(typeRef.getId());
      readView.setType(getDataTypeDescriptor(new TypeRef(type.getTypeof())));
    } else {
      super.updateReadView(model);
    }
    readView.setMultiple(multiple);
  }

  @Override
  protected void updateEditView(NamedType copy) {
    super.updateEditView(copy);
    editView.setMultiple(multiple);
  }

  @Override
  protected void registerReadHandler() {
    readView.setHandler(this);
  }

  @Override
  protected void registerEditHandler() {
    super.registerEditHandler();
    editView.setHandler(this);
  }

  public void setValidator(Validator validator) {
    this.validator = validator;
  }

  @Override
  protected boolean validateName(String name) {
    // The NCName check runs only when the base check passes, because of the short-circuit.
    return super.validateName(name) && validateValidNCName(name);
  }

  /**
   * Returns true only for a valid NCName that the validator, if any, accepts as unique. Otherwise
   * it sets the matching message on the edit view and returns false. For example, a name starting
   * with a digit fails the NCName rule and gets the invalid-name message.
   */
  protected boolean validateValidNCName(String name) {
    if (XMLChar.isValidNCName(name)) {
      if (validator == null || validator.isUniqueFieldName(name)) {
        return true;
      } else {
        editView.setNameValidationMessage(getMessage(ValidationCode.XSD_NON_UNIQUE_FIELD_NAME));
      }
    } else {
      editView.setNameValidationMessage(getMessage(ValidationCode.XSD_INVALID_FIELD_NAME));
    }
    return false;
  }

  @Override
  public void onMultipleChanged(boolean multiple) {
    // Called from the edit view; the new value is applied when the model is next updated from the
    // copy.
    this.multiple = multiple;
  }

  @Override
  protected GwtValidationMessage getMissingTypeMessage() {
    return getMessage(ValidationCode.XSD_MISSING_FIELD_TYPE);
  }

  @Override
  protected GwtValidationMessage getMissingNameMessage() {
    return getMessage(ValidationCode.XSD_MISSING_FIELD_NAME);
  }

  /**
   * Formats the error code's text with the injected formatter and any parameters.
   */
  protected GwtValidationMessage getMessage(TalsatraErrorCode talsatraErrorCode, Object... params) {
    return new GwtValidationMessage(talsatraErrorCode.getMessage(errorCodeFormatter, params));
  }

  public boolean isMultiple() {
    return multiple;
  }

}
