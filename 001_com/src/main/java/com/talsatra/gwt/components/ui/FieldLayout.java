/*
 * The constructor builds a fixed structure: the label panel, then the input container with its
 * text div, the secondary actions and the messages. The instructions go before the input container
 * for TOP and after the messages otherwise. The setters then switch CSS classes and visibility on
 * these parts. Whether the label shows depends on the position, the label text and the required
 * flag, so each setter that changes one of these calls updateLabelVisibility. The single input
 * widget is linked to the label through its for attribute, and it gets a generated id if it has
 * none.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.archetype.FieldLayoutArchetype;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabelAndInstructions;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.framework.HasSecondaryActions;
import com.talsatra.gwt.components.framework.HasValidationStyle;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Lays out a field: its label (with a required mark), instructions above or below the input, the
 * input itself, secondary actions, a help icon and the validation messages.
 *
 * <p>Its one child (added from a template, or with {@link #setWidget}) is the input.
 */
public class FieldLayout extends Composite implements FieldLayoutArchetype, HasLabelAndInstructions, HasRequired,
    HasValidationStyle, HasSecondaryActions, HasHelpTooltip, HasWidgets {

  /** Where the label goes. */
  public enum ClientLabelPosition {
    /**
     * The string is a CSS class put on the root element, and several positions share one class:
     * GRID styles like ABOVE, and GRID_CELL styles like HIDDEN.
     */
    ABOVE("label_above"),
    ADJACENT("label_adjacent"),
    COLLAPSED("label_collapsed"),
    JUSTIFIED("label_justified"),
    HIDDEN("label_hidden"),
    LEGACY_DEFAULT("label_adjacent"),
    GRID("label_above"),
    GRID_CELL("label_hidden"),
    BOOLEAN_SELECTION_FIELD("label_adjacent"),
    DROPDOWN_FIELD("label_adjacent"),
    LEGACY_CHECKBOX_BUTTON("label_adjacent"),
    LEGACY_RADIO_BUTTON("label_adjacent");

    private final String styleName;

    ClientLabelPosition(String styleName) {
      this.styleName = styleName;
    }

    String getStyleName() {
      return styleName;
    }
  }

  /** Where the instructions go. */
  public enum InstructionsPosition {
    TOP,
    BOTTOM
  }

  /** The kind of field: BASE fields have an input box, SIMPLE ones show text or links. */
  public enum Type {
    BASE,
    SIMPLE
  }

  static final String STYLE = "aui-FieldLayout";
  static final String STYLE_REQUIRED = "aui-FieldLayout-required";
  static final String STYLE_INVALID = "aui-FieldLayout-invalid";
  static final String STYLE_LABEL = "aui-FieldLayout-label";
  static final String STYLE_REQUIRED_MARK = "aui-FieldLayout-requiredMark";
  static final String STYLE_INSTRUCTIONS = "aui-FieldLayout-instructions";
  static final String STYLE_INPUT = "aui-FieldLayout-input";
  static final String STYLE_TEXT = "aui-FieldLayout-text";
  static final String STYLE_ACTIONS = "aui-FieldLayout-actions";
  static final String STYLE_HELP = "aui-FieldLayout-help";
  static final String STYLE_MESSAGES = "aui-FieldLayout-messages";
  static final String STYLE_MESSAGE = "aui-FieldLayout-message";
  static final String STYLE_SCROLL = "aui-FieldLayout-scroll";

  /**
   * This counter is static and shared by all layouts, so each label gets its own id; it is
   * incremented before use, so the first id ends in "-1".
   */
  private static int idCounter;

  private final FlowPanel panel = new FlowPanel();
  private final HTMLPanel labelPanel;
  private final LabelElement label;
  private final SpanElement labelText;
  private final SpanElement requiredMark;
  private final Label instructions = new Label();
  private final FlowPanel inputContainer = new FlowPanel();
  /**
   * This div sits inside the input container ahead of the input, because it is appended before
   * setWidget adds the input there.
   */
  private final Element text;
  private final FlowPanel actions = new FlowPanel();
  private final FlowPanel messages = new FlowPanel();
  private final InstructionsPosition instructionsPosition;
  /**
   * The help anchor is created on the first non-empty setHelpTooltip call.
   */
  private AUIAnchor help;
  /**
   * This stays null until the constructor calls setLabelPosition, which is why that method checks
   * for null before removing the old class.
   */
  private ClientLabelPosition labelPosition;
  private Widget widget;
  /**
   * Never null: setLabel stores null as an empty string, so updateLabelVisibility can call isEmpty
   * safely.
   */
  private String labelValue = "";
  private boolean required;
  /**
   * Never null; an empty list means the field is valid.
   */
  private List<GwtValidationMessage> shownMessages = Collections.emptyList();

  public FieldLayout() {
    this(Type.BASE, ClientLabelPosition.ABOVE, InstructionsPosition.BOTTOM);
  }

  /** Takes the type and positions by their names. */
  public FieldLayout(String type, String labelPosition, String instructionsPosition) {
    // Enum.valueOf needs the exact constant name, such as "BASE", and throws for an unknown or
    // null name.
    this(Type.valueOf(type), ClientLabelPosition.valueOf(labelPosition), InstructionsPosition.valueOf(instructionsPosition));
  }

  public FieldLayout(Type type, ClientLabelPosition labelPosition, InstructionsPosition instructionsPosition) {
    this.instructionsPosition = instructionsPosition;
    Document document = Document.get();
    label = document.createLabelElement();
    label.setClassName(STYLE_LABEL);
    label.setId("aui-FieldLayout-label-" + (++idCounter));
    labelText = document.createSpanElement();
    requiredMark = document.createSpanElement();
    requiredMark.setClassName(STYLE_REQUIRED_MARK);
    requiredMark.setInnerText("*");
    // The required mark stays hidden until setRequired(true) is called.
    requiredMark.getStyle().setDisplay(com.google.gwt.dom.client.Style.Display.NONE);
    label.appendChild(labelText);
    label.appendChild(requiredMark);
    // An HTMLPanel is used because it can hold the raw label element and can later take the help
    // anchor as a child widget.
    labelPanel = new HTMLPanel("");
    labelPanel.getElement().appendChild(label);
    instructions.setStyleName(STYLE_INSTRUCTIONS);
    instructions.setVisible(false);
    inputContainer.setStyleName(STYLE_INPUT);
    text = document.createDivElement();
    text.setClassName(STYLE_TEXT);
    inputContainer.getElement().appendChild(text);
    actions.setStyleName(STYLE_ACTIONS);
    messages.setStyleName(STYLE_MESSAGES);
    messages.setVisible(false);

    panel.add(labelPanel);
    // This check and the one below are complements, so the instructions are added exactly once,
    // either before the input or after the messages.
    if (instructionsPosition == InstructionsPosition.TOP) {
      panel.add(instructions);
    }
    panel.add(inputContainer);
    panel.add(actions);
    panel.add(messages);
    if (instructionsPosition != InstructionsPosition.TOP) {
      panel.add(instructions);
    }
    initWidget(panel);
    setStyleName(STYLE);
    // For example, Type.SIMPLE adds the class "aui-FieldLayout-simple".
    addStyleName(STYLE + "-" + type.name().toLowerCase());
    // This call comes after initWidget, since adding a style name works on the root element that
    // initWidget sets.
    setLabelPosition(labelPosition);
  }

  @Override
  public void setLabel(String label) {
    labelValue = label == null ? "" : label;
    labelText.setInnerText(labelValue);
    updateLabelVisibility();
  }

  @Override
  public void setLabelPosition(ClientLabelPosition position) {
    // The old class is removed before the new one is added, so only the current position's class
    // stays on the root; if both positions share a class, it is removed and then added back.
    if (labelPosition != null) {
      removeStyleName(labelPosition.getStyleName());
    }
    // A null position falls back to ABOVE.
    labelPosition = position == null ? ClientLabelPosition.ABOVE : position;
    addStyleName(labelPosition.getStyleName());
    updateLabelVisibility();
  }

  private void updateLabelVisibility() {
    // && binds tighter than ||. HIDDEN and GRID_CELL always hide the label. Any other position
    // hides it only when the text is empty and the field is not required: with ABOVE, an empty
    // label and required set to true, the label stays visible so that the asterisk shows.
    boolean hidden = labelPosition == ClientLabelPosition.HIDDEN || labelPosition == ClientLabelPosition.GRID_CELL
        || labelValue.isEmpty() && !required;
    labelPanel.setVisible(!hidden);
  }

  @Override
  public void setInstructions(String instructionsValue) {
    // Null or empty instructions clear the text and hide the element.
    boolean empty = instructionsValue == null || instructionsValue.isEmpty();
    instructions.setText(empty ? "" : instructionsValue);
    instructions.setVisible(!empty);
  }

  /** Shows the required mark after the label. */
  @Override
  public void setRequired(boolean isRequired) {
    required = isRequired;
    requiredMark.getStyle().setDisplay(isRequired ? com.google.gwt.dom.client.Style.Display.INLINE
        : com.google.gwt.dom.client.Style.Display.NONE);
    setStyleName(STYLE_REQUIRED, isRequired);
    // The required flag is one of the inputs to label visibility, so the label is re-checked here.
    updateLabelVisibility();
  }

  public boolean isRequired() {
    return required;
  }

  public void setWidget(Widget input) {
    if (widget != null) {
      // The old input is taken out of the container first; passing the same widget again removes
      // it and then adds it back.
      widget.removeFromParent();
    }
    widget = input;
    if (input != null) {
      inputContainer.add(input);
      String id = input.getElement().getId();
      // An existing id is kept; otherwise the label's id plus "-input" is used, e.g.
      // "aui-FieldLayout-label-3-input".
      if (id == null || id.isEmpty()) {
        id = label.getId() + "-input";
        input.getElement().setId(id);
      }
      label.setHtmlFor(id);
    }
  }

  public Widget getWidget() {
    return widget;
  }

  /** @return the panel that holds the input */
  public FlowPanel getInputContainer() {
    return inputContainer;
  }

  /** @return the label element */
  public LabelElement inputLabel() {
    return label;
  }

  /** @return the element that shows the field's value as text (read-only layouts) */
  public Element textElement() {
    return text;
  }

  public void setReadOnlyTextAlign(ClientAlign align) {
    // DEFAULT clears the alignment of the read-only text.
    align.setTextAlign(text);
  }

  /** Shows the messages under the input and marks the field invalid; no messages clears it. */
  @Override
  public void setValidationStyle(List<GwtValidationMessage> validationMessages) {
    // Old lines are removed first, so repeated calls do not pile up messages.
    messages.clear();
    // The caller's list is kept as it is, and getValidationMessages returns this same reference.
    shownMessages = validationMessages == null ? Collections.<GwtValidationMessage>emptyList() : validationMessages;
    for (GwtValidationMessage message : shownMessages) {
      Label line = new Label(message.getMessage());
      line.setStyleName(STYLE_MESSAGE);
      messages.add(line);
    }
    // A null or empty list hides the messages panel and removes the invalid class.
    boolean invalid = !shownMessages.isEmpty();
    messages.setVisible(invalid);
    setStyleName(STYLE_INVALID, invalid);
  }

  public void setValidationStyle(GwtValidationMessage message) {
    // A null message clears the validation style.
    setValidationStyle(message == null ? null : Collections.singletonList(message));
  }

  @Override
  public void clearValidationStyle() {
    // The cast chooses the List overload; a bare null would be ambiguous between the two
    // setValidationStyle methods.
    setValidationStyle((List<GwtValidationMessage>) null);
  }

  /** @return the validation messages shown now */
  public List<GwtValidationMessage> getValidationMessages() {
    return shownMessages;
  }

  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip) {
    Widget actionWidget = action.asWidget();
    // A null or empty style name is skipped, and so is a null or empty tooltip.
    if (styleName != null && !styleName.isEmpty()) {
      actionWidget.addStyleName(styleName);
    }
    if (tooltip != null && !tooltip.isEmpty()) {
      ToolTip.tagForToolTip(actionWidget, tooltip);
    }
    // Actions are appended in call order; clearSecondaryActions removes all of them at once.
    actions.add(actionWidget);
  }

  @Override
  public void clearSecondaryActions() {
    actions.clear();
  }

  @Override
  public void setHelpTooltip(String helpText) {
    // A null or empty text hides the help icon instead of showing an empty tooltip.
    if (helpText == null || helpText.isEmpty()) {
      removeHelpTooltip();
      return;
    }
    // The anchor is built once and placed in the label panel after the label element; later calls
    // only change its tooltip text.
    if (help == null) {
      help = new AUIAnchor();
      help.setStyleName(STYLE_HELP);
      help.setText("?");
      labelPanel.add(help);
    }
    ToolTip.tagForToolTip(help, helpText);
    help.setVisible(true);
  }

  @Override
  public void removeHelpTooltip() {
    if (help != null) {
      // The anchor is kept and only hidden, so the next setHelpTooltip reuses it.
      ToolTip.removeToolTip(help);
      help.setVisible(false);
    }
  }

  /** Shows the full value text as a tooltip (for text cut off in a read-only field). */
  public void addToolTip() {
    String value = text.getInnerText();
    // The tooltip text is the value read at this call; later changes to the text element need
    // another call.
    if (value != null && !value.isEmpty()) {
      ToolTip.tagForToolTip(text, value, com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype.Position.BOTTOM, false);
    }
  }

  public void removeToolTip() {
    ToolTip.removeToolTip(text);
  }

  @Override
  public void setSelectable(boolean selectable) {
    if (selectable) {
      // This acts on the whole layout's root element, not only on the input.
      HighlightHelper.makeSelectable(getElement());
    } else {
      HighlightHelper.makeUnselectable(getElement());
    }
  }

  public void setHorizontalScrolling(boolean scrolling) {
    inputContainer.setStyleName(STYLE_SCROLL, scrolling);
  }

  public void setDebugId(String debugId) {
    ensureDebugId(debugId);
  }

  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // Only an input that implements IsFocusable registers elements; for any other input, nothing
    // happens.
    if (widget instanceof IsFocusable) {
      ((IsFocusable) widget).registerFocusableElements(focusService);
    }
  }

  @Override
  public void add(Widget input) {
    // The layout holds at most one child, so add replaces the current input instead of appending.
    setWidget(input);
  }

  @Override
  public void clear() {
    setWidget(null);
  }

  @Override
  public Iterator<Widget> iterator() {
    // The iterator yields zero or one widget.
    return widget == null ? Collections.<Widget>emptyList().iterator() : Collections.singletonList(widget).iterator();
  }

  @Override
  public boolean remove(Widget child) {
    // Only the current input can be removed; any other widget, or null, returns false.
    if (child != null && child == widget) {
      setWidget(null);
      return true;
    }
    return false;
  }
}
