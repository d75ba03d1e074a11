package com.torneno.gwt.modules.client;

import com.torneno.gwt.modules.text.ApplicationModuleLoaderText;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads an {@link ApplicationModule} by name and attaches its top level widget to the root panel of the given
 * element id. A widget previously loaded into the same element is detached first.
 */
public class ApplicationModuleLoader {
  private static final Logger LOG = Logger.getLogger(ApplicationModuleLoader.class.getName());

  private static final ApplicationModuleAsyncLoader loader = GWT.create(ApplicationModuleAsyncLoader.class);

  private static final ApplicationModuleLoaderText textBundle = GWT.create(ApplicationModuleLoaderText.class);

  private final HashMap<String, RootPanel> widgets = new HashMap<>();

  public <J extends JavaScriptObject> void load(final String moduleName, final String elemId, final J config) {
    // Any panel left from an earlier load into this element is detached before the new module
    // loads; on the first load remove returns null, which is ignored.
    detachRootPanelQuietly(widgets.remove(elemId));

    loader.load(moduleName, new ApplicationModuleAsyncLoaderCallback<J>() {
      @Override
      public void onSuccess(ApplicationModule<J> appModule) {
        Widget w = appModule.create(config);
        // Modules that return null register nothing, so a later load into this element has nothing
        // to detach.
        if (w != null) {
          RootPanel root = RootPanel.get(elemId);
          widgets.put(elemId, root);
          root.add(w);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        LOG.log(Level.SEVERE, "Unable to load application module: " + moduleName, t);
        // Loading failures are logged with the module name, and the user sees only the generic
        // translated message.
        Window.alert(textBundle.errorMessageTitle() + ": " + textBundle.errorMessage());
      }
    });
  }

  /**
   * Detach the root panel attached to widget using {@link RootPanel#detachNow(Widget)}. Errors are logged.
   * @param w
   */
  public static void detachRootPanelQuietly(Widget w) {
    Widget rootPanel = findRootPanelParent(w);
    if (rootPanel != null) {
      try {
        RootPanel.detachNow(rootPanel);
      } catch (Exception e) {
        LOG.log(Level.SEVERE, "Error with detachNow for widget: " + rootPanel, e);
      }
    }
  }

  /**
   * Traverse the Dom hierarchy to see if any widget attached is a root panel. If a root panel is found, return it.
   * This is a recursive method
   *
   * @param w The widget whose parent has to be checked if it's been attached to a root panel
   * @return the Widget found in the dom.
   */
  private static Widget findRootPanelParent(Widget w) {
    // The walk goes up through the parents and stops at the first widget in RootPanel's detach
    // list, or at the top.
    if (w == null) {
      return null;
    } else {
      if (RootPanel.isInDetachList(w)) {
        return w;
      } else {
        return findRootPanelParent(w.getParent());
      }
    }
  }
}
