/*
 * Represents one task's detail view, identified by a task id and optionally carrying an already
 * loaded form, the task's attributes and the place the user came from. Places built from a form
 * take their id from the form; the tokenizer and create(String) build id-only places, with an
 * empty id for blank tokens. Whether the task is social, decided by its id prefix, drives both
 * shouldUseReact and hasLeftNav. This is not a filtered list view, so the facet methods return
 * null and getDefaultViewTab throws.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class TaskDetailPlace extends TempoPlace implements HasForm, HasPreviousPlace<Place> {
  public static final String CSS_CLASS_NAME = "talsatra-tasks-entry";
  public static final String KEY = "task";
  private final String id;
  private FormUi form;
  private Place previousPlace;
  private boolean isSailTask;
  private GetTaskAttributesResponse taskAttributes;

  public TaskDetailPlace(final String id) {
    // The cast picks the (String, Place) constructor; a bare null would match the (String,
    // GetTaskAttributesResponse) constructor too and not compile.
    this(id, (TempoPlace) null);
  }

  public TaskDetailPlace(final String id, final Place previousPlace) {
    this.id = id;
    this.previousPlace = previousPlace;
    isSailTask = false;
  }

  public TaskDetailPlace(final FormUi form, final Place previousPlace) {
    this(form, previousPlace, false);
  }

  public TaskDetailPlace(final FormUi form, final Place previousPlace, final boolean isSailTask) {
    // The form must be non-null here, since the id is read from it.
    this.id = form.getTaskId();
    this.previousPlace = previousPlace;
    this.form = form;
    this.isSailTask = isSailTask;
  }

  public TaskDetailPlace(String taskId, GetTaskAttributesResponse taskAttributes) {
    this(taskId);
    this.taskAttributes = taskAttributes;
  }

  public boolean isSocialTask() {
    String id = getId();
    // A null id counts as not social.
    return null != id && id.startsWith(FeedEntryCategory.SOCIAL_TASK.getIdPrefix());
  }

  public boolean isShowingForm() {
    // Only the form-based constructors set form, so id-only places report false.
    return null != form;
  }

  @Override
  public FormUi getForm() {
    return this.form;
  }

  public String getId() {
    return id;
  }

  @Override
  public Place getPreviousPlace() {
    return this.previousPlace;
  }

  @Override
  public void setPreviousPlace(final Place previousPlace) {
    // Ignore a previous place that already has this place as an ancestor,
    // otherwise the chain of previous places would form a cycle.
    if (PlaceUtils.hasAncestor(previousPlace, this)) {
      return;
    }
    this.previousPlace = previousPlace;
  }

  public GetTaskAttributesResponse getTaskAttributes(){
    return taskAttributes;
  }

  @Override
  public String toString() {
    return KEY + ":" + this.id;
  }

  /**
   * Every task except a social one, by id prefix, is shown through React.
   */
  public boolean shouldUseReact() {
    return !isSocialTask();
  }

  @Prefix("tasks" + "/" + KEY)
  public static class Tokenizer implements PlaceTokenizer<TaskDetailPlace> {

    public static final String PREFIX = "tasks" + "/" + KEY;

    @Override
    public TaskDetailPlace getPlace(final String token) {
      // A null or blank token becomes an empty id instead of a null place.
      if (StringUtils.isNotBlank(token)) {
        return new TaskDetailPlace(token);
      }

      return new TaskDetailPlace("");
    }

    @Override
    public String getToken(final TaskDetailPlace place) {
      return place.getId();
    }
  }

  @Override
  public TempoPlace create(final String token) {
    return new TaskDetailPlace(token);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.TASKS;
  }

  @Override
  public ViewTab getFacet() {
    return null;
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return null;
  }

  @Override
  public TempoPlace create(TempoViewTab selectedFilter) {
    return null;
  }

  @Override
  public String getWindowTitle() {
    return "";
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    throw new UnsupportedOperationException("Task details do not use this method");
  }

  @Override
  public boolean hasLeftNav() {
    // True only for social tasks, which do not use React, and then only unless this is a SAIL task
    // whose form is a TASK_FORM; for example a social SAIL task with a TASK_FORM form gets no left
    // nav.
    return (!this.isSailTask || (form == null || form.getFormType() != FormType.TASK_FORM)) &&
           !shouldUseReact();
  }

  protected boolean isSailTask() {
    return isSailTask;
  }

}
