/*
 * Runs the animator from animator(true) with 0 and checks that the collapsing class is both added
 * to and removed from the section panel.
 */
package com.torneno.gwt.ui.aui.components;

import static org.mockito.Mockito.verify;

import com.google.gwtmockito.GwtMockitoTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GwtMockitoTestRunner.class)
public class SectionTest {

  @Test
  public void anExpansionThatRunsToItsEndDropsTheCollapsingClass() {
    Section section = new Section();

    section.animator(true).run(0);

    // verify checks only that each call happened, not the order of the two calls.
    verify(section.panel).addStyleName(Section.COLLAPSING_CLASSNAME);
    verify(section.panel).removeStyleName(Section.COLLAPSING_CLASSNAME);
  }
}
