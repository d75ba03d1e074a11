package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.user.client.ui.HasEnabled;

/**
 * A view that can be displayed within a SocialBoxView. Each plugin provides
 * a control on the bottom toolbar to manage whether it is visible, and what
 * happens when it is toggled. Different plugins may have different rules for
 * whether they are enabled.
 * 
 */
public interface SocialBoxPlugin<ReqBuilder extends SocialPostRequestBuilder<?, ReqBuilder>> extends HasEnabled {
  /**
   * Collapses the plugin.
   *
   * @param collapse Whether to collapse or expand the plugin.
   */
  void collapse(boolean collapse);

  /**
   * Returns the plugin type.
   *
   * @return The plugin type.
   */
  SocialBoxPluginType getType();

  /**
   * Returns the view for the plugin.
   *
   * @return The plugin view.
   */
  IsView getView();

  /**
   * Adds the relevant plugin data to the request.
   *
   * @param request The request to use.
   * @return True if the request succeeded, false if it did not, and should not be executed.
   */
  boolean collectRequestData(ReqBuilder request);

  /**
   * Returns whether there is a value for the social box.
   *
   * @return Plugin has value
   */
  boolean hasValue();
}
