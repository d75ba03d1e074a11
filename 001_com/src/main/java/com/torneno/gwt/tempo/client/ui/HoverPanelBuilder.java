package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.ui.components.HoveredComposite;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

/**
 * A fluent builder, creates an instance of {@link HoverPanel}.
 */
public class HoverPanelBuilder {

    private boolean useExplicitHeight;
    private HoveredComposite wrappedWidget;
    private boolean hideLowerArrow;
    private int arrowPosLeft;
    private int arrowPosTop;
    private String panelWidth;
    private String minPanelWidth;
    private String maxPanelWidth;
    private String panelHeight;
    private String minPanelHeight;
    private String maxPanelHeight;
    private HoverPanelComponent.HoverPanelPosition relativePosition;
    private HoverPanelComponent.ArrowPosition arrowPosition;
    private final HoverPanelComponent hoverPanel;

    /**
     * Defaults give a 200px square panel with no effective min or max: "0px" and the CSS value
     * "none".
     */
    private static final String DEFAULT_SIDE_LENGTH = "200px";
    private static final String DEFAULT_MIN = "0px";
    private static final String DEFAULT_MAX = "none";

    public HoverPanelBuilder() {
        this(HoverPanelComponent.getInstance());
    }

    /**
     * Takes the component directly so it can be replaced in tests. The public constructor uses
     * HoverPanelComponent.getInstance().
     */
    @VisibleForTesting
    HoverPanelBuilder(HoverPanelComponent hoverPanel) {
        this.panelWidth = DEFAULT_SIDE_LENGTH;
        this.minPanelWidth = DEFAULT_MIN;
        this.maxPanelWidth = DEFAULT_MAX;
        this.panelHeight = DEFAULT_SIDE_LENGTH;
        this.minPanelHeight = DEFAULT_MIN;
        this.maxPanelHeight = DEFAULT_MAX;

        // Without other calls the panel sits to the RIGHT with a centred arrow at offset 0,0, the
        // lower arrow shown, explicit height on and no wrapped widget.
        this.useExplicitHeight = true;
        this.wrappedWidget = null;
        this.hideLowerArrow = false;
        this.arrowPosLeft = 0;
        this.arrowPosTop = 0;
        this.relativePosition = HoverPanelComponent.HoverPanelPosition.RIGHT;
        this.arrowPosition = HoverPanelComponent.ArrowPosition.CENTER;
        this.hoverPanel = hoverPanel;
    }

    public HoverPanelBuilder useExplicitHeight(boolean useExplicitHeight) {
        this.useExplicitHeight = useExplicitHeight;
        return this;
    }

    public HoverPanelBuilder wrappedWidget(HoveredComposite wrappedWidget) {
        this.wrappedWidget = wrappedWidget;
        return this;
    }

    public HoverPanelBuilder hideLowerArrow(boolean hideLowerArrow) {
        this.hideLowerArrow = hideLowerArrow;
        return this;
    }

    public HoverPanelBuilder arrowPosLeft(int arrowPosLeft) {
        this.arrowPosLeft = arrowPosLeft;
        return this;
    }

    public HoverPanelBuilder arrowPosTop(int arrowPosTop) {
        this.arrowPosTop = arrowPosTop;
        return this;
    }

    /**
     * The explicit width of the panel
     *
     * @param widthStr The HTML width string separated with unit
     */
    public HoverPanelBuilder panelWidth(String widthStr) {
        this.panelWidth = widthStr;
        return this;
    }

    /**
     * The min width of the panel
     *
     * @param minWidthStr The HTML min-width string separated with unit
     */
    public HoverPanelBuilder panelMinWidth(String minWidthStr) {
        this.minPanelWidth = minWidthStr;
        return this;
    }

    /**
     * The max width of the panel
     *
     * @param maxWidthStr The HTML max-width string separated with unit
     */
    public HoverPanelBuilder panelMaxWidth(String maxWidthStr) {
        this.maxPanelWidth = maxWidthStr;
        return this;
    }

    /**
     * The explicit height of the panel
     *
     * @param heightStr The HTML height string separated with unit
     */
    public HoverPanelBuilder panelHeight(String heightStr) {
        this.panelHeight = heightStr;
        return this;
    }

    /**
     * The min height of the panel
     *
     * @param minHeightStr The HTML min-height string separated with unit
     */
    public HoverPanelBuilder panelMinHeight(String minHeightStr) {
        this.minPanelHeight = minHeightStr;
        return this;
    }

    /**
     * The max height of the panel
     *
     * @param maxHeightStr The HTML max-height string separated with unit
     */
    public HoverPanelBuilder panelMaxHeight(String maxHeightStr) {
        this.maxPanelHeight = maxHeightStr;
        return this;
    }

    /**
     * The explicit width of the panel (for settings with px only)
     *
     * @param width Integer value
     */
    public HoverPanelBuilder pixelWidth(int width) {
        // Appends the unit, so 150 becomes "150px". Negative values pass through as they are, for
        // example -5 becomes "-5px".
        return panelWidth(width + "px");
    }

    /**
     * The min width of the panel (for settings with px only)
     *
     * @param minWidth Integer value
     */
    public HoverPanelBuilder pixelMinWidth(int minWidth) {
        return panelMinWidth(minWidth + "px");
    }

    /**
     * The max width of the panel (for settings with px only)
     *
     * @param maxWidth Integer value
     */
    public HoverPanelBuilder pixelMaxWidth(int maxWidth) {
        return panelMaxWidth(maxWidth + "px");
    }

    /**
     * The explicit height of the panel (for settings with px only)
     *
     * @param height Integer value
     */
    public HoverPanelBuilder pixelHeight(int height) {
        return panelHeight(height + "px");
    }

    /**
     * The min height of the panel (for settings with px only)
     *
     * @param minHeight Integer value
     */
    public HoverPanelBuilder pixelMinHeight(int minHeight) {
        return panelMinHeight(minHeight + "px");
    }

    /**
     * The max height of the panel (for settings with px only)
     *
     * @param maxHeight Integer value
     */
    public HoverPanelBuilder pixelMaxHeight(int maxHeight) {
        return panelMaxHeight(maxHeight + "px");
    }

    public HoverPanelBuilder relativePosition(HoverPanelComponent.HoverPanelPosition relativePosition) {
        this.relativePosition = relativePosition;
        return this;
    }

    public HoverPanelBuilder arrowPosition(HoverPanelComponent.ArrowPosition arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    /**
     * Sets the current top/left position of the arrow.
     *
     * @param arrowPosLeft The left position of the arrow
     * @param arrowPosTop The top position of the arrow
     */
    public HoverPanelBuilder position(int arrowPosLeft, int arrowPosTop) {
        this.arrowPosLeft = arrowPosLeft;
        this.arrowPosTop = arrowPosTop;
        return this;
    }

    /**
     * Sets the current dimensions of the panel.
     *
     * @param widthStr The HTML width string separated with unit
     * @param heightStr The HTML height string separated with unit
     */
    public HoverPanelBuilder panelSize(String widthStr, String heightStr) {
        this.panelWidth = widthStr;
        this.panelHeight = heightStr;
        return this;
    }

    /**
     * Sets the current dimensions of the panel (for settings with px only)
     *
     * @param width Integer value
     * @param height Integer value
     */
    public HoverPanelBuilder pixelSize(int width, int height) {
        // Same as pixelWidth(width) then pixelHeight(height). For example, 300 and 120 give
        // "300px" and "120px".
        return pixelWidth(width).pixelHeight(height);
    }

    /**
     * Each call builds a new adapter holding a snapshot of the builder's current values, so later
     * builder calls never change a panel already built. All adapters share the one
     * HoverPanelComponent passed in.
     */
    public HoverPanel build() {
        return new HoverPanelAdapter(this, hoverPanel);
    }

    /**
     * Adapts the singleton HoverPanelComponent so that an instance can be returned to the user
     */
    private static class HoverPanelAdapter implements HoverPanel {
        private final boolean useExplicitHeight;
        private final HoveredComposite wrappedWidget;
        private final boolean hideLowerArrow;
        private final int arrowPosLeft;
        private final int arrowPosTop;
        private final String panelWidth;
        private String minPanelWidth;
        private String maxPanelWidth;
        private final String panelHeight;
        private String minPanelHeight;
        private String maxPanelHeight;
        private final HoverPanelComponent.HoverPanelPosition relativePosition;
        private final HoverPanelComponent.ArrowPosition arrowPosition;

        private final HoverPanelComponent hoverPanel;

        private HoverPanelAdapter(HoverPanelBuilder builder, HoverPanelComponent hoverPanel){
            this.useExplicitHeight = builder.useExplicitHeight;
            this.wrappedWidget = builder.wrappedWidget;
            this.hideLowerArrow = builder.hideLowerArrow;
            this.arrowPosLeft = builder.arrowPosLeft;
            this.arrowPosTop = builder.arrowPosTop;
            this.panelWidth = builder.panelWidth;
            this.minPanelWidth = builder.minPanelWidth;
            this.maxPanelWidth = builder.maxPanelWidth;
            this.panelHeight = builder.panelHeight;
            this.minPanelHeight = builder.minPanelHeight;
            this.maxPanelHeight = builder.maxPanelHeight;
            this.relativePosition = builder.relativePosition;
            this.arrowPosition = builder.arrowPosition;
            this.hoverPanel = hoverPanel;
        }

        @Override
        public void show() {
            getAndSetHoverPanel().show();
        }

        @Override
        public void showRelativeTo(UIObject target) {
            getAndSetHoverPanel().showRelativeTo(target);
        }

        @Override
        public void hide() {
            hoverPanel.hide();
        }

        @Override
        public void fade() {
            hoverPanel.fade();
        }

        /**
         * Pushes every stored setting onto the shared component before showing it. This is needed
         * because another adapter may have reconfigured the same component since this one last
         * showed. The two show methods go through here, while hide, fade and asWidget act on the
         * component as it stands.
         */
        private HoverPanelComponent getAndSetHoverPanel() {
            hoverPanel.setUseExplicitHeight(useExplicitHeight);
            hoverPanel.setWrappedWidget(wrappedWidget);
            hoverPanel.setHideLowerArrow(hideLowerArrow);
            hoverPanel.setPosition_X(arrowPosLeft);
            hoverPanel.setPosition_Y(arrowPosTop);
            hoverPanel.setWidth(panelWidth);
            hoverPanel.setMinWidth(minPanelWidth);
            hoverPanel.setMaxWidth(maxPanelWidth);
            hoverPanel.setHeight(panelHeight);
            hoverPanel.setMinHeight(minPanelHeight);
            hoverPanel.setMaxHeight(maxPanelHeight);
            hoverPanel.setPanelPosition(relativePosition);
            hoverPanel.setArrowPosition(arrowPosition);
            return hoverPanel;
        }

        /**
         * Returns the shared component itself, so every adapter from the same component yields the
         * same widget.
         */
        @Override
        public Widget asWidget() {
            return hoverPanel;
        }
    }
}
