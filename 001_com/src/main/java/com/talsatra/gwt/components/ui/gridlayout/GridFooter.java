package com.talsatra.gwt.components.ui.gridlayout;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

/**
 * The footer of a grid: the "add row" link, and the paging controls with the range of rows shown
 * ("1 - 10 of 42").
 */
public class GridFooter extends Composite {
  /** Texts of the paging controls. */
  public interface PagingLinkText extends Messages {
    @DefaultMessage("Previous")
    String previous();

    @DefaultMessage("Next")
    String next();

    @DefaultMessage("{0} - {1} of {2}")
    String range(int start, int end, int total);
  }

  public static final PagingLinkText PAGING_LINK_TEXT = GWT.create(PagingLinkText.class);

  static final String STYLE = "aui-GridFooter";
  /** The order of the paging controls. */
  static final String[] PAGING_KEYS = {"FIRST", "PREVIOUS", "NEXT", "LAST"};

  /**
   * @param addRowLink shown at the start, or null
   * @param pagingLinks the paging controls by their keys FIRST, PREVIOUS, NEXT, LAST (missing
   *     ones are not shown)
   * @param totalCount when it and both indexes are given, the range is shown
   */
  public GridFooter(Widget addRowLink, Map<String, Widget> pagingLinks, Integer totalCount, Integer startIndex,
      Integer endIndex) {
    FlowPanel panel = new FlowPanel();
    if (addRowLink != null) {
      // Class names build on STYLE, such as "aui-GridFooter-addRow", so restyling STYLE renames
      // them all.
      addRowLink.addStyleName(STYLE + "-addRow");
      panel.add(addRowLink);
    }
    FlowPanel paging = new FlowPanel();
    paging.setStyleName(STYLE + "-paging");
    // The range shows only when all three numbers are given; a null in any one hides it.
    if (totalCount != null && startIndex != null && endIndex != null) {
      InlineLabel range = new InlineLabel(PAGING_LINK_TEXT.range(startIndex, endIndex, totalCount));
      range.setStyleName(STYLE + "-range");
      paging.add(range);
    }
    if (pagingLinks != null) {
      // Links are added in PAGING_KEYS order, whatever the map's order, so they always read FIRST,
      // PREVIOUS, NEXT, LAST. Keys outside this list are ignored.
      for (String key : PAGING_KEYS) {
        Widget link = pagingLinks.get(key);
        if (link != null) {
          paging.add(link);
        }
      }
    }
    // The paging panel is added even when it has no range and no links.
    panel.add(paging);
    initWidget(panel);
    setStyleName(STYLE);
  }
}
