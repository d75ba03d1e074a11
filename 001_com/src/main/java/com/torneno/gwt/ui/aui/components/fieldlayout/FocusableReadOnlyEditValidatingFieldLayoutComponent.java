package com.torneno.gwt.ui.aui.components.fieldlayout;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Defines components that can be switched between read only and edit modes,
 * validate a specific type and are focusable.
 *
 * @param <V> the validated value type
 * @param <I> the type of the input widget
 */
public abstract class FocusableReadOnlyEditValidatingFieldLayoutComponent<V, I extends Focusable & HasEnabled & HasValue<V> & IsFocusable & IsWidget> extends
        ReadOnlyEditValidatingFieldLayoutComponent<V, I> implements
        Focusable {

    /**
     * When inGrid is true the label position passed here is ignored, because the parent
     * constructor forces GRID_CELL.
     */
    protected FocusableReadOnlyEditValidatingFieldLayoutComponent(final FieldLayout.ClientLabelPosition labelPosition, final boolean inGrid) {
        super(labelPosition, inGrid);
    }

    @Override
    public final int getTabIndex() {
        return input().getTabIndex();
    }

    @Override
    public final void setTabIndex(final int index) {
        input().setTabIndex(index);
    }

    @Override
    public final void setAccessKey(final char key) {
        input().setAccessKey(key);
    }

    /**
     * Focus requests are dropped while read-only, because only the edit input can take focus and
     * the read-only layout has none.
     */
    @Override
    public final void setFocus(final boolean focused) {
        if (!isReadOnly()) {
            input().setFocus(focused);
        }
    }
}
