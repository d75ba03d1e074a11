package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.utils.Lambda;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.Collection;
import java.util.List;

/**
 * Generic View over a type of data that populates itself via repeated calls to {@link #addData}
 *
 * @param <M> The data model type of the entries in this view
 * @param <W> The view type to which the data model entries will be translated by the {@link #setEntryRenderer renderer}
 */
public interface ListView<M, W extends IsWidget> extends IsView {
  interface Presenter {
    void onLoadMoreEntries();

    void onUpdate();
  }

  void setEntryRenderer(Renderer<M, W> renderer);

  /**
   * Clears the current data, sets the {@code filterRelation} and runs repeated calls to
   * {@link #addData} on the new data.
   *
   * @param filterRelation A value used to differentiate different sets of data held in this view
   * @param data The data with which to populate the view
   */
  void setData(String filterRelation, List<? extends M> data);
  /**
   * When the boolean is true, the implementation renders synchronously instead of queuing the
   * work.
   */
  void setData(String filterRelation, List<? extends M> list, boolean b);
  /**
   * Repeatedly adds data to the current View using the render implemented by {@link #setEntryRenderer}
   * This does NOT update the current filter and does NOT clear the data currently in this view.
   *
   * If it is known that the data being added to the current view comes from the same query as the current data {@link #setData}
   * should be used instead.
   *
   * @param data The data set to render. Rendering is done asynchronously, to avoid overloading the event thread.
   */
  void addData(Collection<? extends M> data);

  /**
   * Inserts a single row of data before a row with the specified index.
   *
   * @param row            The data model to render
   * @param insertionIndex The index to insert at
   */
  void insertData(M row, int insertionIndex);

  /**
   * Removes the view associated with a single data model from the view.
   *
   * @param row The data model to remove from the view
   */
  void removeData(M row);

  /**
   * Removes all data from the view
   */
  void clearData();

  /**
   * Asynchronous entry rendering can result in queued commands which pertain to a page the user is no
   * longer on. This cleans up those queued commands.
   */
  void cancelPendingCommands();

  /**
   * Rerenders one record on the page.
   * @param updatedRow new updated data, must be same entry in the list
   */
  void updateData(M updatedRow);
  
  /**
   * afterUpdate receives the newly rendered view once it is in place; it may be null.
   */
  void updateData(M updatedRow, Lambda<W, Void> afterUpdate);

  /**
   * AUI specific methods.
   */
  void setFilterMessage(SafeHtml filterMessage);

  /**
   * Shows or hides the information bar that holds the filter message.
   */
  void setFilterInfoBoxVisible(boolean visible);

  /**
   * A null or empty string clears the footer; any other text is shown after pending rendering
   * finishes.
   */
  void setMoreItems(String string);
}
