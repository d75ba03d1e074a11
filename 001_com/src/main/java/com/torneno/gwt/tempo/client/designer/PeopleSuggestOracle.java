/*
 * Fetches people suggestions for a suggest input by firing a GetSuggestItemsCommand on the event
 * bus and turning the response into suggestions rendered as HTML. requestSuggestions registers a
 * response handler that wraps the caller's callback, then fires the command. On success,
 * convertToSuggestions drops "everyone" entries unless includeEveryone is set, and renders each
 * remaining person through the shared PeopleRenderer. The renderer fills a SafeHtml template with
 * CSS class names from a lazily created client bundle, and its apply method gives a shortened
 * label for selections. No request is sent until a suggest link is set.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsResponse;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.safecss.shared.SafeStyles;
import com.google.gwt.safecss.shared.SafeStylesBuilder;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.SuggestOracle;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class PeopleSuggestOracle extends SuggestInput.TypedSuggestOracle<People> {

  /**
   * The same bus is used both to listen for the response and to fire the command.
   */
  protected final EventBus eventBus;

  /**
   * The link is sent with every command; while it is null, requestSuggestions returns at once.
   */
  private String suggestLink;

  private final PeopleRenderer renderer;

  /**
   * Package-visible; only the boolean constructor sets it, so the other constructors leave it
   * false and "everyone" entries are filtered out.
   */
  boolean includeEveryone = false;

  /**
   * Delegates with a null link, so no suggestions are requested until setSuggestLink is called.
   */
  public PeopleSuggestOracle(EventBus eventBus, boolean includeEveryone) {
    this(eventBus);
    this.includeEveryone = includeEveryone;
  }

  public PeopleSuggestOracle(final EventBus eventBus, String suggestLink) {
    this.eventBus = Preconditions.checkNotNull(eventBus);
    this.renderer = new PeopleRenderer();
    setSuggestLink(suggestLink);
  }

  public PeopleSuggestOracle(final EventBus eventBus) {
    this(eventBus, null);
  }

  public void setSuggestLink(String suggestLink) {
    this.suggestLink = suggestLink;
  }

  /**
   * When a link is set, each call sends one command carrying the query and answers through the
   * callback once the response arrives; with no link the callback is never called.
   */
  public void requestSuggestions(final SuggestOracle.Request request, final TypedCallback<People> callback) {
    // No link, no suggestions
    if (null == suggestLink) {
      return;
    }

    // The query is passed exactly as typed, so an empty query is still sent.
    final GetSuggestItemsCommand cmd = new GetSuggestItemsCommand(suggestLink, request.getQuery());
    // The handler is added before the command is fired so that it is already on the bus when the
    // response event comes back; onSuccess converts the people and hands them to the caller
    // together with the original request.
    eventBus.addHandler(ResponseEvent.TYPE, new OneTimeSuggestItemsResponseHandler(eventBus, cmd,
        new CommandCallbackAdapter<GetSuggestItemsResponse>() {

          @Override
          public void onSuccess(GetSuggestItemsResponse result) {
            List<PeopleSuggestion> suggestions = convertToSuggestions(result
                .getSuggestedPeople());
            final TypedResponse<People> response = new TypedResponse(suggestions);
            callback.onSuggestionsReady(request, response);
          }

        }));
    eventBus.fireEvent(cmd);
  }

  protected List<PeopleSuggestion> convertToSuggestions(List<People> users) {
    // Capacity matches the input size; the result may hold fewer items after filtering.
    List<PeopleSuggestion> userSuggestions = Lists.newArrayListWithCapacity(users.size());

    for (People item : users) {
      // Everyone entries pass only when includeEveryone is true.
      if (!includeEveryone && item instanceof PeopleParser.EveryoneImpl) {
        continue;
      }
      // The display string is the full rendered HTML markup as a string, not plain text.
      userSuggestions.add(new PeopleSuggestion(item, renderer.renderAsSafeHtml(item).asString()));
    }

    return userSuggestions;
  }

  /**
   * Pairs one person with its pre-rendered HTML display; the replacement string is empty for every
   * person.
   */
  protected class PeopleSuggestion implements TypedSuggestion<People> {

    private final People item;
    private final String displayString;

    public PeopleSuggestion(People item, String displayString) {
      this.item = item;
      this.displayString = displayString;
    }

    public String getDisplayString() {
      return displayString;
    }

    public String getReplacementString() {
      return "";
    }

    @Override
    public People getBackingObject() {
      return item;
    }
  }

  /**
   * Renders a person as an avatar with two metadata lines, renders a shortened label through
   * apply, and exposes the fixed pixel sizes of one suggestion row.
   */
  public static class PeopleRenderer implements SelectionRenderer<People> {

    private static final int MAX_LENGTH_W_ELLIPSIS = 18;
    /**
     * Labels longer than this are cut to MAX_LENGTH_W_ELLIPSIS characters plus "...": a
     * 25-character name becomes 18 characters and "...", 21 in all, while a 20-character name is
     * kept whole.
     */
    private static final int MAX_LENGTH = MAX_LENGTH_W_ELLIPSIS + 2; // 20 characters
    private static final int SUGGESTION_CONTENT_HEIGHT = 34;
    private static final int SUGGESTION_VERTICAL_MARGIN = 1;
    private static final int SUGGESTION_PADDING = 3;
    /**
     * 34 + 1*2 + 3*2 = 42.
     */
    private static final int SUGGESTION_HEIGHT = SUGGESTION_CONTENT_HEIGHT + (SUGGESTION_VERTICAL_MARGIN * 2)
        + (SUGGESTION_PADDING * 2);

    private static final SuggestionTemplate SUGGESTION_TEMPLATE = GWT.create(SuggestionTemplate.class);

    /**
     * Created on first use and shared by all renderers, so every instance reads the same CSS class
     * names.
     */
    private static Resources DEFAULT_RESOURCES;

    private static Resources getDefaultResources() {
      if (DEFAULT_RESOURCES == null) {
        DEFAULT_RESOURCES = GWT.create(Resources.class);
      }
      return DEFAULT_RESOURCES;
    }

    private final SuggestionStyle style = getDefaultResources().suggestionStyle();

    public PeopleRenderer() {
      // Injects the stylesheet so the class names in the rendered HTML take effect; every instance
      // calls this on the same shared style.
      this.style.ensureInjected();
    }

    @Override
    public Widget renderLegacy(People item) {
      return new HTMLPanel(renderAsSafeHtml(item));
    }

    public SafeHtml renderAsSafeHtml(People item) {
      // The secondary line comes from PeopleParser; the avatar URL becomes a background-image
      // style built through SafeStylesBuilder.
      String secondaryMetadata = PeopleParser.getSecondaryMetadata(item);
      SafeStyles avatarStyles = new SafeStylesBuilder().backgroundImage(item.getAvatarUrl()).toSafeStyles();
      // Argument order must match the template placeholders {0} to {9}. The display name fills {6}
      // three times (title, aria-label and main line), and avatarImageWrapper comes last even
      // though it is used first in the markup.
      return SUGGESTION_TEMPLATE.suggestion(style.topContainer(),
          style.avatarContainer(),
          avatarStyles,
          style.avatarImage(),
          style.metadataContainer(),
          style.metadataMainSection(),
          item.getDisplay(),
          style.metadataSecondarySection(),
          secondaryMetadata,
          style.avatarImageWrapper());
    }

    @Override
    public String apply(People input) {
      // A null person or a null display yields "", which is returned unchanged.
      final String label = Strings.nullToEmpty(input == null ? null : input.getDisplay());
      if (MAX_LENGTH < label.length()) {
        return label.substring(0, MAX_LENGTH_W_ELLIPSIS) + "...";
      } else {
        return label;
      }
    }

    /**
     * @return the vertical margin between suggestions
     */
    public static int getSuggestionVerticalMargin() {
      return SUGGESTION_VERTICAL_MARGIN;
    }

    /**
     * @return the padding of a suggestion
     */
    public static int getSuggestionPadding() {
      return SUGGESTION_PADDING;
    }

    /**
     * @return the height of a suggestion's content; this excludes padding and margins
     */
    public static int getSuggestionContentHeight() {
      return SUGGESTION_CONTENT_HEIGHT;
    }

    /**
     * @return the total height of a suggestion; includes padding and margins
     */
    public static int getSuggestionHeight() {
      return SUGGESTION_HEIGHT;
    }
  }

  /**
   * SafeHtmlTemplates escapes the String arguments as it fills the markup; {2} takes SafeStyles
   * for the style attribute.
   */
  interface SuggestionTemplate extends SafeHtmlTemplates {
    @Template("<div class=\"{0}\">"
        + "<div class=\"{1}\">"
        + "<span class=\"{9}\"><span class=\"{3}\" style=\"{2}\" role=\"img\" title=\"{6}\" aria-label=\"{6}\"></span></span>"
        + "</div>"
        + "<div class=\"{4}\">"
        + "<p class=\"{5}\">{6}</p>"
        + "<p class=\"{7}\">{8}</p>"
        + "</div>"
        + "</div>")
    SafeHtml suggestion(String topContainer, String avatarContainer, SafeStyles avatarStyles, String avatarImage, String metadataContainer,
        String metadataMainSection, String display, String metadataSecondarySection, String secondaryMetadata, String avatarImageWrapper);
  }

  interface Resources extends ClientBundle {
    PeopleSuggestOracle.SuggestionStyle suggestionStyle();
  }

  /**
   * The prefix is applied to these class names when the style is imported into other CSS.
   */
  @CssResource.ImportedWithPrefix("aui-PeopleSuggestion")
  interface SuggestionStyle extends CssResource {
    String topContainer();

    String avatarContainer();

    String avatarImage();

    String metadataContainer();

    String metadataMainSection();

    String metadataSecondarySection();

    String avatarImageWrapper();
  }

  /**
   * Fixes the response class to GetSuggestItemsResponse for the generic handler, and passes the
   * command and callback through unchanged.
   */
  public static class OneTimeSuggestItemsResponseHandler extends
      OneTimeCommandResponseHandler<GetSuggestItemsCommand, GetSuggestItemsResponse> {

    public OneTimeSuggestItemsResponseHandler(EventBus eventBus, GetSuggestItemsCommand oneTimeCommand, CommandCallback<GetSuggestItemsResponse> callback) {
      super(eventBus, oneTimeCommand, GetSuggestItemsResponse.class, callback);
    }
  }
}
