/*
 * Reevaluation strategy driven by keystroke value changes: it wires a KeyPressValueChangeListener
 * to the input and forwards its notifications to the inherited handleKeyPressValueChange.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

public class KeypressReevaluationStrategy<T extends HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
        extends AbstractKeystrokeReevaluationStrategy<T, V> {
    /**
     * One handler per strategy, shared by every listener the strategy creates.
     */
    protected final AbstractKeyValueChangeListener.Handler keyPressHandler = new AbstractKeyValueChangeListener.Handler() {
        @Override
        public void onKeyPressValueChange() {
            handleKeyPressValueChange();
        }
    };

    @Override
    protected HandlerRegistration getKeystrokeValueChangeListener(T input) {
        return new KeyPressValueChangeListener<T, V>().addKeyPressValueChangeHandler(input, keyPressHandler);
    }
}
