/*
 * Builds a multi-value picker widget from a PickerField configuration, keeps it in step with that
 * configuration, and turns user actions into re-evaluations. build0 creates the widget and wires
 * its handlers, and each rebuild0 pushes the latest configuration into it. Tokens and suggestions
 * in the widget are identified by their list index as a string, and clientStateIdentifiers holds
 * the typed identifiers at those same positions. Picking a suggestion, removing a token, typing,
 * or choosing a node in the hierarchical pulldown popup sends a PickerData value of non-null
 * identifiers plus typed text through the model's value setter. The inherited
 * isComponentBeingEdited flag decides whether the next rebuild resets the tokens from the
 * configuration or keeps the client-side state.
 */
package com.torneno.gwt.tempo.client.designer.pickerfield;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.framework.CanForceLTR;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.LabelComponent;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupItemSelectedEvent;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupLevel;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupPresenter;
import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.suggest.Selection;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelImpl;
import com.talsatra.gwt.components.ui.suggest.SelectionPickedEvent;
import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.core.expr.portable.cdt.PickerDataConstants;
import com.torneno.gwt.tempo.client.designer.AbstractSecondaryActionCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.GwtTypedValues;
import com.torneno.gwt.tempo.client.designer.OnPauseReevaluationStrategy;
import com.torneno.gwt.tempo.client.designer.TextFieldReevaluationStrategy;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.hierarchicalpopup.HierarchicalPickerPopupData;
import com.torneno.gwt.tempo.client.designer.hierarchicalpopup.HierarchicalPickerPopupPresenter;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.HasHref;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.TextBoxBase;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Acts as the handler for the hierarchical popup's item-selected and close events, and for the
 * widget's resize events, so the popup and its native preview handler are managed in one place.
 */
public class PickerFieldCreator extends
    AbstractSecondaryActionCreator<PickerFieldArchetype, com.torneno.type.cdt.PickerField> implements
    HierarchicalPopupItemSelectedEvent.Handler<HierarchicalPickerPopupData>,
    CloseHandler<HierarchicalPopupPresenter<HierarchicalPickerPopupData, HierarchicalPopupLevel<HierarchicalPickerPopupData>>>,
    RequiresResize {

  /**
   * Foreign attribute key read from the configuration; its string value enables automatic vertical
   * scrolling of the suggestion list.
   */
  @VisibleForTesting
  static final QName AUTO_VERTICAL_SCROLL_SUGGESTIONS;
  static {
    AUTO_VERTICAL_SCROLL_SUGGESTIONS = new QName("autoVerticalScrollSuggestions");
  }

  /**
   * Created once in build0; every later method assumes it is non-null.
   */
  private PickerFieldWidget field;
  /**
   * Keeps track of all items the user has selected, both removed items and added items. The size
   * and structure is the same as the message/label list where any items that the user has selected
   * to remove are set to null. These nulls are filtered out before each re-evaluation.
   */
  private List<TypedValue> clientStateIdentifiers = Collections.emptyList();
  /**
   * Maps the index-string token identifiers to token labels for display. Its identifiers and
   * labels are replaced on each setValue that runs while the component is not being edited.
   */
  private final SAILPickerRenderer identifierToDisplay = new SAILPickerRenderer();
  /**
   * Same index-string identifiers as identifierToDisplay, but mapped to token tooltips for the
   * selection panel.
   */
  private final SAILPickerRenderer tooltipToDisplay = new SAILPickerRenderer();
  /**
   * One-shot permission for the oracle: set after a rebuild when the text box holds text, and
   * cleared by every suggestion request.
   */
  private boolean canShowSuggestions = false;
  /**
   * True for a short interval after a mouse down outside the open popup, so the click that follows
   * cannot reopen it at once.
   */
  private boolean closingHierarchicalSuggestions = false;
  /**
   * Watches the text box and re-evaluates with the typed text; it is reset on every rebuild.
   */
  private final OnPauseReevaluationStrategy<TextBoxBase, String> keypress = new OnPauseReevaluationStrategy<>();
  /**
   * When true the label is placed as a grid cell and overflow text is hidden by a style name.
   */
  private final boolean inGrid;

  // Hierarchical picker state
  private HierarchicalPickerPopupPresenter hierarchicalSuggestions;
  /**
   * Present only while the popup is showing; hidePopup removes it and sets it to null, so each
   * show registers exactly one handler.
   */
  private HandlerRegistration hierarchicalPopupNativeHandlerRegistration;
  /**
   * Released in destroy0; it is the only registration that method removes.
   */
  private HandlerRegistration resizeHandlerReg = null;

  /**
   * Assigned as a side effect of selectionPanel(), which runs while the widget is built; the link
   * lookups rely on it being set before any selection handler fires.
   */
  private SelectionPanelImpl<String> selectionPanel;

  /**
   * The grid flag is fixed at construction and affects both the label position and the overflow
   * styling.
   */
  public PickerFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<PickerFieldArchetype, com.torneno.type.cdt.PickerField> model, boolean inGrid) {
    super(store, eventBus, model);
    this.inGrid = inGrid;
  }

  /**
   * Wiring order matters: the widget must exist before the pulldown decision, the popup and the
   * event handlers, and the editing flag is cleared at the end so the first rebuild loads tokens
   * from the configuration.
   */
  @Override
  public void build0() {
    field = getPickerFieldWidget();
    resizeHandlerReg = field.addResizeHandler(this);

    // The inline choices become a tree; whether its root has children decides if a pulldown button
    // and popup exist at all.
    HierarchicalPickerPopupData root = HierarchicalPickerPopupData
        .buildPopupDataTree(getConfig().getInlineChoices());

    preparePickerInGrid();

    boolean displayPulldownButton = shouldDisplayPulldownButton(getConfig(), root);

    field.setHasInlineChoices(displayPulldownButton);
    // In a right-to-left locale the field is forced left-to-right, and the argument passed is
    // whether a pulldown button is shown.
    if (isLocaleRTL()) {
      field.forceLTR(displayPulldownButton);
    }

    if (displayPulldownButton) {
      hierarchicalSuggestions = createHierarchicalSuggestions(root);
      hierarchicalSuggestions.addCloseHandler(this);
      hierarchicalSuggestions.addSuggestionNodeSelectedHandler(this);
      // Deferred so the input's offset height is measured after the current build has finished,
      // not while it is still running; the popup uses it as its custom offset height.
      Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
        @Override
        public void execute() {
          hierarchicalSuggestions.setCustomOffsetHeight(field.getSuggestInput().getOffsetHeight());
        }
      });
      field.addPulldownButtonClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          showHierarchicalSuggestionsIfNotAlreadyShowing();
        }
      });
    }

    // The picked value is the index string of a suggestion, e.g. "2" selects
    // getSuggestionsIdentifiers().get(2), which is appended to the client state before saving.
    field.addSelectionPickedHandler(new SelectionPickedEvent.Handler<String>() {
      @Override
      public void onSelectionPicked(SelectionPickedEvent<String> event) {
        List<TypedValue> identifiers = clientStateIdentifiers;
        int index = Integer.parseInt(event.getValue());
        TypedValue pickedElement = getConfig().getSuggestionsIdentifiers().get(index);
        identifiers.add(pickedElement);
        saveIntoPicker(identifiers);
      }

    });

    // Removing tokens keeps list positions stable. Example: tokens A,B,C have ids "0","1","2";
    // removing B delivers ["0","2"], index 1 is missing, so the state becomes [A,null,C] and the
    // re-evaluation receives [A,C].
    field.addValueChangeHandler(new ValueChangeHandler<List<String>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<String>> event) {
        List<TypedValue> identifiers = clientStateIdentifiers;
        getConfig().getTokensIdentifiers();
        List<String> updatedListOfIdentifiers = event.getValue();
        // Find all indices inserted into the identifiers list that didn't make it into the final
        // array. This will tell us all the indices that should be removed
        List<Integer> indicesToRemove = Lists.newArrayList();
        // Every position not listed in the new value is marked; positions already null are simply
        // marked again.
        for (int i = 0; i < identifiers.size(); i++) {
          if (!updatedListOfIdentifiers.contains(String.valueOf(i))) {
            indicesToRemove.add(Integer.valueOf(i));
          }
        }
        for (int i = indicesToRemove.size() - 1; i >= 0; i--) {
          // Replace the item in the identifier list with a null instead of actually removing it.
          // The nulls are filtered out before re-evaluating.
          identifiers.set(indicesToRemove.get(i), null);
        }

        // Keeps the editing flag set, so the rebuild caused by this re-evaluation does not replace
        // the nulled client state and the index-string ids still match their positions.
        isComponentBeingEdited.set(true);
        List<TypedValue> evalList = Lists.newArrayList(Iterables.filter(identifiers, Predicates
            .notNull()));
        reeval(evalList, "");
        // return focus to the text input after a selection change
        focusOnTextField();
      }

    });

    // Typing re-evaluates with the current non-null identifiers and the box's text, so the server
    // can return matching suggestions.
    keypress.addReevaluationHandler(field.getTextBox(), new TextFieldReevaluationStrategy.Callback() {
      @Override
      public void apply() {
        isComponentBeingEdited.set(true);
        List<TypedValue> evalList = Lists.newArrayList(Iterables.filter(clientStateIdentifiers, Predicates
            .notNull()));
        reeval(evalList, field.getTextBox().getValue());
      }

    });

    isComponentBeingEdited.set(false);
  }

  @VisibleForTesting
  protected boolean isLocaleRTL() {
    return LocaleInfo.getCurrentLocale().isRTL();
  }

  @VisibleForTesting
  protected HierarchicalPickerPopupPresenter createHierarchicalSuggestions(HierarchicalPickerPopupData root) {
    return new HierarchicalPickerPopupPresenter(root, eventBus);
  }

  /**
   * Requires a popup, which exists only when the pulldown button is shown. It does nothing while
   * the popup is displayed or during the short closing window.
   */
  private void showHierarchicalSuggestionsIfNotAlreadyShowing() {
    Preconditions.checkNotNull(hierarchicalSuggestions);

    if (!hierarchicalSuggestions.isDisplaying() && !closingHierarchicalSuggestions) {
      // The native preview handler is registered before showing, so clicks, key presses and wheel
      // events outside the popup can close it.
      hierarchicalPopupNativeHandlerRegistration = addNativePreviewHandler(new HierarchicalPopupNativePreviewHandler());
      // Places the popup just under the input: with the input's top at 100 and its height at 30,
      // the popup's top is 130, aligned to the input's left edge.
      hierarchicalSuggestions.show(field.getSuggestInput().getAbsoluteLeft(), field.getSuggestInput()
          .getAbsoluteTop()
          + field.getSuggestInput().getOffsetHeight());
      hierarchicalSuggestions.setFocusOnPopup();
    }
  }

  @VisibleForTesting
  protected HandlerRegistration addNativePreviewHandler(com.google.gwt.user.client.Event.NativePreviewHandler handler) {
    return Event.addNativePreviewHandler(handler);
  }

  /**
   * Hides the popup and drops the native preview handler; the null check lets this run safely when
   * no handler was registered.
   */
  private void hidePopup() {
    Preconditions.checkNotNull(hierarchicalSuggestions);
    hierarchicalSuggestions.hide();

    if (hierarchicalPopupNativeHandlerRegistration != null) {
      hierarchicalPopupNativeHandlerRegistration.removeHandler();
      hierarchicalPopupNativeHandlerRegistration = null;
    }
  }

  /**
   * Read-only pickers never get a pulldown; otherwise it appears only when the inline choices tree
   * has children.
   */
  private boolean shouldDisplayPulldownButton(PickerField config, HierarchicalPickerPopupData root) {
    if (config.isReadOnly()) {
      return false;
    }
    return root.hasChildren();
  }

  /**
   * Lets the widget finish its pending value handling first, then sets focus in a deferred command
   * so it runs after the current event has been processed.
   */
  private void focusOnTextField() {
    field.onBeforeValueSubmission();

    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        // Any exception from focusing, for example when the field has already been destroyed, is
        // swallowed so the UI keeps working.
        try {
          // it is possible that our field was destroyed before this even fired
          field.getTextBox().getElement().focus();
        }
        catch (Exception e) {
          // we don't want this crashing the ui because the focus could not be set
        }
      }
    });
  }

  /**
   * Copies every configuration property into the widget, then in a deferred step decides whether
   * the suggestion list may open.
   */
  @Override
  public void rebuild0(boolean preserveValue) {
    com.torneno.type.cdt.PickerField c = model.getConfiguration();
    field.setLabel(c.getLabel());
    field.setInstructions(c.getInstructions());
    field.setValidationMessages(c.getValidations());
    field.setReadOnly(c.isReadOnly());
    field.setRequired(c.isRequired());
    field.setEnabled(!c.isDisabled());
    field.setHelpTooltip(c.getHelpTooltip());
    // Remove-only mode is applied only when the user is not editing.
    field.setRemoveOnly(!isComponentBeingEdited.get() && model.getConfiguration().isRemoveOnly());
    // The tokens are replaced here only when the editing flag is clear.
    setValue(c);
    field.setPlaceholder(c.getPlaceholder());
    field.setAutoVerticalScrollSuggestions(shouldAutoVerticalScrollSuggestions(c));
    buildSecondaryActions();
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        // Suggestions may show only when text has been typed, e.g. after a typing re-evaluation;
        // an empty box after a rebuild shows none.
        canShowSuggestions = field.getTextBox().getValue().length() > 0;
        field.showSuggestionList();
      }
    });
    keypress.reset();
  }

  /**
   * Boolean.valueOf is true only for the string "true" ignoring case; a missing attribute yields
   * null, which gives false.
   */
  private static boolean shouldAutoVerticalScrollSuggestions(PickerField config) {
    return Boolean.valueOf(config.getForeignAttributes().get(
        AUTO_VERTICAL_SCROLL_SUGGESTIONS));
  }

  @Override
  protected void destroy0() {
    if (resizeHandlerReg != null) {
      resizeHandlerReg.removeHandler();
      resizeHandlerReg = null;
    }
  }

  /**
   * Values that are not PickerField instances are ignored.
   */
  @Override
  public void setValue(Object value) {
    if (value instanceof PickerField) {
      setValue((PickerField) value);
    }
  }

  /**
   * While the user is editing, the client state and widget tokens are left alone. Otherwise the
   * identifiers are copied into a new mutable list and the ids "0".."n-1" are paired with the
   * token labels and tooltips at the same positions.
   */
  private void setValue(PickerField c) {
    if (!isComponentBeingEdited.get()) {
      clientStateIdentifiers = Lists.newArrayList(getConfig().getTokensIdentifiers());
      // Iterate through the selected tokens and use the index as identifier
      List<String> ids = Lists.newArrayList();
      for (int i = 0; i < clientStateIdentifiers.size(); i++) {
        ids.add(String.valueOf(i));
      }
      identifierToDisplay.setIdentifiers(ids);
      identifierToDisplay.setLabels(c.getTokensData());
      tooltipToDisplay.setIdentifiers(ids);
      tooltipToDisplay.setLabels(c.getTokensTooltips());

      // The second argument false is passed to the widget's setValue along with the rebuilt ids.
      field.setValue(ids, false);
    }
  }

  @Override
  public PickerFieldArchetype getComponent() {
    return field;
  }

  /**
   * Trigger a reeval to get autocomplete suggestions
   * @param identifiers
   * @param typedText
   */
  private void reeval(List<TypedValue> identifiers, String typedText) {
    TypedValue pickerData = getPickerDataTypedValue(identifiers, typedText);
    model.getValueSetter().set(pickerData, true);
  }

  /**
   * Builds a PickerData typed value by filling its identifiers array position by position and then
   * setting typedText.
   */
  private TypedValue getPickerDataTypedValue(List<TypedValue> identifiers, String typedText) {
    ExtendedDataTypeProvider dtProvider = getDatatypeProvider();
    Datatype dt = dtProvider.getTypeByQualifiedName(PickerDataConstants.QNAME);

    // A null identifiers list is treated as empty
    int length = identifiers == null ? 0 : identifiers.size();
    Facade<TypedValue> facade = createFacade(dtProvider, dt, length);
    for (int i = 0; i < length; i++) {
      facade.valAt("identifiers").setAt(i, identifiers.get(i));
    }
    facade.set("typedText", typedText);
    return facade.wrapped();
  }

  /**
   * Creates the typed value with an empty string and an Object array sized to the identifier
   * count, so setAt can fill each index without growing the array.
   */
  @VisibleForTesting
  protected Facade<TypedValue> createFacade(ExtendedDataTypeProvider dtProvider, Datatype dt, int length) {
    return TvFacade.create(new TypedValue(dt.getId(), new Object[] { "", new Object[length] }), dtProvider);
  }

  /**
   * @return the {@link ExtendedDataTypeProvider} to use for constructing typed values.
   */
  @VisibleForTesting
  protected ExtendedDataTypeProvider getDatatypeProvider() {
    return GWTSystem.get().getDatatypeProvider();
  }

  /**
   * Label suggestions get a plain 12px font, and components that can be forced left-to-right
   * follow the field's current direction.
   */
  private void styleComponentForPicker(Component component) {
    if(component instanceof LabelComponent) {
      // Give label suggestions a plain 12px font.
      LabelComponent label = (LabelComponent)component;
      label.setFontSize(12.0, Style.Unit.PX);
      label.setFontWeight(Style.FontWeight.NORMAL);
    }

    if (component instanceof CanForceLTR) {
      CanForceLTR canForceLTR = (CanForceLTR) component;
      canForceLTR.forceLTR(field.isForcedLTR());
    }
  }

  public com.torneno.type.cdt.PickerField getConfig() {
    return getConfiguration();
  }

  /**
   * Builds the SuggestOracle that uses SAILSuggestion's to get the suggestions list.
   */
  private class SAILOracle extends SuggestInput.TypedSuggestOracle<String> {
    /**
     * Builds suggestions only when canShowSuggestions is set. Each suggestion is keyed by its
     * index string, which the picked handler later turns back into an identifier. The callback is
     * deferred, so the response arrives after this request returns.
     */
    public void requestSuggestions(final SuggestOracle.Request request,
        final SuggestInput.TypedSuggestOracle.TypedCallback<String> callback) {


      if (canShowSuggestions) {
        List<SuggestOracle.Suggestion> suggestions = Lists.newArrayList();
        List<Object> components = model.getConfiguration().getSuggestionsData();
        // no identifiers, or a single null identifier, means there are no suggestions
        List<TypedValue> identifiers = getConfig().getSuggestionsIdentifiers();
        // A single identifier whose type id is TalsatraTypeLong.NULL counts as no suggestions, the
        // same as an empty list.
        if (0 != identifiers.size()
            && (1 != identifiers.size()
            || !TalsatraTypeLong.NULL.equals(identifiers.get(0).getTypeRef().getId()))) {

          // One suggestion is built per suggestion data component; the loop runs over the
          // components list, not the identifiers list.
          for (int i = 0; i < components.size(); i++) {

            Component component = buildComponent(components.get(i));
            styleComponentForPicker(component);

            suggestions.add(new PickerFieldWidget.SAILSuggestion(String.valueOf(i), component));
          }
        }

        final SuggestInput.TypedSuggestOracle.TypedResponse<String> response =
            new SuggestInput.TypedSuggestOracle.TypedResponse<>();
        response.setSuggestions(suggestions);

        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
          @Override
          public void execute() {
            callback.onSuggestionsReady(request, response);
          }
        });
      }
      // Suggestions are shown at most once until the next rebuild allows them again.
      canShowSuggestions = false;
    }
  }

  /**
   * The configuration object is cast to a designer Component; an object of another type raises
   * ClassCastException.
   */
  private Component buildComponent(Object config) {
    return buildComponent((com.torneno.uidesigner.conf.Component) config);
  }

  private Component buildComponent(com.torneno.uidesigner.conf.Component component) {
    return store.buildComponent(component, com.torneno.type.cdt.PickerField.class);
  }

  /*
   * Cut-off overflow text as required.
   */
  private void preparePickerInGrid() {
    // Only grid cells get the overflow-hiding style; other pickers are left unstyled here.
    if (inGrid) {
      field.asWidget().addStyleName(TempoResources.TEMPO_CSS.tempo().hideGridOverflow());
    }
  }

  /**
   * Turns an identifier into a label by matching positions in two lists set from outside. Both
   * lists must be set and the identifier must be present, otherwise the lookup index is -1.
   */
  static class SAILPickerRenderer implements SelectionRenderer<String> {
    private List<String> identifiers;
    private List<String> labels;

    @Override
    public SafeHtml renderAsSafeHtml(String item) {
      throw new UnsupportedOperationException();
    }

    public void setIdentifiers(List<String> identifiers) {
      this.identifiers = identifiers;
    }

    public void setLabels(List<String> labels) {
      this.labels = labels;
    }

    @Override
    public String apply(String identifier) {
      return labels.get(identifiers.indexOf(identifier));
    }

    @Override
    @SuppressWarnings("deprecation")
    public Widget renderLegacy(String e){
      return null;
    }
  }

  /**
   * Lets the same value appear more than once among the selections.
   */
  private static final SuggestInputArchetype.InputMode INPUT_MODE = SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION;

  /**
   * Creating the widget also builds the selection panel, which assigns the selectionPanel field.
   */
  @VisibleForTesting
  public PickerFieldWidget getPickerFieldWidget() {
    return new PickerFieldWidget(new SAILOracle(), identifierToDisplay,
        selectionPanel(),
        INPUT_MODE, labelPosition());
  }

  /**
   * Remove Xs are shown only for enabled, editable pickers; click and key handlers are supplied
   * per selection and can be null when a selection has no link.
   */
  private SelectionPanelImpl<String> selectionPanel() {
    return selectionPanel = new SelectionPanelImpl.SelectionPanelBuilder().mode(INPUT_MODE)
        .toLabel(identifierToDisplay)
        .toTooltip(tooltipToDisplay)
        .toClickHandler(selectionPanelClickHandler())
        .toKeyHandler(selectionPanelKeyDownHandler())
        .toMouseOverHandler(selectionPanelMouseOverHandler())
        .toMouseOutHandler(selectionPanelMouseOutHandler())
        .showXs(hasRemoveX()).build();
  }

  /**
   * The returned function is asked once per selection for its click handler.
   */
  private Function<Selection<String>, ClickHandler> selectionPanelClickHandler() {
    return new Function<Selection<String>, ClickHandler>() {
      @Override
      public ClickHandler apply(Selection<String> selection) {
        return selectionClickHandlerOrNull(selection);
      }

      @Override
      public String toString() {
        return "install ClickHandlers for selections with links";
      }
    };
  }

  /**
   * Copies the href/target of the {@link Selection}'s rich text link (if any) onto the
   * {@link Selection} and returns a ClickHandler that forwards left clicks on the
   * {@link Selection} to that link, or null if the {@link Selection} has no clickable link.
   */
  private ClickHandler selectionClickHandlerOrNull(final Selection<String> selection) {
    // Copies the link's href and target onto the selection as a side effect, even when no click
    // handler is returned.
    final Widget link = linkForSelectionOrNull(selection);
    copyHrefAndTargetIfPresent(link, selection);
    return link instanceof HasClickHandlers ? selectionClickHandler(link) : null;
  }

  private void copyHrefAndTargetIfPresent(final Widget link, final Selection<String> selection) {
    if (link instanceof HasHref) {
      HasHref from = (HasHref) link;
      selection.setHref(from.getHref());
      selection.setTarget(from.getTarget());
    }
  }

  private ClickHandler selectionClickHandler(final Widget link) {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Only left clicks are forwarded, and the same native event is re-fired on the link
        // widget.
        if (Events.isLeftButton(event.getNativeButton())) {
          fireClick(event.getNativeEvent(), link);
        }
      }

      @Override
      public String toString() {
        return "fire click on link: " + link;
      }
    };
  }

  /**
   * Provides, for each {@link Selection} with a clickable rich text link, a KeyDownHandler that
   * turns an enter key press on the {@link Selection} into a click event on the link.
   */
  private Function<Selection<String>, KeyDownHandler> selectionPanelKeyDownHandler() {
    return new Function<Selection<String>, KeyDownHandler>() {
      @Override
      public KeyDownHandler apply(Selection<String> selection) {
        return selectionKeyDownHandlerOrNull(selection);
      }

      @Override
      public String toString() {
        return "install KeyDownHandlers for selections with links";
      }
    };
  }

  /**
   * A handler is returned only when the link widget accepts click handlers; otherwise the
   * selection keeps its default key behavior.
   */
  private KeyDownHandler selectionKeyDownHandlerOrNull(final Selection<String> selection) {
    final Widget link = linkForSelectionOrNull(selection);
    return link instanceof HasClickHandlers ? selectionKeyDownHandler(link) : null;
  }

  private KeyDownHandler selectionKeyDownHandler(final Widget link) {
    return new KeyDownHandler() {
      @Override
      public void onKeyDown(KeyDownEvent event) {
        // enter key
        if (13 == event.getNativeKeyCode()) {
          // Stopping the Enter key here keeps it from reaching the text box or other handlers.
          event.preventDefault();
          event.stopPropagation();
          // Fire a synthetic click on the link instead of passing on the key event.
          fireClick(event, link);
        }
      }

      /*
       * Synthetically create click event from key event.
       */
      private void fireClick(KeyDownEvent event, Widget target) {
        // The synthetic click carries no real position, so all coordinates are Integer.MIN_VALUE
        // and the detail is 0, but it keeps the modifier keys from the key event.
        int detail = 0;
        int screenX = Integer.MIN_VALUE;
        int screenY = Integer.MIN_VALUE;
        int clientX = Integer.MIN_VALUE;
        int clientY = Integer.MIN_VALUE;
        boolean ctrlKey = event.isControlKeyDown();
        boolean altKey = event.isAltKeyDown();
        boolean shiftKey = event.isShiftKeyDown();
        boolean metaKey = event.isMetaKeyDown();
        PickerFieldCreator.this.fireClick(
            Document.get().createClickEvent(detail, screenX, screenY, clientX, clientY,
                ctrlKey, altKey, shiftKey, metaKey), target);
      }

      @Override
      public String toString() {
        return "fire click on link: " + link;
      }
    };
  }

  /**
   * Retrieves the rich text link (or null) for the {@link Selection}. The rich text link is found
   * by using the {@link Selection} index and looking up the link data for the corresponding value
   * in the {@link PickerField}'s tokens links list.
   */
  private Widget linkForSelectionOrNull(final Selection<String> selection) {
    int index = selectionPanel.selectionIndexOrFail(selection);
    List<Object> link = getConfig().getTokensLinks();
    return null != link && index < link.size()
        ? createLinkWidgetAndGiveToolTipOrNull(link.get(index), selection) : null;
  }

  /*
   * Builds the link widget for a non-null link component and uses the component's label as the
   * selection's tooltip.
   */
  private Widget createLinkWidgetAndGiveToolTipOrNull(Object config,
      final Selection<String> selectionTooltipTarget) {
    Widget widget = null;
    if (config instanceof com.torneno.uidesigner.conf.Component) {
      com.torneno.uidesigner.conf.Component component = (com.torneno.uidesigner.conf.Component) config;
      if (!GwtTypedValues.isNullObject(component)) {
        widget = store.buildComponent(component, com.torneno.type.cdt.PickerField.class).asWidget();
        GwtComponents.useLabelAsToolTip(component, selectionTooltipTarget);
      }
    }
    return widget;
  }

  /**
   * Dispatches the native event to the widget's handlers through GWT's event system.
   */
  private void fireClick(NativeEvent event, Widget widget) {
    DomEvent.fireNativeEvent(event, widget);
  }

  private Function<Selection<String>, MouseOverHandler> selectionPanelMouseOverHandler() {
    return null;
  }

  private Function<Selection<String>, MouseOutHandler> selectionPanelMouseOutHandler() {
    return null;
  }

  /**
   * Outside a grid the configured label position is mapped by enum name, so both enums must share
   * those names or valueOf throws IllegalArgumentException.
   */
  private FieldLayout.ClientLabelPosition labelPosition() {
    return inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : FieldLayout.ClientLabelPosition.valueOf(
        getConfig().getLabelPosition().name());
  }

  private boolean hasRemoveX() {
    PickerField picker = getConfig();
    return !picker.isDisabled() && !picker.isReadOnly();
  }

  /**
   * Hides and reshows the open popup so it is placed again under the resized input; the reshow is
   * skipped within the closing interval.
   */
  @Override
  public void onResize() {
    if (hierarchicalSuggestions != null && hierarchicalSuggestions.isDisplaying()) {
      hidePopup();
      showHierarchicalSuggestionsIfNotAlreadyShowing();
    }
  }

  // Hierarchical picker code below this line

  @Override
  public void onClose(CloseEvent<HierarchicalPopupPresenter<HierarchicalPickerPopupData, HierarchicalPopupLevel<HierarchicalPickerPopupData>>> event) {
    // Closing the popup releases its native preview handler and moves focus back to the
    // selections.
    hidePopup();
    field.setFocusOnSelection(true);
  }

  @Override
  public void onSuggestionNodeSelected(HierarchicalPopupItemSelectedEvent<HierarchicalPickerPopupData> event) {
    HierarchicalPickerPopupData popupData = event.getPopupItemData();
    hidePopup();
    saveIntoPicker(Collections.singletonList(popupData.getIdentifier()));
  }

  // Saves the given identifiers into the picker and re-evaluates.
  private void saveIntoPicker(List<TypedValue> identifiers) {
    isComponentBeingEdited.set(false);
    List<TypedValue> evalList = Lists.newArrayList(Iterables.filter(identifiers, Predicates.notNull()));
    reeval(evalList, "");
    focusOnTextField();
  }

  /**
   * Registered only while the popup is showing. It closes the popup on a mouse down, key press or
   * wheel event whose target lies outside it.
   */
  private class HierarchicalPopupNativePreviewHandler implements Event.NativePreviewHandler {

    private static final int DROPDOWN_TOGGLE_INTERVAL_MS = 200;

    @Override
    public void onPreviewNativeEvent(Event.NativePreviewEvent event) {
      EventTarget target = event.getNativeEvent().getEventTarget();
      Element targetElement = Element.as(target);
      switch (event.getTypeInt()) {
        // Only a mouse down opens the closing window, because it is the event that comes before a
        // click on the pulldown button.
        case Event.ONMOUSEDOWN:
          if (!hierarchicalSuggestions.isElementInPopup(targetElement)) {
            temporarilyDisableHierarchicalSuggestions();
            hidePopup();
          }
          break;

        case Event.ONKEYDOWN:
        case Event.ONMOUSEWHEEL:
          if (!hierarchicalSuggestions.isElementInPopup(targetElement)) {
            hidePopup();
          }
          break;
      }
    }

    /**
     * Sets the closing flag and clears it again after 200 ms, so a pulldown click that arrives
     * inside that window does not reopen the popup.
     */
    private void temporarilyDisableHierarchicalSuggestions() {
      // We are closing the suggestions and don't want to open them again when the pulldown button is mousedown'ed.
      closingHierarchicalSuggestions = true;
      Timer timer = new Timer() {

        @Override
        public void run() {
          closingHierarchicalSuggestions = false;
        }
      };
      // The MouseDown event will be sent, followed by a Click event. We don't want the click
      // event to re-open the suggestions popup if clicked on the pulldown button, so we ignore it.
      // Set a timer to re-enable the suggestions calls the moment the Click event fires.
      timer.schedule(DROPDOWN_TOGGLE_INTERVAL_MS);
    }

  }
}
