/*
 * Builds a process model link whose click opens the process modeler for the configured model. The
 * constructor creates the anchor and its click handler, and GWT deferred binding supplies the
 * opener the handler uses. The handler reads the current configuration at click time, so a changed
 * model takes effect without rebuilding. Opening either goes through a new browser window, falling
 * back to an alert when that window cannot be obtained, or calls an onCanvasOpened function on the
 * host window. rebuild0 copies the label and the tooltip tag onto the same widget each time.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.type.cdt.ProcessModelLink;
import com.torneno.type.refs.ProcessModelRef;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

import javax.xml.namespace.QName;

/**
 * Component creator for a Process Model Link.
 */
public class ProcessModelLinkCreator extends ComponentCreator<ProcessModelLinkArchetype, ProcessModelLink> {
  /**
   * QName key for the Process Model opaque id attribute in the component's foreign attributes.
   */
  private static final QName KEY_PROCESS_MODEL_OPAQUE_ID =
      QName.valueOf(OpaqueIdAttribute.PROCESS_MODEL_LINK.foreignAttributeName());

  /**
   * QName key for if this is an edit link attribute in the component's foreign attributes.
   */
  private static final QName IS_EDIT_LINK = new QName("isEditLink");

  private final ProcessModelLinkArchetype widget;

  public ProcessModelLinkCreator(
      ComponentStore store,
      UIManagerEventBus uiMgrEventBus,
      ComponentModel<ProcessModelLinkArchetype, ProcessModelLink> model,
      PlaceController placeController) {
    super(store, uiMgrEventBus, model, placeController);
    this.widget = createWidget(model.getConfiguration());
  }

  private ProcessModelLinkArchetype createWidget(ProcessModelLink link) {
    ProcessModelLinkArchetype widget = new LinkArchetypeImpl();
    widget.addClickHandler(clickHandler());
    return widget;
  }

  private ClickHandler clickHandler() {
    // The place is checked once, at construction, so creating this creator inside a Tempo place
    // throws instead of producing a link.
    Place currentPlace = placeController.getWhere();
    if (currentPlace instanceof TempoPlace) {
      throw new IllegalStateException("ProcessModelLinks not yet supported in Tempo");
    }
    // GWT.create resolves the opener through deferred binding, so the module configuration, not
    // this code, decides which implementation runs.
    final OpenProcessModeler OpenProcessModeler = GWT.create(OpenProcessModeler.class);

    return new ClickHandler() {
      public void onClick(ClickEvent event) {
        final String rootContext = GWTSystem.get().getRootContext();
        final ProcessModelLink link = model.getConfiguration();
        final ProcessModelRef ref = link.getProcessModel();
        // The model id is narrowed to an int before it is passed to the opener.
        final int processModelId =  ref.getId().intValue();
        // isEdit expected in Boolean format
        final boolean forcePopupBlockerWarnUser = 
            Boolean.valueOf(link.getForeignAttributes().get(IS_EDIT_LINK));
        // Boolean.valueOf returns true only for the text "true" in any letter case. A missing
        // isEditLink attribute gives null and therefore false, which takes the direct
        // onCanvasOpened path.
        OpenProcessModeler.openModeler(ProcessModelLinkCreator.this, rootContext, processModelId,
        								forcePopupBlockerWarnUser);
        // Default navigation is cancelled after opening, so the anchor does not follow its own
        // href.
        event.preventDefault();
      }
    };
  }

  /**
   * Abstracts how the modeler is opened, so deferred binding can substitute the implementation.
   */
  interface OpenProcessModeler {
	  void openModeler(ProcessModelLinkCreator instance, String appContext, int processModelId,
			  boolean forcePopupBlockerWarnUser); 
  }
  
  /**
   * Holds the shared opening logic. Subclasses only supply the page name, which is joined to the
   * app context and given a ".jsp" suffix.
   */
  private static abstract class OpenProcessModelerBase implements OpenProcessModeler {
	  protected abstract String getProcessModelerBaseUrl();

	  public void openModeler(ProcessModelLinkCreator instance, String appContext, int processModelId,
			  boolean forcePopupBlockerWarnUser) {
		  openModelerNative(instance, appContext, processModelId, getProcessModelerBaseUrl(),
				  forcePopupBlockerWarnUser);
	  }

	  /**
	   * With the flag set, it opens appContext/base.jsp; for example "/suite" and "process" give
	   * "/suite/process.jsp". If open throws or returns no window or document, as with a blocked
	   * popup, it shows the sub-canvas alert and stops. Otherwise it gives the new window the
	   * host's onCanvasOpened when the window lacks one, and seeds the window's globalData with
	   * the app context and the model id. Without the flag it calls the host window's
	   * onCanvasOpened directly with both values.
	   */
	  private native final void openModelerNative(ProcessModelLinkCreator instance, String appContext, int processModelId,
			  String processModelerBaseUrl, boolean forcePopupBlockerWarnUser) /*-{

	  	if (forcePopupBlockerWarnUser) {
	  		var w;
	  		try {
	  			w = $wnd.open(appContext + "/" + processModelerBaseUrl + ".jsp");
	  		} catch (e) {
	  			w = null;
	  		}

	  		if (!w || !w.document) {
	  			instance.@com.torneno.gwt.tempo.client.designer.link.ProcessModelLinkCreator::openSubCanvasModel()();
	  			return;
	  		}

	  		if (w.onCanvasOpened == undefined) {
	  			w.onCanvasOpened = $wnd.onCanvasOpened;
	  		}

	  		w.globalData = w.globalData || {};
	  		w.globalData["@java.util.Date"] = w.globalData["@java.util.Date"] || [];
	  		w.globalData["@java.util.Date"][3] = appContext;
	  		w.globalData["@java.util.Date"][18] = processModelId;
	  	}
	  	else {
	  		$wnd.onCanvasOpened(appContext, processModelId);
    	}
	  }-*/;
  }
  
  /**
   * Delegates straight to the base opener and names "process" as the page.
   */
  private static class OpenProcessModelerNonIE extends OpenProcessModelerBase {
	  @Override
	  public void openModeler(ProcessModelLinkCreator instance, String appContext, int processModelId,
			  boolean forcePopupBlockerWarnUser) {
		  super.openModeler(instance, appContext, processModelId, forcePopupBlockerWarnUser);
	  }

	  protected final String getProcessModelerBaseUrl() {
		  return "process";
	  }
  }
    
  /**
   * Uses the same "process" page as the non-IE opener.
   */
  private static class OpenProcessModelerIE extends OpenProcessModelerBase {
	  protected final String getProcessModelerBaseUrl() {
		 return "process";
	  }
  }
  
  /**
   * Interface for localized text bundle; allows for internationalization. Extends {@link Messages}
   */
  public interface TextBundle extends Messages {
    @DefaultMessage("The Process Modeler requires Internet Explorer.")
    String requiresIE();

    @DefaultMessage("There is a sub-canvas open in the Process Modeler.  Please close it before opening another model.")
    String openSubCanvasModel();
  }

  /**
   * Localized messages, created once through deferred binding and shared by all instances.
   */
  private static final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

  /**
   * Called from the native opener when the new window is unavailable; it shows the sub-canvas
   * message in an alert box.
   */
  private void openSubCanvasModel() {
    AlertBox.show("", TEXT_BUNDLE.openSubCanvasModel());
  }

 

  @Override
  public void build0() {
  }

  @Override
  public void rebuild0(final boolean preserveValue) {
    ProcessModelLinkArchetype widget = this.widget;
    if (widget != null) {
      ProcessModelLink link = model.getConfiguration();
      if (null != link) {
        widget.setLabel(link.getLabel());
        // The tooltip text comes from the link's foreign attributes under the tooltip tag key, and
        // it is reapplied on every rebuild.
        ToolTip.tagForToolTip(widget.asWidget(), link.getForeignAttributes().get(ToolTipArchetype.TOOLTIP_TAG));
      }
    }
  }

  @Override
  public ProcessModelLinkArchetype getComponent() {
    return widget;
  }
}
