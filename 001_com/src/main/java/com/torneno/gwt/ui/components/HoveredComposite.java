package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.Composite;

/**
 * Base Composite for widgets implementing Hoverable.
 */
public abstract class HoveredComposite extends Composite implements Hoverable {

}
