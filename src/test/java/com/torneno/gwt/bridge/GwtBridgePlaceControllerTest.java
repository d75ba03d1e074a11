package com.torneno.gwt.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwt.place.shared.Place;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;

/** The bridge's place hand-off: into the host's container, to the host as a link, or nowhere. */
@RunWith(GwtMockitoTestRunner.class)
public class GwtBridgePlaceControllerTest {

  private String container;

  private GwtBridgePlaceController controller;

  @Before
  public void setUp() {
    controller = new GwtBridgePlaceController(new SimpleEventBus()) {
      @Override
      protected void updateContainer(String containerId) {
        container = containerId;
      }
    };
  }

  @Test
  public void bridgePlaceSetsTheContainerThenGoesToItsDelegate() {
    Place delegate = new Place() {};
    controller.goTo(new GwtBridgePlace(delegate, "panel-1"));
    assertEquals("panel-1", container);
    assertSame(delegate, controller.getWhere());
  }

  @Test
  public void nullGoesNowhereAndOtherPlacesAreIgnored() {
    controller.goTo(new GwtBridgePlace(new Place() {}, "p"));
    controller.goTo(null);
    assertSame(Place.NOWHERE, controller.getWhere());
    controller.goTo(new Place() {});
    assertSame(Place.NOWHERE, controller.getWhere());
  }

  @Test
  public void reportIsHandedToTheHostWithoutNavigating() {
    controller.goTo(new ReportsDetailPlace("sales"));
    assertSame(Place.NOWHERE, controller.getWhere());
  }
}
