/*
 * Drives the place-to-presenter mapper with two record-list places in a row and checks that the
 * second list presenter is set up for the second record type. The injector is a deep-stub mock
 * with a real event bus. The top-level wrapping is replaced by a mock whose content is the
 * presenter the mapper built, so the test can reach the list presenter.
 */
package com.torneno.gwt.tempo.client.places;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.gwt.event.shared.SimpleEventBus;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.presenters.ReactRecordListPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoPresenter;
import com.torneno.gwt.ui.components.PresenterSupport;

/** Records: opening another record type's list shows that type's records. */
@RunWith(GwtMockitoTestRunner.class)
public class GwtPresenterMapperTest {

  @Test
  public void openingAnotherRecordTypeListsThatType() {
    SimpleEventBus bus = new SimpleEventBus();
    // Deep stubs make every getter chain on the injector return mocks, so presenters built from it
    // get mocks rather than null collaborators.
    TempoInjector injector = mock(TempoInjector.class, RETURNS_DEEP_STUBS);
    when(injector.getEventBus()).thenReturn(bus);
    when(injector.getPlaceController()).thenReturn(mock(PlaceController.class));
    TempoPlaceActivityMapper mapper = new TempoPlaceActivityMapper(injector) {
      @Override
      protected TempoPresenter wrapInTopLevelPresenter(Place place, PresenterSupport<?> content,
          PresenterSupport<?> message, PresenterSupport<?> sort, PresenterSupport<?> facets, TopEventAtomFeed model) {
        TempoPresenter top = mock(TempoPresenter.class, RETURNS_DEEP_STUBS);
        // doReturn is not type-checked against getContent's declared return type, so the
        // wildcard-typed content can be handed back as it is.
        doReturn(content).when(top).getContent();
        return top;
      }
    };

    // The customers list is opened first, so the orders list is opened while another record type's
    // list already exists.
    mapper.getPresenter(new RecordsPlace("customers", UriUtils.fromString("/suite/records/customers"), ""));
    TempoPresenter orders = (TempoPresenter) mapper.getPresenter(
        new RecordsPlace("orders", UriUtils.fromString("/suite/records/orders"), ""));

    // The cast fails unless the mapper put a ReactRecordListPresenter in the content slot.
    ReactRecordListPresenter list = (ReactRecordListPresenter) orders.getContent();
    assertEquals("orders", list.getInitialComponentModel().getAttributes().get("recordTypeUrlStub"));
  }
}
