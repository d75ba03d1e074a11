package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.ui.IterableRepeatingCommand;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.components.StatsEventLogger;
import com.torneno.gwt.utils.Lambda;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.Duration;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * A class which lazily renders Entry data models (M) and maintains an association between those models
 * and the associated Entry Views (W).
 */
public abstract class ListViewImpl<M, W extends IsWidget> extends Composite implements ListView<M, W> {

  private final Scheduler scheduler;

  /**
   * Maps each model to its rendered view, so models need equals and hashCode that stay stable
   * while they are in the list.
   */
  protected final Map<M, W> modelToView = Maps.newHashMapWithExpectedSize(100);
  protected final FeedComponent uiFeed;

  /**
   * Only the head command runs at any time; each command schedules the next one from onEnd.
   */
  private final Queue<AddDataCommand<M>> queue = new LinkedList<AddDataCommand<M>>();

  private HandlerRegistration windowScrollHandler;
  private Renderer<M, W> entryRenderer;
  private Presenter presenter;
  private String filterRelation;
  private static final int SCROLLING_THRESHOLD = 5;
  private Scheduler.ScheduledCommand updateFooter;
  private ArrayList<M> items;
  private boolean isInSail;

  public ListViewImpl(Scheduler scheduler, FeedComponent uiFeed) {
    this.scheduler = scheduler;
    this.uiFeed = uiFeed;
    uiFeed.addCloseHandler(new CloseHandler<Widget>() {
      @Override
      public void onClose(CloseEvent<Widget> arg0) {
        presenter.onUpdate();
      }
    });
  }

  @Override
  public void onLoad() {
    super.onLoad();
    windowScrollHandler =
        Window.addWindowScrollHandler(new Window.ScrollHandler() {
          @Override
          public void onWindowScroll(Window.ScrollEvent event) {
            // Passes the bottom edge of the viewport in document coordinates.
            tryToLoadMoreEntries(event.getScrollTop() + Window.getClientHeight());
          }
        });
  }

  @Override
  public void onUnload() {
    super.onUnload();
    // onLoad registers the handler, so an unload without a load would throw here.
    windowScrollHandler.removeHandler();
  }

  public void setPresenter(Presenter p) {
    this.presenter = p;
  }
  
  @Override
  public void setEntryRenderer(Renderer<M, W> entryRenderer) {
    this.entryRenderer = entryRenderer;
  }

  private void tryToLoadMoreEntries(int scrollPosition) {
    // Compute our scroll threshold and retrieve more data if needed
    int widgetCount = uiFeed.getContainer().getWidgetCount();
    // The threshold is the widget SCROLLING_THRESHOLD entries from the bottom
    int index = widgetCount - SCROLLING_THRESHOLD;
    // Too few entries to have a threshold widget
    if (index < 0) {
      return;
    }
    // Load more once the visible bottom passes the threshold widget
    int scrollThreshold = uiFeed.getContainer().getWidget(widgetCount - SCROLLING_THRESHOLD).getAbsoluteTop();
    if (scrollPosition > scrollThreshold) {
      presenter.onLoadMoreEntries();
    }
  }
  
  @Override
  public void setData(String filterRelation, List<? extends M> list, boolean isInSail) {
    // Cancels every queued command; each cancelled command still runs onEnd, which keeps the queue
    // advancing.
    for (AddDataCommand<M> work : queue) {
      work.cancel();
    }
    if (null == list || list.isEmpty()) {
      clearData();
    } else {
      items = new ArrayList<M>(list);
  	  // The synchronous path clears existing entries and swaps the filter before rendering.
  	  if (isInSail) {
        if (null != this.filterRelation) {
          uiFeed.removeStyleDependentName(this.filterRelation);
        }
        this.filterRelation = filterRelation;
        modelToView.clear();
        uiFeed.clear();
        if (null != filterRelation) {
          uiFeed.addStyleDependentName(filterRelation);
        }
        for (M item : items){
          W v = entryRenderer.render(item);
          modelToView.put(item, v);
          uiFeed.add(v.asWidget());
        }
  	  }
  	  else {
  	    addToQueue(new AddDataCommand<M>(filterRelation, true, items));
  	    // scroll to the top of the list when you first load the page
  	    Window.scrollTo(0, 0);
  	  }
    }    
  }
  
  @Override
  public void setData(String filterRelation, List<? extends M> list) {
    setData(filterRelation, list, false);
  }

  @Override
  public void addData(Collection<? extends M> list) {
    // This AddDataCommand has null as its filterRelation, so no new filter is set, and the
    // existing data is preserved
    addToQueue(new AddDataCommand<M>(new ArrayList<M>(list)));
  }

  private void addToQueue(AddDataCommand<M> command) {
    queue.add(command);
    // A command is started only when the queue was empty; otherwise the running head starts it
    // from onEnd.
    if (queue.size() == 1) {
      scheduler.scheduleIncremental(command);
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * Rendering of the inserted row is deferred.
   * </p>
   */
  @Override
  public void insertData(final M row, final int insertionIndex) {
    // The index is applied when the command runs, so earlier queued changes can shift where the
    // row lands.
    scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        W v = entryRenderer.render(row);
        modelToView.put(row, v);
        uiFeed.insert(v.asWidget(), insertionIndex);
      }
    });
  }

  @Override
  public void removeData(M row) {
    // Throws when row has no rendered view.
    uiFeed.removeWithEvent(modelToView.remove(row).asWidget());
  }

  @Override
  public void clearData() {
    // modelToView is left untouched, so it can still hold entries for views that were removed.
    uiFeed.clear();
  }

  /**
   * Command which this view uses for <b>deferred</b> and <b>incremental</b> population of
   * data items.
   */
  private final class AddDataCommand<T extends M> extends IterableRepeatingCommand<M> {
    private final boolean clear;
    private final String filterRelation;

    private AddDataCommand(Iterable<M> items) {
      this(null, false, items);
    }

    private AddDataCommand(String filterRelation, boolean clear, Iterable<M> items) {
      super(items);
      this.filterRelation = filterRelation;
      this.clear = clear;
    }

    /**
     * All of the heavy lifting in ListView involves managing an event queue which allows
     * the grid items to load lazily. As "scrolling" events fire new items get added.
     * The GWT Scheduler used in this {@link AddDataCommand} runs for a few ms and then
     * yields to allow the GWT event queue a chance for itself so as to not lock up the
     * entire UI thread.
     *
     * In the case where the user is sorting or filtering after infinite scrolling- we
     * want to act as if the user has just navigated to the page again and empty the event
     * queue and redefine the list completely.
     */
    @Override
    protected void onStart() {
      StatsEventLogger.logEvent(GWT.getModuleName(), ListViewImpl.class.getName(), "AddData-Start", Duration.currentTimeMillis());
      // Only setData commands clear existing entries and swap the style-dependent name for the new
      // filterRelation.
      if (clear) {
        if (null != ListViewImpl.this.filterRelation) {
          uiFeed.removeStyleDependentName(ListViewImpl.this.filterRelation.toString());
        }
        ListViewImpl.this.filterRelation = filterRelation;
        modelToView.clear();
        uiFeed.clear();
        if (null != filterRelation) {
          uiFeed.addStyleDependentName(filterRelation);
        }
      }
    }

    @Override
    public void execute(M entry) {
      StatsEventLogger.logEvent(GWT.getModuleName(), ListViewImpl.class.getName(), "RenderEntry-Start", Duration.currentTimeMillis(), "Entry Index: " + this.getCurrentIndex());
      W v = entryRenderer.render(entry);
      modelToView.put(entry, v);
      uiFeed.add(v.asWidget());
      StatsEventLogger.logEvent(GWT.getModuleName(), ListViewImpl.class.getName(), "RenderEntry-End", Duration.currentTimeMillis(), "Entry Index: " + this.getCurrentIndex());
    }

    @Override
    protected void onEnd() {
      // Removes this command, which is the queue head, before looking at the next one.
      queue.remove();
      // Pull the next AddDataCommand off
      AddDataCommand<M> work = queue.peek();
      // If there is one, schedule it; otherwise schedule the footer update
      if (null == work) {
        // The footer is updated only after the last queued command finishes, so it appears below
        // all the rendered entries.
        if (null != updateFooter) {
          scheduler.scheduleDeferred(updateFooter);
        }
      } else {
        scheduler.scheduleIncremental(work);
      }
      StatsEventLogger.logEvent(GWT.getModuleName(), ListViewImpl.class.getName(), "AddData-End", Duration.currentTimeMillis(), "Total: " + this.getCurrentIndex());
    }
  }

  @Override
  public void cancelPendingCommands() {
    for (AddDataCommand<M> work : queue) {
      work.cancel();
    }
  }

  @Override
  public void updateData(final M row) {
     updateData(row, null);
  }

  @Override
  public void updateData(final M row, final Lambda<W, Void> afterUpdate) {
    W oldView = modelToView.get(row);
    // The index is captured now; if the list changes before the deferred command runs, the wrong
    // widget can be replaced.
    final int index = uiFeed.getWidgetIndex(oldView.asWidget());
    scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {

      @Override
      public void execute() {
        W newView = entryRenderer.render(row);
        uiFeed.remove(index);
        uiFeed.insert(newView.asWidget(), index);
        modelToView.put(row, newView);
        
        if (afterUpdate != null) { 
          afterUpdate.execute(newView);
        }
      }
    });
  }

  @Override
  public void setFilterMessage(SafeHtml filterMessage) {
    uiFeed.setInformationMessage(filterMessage);
  }

  @Override
  public void setFilterInfoBoxVisible(boolean visibility) {
    uiFeed.getInformationBar().setVisible(visibility);
  }
  
  @Override
  public void setMoreItems(final String moreItems) {
    if (Strings.isNullOrEmpty(moreItems)) {
      updateFooter = null;
      uiFeed.clearFooterContents();
    } else {
      updateFooter = new Scheduler.ScheduledCommand() {
        @Override
        public void execute() {
          // only show the text if this is still the command that was scheduled.
          if (updateFooter == this) {
            updateFooter = null;
            uiFeed.setFooterContents(moreItems);
          }
        }
      };
      // With no queued command, no onEnd will schedule the footer, so schedule it here.
      if (queue.isEmpty()) {
        scheduler.scheduleDeferred(updateFooter);
      }
    }
  }
}
