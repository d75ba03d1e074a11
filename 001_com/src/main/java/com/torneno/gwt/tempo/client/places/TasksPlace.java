/*
 * Represents a tasks list view, built from a feed URI and a tab type, with the sort order read
 * from that URI unless given explicitly. The tokenizer maps a tab name to its feed URI, and any
 * tab without a name is treated as a custom report whose stub is carried in the token.
 * getTaskViewFeedUri can rewrite the stored URI with ids to filter on, while promisedTaskIds
 * collects task ids added after construction. Equality uses only the feed URI and tab type.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.SortBy;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

import java.util.List;
import java.util.Map;

public class TasksPlace extends TempoPlace {
  private static final String KEY = "tasks";
  public static final String CSS_CLASS_NAME = "talsatra-" + KEY;
  private static final String DEFAULT_TOKEN = "assignedtome";

  private final String taskViewFeedUri;
  private final TasksViewTab.Tabs viewTabType;
  private final TempoViewTab tempoFacet;
  private final String sortBy;
  private final List<String> promisedTaskIds;

  public TasksPlace() {
    this(TempoUris.myTasksUri(SortBy.PUB_TIME_NEWEST_FIRST), TasksViewTab.Tabs.getTabByRel(Constants.DEFAULT_TASKS_VIEWTAB.getRel()));
  }

  public TasksPlace(String taskViewFeedUri, TasksViewTab.Tabs viewTab) {
    // The sort order is recovered from the URI itself, defaulting to newest-first when the URI
    // carries none.
    this(taskViewFeedUri, viewTab, getSortByFromUrl(taskViewFeedUri));
  }

  public TasksPlace(final String taskViewFeedUri, final TasksViewTab.Tabs viewTab, final String sortBy) {
    this.taskViewFeedUri = taskViewFeedUri;
    this.viewTabType = viewTab;
    this.sortBy = sortBy;
    TasksViewTab tab = new TasksViewTab(taskViewFeedUri, viewTabType.getRel().toString());
    // Built once at construction; getFacet builds a fresh TasksViewTab on each call instead.
    this.tempoFacet = new TempoViewTab(tab);
    // Starts empty on every construction; ids are added only through addPromisedTask.
    this.promisedTaskIds = Lists.newLinkedList();
  }

  public boolean shouldUseReact() {
    // Custom report tabs are rendered with React and are not feed views.
    return viewTabType == TasksViewTab.Tabs.OTHER_TAB;
  }

  public static String getReportUrlStub(TasksPlace place) {
    // Reads the report part back out of the feed URI, which getToken uses for tabs that have no
    // name.
    Map<String, Object> params = TempoUris.Templates.TASKS_REPORT.match(place.taskViewFeedUri);
    return (String) params.get(TempoUris.Key.TASK_REPORT.getKey());
  }

  @Prefix("tasks")
  public static class Tokenizer implements PlaceTokenizer<TasksPlace> {
    public static final String PREFIX = "tasks";

    public static TasksPlace create(String token) {
      // A blank token opens the assigned-to-me tab.
      if (StringUtils.isBlank(token)) {
        token = DEFAULT_TOKEN;
      }
      TasksViewTab.Tabs tab = TasksViewTab.Tabs.getTabByName(token);
      // For a custom report the token itself names the report, so it is passed along with the tab.
      final String url = getTasksViewTabsCommand(tab, token);
      return new TasksPlace(url, tab);
    }

    @Override
    public String getToken(final TasksPlace place) {
      String token = place.getViewTabType().getTabName();

      // if view tab type name is null, then token is a custom report url
      if (token == null) {
        token = getReportUrlStub(place);
      }
      return token;
    }

    @Override
    public TasksPlace getPlace(final String token) {
      return create(token);
    }
  }

  public String getTaskViewFeedUri() {
    if (getIdsToFilterOn() != null) {
      Map<String, Object> params = TempoUris.Templates.TASKS_SORTED_CLIENT.match(taskViewFeedUri);
      // Replaces the facets parameter of the matched URI with the filter ids' toString form before
      // expanding it again.
      params.put(TempoUris.Key.FACETS.getKey(), getIdsToFilterOn().toString());
      return TempoUris.Templates.TASKS_SORTED_CLIENT.expand(params);
    }
    return taskViewFeedUri;
  }

  @Override
  public boolean isFeedView() {
    return getViewTabType() != TasksViewTab.Tabs.OTHER_TAB;
  }

  public TasksViewTab.Tabs getViewTabType() {
    return viewTabType;
  }

  public String getSortBy() {
    return sortBy;
  }

  @Override
  public TempoPlace create(final String token) {
    return Tokenizer.create(token);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.TASKS;
  }

  @Override
  public ViewTab getFacet() {
    return new TasksViewTab(taskViewFeedUri, viewTabType.getRel().toString());
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoFacet;
  }

  @Override
  public TempoPlace create(final TempoViewTab tempoFacet) {
    final TasksViewTab viewTab = new TasksViewTab(tempoFacet.getHref(), tempoFacet.getFilter().getRel().toString());
    // Rebuilds the link with no extra parameters, then the sort order is taken from the resulting
    // URL.
    final String url = viewTab.getLinkUrl(ImmutableMap.<ViewTab.Parameter, String>of());
    final TasksViewTab.Tabs tab = TasksViewTab.Tabs.getTabByRel(viewTab.getRel());
    return new TasksPlace(url, tab);
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.tasks();
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  public void addPromisedTask(final String promisedTaskId) {
    promisedTaskIds.add(promisedTaskId);
  }

  public List<String> getPromisedTaskIds() {
    // Returns the live list, so callers' changes affect this place.
    return promisedTaskIds;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof TasksPlace) {
      // Sort order and promised task ids are not compared.
      return Objects.equal(this.taskViewFeedUri, ((TasksPlace) that).taskViewFeedUri)
          && Objects.equal(this.viewTabType, ((TasksPlace) that).viewTabType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(taskViewFeedUri, viewTabType);
  }

  private static String getSortByFromUrl(String url) {
    Map<String, Object> params = TempoUris.Templates.TASKS_SORTED_CLIENT.match(url);
    String sort = (String) params.get(TempoUris.Key.SORT_BY.getKey());
    // Example: a URI without a sort parameter yields the newest-first key.
    return sort != null ? sort : SortBy.PUB_TIME_NEWEST_FIRST.getKey();
  }

  private static String getTasksViewTabsCommand(TasksViewTab.Tabs tab, String token) {
    // Tabs not listed below leave the command empty.
    String command = "";
    switch(tab) {
      case MY_TASKS:
        command = TempoUris.myTasksUri(SortBy.PUB_TIME_NEWEST_FIRST);
        break;
      case SENT_BY_ME:
        command = TempoUris.tasksSentByMeUri(SortBy.PUB_TIME_NEWEST_FIRST);
        break;
      case FAVORITES:
        command = TempoUris.favoriteTasksUri(SortBy.PUB_TIME_NEWEST_FIRST);
        break;
      case OTHER_TAB:
        command = TempoUris.taskReportUri(token);
        break;
    }
    return command;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    return new TempoViewTab(Constants.DEFAULT_TASKS_VIEWTAB);
  }

}
