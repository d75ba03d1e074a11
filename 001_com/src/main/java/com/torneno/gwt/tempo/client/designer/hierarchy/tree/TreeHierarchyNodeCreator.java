/*
 * Builds the widget for one hierarchy tree node from its configuration and wires the node's
 * interactions. build0 creates a fresh TreeHierarchyNodeWidget and fills in its name, description,
 * details, image, badge, link and value, then handleDisabledBehavior makes the node clickable only
 * when it carries a non-blank value. Hover cards for user record links store their handler
 * registrations in a shared list, and destroy0 removes them all together. getComponent returns
 * null until build0 has run.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.gwt.tempo.client.designer.link.RecordLinkCreator;
import com.torneno.gwt.tempo.client.ui.HoverPanelComponent;
import com.torneno.gwt.tempo.client.ui.UserProfileCalloutComponent;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SafeImage;
import com.torneno.type.refs.DocumentRef;
import com.torneno.type.refs.RecordReferenceRef;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

/**
 * Renders a single hierarchy tree node.
 */
public class TreeHierarchyNodeCreator extends ComponentCreator<HierarchyFieldNodeArchetype, HierarchyFieldNode>
{
    /**
     * Created anew by each build0 call.
     */
    private TreeHierarchyNodeWidget nodeWidget;
    /**
     * Registrations added by the hover cards in build0; destroy0 removes and empties them.
     */
    private ArrayList<HandlerRegistration> handlerRegistrations;

    public TreeHierarchyNodeCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
                                    ComponentModel<HierarchyFieldNodeArchetype, HierarchyFieldNode> model)
    {
        super(componentStore, eventBus, model);
        handlerRegistrations = new ArrayList<>();
    }

    /*
     * The callout component is accepted but not used.
     */
    public TreeHierarchyNodeCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
                                    ComponentModel<HierarchyFieldNodeArchetype, HierarchyFieldNode> model, final UserProfileCalloutComponent calloutComponent)
    {
        this(componentStore, eventBus, model);
    }

    /**
     * Set up the HierarchyFieldNodeArchetype based on the initial configuration
     */
    @Override
    public void build0()
    {
        nodeWidget = new TreeHierarchyNodeWidget();
        String id = model.getConfiguration().getId().toString();
        nodeWidget.setId(id);
        Object link = model.getConfiguration().getLink();
        // Only a LinkKind counts as a link, so a null or other object leaves the plain name
        // showing.
        boolean hasLink = link instanceof LinkKind;
        boolean isUserRecordLink = isUserLink(link);
        // The name gets no title tooltip when it is a user record link.
        nodeWidget.setName(model.getConfiguration().getName(), !isUserRecordLink, hasLink);
        nodeWidget.setDescription(model.getConfiguration().getDescription());
        nodeWidget.setDetails(model.getConfiguration().getDetails());
        Object image = model.getConfiguration().getImage();

        // A SafeImage uses its source string as the URL. A DocumentImage with no document, or any
        // other value including null, hides the image.
        if (image instanceof SafeImage) {
            SafeImage thisImage = (SafeImage) image;
            nodeWidget.setImageUrl(thisImage.getSource().getValue());
            nodeWidget.setAltText(thisImage.getAltText());
            // Captions are skipped for user record links, so the image never gets a caption title
            // when it is attached.
            if(!isUserRecordLink) {
                nodeWidget.setCaption(thisImage.getCaption());
            }
        } else if (image instanceof DocumentImage) {
            DocumentRef documentRef = ((DocumentImage) image).getDocument();
            if (documentRef == null) {
                nodeWidget.hideImage();
            } else {
                nodeWidget.setImageUrl(ImageSourceProcessor.NONE.custom((DocumentImage) image));
                nodeWidget.setAltText(((DocumentImage) image).getAltText());
                if(!isUserRecordLink) {
                    nodeWidget.setCaption(((DocumentImage) image).getCaption());
                }
            }
        } else {
            nodeWidget.hideImage();
        }

        String badge = model.getConfiguration().getBadge();
        nodeWidget.setBadge(badge);
        // The style is added only for a non-empty badge; setBadge hides the badge itself when the
        // text is blank.
        if (!Strings.isNullOrEmpty(badge)) {
            nodeWidget.addStyleName(SailResources.SAIL_USER_CSS.hierarchyTree().has_children());
        }
        if (hasLink) {
            // This must run before the hover cards below. Once the built link replaces the
            // placeholder, getLink returns the new widget, so the hover card attaches to the link
            // that is actually shown.
            nodeWidget.addLinkClickHandler(setLinkWidget((LinkKind)link));
        }
        if (isUserRecordLink) {
            RecordLinkCreator.addHoverCard(nodeWidget.getImage(), (RecordLink)link, eventBus, handlerRegistrations);
            RecordLinkCreator.addHoverCard(nodeWidget.getLink(), (RecordLink)link, eventBus, handlerRegistrations);
        }

        // The value is read once here and captured by the click handler, so later configuration
        // changes do not reach it.
        final TypedValue nodeValue = model.getConfiguration().getTypedValue();
        nodeWidget.setValue(nodeValue);
        handleDisabledBehavior(nodeWidget, nodeValue);
    }

    /**
     * True only for a RecordLink whose foreign attribute under USER_CARD_ATTRIBUTE_KEY equals the
     * user card value and whose record reference has a non-empty instance id. A matching attribute
     * with a null reference or an empty id gives false.
     */
    private boolean isUserLink(Object link) {
        if(link instanceof RecordLink) {
            RecordLink userLink = (RecordLink)link;
            if (HoverPanelComponent.Card.USER.getAttributeValue().equals(userLink.getForeignAttributes().get(RecordLinkCreator.USER_CARD_ATTRIBUTE_KEY))) {
                RecordReferenceRef userRecordRef = userLink.getRecordRef();
                String userInstanceIdStr = userRecordRef != null ? userRecordRef.getRecordInstanceIdStr() : null;
                return userRecordRef != null && !Strings.isNullOrEmpty(userInstanceIdStr);
            }
        }
        return false;
    }

    @VisibleForTesting
    public void handleDisabledBehavior(TreeHierarchyNodeWidget nodeWidget, final TypedValue nodeValue) {
        // Examples: a null TypedValue or null inner value disables the node. The string "  " trims
        // to empty and also disables it. A non-string value such as a number always enables it.
        if(nodeValue != null && nodeValue.getValue() != null && !isBlankString(nodeValue.getValue())) {
            nodeWidget.setDisabled(false);
            nodeWidget.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    // Only a plain left click selects the node, and not while text is selected, so
                    // dragging to select label text does not change the selection.
                    if (Events.isLeftButtonWithoutModifiers(event) && !isTextSelected()) {
                        // The node's value is wrapped as a VARIANT TypedValue before it is passed
                        // to the value setter.
                        model.getValueSetter().set(new TypedValue(TalsatraTypeLong.VARIANT, nodeValue), true);
                    }
                }
            });
        } else {
            nodeWidget.setDisabled(true);
        }
    }

    @Override
    public void destroy0() {
        // Events.batch combines all the stored registrations into one, so a single removeHandler
        // call releases them all.
        HandlerRegistration batchRegistrations = Events.batch(
                handlerRegistrations.toArray(new HandlerRegistration[handlerRegistrations.size()])
        );
        batchRegistrations.removeHandler();
        // Clearing the list stops a second destroy0 from removing the same handlers again.
        handlerRegistrations.clear();
    }

    // Whether the user currently has text selected in the page
    native protected static boolean isTextSelected() /*-{
        if ($wnd.getSelection) {
            return $wnd.getSelection() != '';
        } else if ($doc.getSelection) {
            return $doc.getSelection() != '';
        } else {
            var selection = $doc.selection && $doc.selection.createRange();
            if (selection && selection.text) {
                return true;
            }
        }
        return false;
    }-*/;

    /**
     * Only a String can be blank; values of any other type are never treated as blank.
     */
    private boolean isBlankString(Object nodeValue) {
        return (nodeValue instanceof String && (Strings.isNullOrEmpty(((String) nodeValue).trim())));
    }

    final Widget setLinkWidget(Object link) {
        if (null != link) {
            // The link configuration is built as a component through the store, with
            // HierarchyField as the parent type. A null link returns null instead.
            return (Widget) store.buildComponent((Component)link, HierarchyField.class);
        }
        return null;
    }

    @Override
    public HierarchyFieldNodeArchetype getComponent() {
        return nodeWidget;
    }
}
