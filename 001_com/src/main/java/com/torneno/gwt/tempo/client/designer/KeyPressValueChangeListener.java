/*
 * Keystroke listener that saves the input's value on the first relevant key down. On the matching
 * key up, it calls the handler's onKeyPressValueChange when the inherited check finds a change.
 * The keydown flag and the saved value live in the superclass and link the two handlers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.common.collect.Sets;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.HasValue;

import java.util.Set;

/**
 * Notifies the handler on key up when the value has changed since the first
 * key down of the keystroke. Arrow and tab keys are ignored.
 *
 */
public class KeyPressValueChangeListener<T extends HasValue<V> & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
        extends AbstractKeyValueChangeListener<T, V> {

    /**
     * Navigation keys do not edit the value, so they neither start nor end a keystroke.
     */
    protected static final Set<Integer> KEYS_TO_IGNORE = Sets.newHashSet(
            KeyCodes.KEY_UP,
            KeyCodes.KEY_DOWN,
            KeyCodes.KEY_LEFT,
            KeyCodes.KEY_RIGHT,
            KeyCodes.KEY_TAB);

    @Override
    void handleKeyUp(KeyUpEvent event, T input, AbstractKeyValueChangeListener.Handler handler) {
        if (KEYS_TO_IGNORE.contains(event.getNativeKeyCode())) {
            return;
        }
        if (wasKeyDownPressedAndTheValueActuallyChanged(input)) {
            callHandler(handler);
        }
        // Cleared after every key up that is not ignored, so the next key down saves a fresh
        // starting value.
        keydown = false;
    }

    @Override
    void callHandler(AbstractKeyValueChangeListener.Handler handler) {
        handler.onKeyPressValueChange();
    }

    @Override
    void handleKeyDown(KeyDownEvent event, T input) {
        if (KEYS_TO_IGNORE.contains(event.getNativeKeyCode())) {
            return;
        }
        // Holding a key fires repeated key downs before a single key up. Only the first one saves
        // the value, so the key up compares against the value from before the whole keystroke.
        if (!keydown) {
            valueBeforeTheKeystroke = input.getValue();
            keydown = true;
        }
    }
}
