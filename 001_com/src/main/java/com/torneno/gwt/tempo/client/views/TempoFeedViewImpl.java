package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed view that remembers the last data and filter message so a view shown in sail can replay
 * them when it is detached.
 */
public class TempoFeedViewImpl<M, V extends IsView> extends ListViewImpl<M, V> implements TempoFeedView<M, V> {

	interface TempoViewUiBinder extends UiBinder<Widget, TempoFeedViewImpl<?, ?>> { }

	private static final TempoViewUiBinder uiBinder = GWT.create(TempoViewUiBinder.class);

	@UiField SimplePanel feedPanel;

	/**
	 * Cache of the filter message and list, used when running in sail
	 */
	private boolean isInSail;
	/**
	 * At most one of the two cached messages is non-null; each setFilterMessage overload clears
	 * the other so onDetach replays only the latest one.
	 */
	private String cachedMessageString;
	private SafeHtml cachedMessageHTML;
	String cachedFilterRelation;
	List<? extends M> cachedList;

	/**
	 * The widget tree must be bound before feedPanel is used, because the UiBinder call is what
	 * fills the field.
	 */
	public TempoFeedViewImpl(final Scheduler scheduler, final FeedComponent uiFeed, final boolean isInSail) {
		super(scheduler, uiFeed);
		this.initWidget(uiBinder.createAndBindUi(this));
		this.feedPanel.add(uiFeed);
		this.isInSail = isInSail;
	}

	/**
	 * The injected constructor always builds a view that is not in sail, so onDetach never replays
	 * anything for it.
	 */
	@Inject
	public TempoFeedViewImpl(final Scheduler scheduler, final FeedComponent uiFeed) {
		this(scheduler, uiFeed, false);
	}

	@Override
	public void setPresenter(final TempoFeedView.Presenter presenter) {
		super.setPresenter(presenter);
	}

	@Override
	public void setFilterMessage(final String message) {
		cachedMessageString = message;
		cachedMessageHTML = null;
		uiFeed.setInformationMessage(cachedMessageString);
	}

	@Override
	public void setFilterMessage(final SafeHtml message) {
		cachedMessageHTML = message;
		cachedMessageString = null;
		uiFeed.setInformationMessage(cachedMessageHTML);
	}

	@Override
	public List<V> getViews() {
		// Returns a fresh copy, so callers can change the list without touching the model-to-view
		// map.
		return new ArrayList<V>(modelToView.values());
	}

	@Override
	public void onEntryAdded(final TopEventEntry entry) {
		uiFeed.showConfirmationMessage(entry);
	}

	@Override
	public HandlerRegistration addEntryRemovedHandler(final FeedEntryRemovedEvent.Handler handler) {
		return addHandler(handler, FeedEntryRemovedEvent.TYPE);
	}

	@Override
	public void setData(final String filterRelation, final List<? extends M> list) {
		// The arguments are cached before delegating so that onDetach can resend the same relation
		// and list.
		cachedFilterRelation = filterRelation;
		cachedList = list;
		super.setData(filterRelation, list, isInSail);
	}

	/**
	 * Overriden to check the cached list
	 */
	@Override
	protected void onDetach() {
		super.onDetach();
		// Process the cached list on detach if this was loaded in sail
		if (isInSail && cachedList != null) {
			// A non-empty list takes priority over any cached message, and the message is used
			// only when the list is empty. With an empty list and no message, nothing is replayed.
			if (cachedList.size() > 0) {
				// If the list has elements we just send this elements to the
				// super
				super.setData(cachedFilterRelation, cachedList, isInSail);
			} 
			else if (cachedMessageString != null) {
				// If the list is empty and there is a message string set the
				// text to communicate this reality
				setFilterMessage(cachedMessageString);
			} 
			else if (cachedMessageHTML != null) {
				// Same thing but if the message is html
				setFilterMessage(cachedMessageHTML);
			}
		}
	}
}
