/*
 * Sets a report entry mock with an edit link as the presenter's model, clicks the title, and
 * checks the report page place the controller is sent to. The last path segment of the edit link,
 * "open-tasks", becomes the place's url stub.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.ui.ReportEntryView;
import com.torneno.tempo.common.Constants;

/** Opening a report from the list: the report's edit link gives the url stub of the report page. */
@RunWith(GwtMockitoTestRunner.class)
public class ReportEntryPresenterTest {

  @Test
  public void titleClickOpensTheReportOfTheEditLink() {
    PlaceController placeController = mock(PlaceController.class);
    ReportEntryPresenter presenter = new ReportEntryPresenter(placeController, mock(ReportEntryView.class), null, "en");
    ReportEntry report = mock(ReportEntry.class);
    when(report.getLink(Constants.LinkRel.EDIT))
        .thenReturn(UriUtils.fromTrustedString("/suite/api/tempo/reports/report/open-tasks"));
    // The model must be set before onTitleClick, since the click reads the edit link from it.
    presenter.setModel(report);

    presenter.onTitleClick();
    ArgumentCaptor<Place> place = ArgumentCaptor.forClass(Place.class);
    verify(placeController).goTo(place.capture());
    // The cast requires the place to be a ReportsDetailPlace before its url stub is compared.
    assertEquals("open-tasks", ((ReportsDetailPlace) place.getValue()).getUrlStub());
  }
}
