package com.torneno.gwt.ui;

import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwtmockito.GwtMockitoTestRunner;

import java.util.Arrays;
import java.util.Collection;

import org.junit.runners.model.InitializationError;

/**
 * GwtMockito with real widgets and panels: a widget keeps its element, its parent and its handlers,
 * and a panel its children. Elements and events stay mocks.
 */
public class WidgetTestRunner extends GwtMockitoTestRunner {
  public WidgetTestRunner(Class<?> unitTestClass) throws InitializationError {
    super(unitTestClass);
  }

  @Override
  protected Collection<Class<?>> getClassesToStub() {
    Collection<Class<?>> classes = super.getClassesToStub();
    classes.removeAll(Arrays.<Class<?>>asList(UIObject.class, Widget.class, Composite.class, Panel.class,
        SimplePanel.class, ComplexPanel.class, FlowPanel.class, HTMLPanel.class));
    return classes;
  }
}
