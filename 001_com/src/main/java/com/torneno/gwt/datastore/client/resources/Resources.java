/*
 * Client bundle that exposes the data store icon, loaded from datastore.png.
 */
package com.torneno.gwt.datastore.client.resources;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

public interface Resources extends ClientBundle {

    @Source("datastore.png")
    ImageResource icon();
}
