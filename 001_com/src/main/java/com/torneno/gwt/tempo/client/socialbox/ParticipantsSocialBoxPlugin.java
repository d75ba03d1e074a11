/*
 * Composer plugin that lets the user attach people as participants of a broadcast post through a
 * people suggest input. The constructor builds the oracle, the suggestion display and the input,
 * then binds the template. It wires the button's click, key and blur events and the input's focus
 * events to the display and the input. Finally it moves the participants container out of this
 * widget and hands it, hidden, to the view. Because the container no longer lives inside this
 * widget, the icon toggle, setVisible and collapse show or hide it explicitly. collectRequestData
 * adds the selected people, converted to TempoActor, to the request builder.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelImpl;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelPersonIconImpl;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.designer.PeopleSuggestOracle;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.TextArea;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.HasAllFocusHandlers;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Image;

import java.util.List;

public class ParticipantsSocialBoxPlugin extends Composite implements IsView, SocialBoxPlugin<BroadcastPostRequestBuilder> {
  /**
   * Debug Ids
   */
  public static final String PARTICIPANTS_PICKER_DEBUG_ID = "participants-picker";
  public static final String PARTICIPANTS_ICON_DEBUG_ID = "participants-icon";
  public static final String PARTICIPANTS_LIST_DEBUG_ID = "participants-list";
  public static final String PARTICIPANTS_BUTTON_DEBUG_ID = "participants-button";
  interface Binder extends UiBinder<FocusPanel, ParticipantsSocialBoxPlugin> {
  }
  private static final Binder binder = GWT.create(Binder.class);
  /**
   * Stateless conversion used by getParticipants; each application creates a new TempoActor.
   */
  private static Function<People, TempoActor> peopleToTempoActor = new Function<People, TempoActor>() {
    @Override
    public TempoActor apply(People input) {
      return new TempoActor(input);
    }
  };
    /**
     * Both provided fields must be assigned before createAndBindUi runs in the constructor.
     */
    @UiField(provided = true)
  protected final MessageSuggestInput postParticipants;
  @UiField(provided = true) protected final SocialBoxStyle.Resources socialStyle;
  @UiField LabelElement labelForPostParticipants;
  @UiField Button participantsButton;
  @UiField FlowPanel participantsContainer;
  @UiField AUIAnchor participantsImageHolder;
  /**
   * Handed to the display as the widget that gets a synthetic focus event when the button blurs
   * with the list open; tab index -1 keeps it out of keyboard tab order.
   */
  @UiField FocusPanel postControlsFocusFix;
  private GroupSuggestionDisplay participantsDisplay;
  private GroupSuggestOracle participantsOracle;
  private final SocialBoxText text;
  private SocialBoxView view;
  /**
   * Checked by the click and focus handlers here; setEnabled also pushes the state to the child
   * widgets.
   */
  private boolean enabled = true;

  public ParticipantsSocialBoxPlugin(SocialBoxView view, SocialBoxStyle.Resources resources, EventBus eventBus, final SocialBoxText text) {
    this.text = text;
    this.view = view;
    this.socialStyle = resources;
    PeopleSuggestOracle.PeopleRenderer renderer = new PeopleSuggestOracle.PeopleRenderer();
    participantsOracle = new GroupSuggestOracle(eventBus, false);
    participantsDisplay = new GroupSuggestionDisplay(participantsOracle);
    postParticipants = new MessageSuggestInput(participantsOracle, SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION, renderer, participantsDisplay,
            (SelectionPanelImpl) new SelectionPanelPersonIconImpl(SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION, renderer), socialStyle.css().post_picker_input());

    // Creates the template-bound fields, which every following statement uses, so none of them can
    // move above this line.
    initWidget(binder.createAndBindUi(this));

    // The display calls the input when it opens its default list, so the input must be set before
    // any click or Enter on the button.
    participantsDisplay.setInput(postParticipants);
    setDebugIds();
    labelForPostParticipants.setHtmlFor(postParticipants.getLabelForId());
    participantsButton.setVisible(false);
    participantsButton.ensureDebugId(PARTICIPANTS_BUTTON_DEBUG_ID);
    // The popup is anchored to the participants button.
    participantsDisplay.setWidgets(participantsButton, this.postControlsFocusFix);
    participantsOracle.setVisibilitiesToToggle(participantsButton);
    participantsOracle.init();
    Image i = new Image();
    i.setUrl(this.socialStyle.send_msg_action_mention().getSafeUri());
    // Removing the width and height attributes stops them from fixing the icon's size.
    i.getElement().removeAttribute("width");
    i.getElement().removeAttribute("height");
    ToolTip.tagForToolTip(participantsImageHolder, text.addParticipants());
    ToolTip.tagForToolTip(participantsButton, text.addParticipants());
    this.participantsImageHolder.getElement().appendChild(i.getElement());
    participantsDisplay.addKeyDownHandler(postParticipants);
    // A button click reaches both the display, which opens the default list, and
    // onClickParticipantsButton.
    participantsButton.addClickHandler(participantsDisplay);
    // Key-downs go to the display, where Enter opens the hidden list, and to the input, which
    // forwards keys other than Backspace to its text box while the list is showing.
    participantsButton.addKeyDownHandler(participantsDisplay);
    participantsButton.addKeyDownHandler(postParticipants);
    postParticipants.addFocusHandler(participantsDisplay);
    participantsButton.addBlurHandler(participantsDisplay);
    this.postControlsFocusFix.setTabIndex(-1);
    this.postParticipants.setEmptyText(text.addParticipantsToNotify());
    this.postParticipants.setPaddingLeft(0.0);
    // The container is detached from this plugin's template and added to the view, starting
    // hidden.
    this.participantsContainer.removeFromParent();
    this.participantsContainer.setVisible(false);
    view.addWidget(this.participantsContainer, getType());
  }

  @Override
  public boolean collectRequestData(BroadcastPostRequestBuilder builder) {
    builder.addParticipants(getParticipants());
    return true;
  }

  public List<TempoActor> getParticipants() {
    // Lists.transform gives a lazy Guava view: each element is converted when it is read, not once
    // here.
    return Lists.transform(postParticipants.getValue(), peopleToTempoActor);
  }

  @Override
  public SocialBoxPluginType getType() {
    return SocialBoxPluginType.PARTICIPANTS;
  }

  @Override
  public IsView getView() {
    return this;
  }

  @Override
  public boolean hasValue() {
    return postParticipants.getValue().size() > 0;
  }

  @Override
  public void collapse(boolean force) {
    // Forced collapse hides the whole plugin, and through setVisible the container, and clears the
    // selection. Otherwise only the container is hidden and the text area loses has_attachments,
    // keeping the selected people.
    if (force) {
      setVisible(false);
      postParticipants.setValue(null);
    } else {
      participantsContainer.setVisible(false);
      view.getTextArea().removeStyleName(socialStyle.css().has_attachments());
    }
  }

  public void setSuggestLink(SafeUri link) {
    participantsOracle.setSuggestLink(link.asString());
  }

  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    // The container is outside this widget's tree, so its visibility is set here. Hiding always
    // hides it; showing reveals it only when participants are selected, so an empty picker stays
    // collapsed.
    if (!visible || hasValue()) {
      participantsContainer.setVisible(visible);
    }
  }

  HasAllFocusHandlers[] getAllFocusHandlers() {
    // The icon anchor, the input and the button, as sources of focus and blur events.
    return new HasAllFocusHandlers[] { participantsImageHolder, postParticipants, participantsButton };
  }

  @UiHandler("participantsButton")
  void onClickParticipantsButton(ClickEvent event) {
    if (enabled) {
      // Runs alongside participantsDisplay.onClick, which is registered on the same button.
      postParticipants.showSuggestionList();
    }
  }

  @UiHandler("participantsImageHolder")
  void onClickParticipantsToggle(ClickEvent e) {
    TextArea postText = view.getTextArea();
    // The anchor's default action is prevented even while disabled.
    e.preventDefault();
    if (enabled) {
      // With the container visible and empty, the icon hides it; with the container visible and
      // holding people, it only focuses the input; with the container hidden, it opens it.
      if (participantsContainer.isVisible()) {
        if (postParticipants.getValue().size() == 0) {
          participantsContainer.setVisible(false);
          postText.removeStyleName(socialStyle.css().has_attachments());
        } else {
          postParticipants.setFocus(true);
        }
      } else {
        participantsContainer.setVisible(true);
        postText.addStyleName(socialStyle.css().has_attachments());
        int cursorPos = postText.getValue().length();
        // Example: text "hi" has length 2, so the cursor goes to 1; empty text puts it at 0. The
        // text area is then scrolled to its bottom.
        postText.setCursorPos(cursorPos > 0 ? cursorPos - 1 : 0);
        postText.getElement().setScrollTop(postText.getElement().getScrollHeight());
        postParticipants.setFocus(true);

      }
    }
  }

  @UiHandler("postParticipants")
  void onFocusParticipants(BlurEvent event) {
    // Blur always removes the focused style, while focus adds it only when enabled.
    participantsContainer.removeStyleName(socialStyle.css().focused());
  }

  @UiHandler("postParticipants")
  void onFocusParticipants(FocusEvent event) {
    if (enabled) {
      participantsContainer.addStyleName(socialStyle.css().focused());
    }
  }

  private void setDebugIds() {
    participantsImageHolder.ensureDebugId(PARTICIPANTS_ICON_DEBUG_ID);
    // The display applies this id to its scroll panel.
    participantsDisplay.ensureDebugId(PARTICIPANTS_LIST_DEBUG_ID);
    postParticipants.ensureDebugId(PARTICIPANTS_PICKER_DEBUG_ID);
  }


  @Override
  public boolean isEnabled() {
    return enabled;
  }


  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    participantsImageHolder.setEnabled(enabled);
    // The input becomes read-only rather than disabled; tooltips are re-tagged when enabling and
    // removed when disabling.
    postParticipants.setReadOnly(!enabled);
    participantsButton.setEnabled(enabled);
    if (enabled) {
      ToolTip.tagForToolTip(participantsImageHolder, text.addParticipants());
      ToolTip.tagForToolTip(participantsButton, text.addParticipants());
    } else {
      ToolTip.removeToolTip(participantsImageHolder);
      ToolTip.removeToolTip(participantsButton);
    }
  }
}
