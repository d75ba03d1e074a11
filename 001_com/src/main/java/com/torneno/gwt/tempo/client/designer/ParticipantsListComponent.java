/*
 * Shows a list of participant cards and, once the picker is opened, a multi-select people suggest
 * input with an Add button. showParticipants renders a given list into participantListPanel and
 * keeps that list as visibleParticipantsSet. showParticipantsPicker creates the input and wires
 * two things: the picker selection turns the button on or off, and a click appends the selection
 * to that list and renders it again. reset undoes the picker setup and empties the list.
 * shouldHide and the mouse-out hide handler let an owner collapse the panel when nothing is
 * selected and the input has no focus.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetType;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.ui.components.HideHandler;
import com.torneno.gwt.ui.components.HoveredComposite;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.safecss.shared.SafeStyles;
import com.google.gwt.safecss.shared.SafeStylesBuilder;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Participants Panel to show a scrollable list of participants and a matching picker
 *
 */
public class ParticipantsListComponent extends HoveredComposite implements Recyclable {

  private static ParticipantsListComponentUiBinder uiBinder = GWT.create(ParticipantsListComponentUiBinder.class);
  private final static Resource res = GWT.create(Resource.class);
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * Used only to defer the Add button's work until the click event has finished being handled.
   */
  private static final Scheduler SCHEDULER = new SchedulerImpl();
  @VisibleForTesting
  static final ParticipantTemplate PARTICIPANT_TEMPLATE = GWT.create(ParticipantTemplate.class);
  /**
   * Set by init so that repeated init calls do not bind the UI template twice.
   */
  private boolean initialized;
  /**
   * Registration of the caller's Add click handler; reset removes it and sets it back to null.
   */
  private HandlerRegistration userDefinedHandlerRegistration;
  /**
   * Registration of this component's own Add click handler, set by addAddButtonClickHandler; reset
   * removes it and sets it back to null.
   */
  private HandlerRegistration handlerRegistration;
  /**
   * Notified on mouse-out from the picker; while it is null, mouse-out does nothing.
   */
  private HideHandler hideHandler;
  public static final String PICKER_DEBUG_ID = "participants-panel-people-picker";
  public static final String PANEL_DEBUG_ID = "participants-panel-people-list";
  public static final String ADD_BUTTON_DEBUG_ID = "add-participants-button";
  public static final String PARTICIPANT_ITEM_DEBUG_ID = "participant-item";
  private EventBus eventBus;

  /**
   * Holds the list last passed to showParticipants by reference, not a copy, so the Add command's
   * addAll and reset's clear act on the caller's list. It may hold duplicates; only the rendering
   * removes them.
   */
  List<People> visibleParticipantsSet = new ArrayList<>();

  /**
   * Null until addPeoplePicker runs and again after reset; getSelectedParticipants and shouldHide
   * check for that.
   */
  SuggestInput<People> peopleSuggestInput;

  @UiField FlowPanel pickerPanelWrapper;
  @UiField FlowPanel suggestInputCell;
  @UiField FlowPanel participantListPanel;
  @UiField ButtonWidgetArchetype addButton;
  @UiField ScrollPanel scrollPanel;
  @UiField ParticipantsListStyle style;

  public ParticipantsListComponent(EventBus eventBus) {
    res.participantStyle().ensureInjected();
    this.eventBus = eventBus;
    init();
  }

  /**
   * Binds the UI template once; later calls return early. The Add button starts disabled and only
   * the picker's value-change listener enables it, once something is selected.
   */
  @Override
  public void init() {
    if (initialized) {
      return;
    }
    initWidget(uiBinder.createAndBindUi(this));
    initialized = true;
    addButton.setEnabled(false);
    addButton.setLabel(TEXT.addButtonText());
    addButton.setStyle(ButtonWidgetType.PRIMARY);
    participantListPanel.ensureDebugId(PANEL_DEBUG_ID);
    addButton.asWidget().ensureDebugId(ADD_BUTTON_DEBUG_ID);
    pickerPanelWrapper.ensureDebugId(PICKER_DEBUG_ID);
  }

  /**
   * This method shows the participants added to the flowpanel from the List<People> set
   * @param participants This is the current set of participants for which the display is also going to be updated with
   *                     the ones found in the input
   */
  public void showParticipants(List<People> participants) {
    // Rebuilds the whole panel on each call: all cards are removed, then one card is added per
    // distinct person.
    participantListPanel.clear();
    visibleParticipantsSet = participants;
    // Wrapping each person in a PeopleAdapter lets the LinkedHashSet drop entries that
    // PeopleAdapter.equals treats as the same person while keeping first-seen order, e.g. the list
    // [A, B, A] renders A then B.
    LinkedHashSet<PeopleAdapter> set = new LinkedHashSet<>();
    set.addAll(Lists.transform(participants, peopleToAdapter));
    int debugCount = 0;
    for (PeopleAdapter peopleAdapter : set) {
      People people = peopleAdapter.getPeople();
      // Counting starts at 1, giving debug ids participant-item1, participant-item2 and so on in
      // display order.
      ++debugCount;
      HTMLPanel htmlPanel = new HTMLPanel(renderAsSafeHtml(people));
      htmlPanel.ensureDebugId(PARTICIPANT_ITEM_DEBUG_ID + debugCount);
      participantListPanel.add(htmlPanel);
    }
  }

  private Function<People, PeopleAdapter> peopleToAdapter = new Function<People, PeopleAdapter>() {
    @Override
    public PeopleAdapter apply(final People input) {
      return new PeopleAdapter(input);
    }
  };

  private static final int PARTICIPANT_CONTENT_HEIGHT = 34;
  private static final int PARTICIPANT_VERTICAL_MARGIN = 1;
  private static final int PARTICIPANT_PADDING = 3;
  /**
   * Outer height of one card: 34 + 2*1 + 2*3 = 42.
   */
  private static final int PARTICIPANT_HEIGHT = PARTICIPANT_CONTENT_HEIGHT + 2 * PARTICIPANT_VERTICAL_MARGIN + 2
      * PARTICIPANT_PADDING;

  interface ParticipantStyle extends CssResource {
    String topContainer();

    String avatarContainer();

    String avatarImage();

    String avatarImageWrapper();

    String metadataContainer();

    String metadataMainSection();

    String metadataSecondarySection();
  }

  /**
   * SafeHtmlTemplates HTML-escapes each String argument; argument {6}, the display name, fills the
   * card's main line and also the avatar's title and aria-label.
   */
  interface ParticipantTemplate extends SafeHtmlTemplates {
    @Template("<div class=\"{0}\">"
        + "<div class=\"{1}\">"
        + "<span class=\"{9}\">"
        + "<span class=\"{3}\" style=\"{2}\" role=\"img\" title=\"{6}\" aria-label=\"{6}\"></span>"
        + "</span>"
        + "</div>"
        + "<div class=\"{4}\">"
        + "<p class=\"{5}\">{6}</p>"
        + "<p class=\"{7}\">{8}</p>"
        + "</div>"
        + "</div>")
    SafeHtml suggestion(String topContainerStyle, String avatarContainerStyle, SafeStyles avatarImageStyle,
        String avatarImageStyleClass, String metadataContainerStyle, String metadataMainSectionStyle,
        String display, String metadataSecondarySectionStyle, String secondaryMetadata, String avatarImageWrapper);
  }

  public interface Text extends Messages {
    @Meaning("Background text for participants picker")
    @DefaultMessage("Add participants to notify")
    String participantsPickerEmptyText();

    @Meaning("Button text for the participants Add button")
    @DefaultMessage("Add")
    String addButtonText();
  }

  @VisibleForTesting
  static class PeopleAdapter {
    private final People people;

    public PeopleAdapter(People people) {
      this.people = people;
    }

    public People getPeople() {
      return people;
    }

    @Override
    public int hashCode() {
      // Hashes only the display name, so adapters that are equal land in the same bucket, since
      // equals also requires equal display names.
      return people.getDisplay().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      /**
       * This is quite lenient as it will make {@code PeopleAdapter(key.png)} equals to {@code PeopleAdapter(key)}
       * as well as the person to {@code PeopleAdapter(key)}.
       */
      People person = ((PeopleAdapter)obj).getPeople();
      return people.getDisplay().equals(person.getDisplay()) && checkAvatar(people, person);
    }

    /**
     * Returns true at once when the two People are equal; otherwise it compares the avatar URL
     * strings by containment, so "/img/u1" and "/img/u1?s=64" match.
     */
    private boolean checkAvatar(People person1, People person2) {
      if (person1.equals(person2)) return true;

      //avatar URLs match when one of them contains the other
      String avatarUrl1 = person1.getAvatarUrl().asString();
      String avatarUrl2 = person2.getAvatarUrl().asString();

      return avatarUrl1.contains(avatarUrl2) || avatarUrl2.contains(avatarUrl1);
    }
  }

  interface ParticipantsListStyle extends CssResource {
    String hidden();

    String peopleSuggestInput();
  }

  interface Resource extends ClientBundle {
    @Source("participantStyle.css") ParticipantStyle participantStyle();
  }

  interface ParticipantsListComponentUiBinder extends UiBinder<Widget, ParticipantsListComponent> {
  }

  /**
   * Displays the people picker and adds the necessary handlers
   */
  public HandlerRegistration showParticipantsPicker(ClickHandler addButtonCLickHandler, String peopleSuggestUrl) {
    addPeoplePicker(peopleSuggestUrl);
    addAddButtonClickHandler();
    // Registered after the internal handler, whose work is deferred, so the caller's handler still
    // sees the picker's selection when it runs during the click.
    userDefinedHandlerRegistration = addButton.addClickHandler(addButtonCLickHandler);
    return userDefinedHandlerRegistration;
  }

  /**
   * @return gets the selected participants manually selected in the picker.
   */
  public List<People> getSelectedParticipants() {
    // Empty when the picker was never shown or reset has removed it.
    return peopleSuggestInput == null ? Collections.<People>emptyList() : peopleSuggestInput.getValue();
  }

  /**
   * Returns the component to its starting state: button disabled, list emptied, picker hidden and
   * discarded, and both click handlers removed.
   */
  @Override
  public void reset() {
    addButton.setEnabled(false);
    participantListPanel.clear();
    visibleParticipantsSet.clear();
    pickerPanelWrapper.addStyleName(style.hidden());
    if (peopleSuggestInput != null) {
      suggestInputCell.remove(peopleSuggestInput);
      peopleSuggestInput = null;
    }
    if (userDefinedHandlerRegistration != null) {
      userDefinedHandlerRegistration.removeHandler();
      userDefinedHandlerRegistration = null;
    }
    if (handlerRegistration != null) {
      handlerRegistration.removeHandler();
      handlerRegistration = null;
    }
  }

  @Override
  public boolean shouldHide() {
    // Hides only when nothing is selected and either there is no picker or the picker lacks focus;
    // a pending selection keeps the panel open.
    if (getSelectedParticipants().size() != 0) {
      return false;
    } else if (peopleSuggestInput != null) {
      return !peopleSuggestInput.isFocused();
    } else {
      return true;
    }
  }

  @VisibleForTesting
  SuggestInput<People> getPeopleSuggestInput(String peopleSuggestUrl) {
    // Builds a new input on each call, backed by a PeopleSuggestOracle that is given the URL and
    // the event bus.
    return new SuggestInput.Builder<>(new PeopleSuggestOracle(eventBus, peopleSuggestUrl),
        SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION, new PeopleSuggestOracle.PeopleRenderer()).build();
  }

  /**
   * Adds the people suggest input to the picker panel, styles it and registers its mouse-out and value change
   * handlers.
   */
  @VisibleForTesting
  void addPeoplePicker(String peopleSuggestUrl) {
    // Shows the wrapper again after reset has hidden it.
    pickerPanelWrapper.removeStyleName(style.hidden());
    peopleSuggestInput = getPeopleSuggestInput(peopleSuggestUrl);
    peopleSuggestInput.addStyleName(style.peopleSuggestInput());
    peopleSuggestInput.setEmptyText(TEXT.participantsPickerEmptyText());
    peopleSuggestInput.setFontSize(13d);
    peopleSuggestInput.addDomHandler(new MouseOutHandler() {
      @Override
      public void onMouseOut(MouseOutEvent mouseOutEvent) {
        if (hideHandler != null) {
          hideHandler.onHideEvent();
        }
      }
    }, MouseOutEvent.getType());
    // Inserting at index 0 puts the input before any other children of the cell.
    suggestInputCell.insert(peopleSuggestInput, 0);
    addPickerValueChangeListener();
  }

  /**
   * Adds a value change listener to the single people picker
   * The add button is enabled while at least one person is selected in the picker, and disabled otherwise.
   */
  private void addPickerValueChangeListener() {
    ValueChangeHandler<List<People>> valueChangeHandler = new ValueChangeHandler<List<People>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<People>> event) {
        // Reads the input's current value rather than the event's value; any non-empty selection
        // enables Add, and an empty one disables it again.
        List<People> people = peopleSuggestInput.getValue();
        //if anyone was selected, enable add button, otherwise, disable it
        if (people.size() > 0) {
          addButton.setEnabled(true);
        } else {
          addButton.setEnabled(false);
        }
      }
    };
    //attach to the value change handler to keep updated of the actual values (added or deleted)
    peopleSuggestInput.addValueChangeHandler(valueChangeHandler);
  }

  /**
   * Adding the clickHandler to the new added button that works as a 'add'one
   * It makes sure we add the content of the picker
   * <pre>
   * on click:
   * Adds the selected participants to the set
   * Refreshes the set and its rendering
   * Scrolls to the bottom of the list
   * Clear the picker content
   * </pre>
   */
  private void addAddButtonClickHandler() {
    ClickHandler addButtonClickHandler = new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Defers the work until the current click handling returns, so the handler added through
        // showParticipantsPicker runs before the selection is moved and cleared.
        SCHEDULER.scheduleDeferred(new Command() {
          @Override
          public void execute() {
            List<People> selectedPeople = peopleSuggestInput.getValue();
            // Appends to the stored list, which may already hold the same people; showParticipants
            // then shows each of them once.
            visibleParticipantsSet.addAll(selectedPeople);
            showParticipants(visibleParticipantsSet);
            scrollPanel.scrollToBottom();
            // Empties the picker so the next Add starts from no selection.
            peopleSuggestInput.setValue(ImmutableList.<People> of());
          }
        });
      }
    };
    handlerRegistration = addButton.addClickHandler(addButtonClickHandler);
  }

  private SafeHtml renderAsSafeHtml(People people) {
    // Converts the single person to an actor only to learn whether it is a group.
    TempoActor actor = PeopleParser.asActors(ImmutableList.of(people)).get(0);

    // Groups get an empty secondary line. For others, a null result from the parser falls back to
    // the display name; an empty string is not null, so it is kept as is.
    String secondaryMetadata = actor.isGroup()
        ? ""
        : PeopleParser.getSecondaryMetadata(people);
    secondaryMetadata = (secondaryMetadata == null) ? people.getDisplay() : secondaryMetadata;

    // The avatar is shown as a CSS background image on a span, not as an img element.
    SafeStyles avatarImageStyles = new SafeStylesBuilder().backgroundImage(people.getAvatarUrl()).toSafeStyles();
    return PARTICIPANT_TEMPLATE.suggestion(res.participantStyle().topContainer(),
        res.participantStyle().avatarContainer(), avatarImageStyles, res.participantStyle().avatarImage(),
        res.participantStyle().metadataContainer(), res.participantStyle().metadataMainSection(), people.getDisplay(),
        res.participantStyle().metadataSecondarySection(), secondaryMetadata,
        res.participantStyle().avatarImageWrapper());
  }

  /**
   * These getters expose the card layout numbers; for example getSuggestionHeight returns 42.
   */
  public static int getSuggestionVerticalMargin() {
    return PARTICIPANT_VERTICAL_MARGIN;
  }

  public static int getSuggestionPadding() {
    return PARTICIPANT_PADDING;
  }

  public static int getSuggestionContentHeight() {
    return PARTICIPANT_CONTENT_HEIGHT;
  }

  public static int getSuggestionHeight() {
    return PARTICIPANT_HEIGHT;
  }

  @Override
  public void registerHideHandler(HideHandler hideHandler) {
    this.hideHandler = hideHandler;
  }

}
