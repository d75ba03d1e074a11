/*
 * Feeds a tree with data type fields: the roots are the given types, and each node's children are
 * the instance properties of its type, with each property's type looked up by id in the provider.
 * Every node, root or inner, gets its view from a fresh presenter drawn from the injected
 * provider.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.google.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataTypeContentProvider implements Tree.ContentProvider<DataTypeField>, Tree.ContentViewProvider<DataTypeField> {

    private final Provider<DataTypeFieldPresenter> dataTypeFieldPresenterProvider;
    private final DataTypeProvider dataTypeProvider;
    private final DataType[] dataTypes;

    public DataTypeContentProvider(final Provider<DataTypeFieldPresenter> dataTypeFieldPresenterProvider, final DataTypeProvider dataTypeProvider,
            final DataType... dataTypes) {
        this.dataTypeFieldPresenterProvider = dataTypeFieldPresenterProvider;
        this.dataTypeProvider = dataTypeProvider;
        this.dataTypes = dataTypes;
    }

    @Override
    public List<DataTypeField> getTreeRoots() {
        List<DataTypeField> roots = new ArrayList<DataTypeField>();
        for(DataType dataType : dataTypes) {
            // Each root is labelled with its type's own name and has no parent field.
            roots.add(new DataTypeField(dataType.getName(), dataType));
        }
        return roots;
    }

    protected DataType getType(final Long dataTypeId) {
        return dataTypeProvider.getType(dataTypeId);
    }

    @Override
    public List<DataTypeField> getNodeContent(DataTypeField dtField) {
        DataType type  = dtField.getDataType();
        // A field with no type has no children, so its node is a leaf.
        if (type == null) {
            return Collections.emptyList();
        } else if (type.isListType()) {
            // For a list type the children come from its element type, so a list of a type with
            // fields name and age shows name and age directly beneath it.
            type = getType(type.getTypeof());
        }
        List<DataTypeField> childValues = new ArrayList<DataTypeField>();
        NamedTypedValue[] instanceProperties = type.getInstanceProperties();
        for (NamedTypedValue field : instanceProperties) {
            // Properties carry their type as an id, so each child's type is resolved through
            // getType, which a subclass can override.
            DataType fieldType = getType(field.getInstanceType());
            childValues.add(new DataTypeField(field.getName(), fieldType, dtField));
        }
        return childValues;
    }

    @Override
    public void setRootContentView(NodeView container, DataTypeField model, Node root) {
        // Roots and inner nodes are rendered the same way.
        setNodeContentView(container, model, root);
    }

    @Override
    public void setNodeContentView(NodeView container, DataTypeField model, Node node) {
        render(container, model);
    }

    protected DataTypeFieldView render(final AcceptOneView container, final DataTypeField model) {
        // A new presenter per call, so no presenter is shared between nodes; the returned read
        // view is ignored by the two tree callbacks.
        DataTypeFieldPresenter dataTypeFieldPresenter = dataTypeFieldPresenterProvider.get();
        dataTypeFieldPresenter.render(container, model);
        return dataTypeFieldPresenter.getReadView();
    }

}
