/*
 * Shows one attachment as an icon, a link and a details line, all bound from a UiBinder template.
 * The constructor binds the template and then applies the default attachment icon, so the icon
 * fields must exist before setIcon runs. The link setters map directly onto the anchor's text,
 * href, title and type attribute. The setDetails method writes plain text into the details
 * paragraph. The icon's alt text is localized through the Text messages interface.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class FileAttachment extends Composite
{
	public FileAttachment()
	{
		initWidget(BINDER.createAndBindUi(this));
		setIcon(ICONS.defaultAttachment());
	}

	public void setIcon(final ImageResource resource)
	{
		icon.setUrl(resource.getSafeUri());
		icon.setAltText(TEXT.altText());
		// Removes any size attributes from the image element, leaving its dimensions to the
		// stylesheet.
		icon.getElement().removeAttribute("width");
		icon.getElement().removeAttribute("height");
	}

	public void setLinkLabel(final String label)
	{
		link.setText(label);
	}

	public void setLinkHref(final String href)
	{
		link.setHref(href);
	}

	public void setLinkHoverText(final String hoverText)
	{
		link.setTitle(hoverText);
	}

	public void setLinkMimeType(final String mimeType)
	{
		// Written as the anchor's HTML type attribute, which gives the browser the linked file's
		// MIME type.
		link.getElement().setAttribute("type", mimeType);
	}

	public void setDetails(final String details)
	{
		this.details.setText(details);
	}

	public static final String ATTACHMENT_PANEL_STYLE = "link_item";
	public static final String READ_ONLY_STYLE = "readonly";
	public static final String LINK_PANEL_STYLE = "metadata";
	public static final String LINK_DETAILS_STYLE = "secondary";

	@UiField
	Image icon;
	@UiField
	Anchor link;
	@UiField
	Paragraph details;

	public static interface Text extends Messages
	{
		@LocalizableResource.Meaning("Alt text for attachment icon")
		@DefaultMessage("Attachment")
		String altText();
	}

	interface FileAttachmentUiBinder extends UiBinder<Widget, FileAttachment>
	{
	}

	/**
	 * Created once and shared by every FileAttachment instance.
	 */
	private static FileAttachmentUiBinder BINDER = GWT.create(FileAttachmentUiBinder.class);
	/**
	 * Supplies the default icon applied by the constructor.
	 */
	public static final Icons ICONS = GWT.create(Icons.class);
	public static final Text TEXT = GWT.create(Text.class);
}
