package com.torneno.gwt.ui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.talsatra.css.tempo.TempoResources;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A panel that stacks attachments and is
 * intended for use in feed messages.
 */
public class AttachmentsPanel extends Composite {

    private static AttachmentsPanelUiBinder BINDER =  GWT.create(AttachmentsPanelUiBinder.class);
    public static final String APPROVE_LINK_CLASS_NAME = "talsatra-feed-entry-message";

    @UiField
    NewsImageGalleryField imageAttachmentsPanel;

    @UiField
    HTMLPanel pdfAttachmentsPanel;

    @UiField
    HTMLPanel fileAttachmentsPanel;
    
    private static final ImagesIconsThumbnails style = TempoResources.TEMPO_CSS.imagesIcons();

    private final static int MULTI_FEED_IMAGE_MAX_HEIGHT = 433;
    private final static int SINGLE_FEED_IMAGE_MAX_HEIGHT = 268;
    
    
    public static final String PDF_THUMB_CLASS_NAME = "pdfThumbnails";

    public AttachmentsPanel(){
        // The UiBinder must run first, because the UiField panels stay null until createAndBindUi
        // fills them.
        initWidget(BINDER.createAndBindUi(this));
        imageAttachmentsPanel.addStyleName(APPROVE_LINK_CLASS_NAME);
       
    }

    /**
     * Adds an image to be presented within the feed message.
     * @param image The image to display.
     * @param hasMultipleImageAttachments - are there multiple image attachments or just one?
     */
    public void addImageAttachment(ImageAttachment image, boolean comment, boolean hasMultipleImageAttachments){

        // A lone image gets the smaller cap (268 px) and an image among several gets the larger
        // one (433 px).
        int feedImageMaxHeight = hasMultipleImageAttachments?
                MULTI_FEED_IMAGE_MAX_HEIGHT:
                SINGLE_FEED_IMAGE_MAX_HEIGHT;

        // The title shown is the title with its details in brackets, for example "Report (2 MB)".
        imageAttachmentsPanel.addImage(image.getHref(),
                image.getAltText(),
                image.getTitle() + " (" + image.getDetails() + ")",
                image.getOpaqueContentId(),
                comment,
                feedImageMaxHeight);

        // The thumbnail width is recomputed after every added image, so the strip stays sized to
        // its current contents.
        imageAttachmentsPanel.setThumbnailPanelWidth();
    }

    public void addPDFAttachment(PDFAttachment pdf){
    	pdfAttachmentsPanel.add(pdf);
    }
    

    /**
     * Adds an attachment to be presented within the feed message.
     * @param file The file to add.
     */
    public void addFileAttachment(FileAttachment file){
        fileAttachmentsPanel.add(file);
    }

    /**
     * Unavailable messages go into the file panel, so they render among the regular file
     * attachments.
     */
    public void addUnavailableAttachmentsMessage(HTMLPanel messagePanel){
        fileAttachmentsPanel.add(messagePanel);
    }
    
    /**
     * Applies the image border styling to the image and PDF attachments.
     */
    public void setImageBorders(){
    	// Images and PDFs get borders here. Plain file attachments are left without one.
    	imageAttachmentsPanel.setImageBorders();
    	pdfAttachmentsPanel.addStyleName(style.feedEntryBorder());
    }

    interface AttachmentsPanelUiBinder extends UiBinder<Widget, AttachmentsPanel> {}
}
