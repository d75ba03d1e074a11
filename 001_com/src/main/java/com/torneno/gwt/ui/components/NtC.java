package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.type.NamedType;
import com.torneno.type.TypeRef;

/**
 * Named type, compact: shows a named type's name and type in a read view (the "name : type"
 * display that the Nt*.css styles of {@link TypesBundle} draw). Editing is added by
 * {@link NamedTypePresenter}.
 *
 * @param <M> model object
 */
public abstract class NtC<M extends NamedType>
{
  /**
   * Written by updateReadView; which view it is is fixed at construction.
   */
  private final NamedTypeView readView;

  protected NtC(NamedTypeView readView)
  {
    this.readView = readView;
  }

  /**
   * Shows the model's name and the descriptor of its type in the read view.
   */
  protected void updateReadView(M model)
  {
    // model must not be null; its type reference is passed to the subclass as it is, even when
    // null.
    readView.setName(model.getName());
    readView.setType(getDataTypeDescriptor(model.getTypeRef()));
  }

  /**
   * The descriptor shown for a type; how it is looked up is left to the subclass.
   */
  protected abstract DataTypeDescriptor getDataTypeDescriptor(TypeRef typeRef);
}
