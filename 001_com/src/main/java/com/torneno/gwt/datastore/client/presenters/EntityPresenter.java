/*
 * Edits one entity's name and type through the named-type read and edit views, adding uniqueness
 * rules to the base validation. setEntities supplies the persisted entities to compare against.
 * While that list is null, only the base checks apply. On a clash, a message is posted on the edit
 * view and validation fails.
 */
package com.torneno.gwt.datastore.client.presenters;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.components.NamedTypeEditView;
import com.torneno.gwt.ui.components.NamedTypePresenter;
import com.torneno.gwt.ui.components.NamedTypeView;
import com.torneno.type.TypeRef;
import com.torneno.type.external.config.Entity;
import com.torneno.type.external.config.PersistedEntity;
import com.google.inject.Inject;

import java.util.List;

public class EntityPresenter extends NamedTypePresenter<Entity> {

    /**
     * A reference is kept here so that uniqueness errors can be written to the edit view.
     */
    private final NamedTypeEditView editView;
    private final EntityPresenterText textBundle;
    /**
     * This stays null until setEntities is called, and while it is null both uniqueness checks
     * pass.
     */
    private List<PersistedEntity> entities;

    @Inject
    public EntityPresenter(NamedTypeView readView, NamedTypeEditView editView, EntityPresenterText textBundle) {
        super(readView, editView);
        this.editView = editView;
        this.textBundle = textBundle;
    }

    @Override
    protected GwtValidationMessage getMissingNameMessage() {
        return new GwtValidationMessage(textBundle.valueRequiredForName());
    }

    @Override
    protected GwtValidationMessage getMissingTypeMessage() {
        return new GwtValidationMessage(textBundle.valueRequiredForType());
    }

    @Override
    protected boolean validateName(String name) {
        // The && short-circuits, so uniqueness is checked only after the base rules pass, and its
        // message never replaces a base one.
        return super.validateName(name) && validateUniqueName(name);
    }

    protected boolean validateUniqueName(String name) {
        if (entities != null) {
            for (PersistedEntity entity: entities) {
                // The identity test skips the entity being edited. Editing an entity already named
                // "Orders" passes, but a different instance named "Orders" fails. This holds only
                // if model is the very instance stored in the list.
                if (name.equals(entity.getName()) && model != entity) {
                    editView.setNameValidationMessage(new GwtValidationMessage(textBundle.entityNameAlreadyExists(name)));
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected boolean validateType(TypeRef typeRef) {
        return super.validateType(typeRef) && validateUniqueType(typeRef);
    }

    protected boolean validateUniqueType(TypeRef typeRef) {
        if (entities != null) {
            for (PersistedEntity entity: entities) {
                // Types are compared with TypeRef.equals, and the same identity test skips the
                // edited entity, so two entities cannot point to one type.
                if (typeRef.equals(entity.getTypeRef()) && model != entity) {
                    editView.setTypeValidationMessage(new GwtValidationMessage(textBundle.entityAlreadyPointsToThisType()));
                    return false;
                }
            }
        }

        return true;
    }

    public void setEntities(List<PersistedEntity> entities) {
        this.entities = entities;
    }
}
