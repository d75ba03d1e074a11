/*
 * Builds a pull-down menu from a UiBinder template, with a toggle anchor and a list panel of item
 * links. Clicking the toggle calls updateVisibility(true). That adds the open style to the top
 * panel, refocuses the toggle and then calls the inherited updateEventHandler. Clicking an item
 * link calls updateVisibility(false) and then runs the item's command only if the dirty-form check
 * passes. Items, new-window items and dividers all reach the list panel through addListItem, so
 * they appear in the order they were added.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.ListItem;
import com.talsatra.gwt.components.ui.UnorderedListPanel;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

/*
 * Implementation of a simple Pull Down component.
 */
public class PullDown extends AbstractPullDown {
    /**
     * Fixed class names, added in the constructor to the toggle and the menu list and in addItem0
     * to each item link, next to the generated PullDownStyle names.
     */
    public static final String TOGGLE_CLASS_NAME = "pull-down-toggle";
    public static final String MENU_CLASS_NAME = "pull-down-menu";
    public static final String MENU_ITEM_CLASS_NAME = "pull-down-menu-item";

    private HandlerRegistration nativePreviewHandlerRegistration;

    interface PullDownUiBinder extends UiBinder<Widget, PullDown> {}
    interface PullDownStyle extends CssResource {
        String pullDownOpen();
        String rightAligned();
        String divider();
        String openNewWindow();
    }

    @UiField PullDownStyle menuStyle;
    @UiField HTMLPanel topPanel;
    @UiField AUIAnchor pullDownToggle;
    @UiField UnorderedListPanel pullDownContent;

    private static PullDownUiBinder uiBinder = GWT.create(PullDownUiBinder.class);

    public PullDown() {
        // The @UiField fields stay null until createAndBindUi fills them, so this must run before
        // any of the styling or handler code below.
        initWidget(uiBinder.createAndBindUi(this));

        pullDownContent.addStyleName(MENU_CLASS_NAME);
        pullDownToggle.addStyleName(TOGGLE_CLASS_NAME);

        // The toggle handler only ever opens the menu; in the code here the menu closes when an
        // item link is clicked.
        pullDownToggle.addClickHandler(new ClickHandler() {
            public void onClick(ClickEvent event) {
                updateVisibility(true);
            }
        });
    }

    @Override
    protected void updateVisibility(boolean visible) {
        // The state and the open style are both updated before updateEventHandler runs, which is
        // the last step.
        this.visible = visible;
        if (this.visible) {
            topPanel.addStyleName(menuStyle.pullDownOpen());
        } else {
            topPanel.removeStyleName(menuStyle.pullDownOpen());
        }
        // Focus returns to the toggle on both opening and closing.
        pullDownToggle.setFocus(true);
        updateEventHandler();
    }

    public void addContainerStyle(String containerStyleName) {
        topPanel.addStyleName(containerStyleName);
    }

    public void setText(String dropDownText) {
        pullDownToggle.setText(dropDownText);
    }

    /**
     * Places the element as the toggle's first child, ahead of any existing content.
     */
    public void insertFirst(Element widgetElement) {
        pullDownToggle.getElement().insertFirst(widgetElement);
    }

    public void setTitle(String title) {
        pullDownToggle.setTitle(title);
    }

    /**
     * New-window items get no URL, so their href is "#", and they differ from plain items only by
     * the openNewWindow style.
     */
    public void addNewWindowItem(String itemTitle, Command command) {
        final ListItem item = addItem0(itemTitle, null, command);
        item.addStyleName(menuStyle.openNewWindow());
    }

    public void addItem(String itemTitle, SafeUri linkUrl, Command command) {
        addItem0(itemTitle, linkUrl, command);
    }

    private ListItem addItem0(String itemTitle, SafeUri linkUrl, final Command command) {
        final Anchor link = new Anchor();
        // A null URL gives "#", so the anchor still has an href; the click handler prevents the
        // default navigation either way.
        link.setHref(linkUrl != null ? linkUrl.asString() : "#");
        link.addClickHandler(new ClickHandler() {
            public void onClick(ClickEvent event) {
                // The menu closes before the dirty-form check, so it ends up closed whether or not
                // the command runs; if the check returns false the toggle is blurred and the
                // command is skipped.
                updateVisibility(false);
                event.preventDefault();
                if (!DirtyFormHandler.getHandler().dirtyFormCheck()) {
                    pullDownToggle.setFocus(false);
                    return;
                }
                if (command != null) {
                    command.execute();
                }
            }
        });
        link.addStyleName(MENU_ITEM_CLASS_NAME);

        InlineLabel text = new InlineLabel(itemTitle);
        // The title is added as an inline span inside the anchor rather than through the anchor's
        // own text.
        DOM.appendChild(link.getElement(), text.getElement());

        ListItem item = new ListItem(link);
        // The list item's tooltip is the same text as the item label.
        item.setTitle(itemTitle);
        addListItem(item);
        return item;
    }

    public void addItem(String itemTitle, Command command) {
        addItem(itemTitle, null, command);
    }

    public void addDivider() {
        // A divider is an empty list item that is marked only by the divider style.
        ListItem listItem = createListItem(null);
        listItem.addStyleName(menuStyle.divider());
        addListItem(listItem);
    }

    /**
     * Right-aligns the pull down menu content.
     */
    public void setRightAligned() {
        pullDownContent.addStyleName(menuStyle.rightAligned());
    }

    private void addListItem(ListItem listItem) {
        pullDownContent.add(listItem);
    }

    /**
     * Whether the pull down content's underlying DOM element has any child node.
     */
    public boolean hasChildNodes() {
        // Dividers count as child nodes, so true does not by itself mean the menu has clickable
        // items.
        return pullDownContent.getElement().hasChildNodes();
    }

    @Override
    protected void close() {
        // This component does not support close; callers close it through updateVisibility(false).
        throw new UnsupportedOperationException();
    }
}
