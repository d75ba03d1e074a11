/*
 * Renders a grid column whose values are images, shown either as icons or as lightbox thumbnails
 * depending on the configured size. The constructor picks one ImageType strategy. The column's
 * renderer turns images that count as empty into empty HTML and hands all others to that strategy.
 * The strategy's event list also decides which browser events the cell consumes. Reading a row's
 * value through getValue stores that row on the cell, so the cell always works against the row
 * read last. A failed image load swaps the image's CSS classes and schedules a resize, while
 * clicks on the anchor or image are forwarded to the cell's link.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.util.Gwt;
import com.torneno.core.expr.portable.cdt.GridImageColumnSize;
import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.gwt.ui.aui.components.image.LightboxUtil;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.GridImageColumn;
import com.torneno.type.cdt.HasAltText;
import com.torneno.type.cdt.HasCaption;
import com.torneno.type.cdt.SafeImage;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.AnchorElement;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ErrorEvent;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.LoadEvent;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.text.shared.SafeHtmlRenderer;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

import javax.xml.namespace.QName;

public class GridImageColumnCreator extends
        GridColumnCreator<GridColumnArchetype<Object>, Object, GridImageColumn, GridImageColumnCreator.GridImageColumnArchetype> {

	private static final HasHorizontalAlignment.HorizontalAlignmentConstant DEFAULT_HORIZONTAL_ALIGNMENT = HasHorizontalAlignment.ALIGN_CENTER;

	private static final ImagesIconsThumbnails STYLE = TempoResources.TEMPO_CSS.imagesIcons();
	private static final String STYLE_TAG = "style";
	private static final String NARROW_STYLE = "narrow";

	private static final String CLICK = ClickEvent.getType().getName();
	private static final String KEYDOWN = KeyDownEvent.getType().getName();
	private static final String ONERROR = ErrorEvent.getType().getName();
	private static final String LOAD = LoadEvent.getType().getName();

	private final ImageType type;

	public GridImageColumnCreator(GridImageColumn config, String fieldName) {
		super(config, fieldName);
		// The strategy is fixed for the life of the creator, and the column's consumed events come
		// from it. Only ICON and THUMBNAIL sizes are accepted.
		type = select(GridImageColumnSize.fromValue(config.getSize()));
	}

	private ImageType select(GridImageColumnSize size) {
		switch (size) {
	        case ICON:
	            return new IconImageType(config);
	        case THUMBNAIL:
	            return new ThumbnailImageType();
	        default:
	            // failUnexpected always throws, so the return below is never reached.
	            failUnexpected(GridImageColumnSize.class, size);
	            return null;
		}
	}

	@Override
	GridImageColumnArchetype createColumn() {
	    return new GridImageColumnArchetype(new GridImageColumnCreatorSafeHtmlRenderer());
	};
	
	@Override
	void build(GridImageColumnArchetype column) {
	    column.asColumn().setHorizontalAlignment(DEFAULT_HORIZONTAL_ALIGNMENT);
	}

	private final class GridImageColumnCreatorSafeHtmlRenderer implements SafeHtmlRenderer<Object> {

		// SafeHtmlRenderer interface
		// ------------------------------------------------------------------

		@Override
		public SafeHtml render(final Object image) {
			// An image counts as empty when it is null, when it is a SafeImage without a source,
			// or when it is a DocumentImage whose opaque URI is empty or cannot be read; such
			// cells render as empty HTML.
			return isReallyNull(image) ? Gwt.EMPTY_SAFE_HTML : render((ImageKind) image);
		}

		@Override
		public void render(final Object image, final SafeHtmlBuilder builder) {
			builder.append(render(image));
		}

		// Internal
		// ------------------------------------------------------------------

		private SafeHtml render(ImageKind image) {
			return type.render(image);
		}

		private boolean isReallyNull(Object image) {
			if (null == image) {
				return true;
			}
			if (image instanceof SafeImage) {
				return isReallyNull((SafeImage) image);
			}
			if (image instanceof DocumentImage) {
				return isReallyNull((DocumentImage) image);
			}
			return false;
		}

		private boolean isReallyNull(SafeImage image) {
			return null == image.getSource();
		}

		private boolean isReallyNull(DocumentImage image) {
			try {
				// Any exception while resolving the document URI is treated as no image, so a bad
				// value renders an empty cell instead of failing the whole render.
				return Strings.isNullOrEmpty(GwtOpaqueUris.DOCUMENT_IMAGE.value(image));
			} catch (Exception ignore) {
				return true;
			}
		}
	}

	class GridImageColumnArchetype extends Column<FlexibleDataObject, Object> implements GridColumnArchetype<Object> {

		GridImageColumnArchetype(GridImageColumnCreatorSafeHtmlRenderer renderer) {
			// Icons consume click, error and load events; thumbnails also consume keydown.
			super(new GridImageColumnArchetypeCell(renderer, events()));
		}

		@Override
		public String getCellStyleNames(Cell.Context context, FlexibleDataObject object) {
			// A "style" foreign attribute equal to "narrow" selects the narrow class; any other
			// value, or none, selects the grid image column class. Either one is appended after
			// the base class names.
			String columnType = config.getForeignAttributes().get(QName.valueOf(STYLE_TAG));
			return super.getCellStyleNames(context, object) + " "
			        + (NARROW_STYLE.equals(columnType) ? STYLE.narrow() : STYLE.gridImageColumn());
		}

		@Override
		public Column<FlexibleDataObject, Object> asColumn() {
			return this;
		}

		@Override
		public ImageKind getValue(FlexibleDataObject object) {
			ImageKind image = null;
			if (object != null) {
				// The cell keeps only one row object, so it is overwritten on every read and
				// always holds the row whose value was fetched last.
				giveCellObject(object);
				image = (ImageKind) object.getValue(fieldName);
			}
			return image;
		}

		private void giveCellObject(FlexibleDataObject object) {
			flexDataImageCell().object = object;
		}

		private GridImageColumnArchetypeCell flexDataImageCell() {
			return (GridImageColumnArchetypeCell) getCell();
		}
	}

	private String[] events() {
		return type.events();
	}

	public interface Template extends SafeHtmlTemplates {
		@SafeHtmlTemplates.Template("<a href=\"{6}\" data-imgid=\"{4}\"  title=\"{1}\" rel=\"lightbox[{3}]\" is-selectable=\"unselectable\"><img src=\"{0}\" title=\"{1}\" alt=\"{2}\" class=\"{5}\"/></a>")
		SafeHtml thumbnail(String source, String caption, String altText, String slideShowId, String lightboxSequenceId, String cssClass, String fullSizeUrl);
	}

	private static final Template TEMPLATE = GWT.create(Template.class);

	final class GridImageColumnArchetypeCell extends AbstractGridColumnArchetypeCell<Object> {

		GridImageColumnArchetypeCell(SafeHtmlRenderer<Object> renderer, String... consumedEvents) {
			super(renderer, consumedEvents);
		}

		// Column invocation methods
		// ------------------------------------------------------------------

		/**
		 * Renders the image HTML, wrapped in a link when one is present.
		 */
		@Override
		protected void render(Cell.Context context, SafeHtml data, SafeHtmlBuilder sb) {
			if (null != data) {
				// Null data appends nothing.
				sb.appendHtmlConstant(maybeWrapIfLinkPresent(data.asString(), false));
			}
		}

		@Override
		public void onBrowserEvent(Cell.Context context, Element parent, Object image, NativeEvent event,
		        ValueUpdater<Object> valueUpdater) {
			super.onBrowserEvent(context, parent, image, event, valueUpdater);
			// Error events are matched case-insensitively, the others exactly. A failed load
			// restyles the image and schedules a resize; a successful load handles the resize at
			// once.
			if (ONERROR.equalsIgnoreCase(event.getType())) {
				imageLoadFailed(event);
				GwtResizeResponder.INSTANCE.scheduleResize();
			}
			if (CLICK.equals(event.getType())) {
				clickLink(event);
			}
			if (LOAD.equals(event.getType())) {
				GwtResizeResponder.INSTANCE.handleResize();
			}
		}

		private void imageLoadFailed(NativeEvent event) {
			EventTarget target = event.getEventTarget();
			// Non-element targets are ignored; an element target is treated as the image.
			if (Element.is(target)) {
				type.imageLoadFailed(ImageElement.as(Element.as(target)));
			}
		}

		private void clickLink(NativeEvent event) {
			EventTarget target = event.getEventTarget();
			// Only clicks on the anchor or the image count. When the cell has a link, the click is
			// fired on it and propagation is stopped so enclosing handlers do not also react.
			if (isAnchor(target) || isImage(target)) {
				Widget link = link();
				if (null != link) {
					fireClick(event, link);
					event.stopPropagation();
				}
			}
		}

		// Internal
		// ------------------------------------------------------------------

		@Override
		protected FlexibleDataObject getObject() {
			return object;
		}

		@Override
		protected String getFieldName() {
			return fieldName;
		}

		/**
		 * Set by the column's getValue and read back through getObject.
		 */
		private FlexibleDataObject object;
	}

	abstract static class ImageType {

		abstract String[] events();

		abstract SafeHtml render(ImageKind image);

		abstract void imageLoadFailed(ImageElement image);

		/**
		 * The image must implement HasCaption and HasAltText, or these casts throw.
		 */
		final String caption(ImageKind image) {
			return ((HasCaption) image).getCaption();
		}

		final String altText(ImageKind image) {
			return ((HasAltText) image).getAltText();
		}
	}

	private static final class IconImageType extends ImageType {

		// Internal
		// ------------------------------------------------------------------

		private final GridImageColumn config;

		private IconImageType(GridImageColumn config) {
			this.config = config;
		}

		@Override
		String[] events() {
			return new String[] { CLICK, ONERROR, LOAD };
		}

		@Override
		SafeHtml render(ImageKind image) {
			// Uses the same "narrow" check as the column's cell styles, falling back to the icon
			// class.
			final String iconType = config.getForeignAttributes().get(QName.valueOf(STYLE_TAG));
			return IconRenderer.render(image, cssClassName(NARROW_STYLE.equals(iconType) ? STYLE.narrow() : STYLE.icon()));
		}

		@Override
		void imageLoadFailed(ImageElement image) {
			// setClassName replaces every existing class, so afterwards the element carries only
			// the failure class and the icon class.
			image.setClassName(STYLE.iconLoadFailed());
			image.addClassName(STYLE.icon());
		}
	}

	private static final class ThumbnailImageType extends ImageType {

		// ImageType interface
		// ------------------------------------------------------------------

		@Override
		final String[] events() {
			return new String[] { CLICK, KEYDOWN, ONERROR, LOAD };
		}

		@Override
		SafeHtml render(ImageKind image) {
			final ImageSourceProcessor processor = ImageSourceProcessor.THUMBNAIL;
			// The thumbnail source becomes src, the full-size URL becomes the link href, the
			// per-image id becomes data-imgid, and the shared slideshow id places every thumbnail
			// of this column in one lightbox group.
			return TEMPLATE.thumbnail(processor.custom(image), caption(image), altText(image),
			        slideShowId, lightboxSequenceId(image), cssClassName(STYLE.thumbnail()), processor.fullSize(image));
		}

		@Override
		void imageLoadFailed(ImageElement plainImage) {
			plainImage.setClassName(STYLE.thumbnailLoadFailed());
			plainImage.addClassName(STYLE.thumbnail());
			// The parent is expected to be the anchor from the template; unlinking it from the
			// slideshow keeps the broken image out of the lightbox.
			LightboxUtil.removeFromLightboxSlideshow(AnchorElement.as(plainImage.getParentElement()));
		}

		// Internal
		// ------------------------------------------------------------------

		private String lightboxSequenceId(ImageKind image) {
			// Each distinct image gets a stable id counted from zero, e.g. the third new image
			// becomes "[talsatraThumbnail2]"; an image seen again reuses its id, and the map is
			// never cleared.
			final Map<ImageKind, String> imageToSequence = this.imageToSequence;
			// Images that are equal under equals and hashCode share one id.
			String id = imageToSequence.get(image);
			if (null == id) {
				id = OPEN_LIGHTBOX_PREFIX + imageToSequence.size() + ']';
				imageToSequence.put(image, id);
			}
			return id;
		}

		/**
		 * Created once per thumbnail strategy, so each column creator gets its own lightbox group.
		 */
		private final String slideShowId = DOM.createUniqueId();
		private final static String LIGHTBOX_PREFIX = "talsatraThumbnail";
		private static final String OPEN_LIGHTBOX_PREFIX = '[' + LIGHTBOX_PREFIX;
		private final Map<ImageKind, String> imageToSequence = Maps.newHashMap();
	}

	// Internal
	// ----------------------------------------------------------------------

	private static String cssClassName(String cssClass) {
		// For example, a cssClass of the thumbnail class gives the grid image column class, a
		// space, then the thumbnail class.
		return STYLE.gridImageColumn() + " " + cssClass;
	}

	private static void failUnexpected(Class<?> type, Object value) {
		throw new RuntimeException("Unexpected " + type + " " + typeEqualsValue(value));
	}

	private static String typeEqualsValue(Object value) {
		return value.getClass().getName() + "=" + value;
	}
}
