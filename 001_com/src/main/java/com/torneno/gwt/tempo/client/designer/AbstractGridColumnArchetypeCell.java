package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasHtmlElementId;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.base.Strings;
import com.google.gwt.cell.client.AbstractSafeHtmlCell;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.text.shared.SafeHtmlRenderer;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Widget;

/**
 * Base class for grid cells that consume certain event types and may wrap their content
 * in a link taken from the widget associated with the cell.
 *
 * @param <T> The cell value type.
 */
public abstract class AbstractGridColumnArchetypeCell<T> extends AbstractSafeHtmlCell<T> {

	public static final String TITLE = "title";

	/**
	 * @param renderer The renderer used to render cells of this type.
	 * @param consumedEvents The native event types that should be consumed.
	 */
	public AbstractGridColumnArchetypeCell(SafeHtmlRenderer<T> renderer, String... consumedEvents) {
		super(renderer, consumedEvents);
	}

	/**
	 * @return The name of the column field associated with this cell.
	 */
	abstract String getFieldName();

	/**
	 * Return the flexible data object associated to the row for this cell.
	 */
	abstract FlexibleDataObject getObject();

	protected boolean isImage(EventTarget targetElement) {
		return Element.is(targetElement) && "IMG".equalsIgnoreCase(Element.as(targetElement).getTagName());
	}

	protected boolean isAnchor(EventTarget targetElement) {
		return Element.is(targetElement) && "A".equalsIgnoreCase(Element.as(targetElement).getTagName());
	}

	/**
	 *  This is used because the link should fire off clicks as if the event was nested directly within the
	 *  widget element.
	 */
	protected void fireClick(NativeEvent event, Widget widget) {
		DomEvent.fireNativeEvent(event, widget);
	}

	/**
	 * The link widget is looked up by row object and field name on each call, so it may be null
	 * when the field has no widget.
	 */
	protected Widget link() {
		return GridFieldCreator.widget(getObject(), getFieldName());
	}

	protected String maybeWrapIfLinkPresent(String content, boolean setltr) {
		Widget link = link();
		if (link != null) {
			// An AUIAnchor, or any widget that is not an Anchor, gets "#" so the click is handled
			// through fireClick rather than by navigating.
			String href = (useHref(link)) ? ((Anchor)link).getHref() : "#";
			String tooltip = "";
			if ( link instanceof Anchor )
			{
				Anchor a = (Anchor)link;
				// The anchor's aria-label becomes the tooltip of the wrapped link; widgets that
				// are not anchors give no tooltip.
				tooltip = a.getElement().getAttribute("aria-label");
			}
			return wrapInsideAnchor(content, href, id(), tooltip, setltr);
		}
		return content;
	}

	/**
	 * Uses the widget's href only for a plain Anchor, not for an AUIAnchor.
	 */
	private boolean useHref(Widget link) {
		return link instanceof Anchor && !(link instanceof AUIAnchor);
	}

	private String id() {
		Widget widget = link();
		return widget instanceof HasHtmlElementId ? id((HasHtmlElementId) widget) : null;
	}

	private String id(HasHtmlElementId has) {
		return has.getId();
	}

	/**
	 * Wraps the content in an anchor, optionally forcing left-to-right direction.
	 */
	private String wrapInsideAnchor(String content, String href, String id, String tooltip, boolean setltr) {
		StringBuilder b = new StringBuilder();
		b.append("<a ");
		// A blank tooltip adds neither aria-label nor the tooltip position rel.
		if ( StringUtils.isNotBlank(tooltip) ) {
			b.append(
				"aria-label" + "=\"" + SafeHtmlUtils.htmlEscape(tooltip) + "\" " +
				"rel" + "=\"" + ToolTipArchetype.Position.BOTTOM.getRelValue() + "\" "
			);
		}
		// The href and id are escaped, but the content is appended as is, so callers must pass
		// markup that is already safe.
		b.append("href=\"");
		b.append(SafeHtmlUtils.htmlEscape(href));
		b.append("\"");
		if (!(Strings.isNullOrEmpty(id))) {
			b.append(" id=\"").append(SafeHtmlUtils.htmlEscape(id)).append("\"");
		}

		// Every wrapped link carries this attribute, whatever the other options.
		b.append(" is-selectable=\"unselectable\"");

		if (setltr) {
			b.append(" dir=\"ltr\"");
		}
		b.append(">").append(content).append("</a>");
		return b.toString();
	}

	/**
	 * Wrap as a span directly around content, and add in native title for tooltip only if
	 * isn't blank.
	 */
	protected String addTooltip(String content, String tooltip) {
		StringBuilder b = new StringBuilder();
		b.append("<span");
		if ( StringUtils.isNotBlank(tooltip) ) {
			// Only the tooltip is escaped; the content goes in unchanged.
			b.append(" " + TITLE + "=\"" + SafeHtmlUtils.htmlEscape(tooltip) + "\" ");
		}
		b.append(">");
		b.append(content).append("</span>");
		return b.toString();
	}

}
