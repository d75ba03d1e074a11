package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwtmockito.GwtMockitoTestRunner;

import java.util.Collection;

import org.junit.runners.model.InitializationError;

/** GwtMockito with real composites (the fields read back the widget they wrap), a stubbed FormPanel and ListBox. */
public class SailRendererTestRunner extends GwtMockitoTestRunner {
  public SailRendererTestRunner(Class<?> unitTestClass) throws InitializationError {
    super(unitTestClass);
  }

  @Override
  protected Collection<Class<?>> getClassesToStub() {
    Collection<Class<?>> classes = super.getClassesToStub();
    // Composite is removed from the stubbed classes so composite fields run for real and read back
    // the widget they wrap. Otherwise they would read a stub.
    classes.remove(Composite.class);
    classes.add(FormPanel.class);
    classes.add(ListBox.class);
    return classes;
  }
}
