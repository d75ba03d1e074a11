/*
 * Presents a single rule input, a Query.Param, in read and edit views on top of
 * NamedTypePresenter's name-and-type editing. Type choices come from setSupportedTypes, which must
 * run before the edit view is filled because updateEditView throws otherwise. The supported map
 * pairs each TypeRef with its DataType, and only scalar types appear in the type list. A separate
 * multiple flag decides whether the stored type is that scalar or the list type whose typeof
 * points to it. Edits go to the inherited copy and are written back to the model through
 * updateModelFromCopy.
 */
package com.torneno.gwt.queryrule.client.presenter;

import com.talsatra.core.collections.Iterables2;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.queryrule.client.RuleNameValidator;
import com.torneno.gwt.queryrule.client.view.RuleInputEditView;
import com.torneno.gwt.queryrule.client.view.RuleInputView;
import com.torneno.gwt.ui.components.NamedTypePresenter;
import com.torneno.rules.query.Query;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.DataType;
import com.torneno.type.TypeRef;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RuleInputPresenter extends NamedTypePresenter<Query.Param> implements RuleInputEditView.Handler {

    /**
     * Type given to a parameter that has no type yet, and passed to the edit view along with the
     * type list.
     */
    static final Long DEFAULT_RULE_INPUT_TYPE = TalsatraTypeLong.INTEGER;

    private final RuleInputPresenterText textBundle;
    private final RuleInputView readView;
    private final RuleInputEditView editView;
    /**
     * Supported types keyed by TypeRef, list types included; null until setSupportedTypes is
     * called.
     */
    private Map<TypeRef, DataType> validQueryRuleTypeRefs;
    /**
     * Whether the parameter holds a list of values; set from the copy's type when the edit view is
     * filled and changed by onMultipleChange.
     */
    private boolean multiple = false;

    @Inject
    public RuleInputPresenter(RuleInputView readView,
            RuleInputEditView editView, RuleInputPresenterText textBundle) {
        super(readView, editView);
        this.readView = readView;
        this.editView = editView;
        this.textBundle = textBundle;
    }

    @Override
    protected void updateModelFromCopy(Query.Param model, Query.Param copy) {
        super.updateModelFromCopy(model, copy);
        // Copies the description in addition to whatever the base class transfers.
        model.setDescription(copy.getDescription());
    }

    @Override
    protected void updateEditView(Query.Param copy) {
        editView.setName(copy.getName());
        editView.setDescription(copy.getDescription());

        if (validQueryRuleTypeRefs == null) {
            throw new IllegalStateException("No supported data types have been set");
        }
        TypeRef typeRef = copy.getTypeRef();
        // A copy with a null reference gets the default type, and the copy itself is updated so
        // the default is kept when saved.
        if (typeRef.isNullRef()) {
            typeRef = new TypeRef(DEFAULT_RULE_INPUT_TYPE);
            copy.setTypeRef(typeRef);
        } else if (!validQueryRuleTypeRefs.containsKey(typeRef)) {
            throw new IllegalArgumentException("Data type " + typeRef + " is not supported");
        }
        // The view is shown the type that toScalar returns, while multiple records whether the
        // stored type is a list.
        editView.setType(getDataTypeDescriptor(toScalar(typeRef)));
        multiple = validQueryRuleTypeRefs.get(typeRef).isListType();
        editView.setMultiple(multiple);
    }

    /**
     * Maps a type to the supported TypeRef whose id equals its DataType's typeof. It returns null
     * if the type is not in the map or no entry has that id. For a list type this yields its
     * element type.
     */
    private TypeRef toScalar(TypeRef typeRef) {
        if (!validQueryRuleTypeRefs.containsKey(typeRef)) {
            return null;
        }
        Long typeOf = validQueryRuleTypeRefs.get(typeRef).getTypeof();
        for (TypeRef tr : validQueryRuleTypeRefs.keySet()) {
            if (tr.getId().equals(typeOf)) {
                return tr;
            }
        }
        return null;
    }

    @Override
    protected void updateReadView(Query.Param model) {
        super.updateReadView(model);
        readView.setType(getDataTypeDescriptor(toScalar(model.getTypeRef())));
        readView.setDescription(model.getDescription());
        // Guarded because the read view can show a type missing from the map, where toScalar above
        // has already returned null.
        if (validQueryRuleTypeRefs.containsKey(model.getTypeRef())) {
            readView.setMultiple(validQueryRuleTypeRefs.get(model.getTypeRef()).isListType());
        }
    }

    @Override
    protected void registerEditHandler() {
        super.registerEditHandler();
        editView.setHandler(this);
    }

    @Override
    public void onDescriptionChanged(String description) {
        copy.setDescription(description);
    }

    @Override
    public void onMultipleChange(Boolean value) {
        // The type change is re-run with the current type, so the stored type switches between
        // scalar and list form. For example, with multiple now true and a scalar copy type,
        // onTypeChanged picks the list type whose typeof equals that scalar's id; with multiple
        // now false and a list type, toScalar returns its element type.
        this.multiple = value;
        // Force the change of the scalar type into a list type or vice versa
        onTypeChanged(copy.getTypeRef());
    }

    @Override
    public void onTypeChanged(TypeRef typeRef) {
        if (typeRef == null) { return; }
        // When not using a multiple either(a) list type was selected; select the corresponding scalar type instead,
        // or (b) will already be a scalar type
        if (multiple) {
            // The selected scalar id is matched against each list type's typeof. If no list type
            // wraps it, the change is dropped and the copy keeps its old type.
            Long typeId = typeRef.getId();
            for (Map.Entry<TypeRef, DataType> entry : validQueryRuleTypeRefs.entrySet()) {
                DataType dt = entry.getValue();
                if (dt.isListType() && dt.getTypeof().equals(typeId)) {
                    // Replace with the corresponding list type so we can set the change with that type
                    super.onTypeChanged(entry.getKey());
                    return;
                }
            }
            return;
        }
        // Without multiple, the selection passes through toScalar, so a list type becomes its
        // element type; null is passed on when no entry matches.
        super.onTypeChanged(toScalar(typeRef));
    }

    @Override
    protected boolean validateName(String name) {
        // Only the allowed-characters check is applied; a failure also puts the invalid-name
        // message on the edit view.
        return validateAllowedCharacters(name);
    }

    private boolean validateAllowedCharacters(String name) {
        boolean isValid = true;
        if (!RuleNameValidator.validateRuleName(name)) {
            editView.setNameValidationMessage(getInvalidRuleInputName());
            isValid = false;
        }
        return isValid;
    }

    protected GwtValidationMessage getInvalidRuleInputName() {
        return new GwtValidationMessage(textBundle.invalidName());
    }

    @Override
    protected GwtValidationMessage getMissingNameMessage() {
        // A missing name reuses the invalid-name text.
        return getInvalidRuleInputName();
    }

    @Override
    protected GwtValidationMessage getMissingTypeMessage() {
        return new GwtValidationMessage(textBundle.invalidType());
    }

    @Override
    public Query.Param getModel() {
        return model;
    }

    /**
     * Sorts the entries by DataType name, skips list types, and hands the remaining ids and names,
     * kept in the same order, to the edit view along with the default type. The full map, list
     * types included, is kept for later lookups, so multiple mode can find a list type only if the
     * map contains it.
     */
    public void setSupportedTypes(Map<TypeRef, DataType> validQueryRuleTypeRefs) {
        // Sort names by alphabetical order
        Set<Map.Entry<TypeRef, DataType>> entrySet = validQueryRuleTypeRefs.entrySet();
        Iterable<Map.Entry<TypeRef, DataType>> sortedByDtName = Iterables2.sort(entrySet,
                new Comparator<Map.Entry<TypeRef, DataType>>() {
                    @Override
                    public int compare(Map.Entry<TypeRef, DataType> o1, Map.Entry<TypeRef, DataType> o2) {
                        return o1.getValue().getName().compareTo(o2.getValue().getName());
                    }
                });
        // Only scalar types are offered; list types are skipped
        List<Long> typeIds = new ArrayList<Long>(validQueryRuleTypeRefs.size());
        List<String> displayNames = new ArrayList<String>(validQueryRuleTypeRefs.size());
        for (Map.Entry<TypeRef, DataType> entry : sortedByDtName) {
            if (entry.getValue().isListType()) {
                continue;
            }
            typeIds.add(entry.getKey().getId());
            displayNames.add(entry.getValue().getName());
        }
        editView.setSupportedTypes(typeIds, displayNames, DEFAULT_RULE_INPUT_TYPE);
        // The caller's map is stored by reference, so later changes to it are seen here.
        this.validQueryRuleTypeRefs = validQueryRuleTypeRefs;
    }

}
