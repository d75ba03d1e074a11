/*
 * Presents one report entry in a list. setModel copies the entry's title, message and icon into
 * the view. From the entry's edit link it also derives a detail place for in-app navigation and an
 * href to the detail page. onTitleClick navigates to that place, so setModel must run before the
 * title is clicked.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.uri.UriTemplate;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.ui.ReportEntryView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.logging.Logger;

public class ReportEntryPresenter implements ReportEntryView.Presenter {
    
    private static final Logger LOG = Logger.getLogger(ReportEntryPresenter.class.getName());

    private ReportEntry model;
    private final PlaceController placeController;
    protected final EventBus localBus;
    private final ReportEntryView view;
    private ReportsDetailPlace reportsDetailPlace;
    
    @Inject
    public ReportEntryPresenter(PlaceController placeController, ReportEntryView view, 
                                SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
        this.placeController = placeController;
        // A private bus created for each presenter, separate from the application bus.
        localBus = new SimpleEventBus();
        this.view = view;
        view.setPresenter(this);
    }
    

    @Override
    public void onTitleClick() {
        placeController.goTo(reportsDetailPlace);
    }

    @Override
    public void setModel(FeedEntry re) {
       // The cast throws ClassCastException for any FeedEntry that is not a ReportEntry.
       this.model = (ReportEntry) re;
       view.setEntryTitle(model.getTitle());
       view.setMessage(model.getMessage());
       view.setIcon(model.getIcon());
       
       UriTemplate template = TempoUris.Templates.REPORT_DETAIL_FEED;
       // The edit link is matched against the detail-feed template, and the url stub is read from
       // the variables that the match captures.
       Map<String,Object> map = template.match(model.getLink(Constants.LinkRel.EDIT).asString());
       String urlStub =  (String) map.get(TempoUris.Key.URL_STUB.toString());
       reportsDetailPlace = new ReportsDetailPlace(urlStub);
       String detailUrl = TempoUris.reportDetailUrl(urlStub);
       // The href is the root context, a slash, and the detail path built from the same stub as
       // the place, so the link and a title click lead to the same report.
       SafeUri safeDetailUrl = UriUtils.fromString(GWTSystem.get().getRootContext() + "/" +detailUrl);
       view.setHref(safeDetailUrl);
    }



    @Override
    public ReportEntryView getView() {
        return view;
    }
    
}
