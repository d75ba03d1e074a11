package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.ui.components.HideHandler;
import com.torneno.gwt.ui.components.HoveredComposite;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

/**
 * A simple popup with a caret on its side.
 */
public class HoverPanelComponent extends Composite implements HoverPanel{
	/**
	 * Where on the target element the panel will appear. TOP or BOTTOM will
	 * center the popup and arrow horizontally on the target element, while
	 * LEFT or RIGHT will center the popup and arrow vertically.
	 */
	public enum HoverPanelPosition {
	  /** side-to-side */
	  LEFT, RIGHT,
	  /** over or under */
	  TOP, BOTTOM
	}

	/**
	 * Where on the panel the arrow will appear relative to the width or height,
	 * depending on the panel's direction.
	 */
	public enum ArrowPosition {
	  /** left or top */
	  TOP_OR_LEFT,
	  /** center */
	  CENTER,
	  /** right or bottom */
	  BOTTOM_OR_RIGHT,
	  /** no arrow */
	  NONE
	}
	  
	/**
	 * The actual arrow position is dependent on the HoverPanelPosition and
	 * ArrowPosition desired.
	 */
	private enum ActualArrowPosition {TOP, BOTTOM, MID_HEIGHT, LEFT, RIGHT, MID_WIDTH, NONE}

	/**
	 * The binder is created once for the class and reused by every instance that calls initWidget.
	 */
	private static HoverPanelUiBinder uiBinder = GWT.create(HoverPanelUiBinder.class);
	/** delay in milliseconds before we show the hover panel */
	static int SHOW_PANEL_DELAY = 400;
	/** delay in milliseconds before we hide the hover panel */
	static int HIDE_PANEL_DELAY = 350;
	
  /** Panel debug element id. */
	public static final String DEBUG_ID = "talsatra-hover-panel";
	
	/** Arrow element id. */
	public static final String ARROW_ID = "talsatra-hover-panel-arrow";
	
	private static final String DEFAULT_SIDE_LENGTH = "200px";
	private static final String DEFAULT_MIN = "0px";
	private static final String DEFAULT_MAX = "none";
	// when false, only the width is set explicitly on the panel
	private boolean useExplicitHeight = true;
  /** Distance in pixels from t/b/l/r side of the popup to the middle of the arrow. */
  protected static final int ARROW_OFFSET_PX = 12;
  /** Padding around target element when placing the popup panel. */
  protected static final int POPUP_PADDING_PX = 5;
  /** Up/Down/Left/Right side padding for the popup panel. */
  protected static final int PANEL_BORDER_PX = 2;
  /** Distance between the base and the apex of the arrow. */
  protected static final int ARROW_BASE_TO_APEX_PX = 5;
  /** The width of the arrow's base. */
  protected static final int ARROW_BASE_WIDTH_PX = 10;
  /** Z-Index of the floating popup panel. */
  protected static final int POPUP_Z_INDEX = 9998;
  /** Z-Index of the panel. */
  protected static final int PANEL_Z_INDEX = 9999;
    
  interface Style extends CssResource {
  	String transparent();
  	
  	String hidden();
  
  	String leftArrow();
  
  	String rightArrow();
  
  	String upperArrow();
  
  	String lowerArrow();
  
  	String left();
  
  	String right();
  
  	String top();
  
  	String bottom();
  
  	String mid_height();
  
  	String mid_width();
  }
  
  /**
   * Card types supported by this component.
   */
  public static enum Card {
    USER("user");

    private final String attributeValue;

    Card(final String attributeValue) {
      this.attributeValue = attributeValue;
    }

    public String getAttributeValue() {
      return attributeValue;
    }
  }

  interface HoverPanelUiBinder extends UiBinder<Widget, HoverPanelComponent> {}
  
  @UiField protected Style style;
  @UiField protected PopupPanel popup;
  @UiField protected FocusPanel panel;
  @UiField protected DivElement arrow;
  /** The widget wrapped by the hover panel. */
  private HoveredComposite wrappedWidget;
  /** whether the cursor is inside the hoverPanel. */
  private boolean mouseIn;
  /** hides the lower arrow inside the panel, if applicable. */
  private boolean hideLowerArrow = false;
  
  private final Timer hideTimer = new Timer() {
    @Override
    public void run() {
      hide();
    }
  };
  /**
   * the timer that hides the panel when fade is called.
   * Does nothing if the mouse is inside the panel when it fires.
   */
  private final Timer fadeTimer = new Timer() {
    @Override
    public void run() {
    	// If the cursor re-entered the panel during the delay, the panel stays fully visible and
    	// no hide is scheduled.
    	if(!mouseIn) {
    		popup.addStyleName(style.transparent());
    		// Hiding waits one more delay after turning transparent, so a fade takes about 700 ms
    		// in all (350 + 350).
    		hideTimer.schedule(HIDE_PANEL_DELAY);
    	}
    }
  };
  
  /**
   * Static, so the first show on any instance clears the border adjustment for all later
   * placements.
   */
  private static boolean shown = false;
  /**
   * Used as border padding only until the first show; after that it stays zero unless
   * setBorderAdjustment is called.
   */
  private static int border_adjustment = PANEL_BORDER_PX;
  private int arrowPosLeft = 0;
  private int arrowPosTop = 0;
  private String panelWidth = DEFAULT_SIDE_LENGTH;
  private String panelHeight = DEFAULT_SIDE_LENGTH;
  private String minPanelWidth = DEFAULT_MIN;
  private String maxPanelWidth = DEFAULT_MAX;
  private String minPanelHeight = DEFAULT_MIN;
  private String maxPanelHeight = DEFAULT_MAX;
  
  private HoverPanelPosition relativePosition = HoverPanelPosition.RIGHT;
  private ArrowPosition arrowPosition = ArrowPosition.CENTER;
  /**
   * Derived from relativePosition and arrowPosition, so both setters recompute it; starts as
   * MID_HEIGHT (RIGHT with CENTER).
   */
  private ActualArrowPosition actualArrowPosition
      = getActualArrowPosition(relativePosition, arrowPosition);
  
  
  /**
   * Singleton instance.
   */
  private static HoverPanelComponent instance = null;
  
  /**
   * Only singleton instances can use this constructor.
   */
  private HoverPanelComponent(){
    initWidget();
  }
  
  /**
   * Passing null keeps the current panel content and registers no hide handler.
   */
  void setWrappedWidget(HoveredComposite widget) {
  	this.wrappedWidget = widget;
  	if(wrappedWidget!=null) {
  		HideHandler hideHandler = new HideHandler() {
				@Override
				public void onHideEvent() {
					onHide();
				}
  		};
  		wrappedWidget.registerHideHandler(hideHandler);
	  	// The panel holds one wrapped widget at a time, so old content is cleared before the new
	  	// widget is added.
	  	panel.clear();
	  	panel.add(widget);
  	}
  }
  
  @VisibleForTesting
  void initWidget() {
    initWidget(uiBinder.createAndBindUi(this));
    popup.ensureDebugId(HoverPanelComponent.DEBUG_ID);
    arrow.setId(HoverPanelComponent.ARROW_ID);
  }
  
  @UiHandler("panel")
  public void onMouseOver(MouseOverEvent event) {
  	mouseIn = true;
  }

  @UiHandler("panel")
  public void onMouseOut(MouseOutEvent event) {
  	mouseIn = false;
  	// Leaving the panel starts a fade only when the wrapped widget agrees it may hide.
  	if(wrappedWidget!=null && wrappedWidget.shouldHide())
  		fade();
  }
  /**
   * Can specify the exact target to show the popup relative to. Useful when
   * the target needs to be different from what the event fired on.
   *
   * @param target
   */
  @Override
  public void showRelativeTo(UIObject target) {
  	fadeTimer.cancel();
  	hideTimer.cancel();
  	//clear explicit height and width before showRelativeTo positions the popup
  	panel.getElement().getStyle().clearWidth();
  	// Sizes left over from show would otherwise constrain how showRelativeTo measures and places
  	// the popup.
  	panel.getElement().getStyle().clearHeight();
    popup.showRelativeTo(target);
    // A popup reused while fading would otherwise stay transparent.
    popup.removeStyleName(style.transparent());
    
    //determine if the popup is above or below
    if (popup.getAbsoluteTop() < target.getAbsoluteTop()) {
      setArrowDirection(HoverPanelPosition.TOP);
    } else {
      setArrowDirection(HoverPanelPosition.BOTTOM);
    }
    
    //determine if the popup is toward the right or left
    //the popup's left edge is compared with a 1 pixel tolerance
    int popupLeft = popup.getAbsoluteLeft() + 1;
    // With the 1 px tolerance, a popup whose left edge is exactly one pixel left of the target
    // still counts as right-aligned.
    if (popupLeft < target.getAbsoluteLeft()) {
      setArrowPositionStyling(ActualArrowPosition.RIGHT);
    } else {
      setArrowPositionStyling(ActualArrowPosition.LEFT);
    }
  }

  /**
   * Shows the panel.
   */
  @Override
  public void show() {
    // The popup is shown hidden first so its size can be measured before it is moved into place,
    // avoiding a visible jump.
    fadeTimer.cancel();
    hideTimer.cancel();
    popup.setVisible(false);
    popup.removeStyleName(style.transparent());
    
    if(useExplicitHeight) {
    	panel.setSize(panelWidth, panelHeight);
    } else {
    	panel.setWidth(panelWidth);
    }
    setMinAndMaxDimensions();
    popup.show();
    // Read after popup.show so the height reflects the rendered content and the min and max
    // limits.
    int offsetHeight = panel.getOffsetHeight();
    
    if (arrowPosition.equals(ArrowPosition.TOP_OR_LEFT)) {
      int windowTop = Window.getScrollTop();
      int windowBottom = windowTop + Window.getClientHeight();
      // Distances run from the arrow's vertical position to the edges of the visible window, in
      // page coordinates.
      int distanceToWindowBottom = windowBottom - arrowPosTop;
      int distanceToWindowTop = arrowPosTop - windowTop;
      // flip the arrow to the bottom if the panel does not fit below but fits above
      if (distanceToWindowBottom < offsetHeight && distanceToWindowTop > offsetHeight
          && relativePosition == HoverPanelPosition.RIGHT) {
        // This also changes arrowPosition for every later show, not only this one.
        setArrowPosition(ArrowPosition.BOTTOM_OR_RIGHT);
      }
    }
    
    // The arrow styles are applied after positioning so they match the possibly flipped arrow
    // position.
    positionPopup(arrowPosLeft, arrowPosTop, panel.getOffsetWidth(),
    		offsetHeight, relativePosition, actualArrowPosition);
    setArrowStyles(relativePosition, actualArrowPosition);
    popup.setVisible(true);
    if (!shown) {
    	shown = true;
    	border_adjustment = 0;
    }
  }

  /**
   * Shows the panel in given direction
   * @param dir
   */
  public void show(String dir) {
  	// The direction is set on the popup element, so it stays in effect for later calls to show.
  	popup.getElement().setDir(dir);
  	show();
  }
  
  /**
   * Helper method for setting the min and max dimensions on the panel. 
   */
  private void setMinAndMaxDimensions() {
  	panel.getElement().getStyle().setProperty("minWidth", minPanelWidth);
  	panel.getElement().getStyle().setProperty("maxWidth", maxPanelWidth);
  	panel.getElement().getStyle().setProperty("minHeight", minPanelHeight);
  	panel.getElement().getStyle().setProperty("maxHeight", maxPanelHeight);
  }
  /**
   * Sets the pixel width and height, and hence the size of the component and contents.
   *
   * @param width
   * @param height
   */
  public void setPixelSize (int width, int height) {
    setPixelWidth(width);
    setPixelHeight(height);
  }
  /**
   *  Sets the width and height, and hence the size of the component and contents.
   * */
  public void setSize(String width, String height) {
  	setWidth(width);
  	setHeight(height);
  }

  @Override
  public void setWidth(String width) {
    this.panelWidth = width;
  }
  
  public void setMinWidth(String width) {
  	this.minPanelWidth = width;
  }
  
  public void setMaxWidth(String width) {
  	this.maxPanelWidth = width;
  }
  
  public void setHeight(String height) {
  	this.panelHeight = height;
  }
  
  public void setMinHeight(String height) {
  	this.minPanelHeight = height;
  }
  
  public void setMaxHeight(String height) {
  	this.maxPanelHeight = height;
  }
  
  /**
   * Sets the width, and hence the size of the component and contents.
   */
  void setPixelWidth(int width) {
    // For example, 250 becomes "250px"; the value is applied at the next show.
    this.panelWidth = width + "px";
  }
  /**
   * Sets the height, and hence the size of the component and contents.
   */
  void setPixelHeight(int height) {
    this.panelHeight = height + "px";
  }
  
  /**
   * Sets the horizontal position of the arrow
   */
  void setPosition_X(int arrowPosLeft) {
    this.arrowPosLeft = arrowPosLeft;
  }
  
  void setPosition_Y(int arrowPosTop) {
    this.arrowPosTop = arrowPosTop;
  }
  
  /**
   * Sets the position of the arrow, used by the next call to show.
   *
   * @param arrowPosLeft
   * @param arrowPosTop
   */
  void setPosition(int arrowPosLeft, int arrowPosTop){
    // Coordinates are page pixels for the point the arrow should touch; they are only used by the
    // next show.
    setPosition_X(arrowPosLeft);
    setPosition_Y(arrowPosTop);
  }
  
  /**
   * Sets the placement and orientation of the panel.
   *
   * @param relativePosition
   */
  void setPanelPosition(HoverPanelPosition relativePosition) {
    this.relativePosition = relativePosition;
    actualArrowPosition = getActualArrowPosition(relativePosition, arrowPosition);
  }

  /**
   * Sets the placement and orientation of the arrow.
   *
   * @param arrowPosition
   */
  void setArrowPosition(ArrowPosition arrowPosition) {
    this.arrowPosition = arrowPosition;
    actualArrowPosition = getActualArrowPosition(relativePosition, arrowPosition);
  }

  /**
   * Hides the panel.
   */
  @Override
  public void hide() {
  	// Both timers are cancelled so a pending fade cannot re-hide a panel shown again in the
  	// meantime.
  	fadeTimer.cancel();
  	hideTimer.cancel();
    popup.hide();
    if(wrappedWidget !=null) {
    	// The widget is detached so the next setWrappedWidget starts with an empty panel.
    	panel.remove(wrappedWidget);
    }
  }
  /**
   * Fades the panel.
   */
  @Override
  public void fade() {
  	// Each call restarts the delay, so repeated fades push the hide further out.
  	fadeTimer.schedule(HIDE_PANEL_DELAY);
  }

  void setUseExplicitHeight(boolean useExplicitHeight) {
  	this.useExplicitHeight = useExplicitHeight;
  }

  void setHideLowerArrow(boolean hideLowerArrow) {
	  this.hideLowerArrow = hideLowerArrow;
  }
  
  /** 
   * @return an instance of the HoverPanelComponent singleton
   */
  static HoverPanelComponent getInstance() {
    // Lazily created on first use; not synchronized, which is fine in the single-threaded browser.
    if (instance == null) {
      instance = new HoverPanelComponent();
    }
    return instance;
  }
  
  public static void setBorderAdjustment(int border_adjust) {
  	border_adjustment = border_adjust;
  }
  
  @VisibleForTesting
  static void setInstance(HoverPanelComponent newInstance) {
    instance = newInstance;
  }

  /**
   * Given arrow position and relative position, calculates popup's top and
   * left coordinates and places the popup.
   * @param arrowPosLeft The left position of the arrow I want to display near
   * @param arrowPosTop The top position of the arrow I want to display near
   * @param popupWidth The width of the popup being displayed.
   * @param popupHeight The height of the popup being displayed.
   * @param relativePosition Left/Right/Top/Bottom.
   * @param arrowPosition Arrow's direction.
   */
  private void positionPopup(int arrowPosLeft, int arrowPosTop,
      int popupWidth, int popupHeight,
      HoverPanelPosition relativePosition, ActualArrowPosition arrowPosition) {
    int left = 0;
    int top = 0;
    switch (relativePosition) {
      case TOP:
        left = arrowPosLeft - getPopupOffset(popupWidth, arrowPosition);
        // Above the target, the popup's full height plus padding and both borders are subtracted;
        // with height 100, padding 5 and border 2 the top is 109 px above the arrow.
        top = arrowPosTop - popupHeight - (POPUP_PADDING_PX + 2*border_adjustment);
        break;
      case BOTTOM:
        left = arrowPosLeft - getPopupOffset(popupWidth, arrowPosition);
        top = arrowPosTop + POPUP_PADDING_PX;
        break;
      case LEFT:
        left = arrowPosLeft - popupWidth - (POPUP_PADDING_PX + 2*border_adjustment);
        top = arrowPosTop - getPopupOffset(popupHeight, arrowPosition);
        break;
      case RIGHT:
        left = arrowPosLeft + POPUP_PADDING_PX;
        top = arrowPosTop - getPopupOffset(popupHeight, arrowPosition);
        break;
      default:
        break;
    }
    // shift the popup towards the arrow by POPUP_PADDING_PX on both left and top coordinates
    popup.setPopupPosition(left - POPUP_PADDING_PX, top - POPUP_PADDING_PX);
  }

  /**
   * Returns the offset from the panel to its edge or center.
   *
   * @param sideLength the appropriate side length of the Panel
   * @return offset distance
   */
  private int getPopupOffset(int sideLength, ActualArrowPosition arrowPosition) {
    switch (arrowPosition) {
      case TOP:
      case LEFT:
        return ARROW_OFFSET_PX;
      case BOTTOM:
      case RIGHT:
        // With side length 200 and border 2, the arrow end sits 200 - 12 + 4 = 192 px from the
        // panel's near edge.
        return sideLength - ARROW_OFFSET_PX + 2*border_adjustment;
      case NONE:
      case MID_HEIGHT:
      case MID_WIDTH:
      default:
        // Centered placement: a 200 px side with border 2 gives an offset of 102.
        return sideLength / 2 + border_adjustment;
    }
  }

  /**
   * The actual arrow position depends on whether the PopupPanel is being
   * displayed horizontally or vertically against the target element, and
   * requested arrow position (top/left, center or bottom/right).
   *
   * @param relativePosition element relative position
   * @param arrowPosition arrow position
   * @return the appropriate ActualArrowPosition
   */
  private ActualArrowPosition getActualArrowPosition(
      HoverPanelPosition relativePosition, ArrowPosition arrowPosition) {

    // sometimes we do not want an arrow displayed at all
    if (arrowPosition.equals(ArrowPosition.NONE)) {
      return ActualArrowPosition.NONE;
    }

    switch (relativePosition) {
      case TOP:
      case BOTTOM:
        // horizontal position
        switch (arrowPosition) {
          case TOP_OR_LEFT:
            return ActualArrowPosition.LEFT;
          case CENTER:
            return ActualArrowPosition.MID_WIDTH;
          case BOTTOM_OR_RIGHT:
            return ActualArrowPosition.RIGHT;
          case NONE:
            // should never happen
            return ActualArrowPosition.NONE;
          default:
            break;
        }
        break;
      case LEFT:
      case RIGHT:
        // vertical position
        break;
      default:
        return ActualArrowPosition.NONE;
    }

    // vertical position
    switch (arrowPosition) {
      case TOP_OR_LEFT:
        return ActualArrowPosition.TOP;
      case CENTER:
        return ActualArrowPosition.MID_HEIGHT;
      case BOTTOM_OR_RIGHT:
        return ActualArrowPosition.BOTTOM;
      case NONE:
        // should never happen
      default:
        return ActualArrowPosition.NONE;
    }
  }

  /**
   * Sets the direction and placement of the arrow.
   *
   * @param relativePosition
   * @param arrowPosition
   */
  private void setArrowStyles(HoverPanelPosition relativePosition, ActualArrowPosition arrowPosition) {
    setArrowDirection(relativePosition);
    setArrowPositionStyling(arrowPosition);
  }

  /**
   * Applies the style class that makes the arrow point towards the target.
   *
   * @param relativePosition the actual direction do display
   */
  private void setArrowDirection(HoverPanelPosition relativePosition) {
    // remove all style parameters, then decide which to add based on relative position
    arrow.removeClassName(style.lowerArrow());
    arrow.removeClassName(style.upperArrow());
    arrow.removeClassName(style.rightArrow());
    arrow.removeClassName(style.leftArrow());
    
    switch (relativePosition) {
      case TOP:
        arrow.addClassName(style.lowerArrow());
        break;
      case BOTTOM:
        arrow.addClassName(style.upperArrow());
        break;
      case LEFT:
        arrow.addClassName(style.rightArrow());
        break;
      case RIGHT:
        arrow.addClassName(style.leftArrow());
        break;
      default:
        break;
    }
  }

  /**
   * A CSS class must be applied to the arrow to support the placement of the arrow relative
   * to the panel.
   *
   * @param arrowPosition
   */
  private void setArrowPositionStyling(ActualArrowPosition arrowPosition) {
    // remove all style parameters, then decide which to add based on arrowposition
  	arrow.removeClassName(style.top());
    arrow.removeClassName(style.bottom());
    arrow.removeClassName(style.left());
    arrow.removeClassName(style.right());
    arrow.removeClassName(style.mid_height());
    arrow.removeClassName(style.mid_width());
    arrow.removeClassName(style.hidden());
    switch (arrowPosition) {
      case MID_HEIGHT:
        arrow.addClassName(style.mid_height());
        break;
      case TOP:
        arrow.addClassName(style.top());
        break;
      case MID_WIDTH:
        arrow.addClassName(style.mid_width());
        break;
      case BOTTOM:
        arrow.addClassName(style.bottom());
        if (hideLowerArrow) {
          // Only a bottom arrow can be hidden by hideLowerArrow; other positions ignore it.
          arrow.addClassName(style.hidden());
        }
        break;
      case LEFT:
        arrow.addClassName(style.left());
        break;
      case RIGHT:
        arrow.addClassName(style.right());
        break;
      case NONE:
        arrow.addClassName(style.hidden());
        break;
    }
  }

  private void onHide() {
  	// The cursor being inside the panel prevents a fade from the wrapped widget's hide request.
  	if(wrappedWidget!=null && wrappedWidget.shouldHide() && !mouseIn)
  		fade();
  }
}
