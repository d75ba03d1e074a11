package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;

/**
 *
 * Interface for actions that can be added to Secondary Action Bars
 */
public interface HasSecondaryActions {
    /**
     * Key under which a secondary action's style is passed.
     */
    static final String STYLE = "style";

    /**
     * Lets callers check a style before passing it to addSecondaryAction.
     */
    boolean isValidSecondaryActionStyle(String style);

    void addSecondaryAction(Component action, String style);

    void addSecondaryAction(Component action, String style, String tooltip);

    void clearSecondaryActions();

}
