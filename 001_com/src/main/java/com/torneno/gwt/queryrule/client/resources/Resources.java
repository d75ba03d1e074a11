/*
 * GWT client bundle that supplies the query rule images, the rule icon and the folder icon, each
 * loaded from its named PNG source.
 */
package com.torneno.gwt.queryrule.client.resources;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

public interface Resources extends ClientBundle {

    @Source("queryrule.png")
    public ImageResource icon();

    @Source("folder_icon.png")
    public ImageResource folderIcon();

}
