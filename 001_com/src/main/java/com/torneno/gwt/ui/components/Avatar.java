/*
 * Wraps a user photo in a focusable panel that shows either a plain image or, after
 * switchToRoundedAvatar, a span carrying the photo as a circular background. Size, cursor and
 * source calls check isRoundedAvatar to choose which element and which family of container classes
 * to touch. currentSize is remembered so that switching shape reapplies the chosen size.
 * Mouse-over, mouse-out and click events on the inner panel are re-fired from the widget itself,
 * so handlers added through its add methods receive them. The two link fields are only stored and
 * returned.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.AvatarStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.modules.client.ui.HasUserLinks;
import com.torneno.gwt.ui.GWTSystem;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

public class Avatar extends Composite implements 
HasUserLinks,
HasMouseOverHandlers,
HasMouseOutHandlers,
HasClickHandlers{

    private static AvatarUiBinder uiBinder = GWT.create(AvatarUiBinder.class);

    private SafeUri userInfoLink;
    
    interface AvatarUiBinder extends UiBinder<Widget, Avatar> {
    }
    
    @UiField(provided = true)
    final AvatarStyle style = SailResources.SAIL_USER_CSS.avatarStyle();

    @UiField
    FocusPanel panel;

    @UiField
    ImageElement avatar;

    /**
     * Created on the first switch to round mode and placed where the image element sat; null while
     * the avatar is square.
     */
    private SpanElement avatarRound;

    @UiField
    HTMLPanel container;

    private SafeUri userRecordApiLink;
    
    /**
     * Starts false and is set true only by switchToRoundedAvatar; nothing in this class sets it
     * back.
     */
    private boolean isRoundedAvatar = false;

    public enum Size {
        SMALL,
        NORMAL,
        BIG
    }

    /**
     * Kept so switchToRoundedAvatar can reapply the same size using the round class family;
     * defaults to NORMAL.
     */
    private Size currentSize = Size.NORMAL;

    public Avatar() {
        initWidget(uiBinder.createAndBindUi(this));

        // Placeholder shown until a caller sets a real source; prefixed with the root context so
        // it resolves under the deployed path.
        String avatarImage = GWTSystem.get().getRootContext() + "/personalization/img/nophoto.jpg";
        
        // A tab index of -1 keeps the focus panel out of keyboard tab order while it still
        // receives clicks; the zero outline hides the focus ring.
        panel.setTabIndex(-1);
        panel.getElement().getStyle().setProperty("outline", 0, Style.Unit.PX);

        if (isRoundedAvatar) {
            this.switchToRoundedAvatar();
        }
        this.setSrc(avatarImage);
    }

    public void switchToRoundedAvatar() {
        // Returns early on repeat calls, so the class swaps below run at most once per instance.
        boolean oldIsRoundedAvatar = this.isRoundedAvatar;
        this.isRoundedAvatar = true;

        if (oldIsRoundedAvatar) {
            return;
        }
        
        container.removeStyleName(style.normalContainer());
        container.removeStyleName(style.avatar());
        container.addStyleName(style.roundNormalContainer());
        container.addStyleName(style.avatarRound());
        
        container.removeStyleName("talsatra-user-photo-container");
        container.addStyleName("talsatra-user-photo-container-round");
        
        // The span replaces the image in the DOM; from here on setSrc writes a background image on
        // the span instead of swapping img elements.
        if (avatarRound == null) {
            avatarRound = Document.get().createSpanElement();
            avatarRound.addClassName("talsatra-user-photo-circle");
            avatar.getParentElement().replaceChild(avatarRound, avatar);
            // Reapplies the stored size with round classes, e.g. a BIG avatar gets
            // roundBigContainer added and the other two round size classes removed.
            setSize(currentSize);
        }
    }

    @Override
    public void addStyleName(String stylename) {
        // Overridden so extra class names land on the image element rather than on the composite's
        // root element.
        avatar.addClassName(stylename);
    }

    /**
     * Each branch adds one size class and removes the other two of the same family, so repeated
     * calls never leave two sizes on the container.
     */
    public void setSize(Size size) {
        this.currentSize = size;

        if (this.isRoundedAvatar) {
            switch (size) {
                case BIG:
                    container.addStyleName(style.roundBigContainer());
                    container.removeStyleName(style.roundSmallContainer());
                    container.removeStyleName(style.roundNormalContainer());
                    break;
                case NORMAL:
                    container.addStyleName(style.roundNormalContainer());
                    container.removeStyleName(style.roundSmallContainer());
                    container.removeStyleName(style.roundBigContainer());
                    break;
                case SMALL:
                    container.addStyleName(style.roundSmallContainer());
                    container.removeStyleName(style.roundNormalContainer());
                    container.removeStyleName(style.roundBigContainer());
                    break;
            }
        } else {
            switch (size) {
                case BIG:
                    container.addStyleName(style.bigContainer());
                    container.removeStyleName(style.smallContainer());
                    container.removeStyleName(style.normalContainer());
                    break;
                case NORMAL:
                    container.addStyleName(style.normalContainer());
                    container.removeStyleName(style.smallContainer());
                    container.removeStyleName(style.bigContainer());
                    break;
                case SMALL:
                    container.addStyleName(style.smallContainer());
                    container.removeStyleName(style.normalContainer());
                    container.removeStyleName(style.bigContainer());
                    break;
            }
        }
    }
    
    /**
     * Re-fires the panel's event on this widget; without these three handlers, listeners
     * registered through the add methods below would never be called.
     */
    @UiHandler("panel")
    public void onMouseOverEvent(MouseOverEvent e) {
        fireEvent(e);
    }
    
    @UiHandler("panel")
    public void onMouseOutEvent(MouseOutEvent e) {
    	fireEvent(e);
    }
    
    @UiHandler("panel")
    public void onClick(ClickEvent e) {
    	fireEvent(e);
    }
    
	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		
		return addHandler(handler, MouseOutEvent.getType());	
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		
		return addHandler(handler, MouseOverEvent.getType());	
	}

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return addHandler(handler, ClickEvent.getType());
    }

    public void setAlt(String alt) {
        avatar.setAlt(alt);
    }

	public void setSrc(String href) {
	    if (isRoundedAvatar) {
	        // In round mode the photo is a CSS background, so the href is wrapped as url('...') on
	        // the span.
	        avatarRound.getStyle().setBackgroundImage("url('" + href + "')");
	    } else {
    	    // replace the image element instead of changing its src in place
    	    ImageElement newAvatar = Document.get().createImageElement();
    	    // Copies attributes such as id and class so styling survives the swap; src is skipped
    	    // here and set on the next line.
    	    cloneAttributesExceptSrc(newAvatar, avatar);
    	    newAvatar.setSrc(href);
            avatar.getParentElement().replaceChild(newAvatar, avatar);
    	
            // The field must point at the new element, or later calls would clone from and replace
            // a detached node.
            avatar = newAvatar;
            // Dropping width and height leaves sizing to the style classes rather than to
            // dimensions copied from the old element.
            avatar.removeAttribute("height");
            avatar.removeAttribute("width");
        }
	}

	/**
	 * Walks the source's attributes and copies each explicitly set one (a.specified) other than
	 * src; an error on one attribute is swallowed so the rest are still copied.
	 */
	private native void cloneAttributesExceptSrc(ImageElement target, ImageElement source) /*-{
	    var len = source.attributes.length;
		for (var i = 0; i < len; i++) {
			try {
		        var a = source.attributes[i];
		        if (a.name != 'src' && a.specified) {
				    target.setAttribute(a.name, a.value);
				}
			}
			catch(err) {}
		}

	}-*/;

	
	public void setResource(ImageResource res) {
		// Turns the bundled image's URI into a string and takes the same path as setSrc.
		setSrc(res.getSafeUri().asString());	
	}

    /**
     * Fixed literal pixel values, independent of the style classes applied; the round getters pair
     * a radius with a width, e.g. 47 and 90 for the big round form.
     */
    public static int getBigAvatarMaxWidthInPX() {
        return 90;
    }
    
    public static int getAvatarMaxWidthInPX() {
        return 54;
    }
    
    public static int getSmallAvatarMaxWidthInPX() {
        return 30;
    }

    public static int getRoundBigAvatarRadiusInPX() {
        return 47;
    }

    public static int getRoundBigAvatarMaxWidthInPX() {
        return 90;
    }

    public static int getRoundAvatarRadiusInPX() {
        return 31;
    }

    public static int getRoundAvatarMaxWidthInPX() {
        return 58;
    }

    public static int getRoundSmallAvatarRadiusInPX() {
        return 19;
    }

    public static int getRoundSmallAvatarMaxWidthInPX() {
        return 34;
    }

    /**
     * Toggles the pointer cursor class on both the container and whichever element currently shows
     * the photo.
     */
    public void setCursorPointer(boolean isClickable) {
        if (isClickable) {
            container.addStyleName(style.cursorAsPointer());
            getAvatar().addClassName(style.cursorAsPointer());
        } else {
            container.removeStyleName(style.cursorAsPointer());
            getAvatar().removeClassName(style.cursorAsPointer());
        }
    }

    private Element getAvatar() {
        // The span once round mode is on, otherwise the current img element.
        return isRoundedAvatar ? avatarRound : avatar;
    }

	@Override
	public void setUserStatsLink(SafeUri infoLink) {
		userInfoLink = infoLink;
	}

	@Override
	public SafeUri getUserStatsLink() {
		return userInfoLink;
	}
	
	@Override
	public void setUserRecordApiLink(SafeUri userRecordLink) {
		userRecordApiLink = userRecordLink;
	}

	@Override
	public SafeUri getUserRecordApiLink() {
		return userRecordApiLink;
	}
     
}
