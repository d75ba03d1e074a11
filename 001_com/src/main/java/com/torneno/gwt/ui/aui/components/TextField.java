/*
 * Builds a single-line text field on a field-layout base. The constructor places a TextInput in
 * the layout, and the key, blur, mask and label-id calls are forwarded to the widget returned by
 * input(). setValue updates both the read-only text and the editable input, and inside a grid it
 * adds a tooltip when the read-only text is cut off. Once addColorPreview has been called,
 * setValue builds a colour swatch panel on first use. Later edits reach the swatch through key-up,
 * value-change, drop and drag-start handlers and a deferred paste event, and all of these end in
 * setColorPreview. The static style arrays and setEnabled set the CSS classes for each state.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.util.BrowserVersion;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.DataTransfer;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.DragStartEvent;
import com.google.gwt.event.dom.client.DragStartHandler;
import com.google.gwt.event.dom.client.DropEvent;
import com.google.gwt.event.dom.client.DropHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.uibinder.client.UiFactory;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HTMLPanel;

@SailSelectionCompatible
public class TextField extends FocusableReadOnlyEditValidatingFieldLayoutComponent<String, TextInput> implements TextFieldArchetype {

  private static final TempoStyle tempoStyle = TempoResources.TEMPO_CSS.tempo();
  public static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();

  /**
   * Read-only styles outside a grid: form read-only, preserved formatting, the paragraph style and
   * the generic read-only class. readOnlyElementStyles chooses between this array and the grid
   * array.
   */
  private static final String[] READ_ONLY_STYLES = new String[] { TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat(),
      readOnlyParagraphStyle(),
      "aui-Field-readonly" };

  /**
   * Grid variant that replaces the paragraph style with the in-grid field style.
   */
  private static final String[] READ_ONLY_STYLES_IN_GRID = new String[] { TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat(),
      "aui-Field-readonly",
      readOnlyFieldInGridStyle() };
  /**
   * Shown instead of the real value while the input is masked, so the read-only display and the
   * grid tooltip show these same ten characters whatever the value's length.
   */
  private static final String MASKED_READ_ONLY_DISPLAY = "**********";

  /**
   * Fixed at construction; setValue uses it to decide whether to add a truncation tooltip.
   */
  private final boolean inGrid;
  protected TextInput text;
  private HTMLPanel colorPreviewPanel;
  private boolean includeColorPreview = false;
  /**
   * Accepts a '#' followed by exactly six or three hex digits in either case: '#1a2B3c' and '#fff'
   * match, while 'fff' (no '#') and '#12' do not.
   */
  private static final RegExp COLOR_REGEX = RegExp.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");

  public static final String COLOR_PREVIEW_TEXT_INPUT_DEBUG_ID = "colorPreviewTextInput";

  public static final String COLOR_PREVIEW_TEXT_PANEL_DEBUG_ID = "colorPreviewTextPanel";

  public TextField(FieldLayout.ClientLabelPosition clientLabelPosition) {
    this(false, clientLabelPosition);
  }

  public TextField(boolean inGrid, FieldLayout.ClientLabelPosition clientLabelPosition) {
    super(clientLabelPosition, inGrid);
    this.inGrid = inGrid;
    // The edit widget is created and put in the layout here; the editable class added below is the
    // one setEnabled later swaps for the disabled class.
    this.text = new TextInput();
    fieldLayout.setWidget(text);

    text.addStyleName(TEXT_AREA_STYLE.formEditable());
    if (inGrid) {
      text.addStyleName(TEXT_AREA_STYLE.editableInputInGrid());
    }
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @UiFactory
  TextInput makeTextInput() {
    return new TextInput();
  }

  @Override
  protected FieldLayout.Type readOnlyType() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition clientLabelPosition) {
    return clientLabelPosition;
  }

  @Override
  protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  protected String[] readOnlyElementStyles(final boolean inGrid) {
    // Both branches return shared static arrays, so every call with the same flag gets the same
    // array instance.
    if (inGrid) {
      return READ_ONLY_STYLES_IN_GRID;
    } else {
      return READ_ONLY_STYLES;
    }
  }

  @Override
  public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
    return input().addKeyUpHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyPressHandler(KeyPressHandler handler) {
    return input().addKeyPressHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return input().addKeyDownHandler(handler);
  }

  @Override
  public void setValue(final String value, boolean fireEvents) {
    // The read-only text is set first, with the mask if masked, while the real value still reaches
    // the input below.
    setReadOnlyText(isMasked() ? MASKED_READ_ONLY_DISPLAY : value);
    if (inGrid){
      // The tooltip receives the same text as the read-only display, so a masked value stays hidden.
      addTooltipIfTruncated(isMasked() ? MASKED_READ_ONLY_DISPLAY : value);
    }
    // fireEvents is passed on, so value-change handlers on the input, including the colour preview
    // one, run only when it is true.
    input().setValue(value, fireEvents);

    if (includeColorPreview) {
      // The swatch and its handlers are built only once, on the first setValue after
      // addColorPreview. A null panel means that has not happened yet, so nothing shows until
      // setValue is called again.
      if (colorPreviewPanel == null) {
        text.addStyleName(TEXT_AREA_STYLE.colorPreviewInput());
        text.ensureDebugId(COLOR_PREVIEW_TEXT_INPUT_DEBUG_ID);
        colorPreviewPanel = new HTMLPanel("");
        colorPreviewPanel.addStyleName(TEXT_AREA_STYLE.colorPreview());
        colorPreviewPanel.ensureDebugId(COLOR_PREVIEW_TEXT_PANEL_DEBUG_ID);
        if (BrowserVersion.get().isSafari()) {
          colorPreviewPanel.addStyleName(TEXT_AREA_STYLE.noTop());
        } else {
          colorPreviewPanel.addStyleName(TEXT_AREA_STYLE.top());
        }
        // Paste is sunk on this widget only once the swatch exists, which is also the only case
        // where onBrowserEvent acts on it.
        sinkEvents(Event.ONPASTE);
        addColorPreviewHandlers();
      }
      // Runs on every setValue: '#00ff00' shows a green swatch, and 'abc' hides it.
      setColorPreview(value);
      Element inputContainer = readOnlyOrEdit().fieldLayout().getInputContainer().getElement();
      // appendChild moves an element that is already in the DOM, so repeated setValue calls leave
      // a single swatch as the container's last child instead of adding copies.
      inputContainer.appendChild(colorPreviewPanel.getElement());
      if (isReadOnly()) {
        // In read-only mode the container's first child is made inline, so the swatch can sit
        // beside the displayed text.
        inputContainer.getChild(0).<Element>cast().addClassName(TEXT_AREA_STYLE.displayInline());
      }
    }
  }

  private boolean isValidHexCode(String str) {
    return COLOR_REGEX.test(str);
  }

  private void addColorPreviewHandlers() {
    input().addKeyUpHandler(new KeyUpHandler() {

      @Override
      public void onKeyUp(KeyUpEvent event) {
        setColorPreview(getValue());
      }
    });

    input().addValueChangeHandler(new ValueChangeHandler<String>() {

      @Override
      public void onValueChange(ValueChangeEvent<String> event) {
        setColorPreview(event.getValue());
      }
    });

    input().addDropHandler(new DropHandler() {

      @Override
      public void onDrop(DropEvent event) {
        DataTransfer dataTransfer = event.getDataTransfer();
        if (dataTransfer != null) {
          // The standard type is tried first, and the legacy 'text' type only if reading it threw.
          boolean dataTransfered = tryDataTransfer(dataTransfer, "text/plain");
          if (!dataTransfered) {
            // Perhaps some browsers don't understand text/plain?
            tryDataTransfer(dataTransfer, "text");
          }
        }
        // The browser's own drop is always cancelled, so only the value set by tryDataTransfer
        // reaches the input. Without a DataTransfer the drop changes nothing.
        event.preventDefault();
      }
    });

    input().addDragStartHandler(new DragStartHandler() {

      @Override
      public void onDragStart(DragStartEvent event) {
        // Deferred so the value is read after the browser has finished handling the drag start.
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

          @Override
          public void execute() {
            setColorPreview(input().getValue());
          }
        });
      }
    });
  }

  // Returns true if successfully transferred data to the client
  private boolean tryDataTransfer(DataTransfer dataTransfer, String dataType) {
    // Success means only that getData did not throw. An empty string still counts and replaces the
    // input value, and no value-change event is fired.
    try {
      String data = dataTransfer.getData(dataType);
      input().setValue(data, false);
      setColorPreview(data);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  private void setColorPreview(String value) {
    // A valid code shows the swatch with a border and that colour as its background. Anything else
    // removes both and hides the swatch, so an old colour never stays on screen.
    if (isValidHexCode(value)) {
      colorPreviewPanel.setVisible(true);
      colorPreviewPanel.addStyleName(TEXT_AREA_STYLE.colorPreviewBorder());
      colorPreviewPanel.getElement().getStyle().setBackgroundColor(value);
    } else {
      colorPreviewPanel.removeStyleName(TEXT_AREA_STYLE.colorPreviewBorder());
      colorPreviewPanel.getElement().getStyle().clearBackgroundColor();
      colorPreviewPanel.setVisible(false);
    }
  }

  @Override
  public void onBrowserEvent(Event event) {
    super.onBrowserEvent(event);
    // Only fields with the colour preview turned on convert a paste into a value-change event
    // fired from this field.
    if (includeColorPreview) {
      switch (DOM.eventGetType(event)) {
      case Event.ONPASTE:
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

          @Override
          public void execute() {
            // Deferred so the reported value is the whole input value after the paste is applied.
            ValueChangeEvent.fire(TextField.this, getValue());
          }
        });
        break;
      default:
        break;
      }
    }
  }

  /**
   * Reads plain text from the event's clipboardData where present, otherwise from
   * window.clipboardData. With neither, the native function returns nothing.
   */
  public static native String getClipboardData(Event event)/*-{
    if (event.clipboardData) { // Firefox, Chrome, Safari
      return event.clipboardData.getData('text/plain');
    } else if (window.clipboardData) {
      return window.clipboardData.getData('Text');
    }
  }-*/;

  @Override
  public void setPlaceholder(String value) {
    // The placeholder goes directly on the text box element, with the userPlaceholder class added
    // as well.
    Element textBox = text.asWidget().getElement();
    textBox.setAttribute("placeholder", value);
    textBox.addClassName("userPlaceholder");
  }

  private void addTooltipIfTruncated(final String value) {
    // scheduleFinally runs after the current event's code, so the read-only text is already set
    // when the width check runs. The check applies only while read-only.
    Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {

      @Override
      public void execute() {
        // Example: text 120px wide on screen but 180px in content width counts as truncated, and
        // the passed value, or the mask, becomes the title.
        if (isReadOnly() && isTruncated(readOnly.textElement())) {
          readOnly.textElement().setTitle(value);
        }
      }
    });
  }
  /**
   * Compares the visible width with the content width; the !! turns the result into a strict
   * boolean for Java.
   */
  private native boolean isTruncated(Element element) /*-{
    return !!(element.offsetWidth < element.scrollWidth);
  }-*/;

  @Override
  public void setAlign(ClientAlign align) {
    doSetAlign(align);
  }

  /**
   * Enables or disables this text field.
   * A disabled text field cannot be edited, and
   * does not accept keyboard focus.
   * @param enabled true to enable the widget, false to disable it
   */
  @Override
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Each branch removes the opposite class before adding its own, so after the call the input
    // carries only the class that matches the state.
    if (enabled) {
      // remove disabled style and add editable style
      text.removeStyleName(TEXT_AREA_STYLE.formDisabled());
      text.addStyleName(TEXT_AREA_STYLE.formEditable());
    } else {
      // remove editable style and add disabled style
      text.removeStyleName(TEXT_AREA_STYLE.formEditable());
      text.addStyleName(TEXT_AREA_STYLE.formDisabled());
    }
  }

  @Override
  public String getLabelForId() {
    // The id comes from the input, which creates a unique one when none is set, so labels point at
    // the editable element.
    return input().getLabelForId();
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler blurHandler) {
    return input().addBlurHandler(blurHandler);
  }

  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    // Only styles recognised as edit actions are accepted as secondary actions.
    return CommonSecondaryActionUtils.isEditAction(styleName);
  }

  @Override
  public void addSecondaryAction(Component tooltipComponent, String styleName) {
    // The short form passes a null tooltip text.
    addSecondaryAction(tooltipComponent, styleName, null);
  }

  @Override
  public void addSecondaryAction(Component tooltipComponent, String styleName, String tooltipText) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), tooltipComponent, styleName, tooltipText);
  }

  @Override
  public void clearSecondaryActions() {
    this.getFieldLayout().clearSecondaryActions();
  }

  @Override
  public com.google.gwt.user.client.Element getInputElement() {
    return this.input().getElement();
  }


  public void removeHelpTooltip() {
    this.getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String tooltipText) {
    this.getFieldLayout().setHelpTooltip(tooltipText);
  }

  @Override
  public void setMasked(final boolean masked) {
    // The mask lives in the input's type attribute. isMasked reads it back, and setValue checks it
    // to decide what the read-only text shows.
    input().setMasked(masked);
  }

  private boolean isMasked() {
    return input().isMasked();
  }

  @Override
  public void addColorPreview() {
    // Only sets the flag; the swatch is created on the next setValue call.
    this.includeColorPreview = true;
  }
}
