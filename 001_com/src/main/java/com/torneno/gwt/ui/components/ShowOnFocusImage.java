package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.AccessibleImage;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.HasEnabled;

/**
 * An image that is hidden (opacity 0.0) once its resource is set. Once the
 * image receives focus (e.g. via tab keypress), its opacity is set to 1.0.
 * Once the image loses focus, opacity is set back to 0.0.
 * Note!: we are using opacity to hide the image, not display.
 *
 */
public class ShowOnFocusImage extends AccessibleImage implements HasVisibility, HasEnabled {
    private boolean visible = true;
    private boolean enabled;

    /**
     * Focus shows the image and blur hides it again, so it becomes visible only while it has
     * keyboard focus.
     */
    public ShowOnFocusImage() {
        super();

        addFocusHandler(new FocusHandler() {
            public void onFocus(FocusEvent event) {
                setVisible(true);
            }
        });

        addBlurHandler(new BlurHandler() {
            public void onBlur(BlurEvent event) {
                setVisible(false);
            }
        });
    }

    @Override
    public void setResource(ImageResource img) {
        super.setResource(img);
        // Sets the pointer cursor on the image even though it stays hidden until focused.
        image.getElement().getStyle().setCursor(Style.Cursor.POINTER);
        // A newly set resource starts out hidden; it shows again only on focus.
        setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        JavaScriptObjectSupport.setOpacity(image.getElement().getStyle(), visible ? 1.0 : 0.0);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling hides the whole panel through display, unlike setVisible, which only changes
        // opacity.
        panel.setVisible(enabled);
    }

}
