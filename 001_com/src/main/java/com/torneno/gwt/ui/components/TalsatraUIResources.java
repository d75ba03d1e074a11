/*
 * Bundles two CSS resources and an image, and builds the shared RESOURCES instance once, injecting
 * both stylesheets as it is created so their classes apply on the page as soon as RESOURCES is
 * first used.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.util.GwtHelper;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;

public interface TalsatraUIResources extends ClientBundle {
    TalsatraUIResources RESOURCES = GwtHelper.initialize(GWT.<TalsatraUIResources>create(TalsatraUIResources.class),
            new GwtHelper.Initializer<TalsatraUIResources>() {
				@Override
				public void initialize(TalsatraUIResources instance) {
					instance.peopleStyle().ensureInjected();
					instance.feedsStyle().ensureInjected();					
				}
            });

    /**
     * NotStrict lets an accessor have no matching class in the stylesheet without failing
     * compilation.
     */
    @Source("people.css")
    @CssResource.NotStrict
    PeopleStyle peopleStyle();
    
    @Source("feeds.css")
    @CssResource.NotStrict
    FeedsStyle feedsStyle();
    
    
    ImageResource novideo();

    public interface FeedsStyle extends CssResource {

    	@ClassName("feed_entry_attachment")
    	String feedEntryAttachment();
    	
    	/**
    	 * Holds the same literal as the annotation above, so renaming the class means changing
    	 * both.
    	 */
    	String ATTACHMENTS_PANEL_STYLE = "feed_entry_attachment";
    	
    	@ClassName("feed_entry_controls")
    	String feedEntryControls();

    	@ClassName("deadline")
    	String deadline();
    	
    	String arrowIcon();
    	
    	String arrowIcon_NoSource();

    }

    public interface PeopleStyle extends CssResource {
        @ClassName("link_item")
        String linkItem();

        @ClassName("readonly")
        String readOnly();

        @ClassName("metadata")
        String metaData();

        @ClassName("secondary")
        String secondary();
        
        @ClassName("pdfAttachment")
        String pdfAttachment();
    }
}
