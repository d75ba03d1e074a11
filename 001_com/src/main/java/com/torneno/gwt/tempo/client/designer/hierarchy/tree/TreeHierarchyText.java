/*
 * Holds the GWT Messages texts used by the hierarchy tree's zoom controls, level labels and
 * selection labels. hierarchyLevel fills in {0}, so level 3 gives "??? Level 3 ???".
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.google.gwt.i18n.client.Messages;

interface TreeHierarchyText extends Messages {

    @DefaultMessage("??? Zoom to fit ???")
    String zoomToFit();

    @DefaultMessage("??? Zoom to 100% ???")
    String zoom100();

    @DefaultMessage("??? Level {0} ???")
    String hierarchyLevel(int level);

    @DefaultMessage("??? Ancestor of selected item ???")
    String ancestorOf();

    @DefaultMessage("??? Selected item ???")
    String selectedItem();

}
