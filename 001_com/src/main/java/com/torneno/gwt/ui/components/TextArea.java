/*
 * Extends the GWT text area with a placeholder state and an optional length limit counted in
 * characters or UTF-8 bytes. In the empty state the element shows the placeholder under the empty
 * style while getValue reports an empty string; focus switches to editing, and a blur that leaves
 * only whitespace switches back. The limit is kept two ways: letter and digit key presses are
 * refused when they would not fit, and any other key or a paste schedules a deferred
 * ensureMaxLength that truncates the value after the browser has applied the change.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.gwt.components.framework.HasEmptyText;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;

import java.io.UnsupportedEncodingException;

public class TextArea extends com.google.gwt.user.client.ui.TextArea implements HasEmptyText {

    public static final String DEBUG_ID = "com.torneno.gwt.ui.components.TextArea";

    private static final String UTF8 = "UTF-8";

    private static final Scheduler SCHEDULER = new SchedulerImpl();

    private static final TextInputStyle style = SailResources.SAIL_USER_CSS.textArea();

    /**
     * Text shown in the empty state; setEmptyText stores null as an empty string.
     */
    private String placeholder;

    private Mode mode;

    /**
     * Limit in the unit chosen by maxLengthMode; it stays 0 and is ignored while the mode is NONE.
     */
    private int max;

    private MaxLengthMode maxLengthMode;

    public TextArea() {
        style.ensureInjected();
        PlaceholderHandler handler = new PlaceholderHandler();
        addFocusHandler(handler);
        addBlurHandler(handler);
        addKeyPressHandler(new KeyPressHandler() {
            public void onKeyPress(KeyPressEvent event) {
                // Only letters and digits typed without Alt or Control are checked before
                // insertion; every other key, shortcuts included, is handled after the fact by the
                // deferred truncation below.
                if (Character.isLetterOrDigit(event.getCharCode())) {
                    if (!event.isAltKeyDown() && !event.isControlKeyDown()) {
                        if (!hasRoomFor(event.getUnicodeCharCode())) {
                            event.preventDefault();
                        }
                    }
                } else {

                    // Deferred so it runs after the browser has changed the value, which has not
                    // happened yet while the key event is being dispatched.
                    SCHEDULER.scheduleDeferred(new Command() {
                        @Override public void execute() {
                            ensureMaxLength();
                        }
                    });

                }
            }
        });
        // Paste is not among the widget's default sunk events; sinking it lets onBrowserEvent see
        // it and trim the pasted text.
        sinkEvents(Event.ONPASTE);
        mode = Mode.EMPTY;
        maxLengthMode = MaxLengthMode.NONE;
    }

    @Override public void onBrowserEvent(Event event) {
        super.onBrowserEvent(event);
        switch (event.getTypeInt()) {
            case Event.ONPASTE:
                SCHEDULER.scheduleDeferred(new Command() {
                    @Override public void execute() {
                        ensureMaxLength();
                    }
                });
            break;
        }
    }

    @Override public String getValue() {
        // In the empty state the element holds the placeholder, which must not be reported as the
        // value; this also makes the length checks see 0 characters.
        return Mode.EMPTY == mode ? "" : super.getValue();
    }

    public void switchToEditMode(String value) {
        mode = Mode.EDIT;
        setText(value);
        removeStyleName(style.empty());
    }

    public void switchToEmptyMode() {
        mode = Mode.EMPTY;
        setText(placeholder);
        addStyleName(style.empty());
    }

    public void setMaxLengthInBytes(int max) {
        setMaxLength(max, MaxLengthMode.BYTES);
    }

    public void setMaxLengthInCharacters(int max) {
        setMaxLength(max, MaxLengthMode.CHARS);
    }

    private void setMaxLength(int max, MaxLengthMode maxLengthMode) {
        // Only positive limits are accepted, and the current text is trimmed to the new limit at
        // once.
        Preconditions.checkArgument(0 < max);
        this.max = max;
        this.maxLengthMode = maxLengthMode;
        ensureMaxLength();
    }

    @Override public void setEmptyText(String placeholder) {
        this.placeholder = Strings.nullToEmpty(placeholder);
        getElement().setAttribute("placeholder", placeholder);
        // The displayed placeholder is refreshed only while it is shown, so text being edited is
        // left alone.
        if (Mode.EMPTY == mode) {
            switchToEmptyMode();
        }
    }

    @Override public String getEmptyText() {
        return placeholder;
    }

    /**
     * Example for BYTES with max 10 and 9 bytes used: available is 1, so 'é' (U+00E9, 2 bytes) is
     * refused and 'a' (1 byte) is accepted. For CHARS the code point is ignored and only the
     * current length counts.
     */
    private boolean hasRoomFor(int codePoint) {
        int available = 0;

        switch (maxLengthMode) {
        case CHARS:
            return getValue().length() < max;
        case BYTES:
            try {
                available = max - getValue().getBytes(UTF8).length;
                return getByteLength(codePoint) <= available;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException();
            }
        case NONE:
            return true;
        }
        return false;
    }

    /**
     * UTF-8 width by code point range: below 0x80 one byte, below 0x800 two, below 0x10000 three,
     * below 0x200000 four; anything larger throws.
     */
    private int getByteLength(int codePoint) {
        if (codePoint < 0x80) {
            return 1;
        } else if (codePoint < 0x800) {
            return 2;
        } else if (codePoint < 0x10000) {
            return 3;
        } else if (codePoint < 0x200000) {
            return 4;
        }
        throw new IllegalArgumentException("Invalid UTF8 sequence");
    }

    /**
     * True for bytes that start a UTF-8 sequence and false for continuation bytes of the form
     * 10xxxxxx.
     */
    private boolean isLeadingByte(byte b) {
        return ((b & 0x80) == 0) || ((b & 0xE0) == 0xC0) || ((b & 0xF0) == 0xE0) || ((b & 0xF8) == 0xF0);
    }

    private void ensureMaxLength() {
        String value = getValue();
        switch (maxLengthMode) {
        case CHARS:
            if (max < value.length()) {
                setValue(value.substring(0, max));
            }
            break;
        case BYTES:
            try {
                byte[] bytes = value.getBytes(UTF8);
                if (max < bytes.length) {
                    // Step back so a multi-byte character is not split
                    int cut = max;
                    // cut starts at the first byte to drop, so it is always inside the array.
                    // Example: 'aé' is 61 C3 A9; with max 2, bytes[2] is a continuation byte, cut
                    // moves to 1 where C3 leads, and the value becomes 'a'.
                    while(!isLeadingByte(bytes[cut])) {
                        --cut;
                    }
                    setValue(new String(bytes, 0, cut, UTF8));
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException();
            }
            break;
        case NONE:
            return;
        }
    }

    @Override public void setValue(String value) {
        super.setValue(value);
        // Every setValue, truncation included, scrolls to the bottom so the end of the text stays
        // visible.
        scrollToBottom(getElement());
    }

    private static native void scrollToBottom(Element element) /*-{
        if (element.scrollHeight > element.clientHeight) {
            element.scrollTop = element.scrollHeight;
        }
    }-*/;

    private class PlaceholderHandler implements FocusHandler, BlurHandler {

        /**
         * True from a focus event until the next deferred task runs; a blur seen in that window is
         * ignored.
         */
        private boolean temporarilyDisabledBlur;

        @Override public void onBlur(BlurEvent event) {
            // Captured now and compared with the live flag when the deferred task runs, so a focus
            // just before or just after this blur keeps the field from switching to the empty
            // state.
            final boolean temporarilyDisableBlurBefore = temporarilyDisabledBlur;
            SCHEDULER.scheduleDeferred(new Command() {
                @Override public void execute() {
                    if (!temporarilyDisableBlurBefore && !temporarilyDisabledBlur) {
                        // Empty text counts as whitespace-only, so clearing the field also brings
                        // back the placeholder.
                        if (CharMatcher.whitespace().matchesAllOf(getValue())) {
                            switchToEmptyMode();
                        }
                    }
                }
            });
        }

        @Override public void onFocus(FocusEvent event) {
            temporarilyDisabledBlur = true;
            SCHEDULER.scheduleDeferred(new Command() {
                @Override public void execute() {
                    temporarilyDisabledBlur = false;
                }
            });
            if (Mode.EMPTY == mode) {
                switchToEditMode("");
            }
        }
    }

    private enum Mode {
        EMPTY, EDIT
    }

    private enum MaxLengthMode {
        BYTES, CHARS, NONE
    }

}
