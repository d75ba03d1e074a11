/*
 * Wraps a TextAreaInput in a field layout that gives it a label, instructions, validation and a
 * read-only display, and keeps a separate print div in step with the text. The constructor wires
 * focus and blur to remove and restore the layout tooltip, then places the input in the layout. It
 * then applies the grid auto-grow settings, inserts the print div after the textarea element and
 * attaches resize tracking. setValue sends one null-safe string to the input, the print div and
 * the read-only HTML. The isValid flag follows setInvalid and clearInvalid, so a parent grid cell
 * listener shows messages on blur and hides them on focus.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.TextInputStyle;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.common.base.Strings;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Timer;

import java.util.List;

/**
 * TextArea component that participates in the FieldLayout wrapping that
 * provides label positioning and validation
 */
@SailSelectionCompatible
public class TextAreaField extends FocusableReadOnlyEditValidatingFieldLayoutComponent<String, TextAreaInput> implements TextAreaFieldArchetype{
  /**
   * Shared style bundle; every style name in the arrays below is read from it when the class
   * loads.
   */
  private static final TextInputStyle TEXT_AREA_STYLE = SailResources.SAIL_USER_CSS.textArea();
  /**
   * Styles for the read-only element outside a grid; the grid set swaps the paragraph style for
   * the in-grid field style.
   */
  private static final String[] READ_ONLY_STYLES = new String[] {
      TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat(),
      readOnlyParagraphStyle(),
      "aui-Field-readonly"
  };
  private static final String[] READ_ONLY_STYLES_IN_GRID = new String[] {
      TEXT_AREA_STYLE.formReadonly(),
      TEXT_AREA_STYLE.preserveFormat ( ),
      "aui-Field-readonly",
      readOnlyFieldInGridStyle()
  };
  /**
   * Wait before the native preview listener is removed after the mouse leaves the textarea; a
   * mouse move back over it within this time cancels the removal.
   */
  private static final int RESIZE_CANCEL_DELAY_MS = 500;

  /**
   * Div inserted as the textarea's next sibling; setPrintableTextareaContent fills it with the
   * text as escaped HTML.
   */
  private Element printDiv;
  /**
   * Starts false, so a blur reports validation to the parent listener until clearInvalid has run
   * once.
   */
  private boolean isValid = false;
  private final TextAreaInput input = new TextAreaInput();
  /**
   * Resolved by enum name, so the one-argument constructor always uses ABOVE.
   */
  private static final FieldLayout.ClientLabelPosition LABEL_POSITION = FieldLayout.ClientLabelPosition.valueOf("ABOVE");
  /**
   * Kept so that setHeight also sizes the grid cell container when the field sits in a grid.
   */
  private final Boolean isInGrid;
  /**
   * Passed to the parent validation listener to name this field in its show and hide calls.
   */
  private String componentId;


  /**
   * Create a textarea field with label position of "ABOVE".
   *
   * @see #TextAreaField(String, FieldLayout.ClientLabelPosition, boolean)
   */
  public TextAreaField(String componentId) {
    this(componentId, LABEL_POSITION, false);
  }

  /**
   * Create a field that wraps a textarea with the specified label position.
   *
   * @param labelPosition
   */
  @UiConstructor
  public TextAreaField(String componentId, FieldLayout.ClientLabelPosition labelPosition, boolean isInGrid) {
    super(labelPosition, isInGrid);
    this.componentId = componentId;
    this.isInGrid = isInGrid;
    // The layout tooltip is removed while the textarea has focus and added back on blur.
    input.addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        fieldLayout.removeToolTip();
      }
    });

    input.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        fieldLayout.addToolTip();
      }
    });

    // The input has to be in the layout before preparePrintableTextarea runs, because that method
    // looks up the first textarea element under the layout element.
    fieldLayout.setWidget(input);
    prepareTextAreaInGrid(isInGrid);
    preparePrintableTextarea();
    addResizeHandler(input);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  /**
   * Read-only display uses the BASE layout type instead of SIMPLE, keeps the label position it is
   * given, and keeps the instructions at the bottom.
   */
  @Override
  protected FieldLayout.Type readOnlyType() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition p) {
    return p;
  }

  @Override
  protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  protected String[] readOnlyElementStyles(boolean inGrid) {
    if (inGrid) {
      return READ_ONLY_STYLES_IN_GRID;
    }
    return READ_ONLY_STYLES;
  }

  /**
   * When switching to read-only, the current input text is escaped into the read-only HTML, so
   * markup typed into the textarea shows as literal text. Switching back to edit leaves the last
   * read-only HTML in place.
   */
  @Override
  public void setReadOnly(boolean readOnly) {
    readOnlyOrEdit().setReadOnly(readOnly);
    if (readOnly) {
      readOnlyOrEdit().setReadOnlyHtml(SafeHtmlUtils.fromString(input().getValue()).asString());
    }
  }

  @Override
  public void setValue(String value, boolean fireEvents) {
    // Null becomes the empty string, so the input, the print div and the read-only HTML all get
    // the same non-null value.
    String safeValue = value == null ? "" : value;
    input().setValue(safeValue, fireEvents);
    setPrintableTextareaContent(safeValue);
    setReadOnlyHtml(SafeHtmlUtils.fromString(safeValue).asString());
  }

  @Override
  public void setPlaceholder(String placeholder) {
    // Sets the raw DOM attribute on the textarea element.
    input.asWidget().getElement().setAttribute ("placeholder", placeholder);
  }

  /**
   * Each branch adds one pair of styles and removes the opposite ones, so toggling never leaves
   * formEditable and formDisabled together.
   */
  @Override
  protected void onSetEnabled(boolean enabled) {
    if(enabled) {
      input().removeStyleName(TEXT_AREA_STYLE.noResize());
      input().removeStyleName(TEXT_AREA_STYLE.formDisabled());
      input().addStyleName(TEXT_AREA_STYLE.formEditable());
    }else {
      input().addStyleName(TEXT_AREA_STYLE.noResize());
      input().removeStyleName(TEXT_AREA_STYLE.formEditable());
      input().addStyleName(TEXT_AREA_STYLE.formDisabled());
    }
  }

  @Override
  public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
    return (input().addKeyUpHandler(handler));
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return (input().addBlurHandler(handler));
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return (input().addKeyDownHandler(handler));
  }

  /**
   * Tells the shared resize responder when the textarea height changes. A double click calls it
   * directly. A mouse move installs a native preview handler, once, which compares offsetHeight on
   * mouse events anywhere on the page, so a drag of the resize grip outside the element is still
   * seen.
   */
  private void addResizeHandler(final TextAreaInput input) {
    input.addDoubleClickHandler(new DoubleClickHandler() {
      @Override
      public void onDoubleClick(DoubleClickEvent event) {
        GwtResizeResponder.INSTANCE.handleResize();
      }
    });

    input.addMouseMoveHandler(new MouseMoveHandler() {
      // Non-null while the preview handler is registered; onMouseMove checks it so handlers are
      // not stacked.
      HandlerRegistration mouseMoveHandler;
      // Removes the preview handler and clears the reference, so the next mouse move over the
      // textarea can install a new one.
      Timer cancelResize = new Timer() {
        @Override
        public void run() {
          if (mouseMoveHandler != null) {
            mouseMoveHandler.removeHandler();
            mouseMoveHandler = null;
          }
        }
      };

      @Override
      public void onMouseMove(MouseMoveEvent event) {
        if (mouseMoveHandler != null) {
          return;
        }

        mouseMoveHandler = Event.addNativePreviewHandler(new Event.NativePreviewHandler() {
          // Baseline taken when the handler is installed. For example, a baseline of 60 and a new
          // height of 90 cause one handleResize call, and 90 becomes the baseline.
          int prevHeight = input.getOffsetHeight();

          @Override
          public void onPreviewNativeEvent(Event.NativePreviewEvent event) {
            switch (event.getTypeInt()) {
              case Event.ONMOUSEUP:
                // Stop listening, then fall through for a final height check.
                cancelResize.cancel();
                cancelResize.run();
              case Event.ONMOUSEMOVE: {
                // Keep listening while the mouse is back over this textarea.
                if (Element.as(event.getNativeEvent().getEventTarget()) == fieldLayout.getWidget().getElement()) {
                  // Drops a removal that an earlier mouse-out scheduled.
                  cancelResize.cancel();
                }

                int currHeight = input.getOffsetHeight();
                if (prevHeight != currHeight) {
                  prevHeight = currHeight;
                  GwtResizeResponder.INSTANCE.handleResize();
                }
                break;
              }
              case Event.ONMOUSEOUT:
                // Stop listening shortly after the mouse leaves this textarea.
                if (Element.as(event.getNativeEvent().getEventTarget()) == fieldLayout.getWidget().getElement()) {
                  // Only a mouse-out from the textarea itself schedules removal; mouse-outs from
                  // other elements during a drag keep listening.
                  cancelResize.schedule(RESIZE_CANCEL_DELAY_MS);
                }
                break;
              default:
                break;
            }
          }
        });
      }
    });
  }

  /**
   * Marks the input printable, creates the print div and inserts it right after the first textarea
   * under the layout. A blur or any key down refreshes the div's content.
   */
  private void preparePrintableTextarea() {
    final TextAreaInput textAreaInput = input();
    textAreaInput.addStyleName(TEXT_AREA_STYLE.printable());
    this.printDiv = DOM.createDiv();

    // Removes both enabled-state styles, leaving neither until onSetEnabled adds one.
    input().removeStyleName(TEXT_AREA_STYLE.formDisabled());
    input().removeStyleName(TEXT_AREA_STYLE.formEditable());

    this.printDiv.addClassName(TEXT_AREA_STYLE.textareaPrint());

    com.google.gwt.dom.client.Element textArea = fieldLayout.getElement().getElementsByTagName("textarea").getItem(0);
    com.google.gwt.dom.client.Element parent = textArea.getParentElement();

    parent.insertAfter(this.printDiv, textArea);

    textAreaInput.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        setPrintableTextareaContent(textAreaInput.getValue());
      }
    });
    textAreaInput.addKeyDownHandler(new KeyDownHandler() {
      @Override
      public void onKeyDown(KeyDownEvent event) {
        setPrintableTextareaContent(textAreaInput.getValue());
      }
    });
  }

  private void setPrintableTextareaContent(String value) {
    // Null or empty text gives a single space rather than empty HTML; other text is escaped, for
    // example "a<b" becomes "a&lt;b".
    String innerHtml = " ";
    if (!Strings.isNullOrEmpty(value)) {
      innerHtml = SafeHtmlUtils.fromString(value).asString();
    }
    this.printDiv.setInnerHTML(innerHtml);
  }

  // Add the auto-grow properties when the text area is in a grid
  private void prepareTextAreaInGrid(boolean isInGrid) {
    // In a grid the rows attribute is removed and vertical overflow hidden, so the height comes
    // from auto-resizing rather than a fixed row count.
    if(isInGrid) {
      TextAreaInput textAreaInput = input();
      Element element = textAreaInput.getElement();
      element.removeAttribute("rows");
      element.getStyle().setProperty("overflowY", "hidden");

      textAreaInput.setAutoResizable (178);
      textAreaInput.addStyleName(TEXT_AREA_STYLE.editableInputInGrid());
    }
  }

  /**
   * Only edit-style actions are accepted as secondary actions.
   */
  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    return CommonSecondaryActionUtils.isEditAction(styleName);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName) {
    // Delegates with a null tooltip.
    addSecondaryAction(action, styleName, null);
  }

  /**
   * Overriding this method to display tooltip with edit icon only
   * @param action Component action
   * @param styleName Style name
   * @param tooltip Tooltip
   */
  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
  }

  @Override
  public void clearSecondaryActions() {
    getFieldLayout().clearSecondaryActions();
  }

  @Override
  public void setInvalid(List<GwtValidationMessage> messages) {
    // The superclass updates the display first, then isValid records the invalid state for the
    // blur handler.
    super.setInvalid(messages);
    isValid = false;
  }

  @Override
  public void clearInvalid() {
    super.clearInvalid();
    isValid = true;
  }

  @Override
  public void setParentCellListener(final IsValidatableChild.ParentValidationListener parentListener) {
    // Each call adds one more blur and focus handler pair and removes none of the earlier ones. On
    // blur, validation for componentId is shown only while the field is invalid; on focus it is
    // always hidden.
    super.setParentCellListener(parentListener);
    input().addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        if (!isValid) {
          parentListener.showValidation(componentId);
        }
      }
    });
    input().addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        parentListener.hideValidation(componentId);
      }
    });
  }

  @Override
  public void setHeight(HasParagraphFieldHeight.ClientParagraphFieldHeight heightInput) {
    // Visits every height option, turning on the style for heightInput and turning off the others,
    // so a height set earlier is cleared. In a grid, the cell container gets the matching
    // container style the same way.
    for (HasParagraphFieldHeight.ClientParagraphFieldHeight height : HasParagraphFieldHeight.ClientParagraphFieldHeight.values()) {
      this.input.setStyleName(height.getParagraphFieldHeightStyleName(), height == heightInput);
      if(isInGrid) {
        this.fieldLayout.setStyleName(height.getGridCellContainerHeightStyleName(), height == heightInput);
      }
    }
  }

  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    getFieldLayout().setHelpTooltip(text);
  }

  @Override
  public com.google.gwt.user.client.Element getInputElement() {
    return input().getElement();
  }
}
