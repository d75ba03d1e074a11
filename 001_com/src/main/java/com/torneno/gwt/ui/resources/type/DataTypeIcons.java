/*
 * Maps Talsatra object type ids to icons: INSTANCE is the generated bundle of six images, and
 * Lookup.getImage compares the id against known type constants to pick one of them.
 */
package com.torneno.gwt.ui.resources.type;

import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Icons for Talsatra object types, chosen by type id through Lookup.
 */
public interface DataTypeIcons extends ClientBundle {

  /**
   * Created once with GWT.create and shared by every Lookup call, so the bundle is not rebuilt for
   * each lookup.
   */
  public static final DataTypeIcons INSTANCE = GWT.create(DataTypeIcons.class);

  @Source("application.gif")
  ImageResource application();

  @Source("processModel.gif")
  ImageResource processModel();

  @Source("dataStore.png")
  ImageResource dataStore();

  @Source("dataType.gif")
  ImageResource dataType();

  @Source("portalPage.gif")
  ImageResource portalPage();

  @Source("rule.gif")
  ImageResource rule();

  public static class Lookup {

    /**
     * Tests the constants in order and returns on the first match; content items and content rules
     * both get the rule icon, and an id matching none of the seven constants returns null, so
     * callers must handle a missing icon.
     */
    public static ImageResource getImage(Long dataTypeId) {
      if (TalsatraTypeLong.APPLICATION.equals(dataTypeId)) {
        return INSTANCE.application();
      } else if (TalsatraTypeLong.PROCESS_MODEL.equals(dataTypeId)) {
        return INSTANCE.processModel();
      } else if (TalsatraTypeLong.DATA_STORE.equals(dataTypeId)) {
        return INSTANCE.dataStore();
      } else if (TalsatraTypeLong.DATATYPE.equals(dataTypeId)) {
        return INSTANCE.dataType();
      } else if (TalsatraTypeLong.PAGE.equals(dataTypeId)) {
        return INSTANCE.portalPage();
      } else if (TalsatraTypeLong.CONTENT_ITEM.equals(dataTypeId)) {
        return INSTANCE.rule();
      } else if (TalsatraTypeLong.CONTENT_RULE.equals(dataTypeId)) {
        return INSTANCE.rule();
      }
      return null;
    }
  }

}
