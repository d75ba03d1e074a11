/*
 * Drives a social broadcast box that starts collapsed as a single pop-out input and expands into a
 * tabbed editor for posts, messages, kudos and tasks. The constructor builds the suggestion
 * oracles and recipient inputs, binds the UiBinder template, adjusts the tab bar DOM, registers
 * the attachment and participants plugins, and ends in a forced collapse. Focusing the pop-out
 * opens the box and attaches a global blur detector. On blur the box collapses only when nothing
 * typed or chosen would be lost. Tab changes go through onTabSwitch, which sets the presenter's
 * post type and re-evaluates the post button via shouldEnable. The presenter must be set before
 * any tab switch, recipient check or pending post, because those paths dereference it without a
 * null check.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.framework.GlobalBlurDetector;
import com.talsatra.gwt.components.ui.suggest.SelectionPanelImpl;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.torneno.gwt.tempo.client.commands.GetBroadcastTargetsCommand;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.designer.PeopleSuggestOracle;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.DefaultTextInput;
import com.torneno.gwt.ui.components.TextArea;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.BeforeSelectionEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;
import java.util.Set;

public class SocialBroadcastViewImpl extends Composite implements SocialBroadcastView {

  /**
   * setDebugIds applies LOCK_DEBUG_ID to the lock toggle, MESSAGES_TAB_DEBUG_ID to the messages
   * tab and DEBUG_ID to the whole view.
   */
  public static final String DEBUG_ID = "social-broadcast-view", LOCK_DEBUG_ID = "lock-button",
          MESSAGES_TAB_DEBUG_ID = "social-messages-tab";

  interface Binder extends UiBinder<Widget, SocialBroadcastViewImpl> {}

  private static final Binder binder = GWT.create(Binder.class);

  private static final TempoText TEMPO_TEXT = GWT.create(TempoText.class);

  /**
   * Converts a chosen suggestion into the actor type that the post request builder accepts;
   * collectPostData and peopleListToTempoActors both use it.
   */
  private static Function<People, TempoActor> peopleToTempoActor = new Function<People, TempoActor>() {
    @Override
    public TempoActor apply(People input) {
      return new TempoActor(input);
    }
  };

  /**
   * Used only to defer the button refresh after a paste until the pasted text is in the text area.
   */
  private static final Scheduler SCHEDULER = Scheduler.get();

  @UiField
  protected FocusPanel boxContainer;

  /**
   * Fields marked provided = true must be assigned in the constructor before createAndBindUi runs,
   * or the template would receive nulls.
   */
  @UiField(provided = true)
  protected SocialBoxControlView buttonBar;

  @UiField
  protected FlowPanel kudosContainer;

  @UiField
  protected Anchor kudosLink;

  @UiField(provided = true)
  protected final SuggestInput<People> kudosRecipient;

  @UiField
  protected FlowPanel kudosRecipientContainer;

  @UiField
  protected FocusPanel kudosTab;

  @UiField
  protected LabelElement labelForKudosTargets, labelForMessageTargets, labelForMessageText,
          labelForPopOutBox, labelForTaskTargets;

  @UiField
  protected Anchor messageLink;

  @UiField(provided = true)
  protected final MessageSuggestInput messageRecipients;

  @UiField
  protected Label messageRecipientsLabel;

  @UiField
  protected Anchor messageRecipientsLink;

  @UiField
  protected FocusPanel messageRecipientsLinkContainer;

  @UiField
  protected SimplePanel messageRecipientsLinkPanel;

  @UiField
  protected FocusPanel messageTab;

  @UiField
  protected Button openToggle;

  @UiField
  protected DefaultTextInput popOutBox;

  @UiField
  protected FlowPanel postContainer;

  @UiField
  protected Anchor postLink;

  @UiField
  protected FocusPanel postTab;

  @UiField
  protected FlowPanel messageContainer;

  @UiField(provided = true)
  protected final SocialBoxStyle.Resources socialStyle;

  @UiField
  protected TabLayoutPanel tabPanel;

  /**
   * Tab bar element, looked up directly in the tab panel's DOM.
   */
  protected Element tabBar;

  @UiField
  protected FlowPanel taskContainer;

  @UiField
  protected Anchor taskLink;

  @UiField(provided = true)
  protected final SuggestInput<People> taskRecipient;

  @UiField
  protected FlowPanel taskRecipientContainer;

  @UiField
  protected FocusPanel taskTab;

  @UiField
  protected FlowPanel fileAttachmentsPanel;

  @UiField(provided = true)
  final SocialBoxText text;

  @UiField
  protected Label taskRecipientsLabel;

  @UiField
  protected Label kudosRecipientsLabel;

  protected SocialBoxFileAttachments fileAttachmentPlugin;
  private final PeopleSuggestOracle kudosOracle;
  /**
   * Starts locked whenever collaboration is not open; the constructor's setLock(false) then
   * re-derives it and applies the matching tooltip and style.
   */
  private boolean locked = !AppConfig.create().isCollaborationOpen();
  private final GroupSuggestOracle messagesOracle;
  private final ParticipantsSocialBoxPlugin participantsPlugin;
  private SocialBoxPresenter presenter;
  private final PeopleSuggestOracle tasksOracle;
  private final GroupSuggestionDisplay messageDisplay;
  private final GlobalBlurDetector blurDetector;
  /**
   * Set on mouse-down over the pop-out, which arrives before its focus event. onFocusBox reads and
   * clears it to tell a click from keyboard focus.
   */
  private boolean wasClickToOpen;
  /**
   * Starts as POST and is changed by setEnabledPostTypes; opening the box selects it and collapse
   * resets the presenter's post type to it.
   */
  private SocialBroadcastView.Tab defaultTab;

  public SocialBroadcastViewImpl(EventBus eventBus) {
    this.socialStyle = SocialBoxStyle.resources();
    this.text = SocialBoxStyle.text();
    this.tasksOracle = new PeopleSuggestOracle(eventBus);
    this.messagesOracle = new GroupSuggestOracle(eventBus, true);
    this.kudosOracle = new PeopleSuggestOracle(eventBus);
    PeopleSuggestOracle.PeopleRenderer renderer = new PeopleSuggestOracle.PeopleRenderer();
    this.kudosRecipient = new SuggestInput.Builder<People>(kudosOracle, SuggestInputArchetype.InputMode.SINGLE, renderer)
        .suggestionDisplay(new SocialBoxSuggestionDisplay())
        .build();
    this.taskRecipient = new SuggestInput.Builder<People>(tasksOracle, SuggestInputArchetype.InputMode.SINGLE, renderer)
        .suggestionDisplay(new SocialBoxSuggestionDisplay())
        .build();
    messageDisplay = new GroupSuggestionDisplay(messagesOracle);
    // Message recipients allow repeated entries and show removal marks in their selection panel,
    // unlike the single-value kudos and task inputs.
    messageRecipients = new MessageSuggestInput(messagesOracle, SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION,
        renderer, messageDisplay,
        new SelectionPanelImpl.SelectionPanelBuilder<People>()
            .mode(SuggestInputArchetype.InputMode.MULTIPLE_W_REPETITION)
            .toLabel(renderer)
            .showXs(true)
            .build());
    // The display and the input refer to each other, so this link is made after both exist.
    messageDisplay.setInput(messageRecipients);
    buttonBar = new SocialBoxControlViewImpl(socialStyle, text, TEMPO_TEXT, eventBus);
    // All @UiField widgets are non-null only after this call, so every step below must stay after
    // it.
    initWidget(binder.createAndBindUi(this));
    messageDisplay.setWidgets(messageRecipientsLinkContainer, buttonBar.getTextArea());
    messagesOracle.setVisibilitiesToToggle(messageRecipientsLabel, messageRecipientsLinkContainer);
    messagesOracle.init();
    // Requests the broadcast targets over the event bus; the URL is the root context plus a slash
    // plus the expanded target path.
    eventBus.fireEvent(new GetBroadcastTargetsCommand(new Link("",
            GWTSystem.get().getRootContext() + "/"
                    + Constants.TempoUrls.BROADCAST_TARGETS.expand("")
    )));
    // Wires the group display and the recipient input so key, click, focus and blur events on the
    // recipients link container reach both.
    messageDisplay.addKeyDownHandler(messageRecipients);
    messageRecipientsLink.addClickHandler(messageDisplay);
    messageRecipientsLinkContainer.addKeyDownHandler(messageDisplay);
    messageRecipientsLinkContainer.addKeyDownHandler(messageRecipients);
    messageRecipients.addFocusHandler(messageDisplay);
    messageRecipientsLinkContainer.addBlurHandler(messageDisplay);
    // Relies on the tab panel's DOM having the tab bar container as its second child;
    // setEnabledPostTypes later indexes this bar's children by Tab ordinal.
    Element tabBarContainer = DOM.getChild(tabPanel.getElement(), 1);
    tabBar = DOM.getChild(tabBarContainer, 0);
    tabBar.getStyle().setWidth(100, Style.Unit.PCT);
    tabBarContainer.getStyle().setOverflow(Style.Overflow.VISIBLE);
    popOutBox.setValue(text.popOutBoxEmptyText());
    setDebugIds();
    labelForKudosTargets.setHtmlFor(kudosRecipient.getLabelForId());
    labelForTaskTargets.setHtmlFor(taskRecipient.getLabelForId());
    labelForMessageTargets.setHtmlFor(messageRecipients.getLabelForId());
    labelForPopOutBox.setHtmlFor(popOutBox.getLabelForId());
    ToolTip.tagForToolTip(messageRecipientsLinkContainer, text.showGroups());
    setLock(false);
    // Detached here so that refreshTab can hand it to the button bar when the MESSAGE tab is
    // shown.
    messageContainer.removeFromParent();
    kudosContainer.setVisible(false);
    taskContainer.setVisible(false);
    postContainer.setVisible(false);
    kudosRecipient.setEmptyText(text.searchKudosRecipients());
    taskRecipient.setEmptyText(text.searchTaskRecipients());
    messageRecipients.setEmptyText(text.searchMessageRecipients());
    messageRecipientsLinkContainer.setVisible(false);
    participantsPlugin = new ParticipantsSocialBoxPlugin(this, socialStyle, eventBus, text);
    fileAttachmentPlugin = new SocialBoxFileAttachments(this, buttonBar.getMarker());
    buttonBar.addPlugin(fileAttachmentPlugin);
    buttonBar.addPlugin(participantsPlugin);
    buttonBar.setFileAttachmentPanel(fileAttachmentsPanel);
    defaultTab = Tab.POST;
    // Without sinking paste, onBrowserEvent would never see pasted text and the post button could
    // stay disabled.
    sinkEvents(Event.ONPASTE);
    // collapse(false) goes through shouldCollapse, so a blur outside the container keeps the box
    // open while it holds text or a needed recipient.
    blurDetector = new GlobalBlurDetector("social_box_container") {
      @Override
      protected void onBlur() {
        collapse(false);
      }
    };
    // Forced collapse sets the starting state; presenter is still null here, so no post type is
    // pushed.
    collapse(true);
  }

  @Override
  public void setCollapsedText(String text) {
    popOutBox.setValue(text);
  }

  @Override
  public void setCollapsedIconVisible(boolean visible) {
    if (visible) {
      popOutBox.addStyleName(socialStyle.css().postIcon());
    } else {
      popOutBox.removeStyleName(socialStyle.css().postIcon());
    }
  }

  @Override
  public void addWidget(IsWidget w, SocialBoxPluginType type) {
    // Only FILE_ATTACHMENT and PARTICIPANTS are handled; RECORD_TAG and PHOTO throw, and any other
    // value leaves the switch with no effect.
    switch (type) {
      case FILE_ATTACHMENT:
        w.asWidget().addAttachHandler(new AttachEvent.Handler() {
          @Override
          public void onAttachOrDetach(AttachEvent event) {
            // Attaching any attachment shows the panel. On detach, the panel stays visible only
            // while it still reports more than one child widget.
            if (event.isAttached()) {
              fileAttachmentsPanel.setVisible(true);
            } else {
              fileAttachmentsPanel.setVisible(fileAttachmentsPanel.getWidgetCount() > 1);
            }
          }
        });
        fileAttachmentsPanel.add(w);
        break;
      case PARTICIPANTS:
        buttonBar.setParticipantWidget(w);
        break;
      case RECORD_TAG: // fall through
      case PHOTO: // fall through
        throw new IllegalStateException("SocialBoxPluginType " + type + " not yet implemented");
    }
  }

  @Override
  public PendingPostController addWidgetPending(IsWidget w, SocialBoxPluginType type) {
    // Adds the widget first, then returns the presenter's new pending-post controller, so
    // presenter must already be set.
    addWidget(w, type);
    return presenter.newPendingPost();
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public void collapse(boolean force) {
    // A non-forced call collapses only when shouldCollapse agrees. For example, with "hi" typed,
    // buttonBar.hasValue() is true and nothing changes.
    if (!force) {
      force = shouldCollapse();
    }
    if (force) {
      // Clearing all three recipient inputs and resetting the lock means reopening always starts
      // empty and, when collaboration is open, unlocked.
      messageRecipients.setValue(null);
      kudosRecipient.setValue(null);
      taskRecipient.setValue(null);
      buttonBar.collapse();
      setLock(false);
      boxContainer.setVisible(false);
      popOutBox.setVisible(true);
      forceRedraw();
      blurDetector.detach();
      // Guarded because the constructor collapses before any presenter is set.
      if (presenter != null) {
        presenter.setPostType(defaultTab.getCategory());
      }
    }
  }

  @Override
  public boolean collectPostData(BroadcastPostRequestBuilder rb) {
    switch (rb.getCategory()) {
      case KUDOS:
        // Takes the first entry, so the kudos input must hold a value; shouldEnable checks
        // hasNoRecipient before enabling the post button. The same holds for tasks below.
        rb.addRecipient(peopleToTempoActor.apply(kudosRecipient.getValue().get(0)));
        break;
      case SOCIAL_TASK:
        rb.addRecipient(peopleToTempoActor.apply(taskRecipient.getValue().get(0)));
        break;
      case MESSAGE:
        List<TempoActor> recipients = peopleListToTempoActors(messageRecipients.getValue());
        rb.setLocked(locked);
        // A null list means an everyone-style entry was mixed with other recipients and an alert
        // was already shown; returning false reports that no post data was collected.
        if (recipients == null) {
          return false;
        }
        rb.addRecipients(recipients);
        break;
    }
    // Recipient data is added first, then the button bar adds its own data and decides the final
    // result.
    return buttonBar.collectPostData(rb);
  }

  @Override
  public String getMessage() {
    return buttonBar.getValue();
  }

  @Override
  public TextArea getTextArea() {
    return buttonBar.getTextArea();
  }

  @Override
  public boolean isEnabled() {
    return buttonBar.isEnabled();
  }

  @Override
  public void onBrowserEvent(Event event) {
    super.onBrowserEvent(event);
    switch (event.getTypeInt()) {
      case Event.ONPASTE:
        // Deferred because the paste event fires before the browser inserts the text, so checking
        // at once would see the old value.
        SCHEDULER.scheduleDeferred(new Command() {
          @Override
          public void execute() {
            refreshButtons();
          }
        });
        break;
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    buttonBar.setEnabled(enabled);
    messageRecipients.setReadOnly(!enabled);
    taskRecipient.setReadOnly(!enabled);
    kudosRecipient.setReadOnly(!enabled);
    openToggle.setEnabled(enabled);
    messageDisplay.setEnabled(enabled);
    // Tooltips are re-tagged only when enabling; the lock tooltip text follows the current locked
    // flag. Disabling removes both tooltips.
    if (enabled) {
      ToolTip.tagForToolTip(messageRecipientsLinkContainer, text.showGroups());
      if (locked) {
        ToolTip.tagForToolTip(openToggle, text.locked(), false);
      } else {
        ToolTip.tagForToolTip(openToggle, text.open(), false);
      }
    } else {
      ToolTip.removeToolTip(messageRecipientsLinkContainer);
      ToolTip.removeToolTip(openToggle);
    }
    refreshButtons();
  }

  @Override
  public void setKudosSuggestLink(SafeUri link) {
    // A null link is ignored and the previous suggest link stays in place; the two setters below
    // behave the same way.
    if (null == link) {
      return;
    }
    kudosOracle.setSuggestLink(link.asString());
  }

  @Override
  public void setMaxLength(int maxLength) {
    buttonBar.setMaxLength(maxLength);
  }

  @Override
  public void setMessagesAndParticipantsSuggestLink(SafeUri link) {
    if (link == null) {
      return;
    }
    messagesOracle.setSuggestLink(link.asString());
    participantsPlugin.setSuggestLink(link);
  }

  @Override
  public void setPresenter(SocialBoxPresenter presenter) {
    this.presenter = presenter;
    buttonBar.setSocialBox(presenter);
  }

  @Override
  public void setTasksSuggestLink(SafeUri link) {
    if (null == link) {
      return;
    }
    tasksOracle.setSuggestLink(link.asString());
  }

  @Override
  public boolean shouldEnable() {
    // Checks run in order: enabled, then non-blank text, then a recipient for the current post
    // type; the last check needs the presenter set.
    if (!isEnabled()) {
      return false;
    }
    if (hasNoText()) {
      return false;
    }
    if (hasNoRecipient()) {
      return false;
    }
    return true;
  }

  @Override
  public void setEnabledPostTypes(List<FeedEntryCategory> enabledPostTypes) {
    // Duplicate categories that map to the same tab collapse into one entry of the set.
    Set<Tab> enabledTabs = Sets.newHashSet();
    for (FeedEntryCategory postType : enabledPostTypes) {
      enabledTabs.add(Tab.toTab(postType));
    }
    Tab[] tabs = Tab.values();
    // iterating backwards leaves the first enabled tab as the default
    for (int i = tabs.length - 1; i >= 0; i--) {
      boolean enabled = enabledTabs.contains(tabs[i]);
      if (enabled) {
        defaultTab = tabs[i];
      }
      Element tabElement = (Element) tabBar.getChild(tabs[i].ordinal());
      UIObject.setVisible(tabElement, enabled);
    }
    // Set the current tab to the one requested if box is open, or else to default tab
    Tab tabToFocus;
    // The current post type is kept only while the box is open and that type is still enabled;
    // otherwise the default tab is selected.
    if (presenter != null && boxContainer.isVisible()
            && enabledPostTypes.contains(presenter.getPostType())) {
      tabToFocus = Tab.toTab(presenter.getPostType());
    } else {
      tabToFocus = defaultTab;
    }
    tabPanel.selectTab(tabToFocus.ordinal());
  }

  @UiHandler("tabPanel")
  void onBeforeSelection(BeforeSelectionEvent<Integer> e) {
    // While disabled, the selection is cancelled so the tab panel stays put; otherwise the index
    // is mapped to a Tab and switched before the panel changes.
    if (isEnabled()) {
      onTabSwitch(Tab.toTab(e.getItem().intValue()));
    } else {
      e.cancel();
    }
  }

  @UiHandler({"postTab", "messageTab", "kudosTab", "taskTab"})
  void onClickTab(ClickEvent e) {
    if (isEnabled()) {
      Tab tab = getTabFromEventSource(e.getSource());
      // For the already-selected tab, onTabSwitch is called directly to refresh it; for another
      // tab, selectTab leads to onBeforeSelection, which does the switch.
      if (tabPanel.getSelectedIndex() == tab.ordinal()) {
        onTabSwitch(tab);
      } else {
        tabPanel.selectTab(tab.ordinal());
      }
    }
  }

  /**
   * Handles mouse-down, not mouse-up; that order is what lets the flag be set before the focus
   * handler runs.
   */
  @UiHandler("popOutBox")
  void onMouseUpBox(MouseDownEvent e) {
    wasClickToOpen = true;
  }

  /**
   * Resets the parent's style name so the browser restyles it.
   */
  private void forceRedraw() {
    Widget parent = getWidget().getParent();
    String styles = parent.getStyleName();
    parent.setStyleName("");
    parent.setStyleName(styles);
  }

  /**
   * Give focus to correct tab, register global blur detector for collapse.
   */
  @UiHandler("popOutBox")
  void onFocusBox(FocusEvent e) {
    boxContainer.setVisible(true);
    // Selecting the tab and calling onTabSwitch directly covers the case where the default tab is
    // already selected.
    tabPanel.selectTab(defaultTab.ordinal());
    onTabSwitch(defaultTab);
    // Focus first lands on the default tab header. A click-open then moves it into that tab's
    // input, while keyboard focus leaves it on the header.
    tabPanel.getTabWidget(defaultTab.ordinal()).getElement().focus();
    popOutBox.setVisible(false);
    forceRedraw();
    if (wasClickToOpen) {
      wasClickToOpen = false;
      switch (defaultTab) {
        case POST:
          buttonBar.focusTextArea();
          break;
        case MESSAGE:
          messageRecipients.setFocus(true);
          break;
        case TASK:
          taskRecipient.setFocus(true);
          break;
        case KUDOS:
          kudosRecipient.setFocus(true);
          break;
      }
    }
    // Attached last, and detached again by collapse, so blur detection is active only while the
    // box is open.
    blurDetector.attach();
  }

  @UiHandler({"postTab", "messageTab", "kudosTab", "taskTab"})
  void onKeyPressTab(KeyPressEvent e) {
    if (isEnabled()) {
      // enter key
      if (e.getNativeEvent().getKeyCode() == KeyCodes.KEY_ENTER) {
        Tab tab = getTabFromEventSource(e.getSource());
        if (tabPanel.getSelectedIndex() == tab.ordinal()) {
          onTabSwitch(tab);
        } else {
          tabPanel.selectTab(tab.ordinal());
        }
      }
    }
  }

  @UiHandler({"kudosRecipient", "taskRecipient"})
  void onSingleRecipientChange(ValueChangeEvent<List<People>> event) {
    // An emptied kudos or task recipient disables posting at once; choosing one moves the cursor
    // to the text area without re-checking the button.
    if (event.getValue().isEmpty()) {
      buttonBar.getPostButton().setEnabled(false);
    } else {
      buttonBar.focusTextArea();
    }
  }

  @UiHandler("messageRecipients")
  void onRecipientChange(ValueChangeEvent<List<People>> event) {
    if (event.getValue().isEmpty()) {
      buttonBar.getPostButton().setEnabled(false);
    } else {
      refreshButtons();
    }
  }

  @UiHandler("openToggle")
  void onToggleLock(ClickEvent e) {
    setLock(!locked);
  }

  /**
   * Any unrecognised source falls back to POST.
   */
  private Tab getTabFromEventSource(Object source) {
    Tab tab = Tab.POST;
    if (postTab == source) {
      tab = Tab.POST;
    } else if (messageTab == source) {
      tab = Tab.MESSAGE;
    } else if (kudosTab == source) {
      tab = Tab.KUDOS;
    } else if (taskTab == source) {
      tab = Tab.TASK;
    }
    return tab;
  }

  @Override
  public void lockAndHideMessageRecipientsToggle() {
    // lock bypasses the collaboration check in setLock, and removing the toggle leaves no way to
    // unlock from the UI.
    lock();
    openToggle.removeFromParent();
  }

  private String getValue() {
    return buttonBar.getValue();
  }

  private boolean hasNoText() {
    // Also true for an empty string, so "" and "  \n" both count as no text.
    return CharMatcher.whitespace().matchesAllOf(buttonBar.getValue());
  }

  private boolean hasNoRecipient() {
    // POST and any category not listed never require a recipient.
    switch (presenter.getPostType()) {
      case KUDOS:
        return kudosRecipient.getValue().size() == 0;
      case SOCIAL_TASK:
        return taskRecipient.getValue().size() == 0;
      case MESSAGE:
        return messageRecipients.getValue().size() == 0;
      case POST:
        return false;
      default:
        return false;
    }
  }

  private void lock() {
    locked = true;
    ToolTip.tagForToolTip(openToggle, text.locked(), false);
    openToggle.addStyleName(socialStyle.css().msgPrivate());
    openToggle.removeStyleName(socialStyle.css().msgPublic());
  }

  @Override
  public void onTabSwitch(Tab tab) {
    presenter.setPostType(tab.getCategory());
    refreshTab(tab.getCategory());
  }

  /**
   * Entries of type -1 are never added to the list. A lone one unlocks, subject to collaboration
   * being open, and yields an empty list. For example, [-1] gives [], [-1, A] shows the alert and
   * gives null, and [A, B] gives two actors.
   */
  private List<TempoActor> peopleListToTempoActors(List<People> people) {
    List<TempoActor> recipients = Lists.newArrayList();
    for (People person : people) {
      // a type -1 entry may not be combined with other recipients
      if (-1L == person.getType()) {
        if (people.size() > 1) {
          AlertBox.show(text.everyoneAndOthersTitle(), text.everyoneAndOthersMessage());
          return null;
        } else {
          setLock(false);
        }
      } else {
        recipients.add(peopleToTempoActor.apply(person));
      }
    }
    return recipients;
  }

  /**
   * Only POST, or a category not listed, may be posted without a recipient.
   */
  private boolean recipientOptional() {
    switch (presenter.getPostType()) {
      case KUDOS:
        return false;
      case SOCIAL_TASK:
        return false;
      case MESSAGE:
        return false;
      case POST:
        return true;
      default:
        return true;
    }
  }

  private void refreshButtons() {
    buttonBar.getPostButton().setEnabled(shouldEnable());
  }

  private void refreshTab(FeedEntryCategory category) {
    // The post container is shown for every tab. Recipient tabs always mark the text area with
    // has_attachments, but POST does so only while participants are chosen.
    postContainer.setVisible(true);
    TextArea textArea = buttonBar.getTextArea();
    switch (category) {
      case KUDOS:
        textArea.addStyleName(socialStyle.css().has_attachments());
        // Each recipient tab hands its own container to the button bar; POST passes null because
        // it has no recipient row.
        buttonBar.setTab(category, kudosRecipientContainer);
        kudosRecipient.setFocus(true);
        break;
      case SOCIAL_TASK:
        textArea.addStyleName(socialStyle.css().has_attachments());
        buttonBar.setTab(category, taskRecipientContainer);
        taskRecipient.setFocus(true);
        break;
      case MESSAGE:
        textArea.addStyleName(socialStyle.css().has_attachments());
        buttonBar.setTab(category, messageContainer);
        messageRecipients.setFocus(true);
        break;
      case POST:
        if (participantsPlugin.hasValue()) {
          textArea.addStyleName(socialStyle.css().has_attachments());
        } else {
          textArea.removeStyleName(socialStyle.css().has_attachments());
        }
        buttonBar.setTab(category, null);
        break;
    }
    refreshButtons();
  }

  private void setDebugIds() {
    openToggle.ensureDebugId(LOCK_DEBUG_ID);
    messageTab.ensureDebugId(MESSAGES_TAB_DEBUG_ID);
    ensureDebugId(DEBUG_ID);
  }

  /**
   * Unlocks only when asked and collaboration is open; everything else locks. For example,
   * setLock(false) with collaboration closed still locks.
   */
  void setLock(boolean setLocked) {
    if (!setLocked && AppConfig.create().isCollaborationOpen()) {
      unlock();
    } else {
      lock();
    }
  }

  @VisibleForTesting
  boolean getLocked() {
    return locked;
  }

  private boolean shouldCollapse() {
    // Typed text always keeps the box open. Otherwise it collapses when the type needs no
    // recipient or none is chosen, so a message with a recipient but no text stays open.
    if (buttonBar.hasValue()) {
      return false;
    }
    return recipientOptional() || hasNoRecipient();
  }

  private void unlock() {
    locked = false;
    ToolTip.tagForToolTip(openToggle, text.open(), false);
    openToggle.addStyleName(socialStyle.css().msgPublic());
    openToggle.removeStyleName(socialStyle.css().msgPrivate());
  }
}
