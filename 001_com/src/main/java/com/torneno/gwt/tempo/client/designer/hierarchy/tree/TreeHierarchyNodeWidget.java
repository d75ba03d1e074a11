package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.talsatra.css.sail.HierarchyTreeStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.color.HSL;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.google.gwt.aria.client.Roles;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class TreeHierarchyNodeWidget extends Composite implements HierarchyFieldNodeArchetype {
    public static final String DEBUG_ID = "hierarchyNode";
    public static final String DESCRIPTION_DEBUG_ID = "description";
    public static final String BADGE_DEBUG_ID = "badge";
    private static final String NON_BREAKING_SPACE = "&nbsp;";

    private static HierarchyFieldNodeWidgetUiBinder uiBinder = GWT.create(HierarchyFieldNodeWidgetUiBinder.class);

    @UiField(provided = true) final HierarchyTreeStyle treeStyle = SailResources.SAIL_USER_CSS.hierarchyTree();

    @UiField FocusPanel nodeContainer;
    @UiField FlowPanel node;
    @UiField HTMLPanel infoPanel;
    @UiField Image image;
    @UiField Widget nameAsLink;                // Replaces "name" when the name is a link
    @UiField Element name;
    @UiField Element description;
    @UiField Element details;
    @UiField DivElement badge;

    private TypedValue value;
    private String id;
    private String badgeText;
    private String captionText;

    interface HierarchyFieldNodeWidgetUiBinder extends UiBinder<Widget, TreeHierarchyNodeWidget> {}

    /**
     * The whole node is made unselectable first; setBadge may then make the info panel selectable
     * again.
     */
    public TreeHierarchyNodeWidget() {
        initWidget(uiBinder.createAndBindUi(this));

        HighlightHelper.makeUnselectable(getElement());

        // Highlight the node container while it has focus
        nodeContainer.addFocusHandler(new FocusHandler() {
            @Override
            public void onFocus(FocusEvent event) {
                nodeContainer.addStyleName(treeStyle.hierarchy_node_focus());
            }
        });

        nodeContainer.addBlurHandler(new BlurHandler() {
            @Override
            public void onBlur(BlurEvent event) {
                nodeContainer.removeStyleName(treeStyle.hierarchy_node_focus());
            }
        });

        ensureDebugId(DEBUG_ID);
        ensureDebugId(description, DESCRIPTION_DEBUG_ID);
        ensureDebugId(badge, BADGE_DEBUG_ID);
    }

    @Override
    public FocusPanel getContainer() {
        return nodeContainer;
    }

    public void setImageUrl(String imageUrl) {
        // A blank URL hides the image rather than setting an empty source.
        if (StringUtils.isBlank(imageUrl)) {
            hideImage();
        } else {
            image.setUrl(CorsRequestBuilder.ensureHost(imageUrl));
        }
    }

    /**
     * insertTitle false leaves the name with an empty title; a blank name shows a non-breaking
     * space so the element keeps its height.
     */
    public void setName(String value, boolean insertTitle, boolean isLinkWidget) {
        nameAsLink.setVisible(isLinkWidget);
        if (isLinkWidget) {
            // Only modify the display attribute if the widget is a Link
            this.name.getStyle().setDisplay(Style.Display.NONE);
        }
        if (StringUtils.isBlank(value)) {
            // Fill the empty element with a non-breaking space
            nameAsLink.getElement().setInnerHTML(NON_BREAKING_SPACE);

            nameAsLink.setTitle("");
            name.setInnerHTML(NON_BREAKING_SPACE);
            name.setTitle("");
        }
        else {
            // Figure out what title to use (only when insertTitle is true)
            String title = insertTitle ? value : "";

            // Use innerText and title to escape any HTML
            nameAsLink.getElement().setInnerText(value);
            nameAsLink.setTitle(title);

            name.setInnerText(value);
            name.setTitle(title);
        }
    }

    public void setDescription(String value) {
        if (StringUtils.isBlank(value)) {
            // Fill the empty element with a non-breaking space
            description.setInnerHTML(NON_BREAKING_SPACE);

            description.setTitle("");
        } else {
            // Use innerText and title to escape any HTML
            description.setInnerText(value);
            description.setTitle(value);
        }
    }

    public void setDetails(String value) {
        if (StringUtils.isBlank(value)) {
            // Fill the empty element with a non-breaking space
            details.setInnerHTML(NON_BREAKING_SPACE);

            details.setTitle("");
        } else {
            // Use innerText and title to escape any HTML
            details.setInnerText(value);
            details.setTitle(value);
        }
    }

    public void setBadge(String text) {
        if (StringUtils.isBlank(text)) {
            // setInnerText escapes the entity, so the literal text "&nbsp;" is set, but the badge
            // is hidden right after so it is never seen.
            badge.setInnerText(NON_BREAKING_SPACE);

            badge.setTitle("");
            badge.getStyle().setVisibility(Style.Visibility.HIDDEN);

            // Make the panel selectable if there is no badge text
            HighlightHelper.makeSelectable(infoPanel.getElement());
            // The panel can be selected but its children cannot, so only the panel text outside
            // the child elements can be highlighted.
            HighlightHelper.makeChildrenUnselectable(infoPanel.getElement());
        } else {
            // For "12 items" the badge shows "12" and the full text goes to the tooltip when the
            // widget is attached.
            int spaceIndex = text.indexOf(' ');
            badge.getStyle().setVisibility(Style.Visibility.VISIBLE);

            // Only display the text up to the first space in the badge
            badge.setInnerText(spaceIndex < 0 ? text : text.substring(0, spaceIndex));

            // The full text is shown in the tooltip
            badgeText = text;

            setBadgeTextColor();

            // Make the panel unselectable when there is a badge
            HighlightHelper.makeUnselectable(infoPanel.getElement());
        }
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {

        // Each call adds another key-up handler that is never removed, so calling this twice fires
        // two clicks per Enter press.
        nodeContainer.addKeyUpHandler(new KeyUpHandler() {
                                          @Override
                                          public void onKeyUp(KeyUpEvent event) {
                                              int keyCode = event.getNativeKeyCode();
                                              // Enter (carriage return or line feed) acts as a click
                                              if (keyCode == 13 || keyCode == 10) {
                                                  // A synthetic bubbling mouse click makes Enter run
                                                  // the same click handlers as the mouse.
                                                  fireClickEvent(nodeContainer.getElement());
                                              }
                                          }
                                      }
        );

        return nodeContainer.addClickHandler(handler);
    }

    public void addLinkClickHandler(IsWidget linkWidget)
    {
        // The new link takes over the placeholder's style, text, title and aria label, then
        // replaces it in the panel; later getLink and setAriaLabel calls act on the new widget.
        final Widget link = linkWidget.asWidget();
        Element replacedLinkElement = nameAsLink.getElement();
        link.getElement().addClassName(nameAsLink.getStyleName());
        link.getElement().setInnerText(replacedLinkElement.getInnerText());
        link.getElement().setTitle(nameAsLink.getTitle());
        Roles.getLinkRole().setAriaLabelProperty(replacedLinkElement, replacedLinkElement.getAttribute("aria-label"));
        infoPanel.addAndReplaceElement(linkWidget, nameAsLink.getElement());
        nameAsLink = link;
    }

    private native void fireClickEvent(Element element) /*-{
        var e = element.ownerDocument.createEvent('MouseEvents');
        e.initMouseEvent('click', true, true, window, 1, 0, 0, 0, 0, false, false, false, false, 0, null);
        element.dispatchEvent(e);
    }-*/;

    public void setAltText(String altText) {
        if (altText == null) {
            altText = "";
        }
        image.setAltText(altText);
    }

    public void setDisabled(boolean disabled) {
        if(disabled){
            // A tab index of -1 removes a disabled node from keyboard tab order; 0 puts an enabled
            // node back in document order.
            nodeContainer.getElement().setTabIndex(-1);
            removeStyleName(treeStyle.hierarchy_node_enabled());
        } else {
            nodeContainer.getElement().setTabIndex(0);
            addStyleName(treeStyle.hierarchy_node_enabled());
        }
    }

    public void setCaption(String caption) {
        if (caption == null) {
            captionText = "";
        } else{
            captionText = caption;
        }
    }

    public void hideImage() {
        image.getElement().getStyle().setDisplay(Style.Display.NONE);
    }

    public void setValue(TypedValue typedValue) {
        this.value = typedValue;
    }

    public TypedValue getValue() {
        return value;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<TypedValue> handler) {
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Badge tooltip and image title are set only on attach, so setBadge and setCaption must be
        // called before the widget is attached to take effect.
        if (badgeText != null && !badgeText.isEmpty()) {
            ToolTip.tagForToolTip(badge, badgeText, ToolTipArchetype.Position.BOTTOM);
        }
        if (captionText != null && !captionText.isEmpty()) {
            image.setTitle(captionText);
        }
    }

    public void setAriaLabel(String label) {
        Roles.getLinkRole().setAriaLabelProperty(nameAsLink.getElement(), label);
    }

    /**
     * When given a tree with a badge, the badge's text color must be either white or black, depending on the badge's
     * background color. If the background color is light, the text color must be black to be visible, and vice versa.
     */
    private void setBadgeTextColor() {
        // The background color to use for determining the appropriate text color
        String badgeBackgroundColor = "285fab";

        // The colour is fixed, so the result is the same on every call; black text is used only
        // when lightness is above 50.
        HSL badgeBackgroundHSL = HSL.hsl(badgeBackgroundColor);

        if (badgeBackgroundHSL.lightness() > 50) {
            badge.addClassName(treeStyle.badge_black());
        }
    }

    /**
     * Returns the {@link Image} associated with this {@link TreeHierarchyNodeWidget}.
     *
     * @return The {@code Image} of this widget
     */
    public Image getImage() {
        return image;
    }

    /**
     * Returns the {@link Widget} that shows this node's name as a link.
     *
     * @return The link {@code Widget} of this hierarchy tree node
     */
    public Widget getLink() {
        return nameAsLink;
    }

}
