/*
 * Drives GwtBridgePlaceController through each way goTo can hand a place off, with the
 * browser-bound parts replaced. GwtMockito supplies a historian subclass that builds URIs without
 * a window, and a place mapper with one fixed token. The controller subclass records the container
 * id and each host-history notification in fields rather than touching the page. Both fakes are
 * registered in setUp before the controller is built, so they are in place for whatever the
 * controller creates. Each test then reads container, history and getWhere to see which hand-off a
 * place took.
 */
package com.torneno.gwt.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.gwtmockito.fakes.FakeProvider;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.talsatra.sail.client.history.TempoAppContext;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;

/** The bridge's place hand-off: into the host's container, to the host as a link, to the host's history, or nowhere. */
@RunWith(GwtMockitoTestRunner.class)
public class GwtBridgePlaceControllerTest {

  /** Tempo URIs as the page makes them, without a browser. */
  static class TempoHistorian extends TalsatraHistorian {
    TempoHistorian() {
      // The Tempo app context makes token conversion follow the Tempo rules used by the page.
      appContext = new TempoAppContext();
    }

    /**
     * Left empty so that no browser history listener is set up.
     */
    @Override
    protected void initEvent() {
    }

    @Override
    protected String getPlace(String winLocPath, String winLocationHash) {
      // The path alone serves as the place; the hash is ignored.
      return winLocPath;
    }

    @Override
    protected String getUri(String url) {
      // Prefixes the relative URL, which is why the history test expects entries starting with
      // "/suite/tempo/news/search/".
      return "/suite/tempo/" + url;
    }

    /**
     * Navigation and history pushes do nothing, so the only observable effect is what the
     * controller passes to notifyHistoryOfPlaceChange.
     */
    @Override
    protected void goTo(String url) {
    }

    @Override
    public void newItem(String token, boolean fireEvent) {
    }
  }

  /**
   * Last id passed to updateContainer; it stays null until a bridge place is shown.
   */
  private String container;

  /**
   * One entry per host-history notification, holding the URI and the menu item joined by a space.
   */
  private final List<String> history = new ArrayList<String>();

  private final SimpleEventBus bus = new SimpleEventBus();

  private GwtBridgePlaceController controller;

  @Before
  public void setUp() {
    GwtMockito.useProviderForType(PlaceHistoryHandler.Historian.class, new FakeProvider<TalsatraHistorian>() {
      @Override
      public TalsatraHistorian getFake(Class<?> type) {
        return new TempoHistorian();
      }
    });
    GwtMockito.useProviderForType(GwtBridgePlaceMapper.class, new FakeProvider<GwtBridgePlaceMapper>() {
      @Override
      public GwtBridgePlaceMapper getFake(Class<?> type) {
        return new GwtBridgePlaceMapper() {
          @Override
          public Place getPlace(String token) {
            // No token maps back to a place.
            return null;
          }

          @Override
          public String getToken(Place place) {
            // Every place maps to this token, which becomes the news/search URI and the "news"
            // menu item asserted in the last test.
            return "news/search:orders";
          }
        };
      }
    });
    controller = new GwtBridgePlaceController(bus) {
      @Override
      protected void updateContainer(String containerId) {
        container = containerId;
      }

      @Override
      protected void notifyHistoryOfPlaceChange(String uri, String menuItem) {
        history.add(uri + " " + menuItem);
      }
    };
  }

  @Test
  public void bridgePlaceSetsTheContainerThenGoesToItsDelegate() {
    Place delegate = new Place() {};
    controller.goTo(new GwtBridgePlace(delegate, "panel-1"));
    assertEquals("panel-1", container);
    // getWhere reports the wrapped delegate, not the GwtBridgePlace itself.
    assertSame(delegate, controller.getWhere());
  }

  @Test
  public void samePlaceRenderedAgainIsShownAgain() {
    final List<Place> shown = new ArrayList<Place>();
    bus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEvent.Handler() {
      @Override
      public void onPlaceChange(PlaceChangeEvent event) {
        shown.add(event.getNewPlace());
      }
    });
    Place news = new Place() {};
    controller.goTo(new GwtBridgePlace(news, "panel-1"));
    controller.goTo(new GwtBridgePlace(news, "panel-1"));
    // Two events fire, so going again to the current place inside a bridge place is not
    // suppressed.
    assertEquals(2, shown.size());
  }

  @Test
  public void nullGoesNowhereAndOtherPlacesAreIgnored() {
    controller.goTo(new GwtBridgePlace(new Place() {}, "p"));
    controller.goTo(null);
    // null resets the current place to Place.NOWHERE even after a bridge place was shown.
    assertSame(Place.NOWHERE, controller.getWhere());
    // A plain place that is neither a bridge place nor a Tempo place leaves the current place
    // unchanged.
    controller.goTo(new Place() {});
    assertSame(Place.NOWHERE, controller.getWhere());
  }

  @Test
  public void reportAndProcessTaskAreHandedToTheHostWithoutNavigating() {
    controller.goTo(new ReportsDetailPlace("sales"));
    controller.goTo(new TaskDetailPlace("42"));
    assertSame(Place.NOWHERE, controller.getWhere());
    // Neither place reaches the host history, and neither becomes the current place.
    assertEquals(0, history.size());
  }

  @Test
  public void otherTempoPlaceIsToldToTheHostHistoryOnceAndShown() {
    SearchPlace search = SearchPlace.fromQuery("orders");
    controller.goTo(search);
    controller.goTo(search);
    // The second goTo to the same place adds no second history entry.
    assertEquals(1, history.size());
    // (the query segment is URL-encoded by the browser)
    assertTrue(history.get(0), history.get(0).startsWith("/suite/tempo/news/search/") && history.get(0).endsWith(" news"));
    assertSame(search, controller.getWhere());
    TaskDetailPlace socialTask = new TaskDetailPlace("st-7");
    controller.goTo(socialTask);
    // Unlike TaskDetailPlace("42") above, this task place becomes the current place.
    assertSame(socialTask, controller.getWhere());
  }
}
