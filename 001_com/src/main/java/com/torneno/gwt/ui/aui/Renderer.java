/*
 * Builds a widget of type W from a model of type M.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.user.client.ui.IsWidget;

public interface Renderer<M, W extends IsWidget> {

  W render(M model);
}
