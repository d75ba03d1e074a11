/*
 * Shows a comment box as a single-line text box while collapsed and swaps it for a larger text
 * area and the plugin views once it is focused. Focusing the text box calls showTextArea(true),
 * which hides the text box, shows the text area container and attaches a GlobalBlurDetector keyed
 * to this instance's marker class. When that detector reports a blur, doBlur collapses the box if
 * it holds no value and then runs every registered Runnable blur callback. Only file attachment
 * plugins are accepted, and the validation methods all throw UnsupportedOperationException.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.framework.GlobalBlurDetector;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.adapters.DelegatingHasHandlerAdapter;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.components.ExpandableTextInput;
import com.torneno.gwt.ui.components.TextArea;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

@SailSelectionCompatible(documentation = "This component is not accessible through a SAIL UI")
public class DefaultExpandableTextInput extends SocialBoxControlViewImpl implements ExpandableTextInput {

    /**
     * Each public debug id is this prefix plus a suffix, so the text box, text area and container
     * ids share one root.
     */
    private static final String DEBUG_ID = "com.torneno.gwt.ui.components.DefaultExpandableTextInput";

    public static final String TEXT_BOX_DEBUG_ID = DEBUG_ID + "#textBox";
    public static final String TEXT_AREA_DEBUG_ID = DEBUG_ID + "#postText";
    public static final String TEXT_AREA_CONTAINER_DEBUG_ID = DEBUG_ID + "#postTextContainer";

    interface Binder extends UiBinder<Widget, DefaultExpandableTextInput> {
    }

    private static final Binder binder = GWT.create(Binder.class);
    private static final TempoText TEMPO_TEXT = GWT.create(TempoText.class);

    @UiField
    HTMLPanel panel;

    @UiField
    HTMLPanel view;

    @UiField
    TextBox textBox;

    @UiField
    FlowPanel fileAttachmentsPanel;

    /**
     * When true, shouldEnable reports true whatever the superclass decides; setOptional refreshes
     * the buttons after changing it.
     */
    private boolean optional;
    private final GlobalBlurDetector blurDetector;
    /**
     * Callbacks run in insertion order on every doBlur; adding the same Runnable twice runs it
     * twice, and each registration's removeHandler removes one occurrence.
     */
    private List<Runnable> blurs = Lists.newArrayList();

    public DefaultExpandableTextInput(EventBus eventBus) {
        super(SocialBoxStyle.resources(), SocialBoxStyle.text(), TEMPO_TEXT, eventBus);
        textBox.ensureDebugId(TEXT_BOX_DEBUG_ID);
        postText.ensureDebugId(TEXT_AREA_DEBUG_ID);
        view.ensureDebugId(TEXT_AREA_CONTAINER_DEBUG_ID);
        // The collapsed text box gets a fixed placeholder here, while the text area's empty text
        // is cleared and can later be set through setPlaceholderText.
        textBox.getElement().setAttribute("placeholder", text.commentEmptyText());
        postText.setEmptyText("");
        // Focusing the collapsed text box is what expands the widget.
        textBox.addFocusHandler(new FocusHandler() {
            public void onFocus(FocusEvent event) {
                showTextArea(true);
            }
        });
        // The detector is keyed by the marker class from createMarkerClass, which is a unique DOM
        // id per instance, so two boxes on one page don't share a marker.
        blurDetector = new GlobalBlurDetector(marker.markerClass()) {
            protected void onBlur() {
                doBlur();
            }
        };
        // One adapter built around this widget is registered for click, key down, key up and focus
        // on the text area and for focus on the text box, so those events from both inputs go
        // through one object.
        DelegatingHasHandlerAdapter handlerAdapter = new DelegatingHasHandlerAdapter(this);
        postText.addClickHandler(handlerAdapter);
        postText.addKeyDownHandler(handlerAdapter);
        postText.addKeyUpHandler(handlerAdapter);
        postText.addFocusHandler(handlerAdapter);
        textBox.addFocusHandler(handlerAdapter);
        setFileAttachmentPanel(fileAttachmentsPanel);
    }

    /**
     * The collapse only happens when the box is empty, but the blur callbacks run either way, so
     * callers are told of every blur, including one that leaves text in place.
     */
    protected void doBlur() {
        if (!hasValue()) {
            collapse();
        }
        for (Runnable blur : blurs) {
            blur.run();
        }
    }

    @Override
    protected SocialBoxStyle.SocialBoxMarkerClass createMarkerClass() {
        return new SocialBoxStyle.SocialBoxMarkerClass() {
            // The id is created once when the marker object is built, so markerClass returns the
            // same value on every call.
            final String id = DOM.createUniqueId();

            @Override
            public String markerClass() {
                return id;
            }
        };
    }

    @Override
    protected Widget bindWidget() {
        return binder.createAndBindUi(this);
    }

    @Override
    public void collapse() {
        showTextArea(false);
    }

    /**
     * Expanding hides the text box, shows the container, focuses the text area, refreshes the
     * buttons and attaches the blur detector; collapsing makes the text box visible, runs the
     * superclass collapse, hides the container and detaches the detector. In both cases every
     * plugin view's visibility follows the show flag.
     */
    public void showTextArea(boolean show) {
        if (show) {
            textBox.setVisible(false);
            view.setVisible(true);
            focusTextArea();
            refreshButtons();
            blurDetector.attach();
        } else {
            textBox.setVisible(true);
            super.collapse();
            view.setVisible(false);
            blurDetector.detach();
        }
        for (SocialBoxPlugin<?> plugin : plugins) {
            plugin.getView().setVisible(show);
        }
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        // The detector is also detached here, so it does not stay attached after the widget leaves
        // the page even if the box was never collapsed.
        blurDetector.detach();
    }

    @Override
    public void setTitle(String title) {
        postText.setTitle(title);
        textBox.setTitle(title);
    }

    @Override
    public void setEmptyText(String emptyText) {
        // The empty text is written as the text box's actual value, not as its placeholder, and
        // getEmptyText reads that value back.
        textBox.setValue(emptyText);
    }

    @Override
    public String getEmptyText() {
        return textBox.getValue();
    }

    public HasValue<String> getMessage() {
        return postText;
    }

    @Override
    public TextArea getTextArea() {
        return postText;
    }

    @Override
    public void setAutoTrim(boolean autoTrim) {
        // Auto-trim is not supported on this widget.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCursorPos(int position) {
        postText.setCursorPos(position);
    }

    @Override
    public void setMaxLength(int maxLength) {
        // The limit goes to setMaxLengthInBytes, so the number is applied as a byte count.
        postText.setMaxLengthInBytes(maxLength);
    }

    public void setTextAreaWidth(String width) {
        textBox.setWidth(width);
        postText.setWidth(width);
    }

    @Override
    public String getValue() {
        return postText.getValue();
    }

    @Override
    public void setValue(String value) {
        // Unlike the two-argument form, this neither fires events nor expands or collapses the
        // box; it only hands the value to the text area's switchToEditMode.
        postText.switchToEditMode(value);
    }

    public void setValueEditMode(String value) {
        setValue(value);
        // Same as setValue, plus a button refresh so the buttons reflect the new text.
        refreshButtons();
    }

    @Override
    public void setValue(String value, boolean fireEvents) {
        // The old value is read before the silent write so the change event can compare them. A
        // blank value collapses the box and any other value expands it: for example "  "
        // collapses, "hi" expands. The event fires only when fireEvents is true and the old and
        // new values differ.
        String oldValue = postText.getValue();
        postText.setValue(value, false);
        showTextArea(!StringUtils.isBlank(value));
        if (fireEvents) {
            ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
        }
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public boolean isEnabled() {
        // Enabled state is read from the text box alone, while setEnabled also updates the
        // superclass and the post control.
        return textBox.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textBox.setEnabled(enabled);
        post.setEnabled(enabled);
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return addHandler(handler, ClickEvent.getType());
    }

    @Override
    public int getTabIndex() {
        return postText.getTabIndex();
    }

    @Override
    public void setAccessKey(char key) {
        postText.setAccessKey(key);
    }

    @Override
    public void setFocus(boolean focused) {
        // true expands the box and focuses the text area; false collapses it.
        showTextArea(focused);
    }

    @Override
    public void setTabIndex(int index) {
        postText.setTabIndex(index);
    }

    @Override
    public boolean isReadOnly() {
        return postText.isReadOnly();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        postText.setReadOnly(readOnly);
    }

    // ****** validation ***** //

    @Override
    public Validator<String> getValidator() {
        // Validation is not supported; every method in this section throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setInvalid(GwtValidationMessage message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValidator(Validator<String> validator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearInvalid() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public HandlerRegistration addFocusHandler(FocusHandler handler) {
        return addHandler(handler, FocusEvent.getType());
    }

    /**
     * This Runnable form is the only supported way to hear blurs; the returned registration
     * removes the handler from the callback list.
     */
    public HandlerRegistration addBlurHandler(final Runnable handler) {
        blurs.add(handler);
        return new HandlerRegistration() {
            public void removeHandler() {
                blurs.remove(handler);
            }
        };
    }

    @Override
    public HandlerRegistration addBlurHandler(BlurHandler handler) {
        // DOM blur handlers are refused because blurs are reported by the blur detector, not by a
        // single element.
        throw new UnsupportedOperationException("Use addBlurHandler(Runnable) instead.");
    }

    @Override
    public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
        return addHandler(handler, KeyDownEvent.getType());
    }

    @Override
    public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
        return addHandler(handler, KeyUpEvent.getType());
    }

    @Override
    public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
        return addHandler(handler, MouseDownEvent.getType());
    }

    @Override
    public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
        return addHandler(handler, MouseUpEvent.getType());
    }

    public String getLabelForId() {
        // The text box gets an id on first request only, and later calls return the same id.
        String textboxId = textBox.getElement().getId();
        if (StringUtils.isBlank(textboxId)) {
            textboxId = DOM.createUniqueId();
            textBox.getElement().setId(textboxId);
        }
        return textboxId;
    }

    @Override
    public String getBorderColor() {
        // Border colour is read and written only on the text box's inline style, not on the text
        // area.
        return textBox.getElement().getStyle().getBorderColor();
    }

    @Override
    public void setBorderColor(String color) {
        textBox.getElement().getStyle().setBorderColor(color);
    }

    @Override
    public void clearBordercolor() {
        textBox.getElement().getStyle().clearBorderColor();
    }

    @Override
    public void setInvalid(List<GwtValidationMessage> messages) {
        throw new UnsupportedOperationException();
    }

    public void setPlaceholderText(String placeholderText) {
        // Sets the expanded text area's empty text; the collapsed text box's placeholder stays the
        // one set in the constructor.
        postText.setEmptyText(placeholderText);
    }

    public void setOuterInstructions(String instructions) {
        outerInstructions.setText(instructions);
    }

    public void setOuterInstructionsVisible(boolean visible) {
        outerInstructions.setVisible(visible);
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
        // Buttons are refreshed because shouldEnable depends on this flag.
        refreshButtons();
    }

    @Override
    protected boolean shouldEnable() {
        // An optional box stays enabled even when the superclass would disable it.
        return optional || super.shouldEnable();
    }

    @Override
    public void addPlugin(SocialBoxPlugin<?> plugin) {
        // Only FILE_ATTACHMENT plugins reach the superclass; any other type throws.
        switch (plugin.getType()) {
            case FILE_ATTACHMENT:
                super.addPlugin(plugin);
                break;
            default:
                throw new UnsupportedOperationException("SocialBox plugin type " + plugin.getType().name() + " not yet supported in " + getClass().getName());
        }
    }

    public void addPluginWidget(IsWidget widget, SocialBoxPluginType type) {
        switch (type) {
            case FILE_ATTACHMENT: {
                // The attach handler is registered before the widget is added, so the attach
                // caused by the add is also seen. With two attachments, removing one leaves a
                // count of 2 while it detaches and the panel stays visible; removing the last
                // leaves a count of 1 and the panel is hidden.
                widget.asWidget().addAttachHandler(new AttachEvent.Handler() {
                    @Override
                    public void onAttachOrDetach(AttachEvent event) {
                        if (event.isAttached()) {
                            fileAttachmentsPanel.setVisible(true);
                        } else {
                            /*
                             * The detaching widget is still counted in the panel, so the panel stays visible only
                             * while more than one widget is in it.
                             */
                            fileAttachmentsPanel.setVisible(fileAttachmentsPanel.getWidgetCount() > 1);
                        }
                    }
                });
                fileAttachmentsPanel.add(widget);
                break;
            }
            default: {
                // Widgets of any type other than FILE_ATTACHMENT are refused.
                throw new UnsupportedOperationException("SocialBox plugin type " + type.name() + " not yet supported in " + getClass().getName());
            }
        }
    }
}
