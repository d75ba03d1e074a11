/*
 * Checks that a disabled AUIAnchor swallows a browser click: no click handler runs and the event's
 * default action is prevented. WidgetTestRunner keeps the real widget code, so the handler is
 * truly registered and would fire if the click got through.
 */
package com.talsatra.gwt.components.ui;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.torneno.gwt.ui.WidgetTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(WidgetTestRunner.class)
public class AUIAnchorTest {

  @Test
  public void aClickOnADisabledAnchorReachesNoClickHandler() {
    // The mocked DOM keeps no "disabled" property, so the anchor answers for it.
    AUIAnchor anchor = spy(new AUIAnchor("Details"));
    // The spy runs the real onBrowserEvent while isEnabled answers false.
    doReturn(false).when(anchor).isEnabled();
    ClickHandler handler = mock(ClickHandler.class);
    anchor.addClickHandler(handler);
    Event click = mock(Event.class);
    when(click.getTypeInt()).thenReturn(Event.ONCLICK);
    // getType also answers "click", so a click that got past the check could reach the handler and
    // fail the test.
    when(click.getType()).thenReturn("click");

    anchor.onBrowserEvent(click);

    verify(handler, never()).onClick(any(ClickEvent.class));
    // preventDefault must still be called, so the browser does not follow the "#" href.
    verify(click).preventDefault();
  }
}
