package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.TextArea;

/**
 * Text area that can grow with its content up to a pixel limit and moves itself to stay inside the
 * window when focused or when the window resizes.
 */
public class TextAreaInput extends TextArea implements TextAreaInputArchetype {

  /**
   * Pixels added to the scroll height to get the style height; autoResize also treats offset
   * height minus this value as the smallest height the text should need.
   */
  protected static final int AUTO_RESIZE_HEIGHT_ADJUSTOR = 7;
  private static final int POP_OUT_TEXT_AREA_INPUT_MIN_WIDTH = 200;

  /**
   * A separate scheduler instance that every text area shares and that is used only for the
   * deferred resize.
   */
  private static final Scheduler SCHEDULER = new SchedulerImpl();
  private static final int DEFAULT_VISIBLE_LINES = 4;

  private final SAILOnChangeEventPreservation<String, TextAreaInput> onChangePreservation;

  /** The max height in pixels to set autoResize to grow to.  Value of <= 0 means autoResize is turned off. */
  private int maxAutoHeight = -1;
  private int absoluteLeftOnFocus = 0;
  private boolean isFocused = false;
  private final ResizeHandler resizeHandler;
  private HandlerRegistration resizeRegistration;

  public TextAreaInput() {
    setStylePrimaryName("aui-TextAreaInput");
    setVisibleLines(DEFAULT_VISIBLE_LINES);
    onChangePreservation = new SAILOnChangeEventPreservation<String, TextAreaInput>(this);
    addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        // The left edge is captured at focus time, so getRightEdgeOfParagraph reflects where the
        // field sat when it last gained focus, not where it is now.
        absoluteLeftOnFocus = getAbsoluteLeft();
        // If the field, taken as at least 200 px wide from that left edge, would go past the
        // visible right edge, it is anchored to the right instead.
        if (getRightEdgeOfParagraph() > getRightEdgeOfWindow()) {
          alignToRight();
        }
      }
    });

    // This handler is registered with the window while the widget is attached and removed when it
    // is detached.
    resizeHandler = new ResizeHandler(){
      @Override
      public void onResize(ResizeEvent event) {
        if (getRightEdgeOfParagraph() > getRightEdgeOfWindow()){
          alignToRight();
        } else {
          alignToLeft();
        }
      }
    };

    // Paste and context menu are not sunk by default, and the ONPASTE case in onBrowserEvent
    // depends on this call.
    sinkEvents(Event.ONCONTEXTMENU | Event.ONPASTE);
  }

  @Override
  protected void onLoad() {
    super.onLoad();
    if (resizeRegistration == null) {
      resizeRegistration = Window.addResizeHandler(resizeHandler);
    }
  }

  @Override
  protected void onUnload() {
    if (resizeRegistration != null) {
      resizeRegistration.removeHandler();
      resizeRegistration = null;
    }
    super.onUnload();
  }

  @Override
  public void setText(String text) {
    // The value is recorded before the DOM text changes, which keeps the preservation state in
    // step with programmatic updates.
    onChangePreservation.setValue(text);
    super.setText(text);
  }

  @Override
  public String getLabelForId() {
    String inputId = getElement().getId();
    // A null, empty or whitespace-only id gets a generated unique id, so labels always have a
    // non-blank target and repeat calls return the same id.
    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(inputId))) {
      inputId = DOM.createUniqueId();
      getElement().setId(inputId);
    }
    return inputId;
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // an InputFieldFocusHandler will set focus so that the cursor is set at the end of the text box
    focusService.add(new InputFieldFocusHandler(this));
  }

  @Override
  public void onBrowserEvent(Event event) {
    super.onBrowserEvent(event);
    // Focus tracking is skipped while auto-resize is off, so isFocused can be stale when resizing
    // is turned back on.
    if (isAutoResizeDisabled()) {
      return;
    }

    int eventTypeInt = event.getTypeInt();
    if (eventTypeInt == Event.ONFOCUS) {
      isFocused = true;
    } else if (eventTypeInt == Event.ONBLUR) {
      isFocused = false;
    }

    switch (eventTypeInt) {

    case Event.ONCLICK:
    case Event.ONKEYDOWN:
    case Event.ONFOCUS:
    case Event.ONPASTE:
      // Unfortunately we need to defer these because the event fires before the text value changes.
      SCHEDULER.scheduleDeferred(new Command() {
        @Override
        public void execute() {
          // The deferred command checks focus again, because a blur between the event and the
          // command must not grow the field.
          if (isFocused) {
            autoResize();
          }
        }
      });
      break;

    // When changed or blurred, we don't want to resize.
    case Event.ONCHANGE:
    case Event.ONBLUR:
      // By default set overflowY to hidden to avoid flickering.
      getElement().getStyle().setProperty("overflowY", "hidden");
      getElement().getStyle().setProperty("overflow", "hidden");
      break;

    default:
      break;
    }
  }

  public boolean isAutoResizeDisabled() {
    // Zero and negative values both mean disabled, so setAutoResizable(0) turns resizing off.
    return maxAutoHeight <= 0;
  }

  public void setAutoResizable(int maxHeight) {
    maxAutoHeight = maxHeight;
  }

  public void disableAutoResize() {
    maxAutoHeight = -1;
  }

  private int getRightEdgeOfParagraph(){
    return absoluteLeftOnFocus + POP_OUT_TEXT_AREA_INPUT_MIN_WIDTH;
  }

  private int getRightEdgeOfWindow(){
    return Window.getScrollLeft() + Window.getClientWidth();
  }

  private void alignToRight() {
      getElement().getStyle().clearLeft();
      getElement().getStyle().setRight(0D, Style.Unit.PX);
  }

  private void alignToLeft() {
      getElement().getStyle().clearRight();
      getElement().getStyle().setLeft(0D, Style.Unit.PX);
  }

  @VisibleForTesting
  void autoResize() {
    if (maxAutoHeight > 0) {
      final Element element = getElement();
      final Style textAreaStyle = element.getStyle();
      // The height is reset to auto first so the scroll height measures the content rather than
      // the earlier fixed height.
      textAreaStyle.setProperty("height", "auto");

      int scrollHeight = element.getScrollHeight();
      final int offsetHeight = element.getOffsetHeight();
      // For example, with an offset height of 80 the expected value is 73, so the final height is
      // never below 80 unless the max is lower.
      final int expectedInitialScrollHeight = offsetHeight - AUTO_RESIZE_HEIGHT_ADJUSTOR;
      final boolean isScrollHeightLessThanExpectedInitial = scrollHeight < expectedInitialScrollHeight;
      // Both comparisons are strict: a scroll height exactly equal to the expected value or to the
      // offset height is used unchanged.
      final boolean isScrollHeightBetweenExpectedInitialAndOffset = offsetHeight > scrollHeight && scrollHeight > expectedInitialScrollHeight;
      // If the scroll height is less than the expected height, then just use the expected height because the browser is not working.
      // If the scroll height is between offset and expected, use the expected because the input area has not been sized properly to accommodate the text.
      // If scroll height greater than offset height, use the scroll height, the text is greater than the amount of space.
      if (isScrollHeightLessThanExpectedInitial || isScrollHeightBetweenExpectedInitialAndOffset) {
        scrollHeight = expectedInitialScrollHeight;
      }
      final int maybeSize = scrollHeight + AUTO_RESIZE_HEIGHT_ADJUSTOR;
      // For example, with a scroll height of 300 and a max of 200 the height is 200; 300 + 7 - 7 >
      // 200, so overflowY becomes scroll.
      final int actualSize = Math.min(maxAutoHeight, maybeSize);

      textAreaStyle.setHeight(actualSize, Style.Unit.PX);
      // If we would generate a size larger than max size, set overflowY to be scroll.
      boolean isScrollable = (maybeSize - AUTO_RESIZE_HEIGHT_ADJUSTOR) > maxAutoHeight;
      textAreaStyle.setProperty("overflowY", isScrollable ? "scroll" : "hidden");
    }
  }
}
