/*
 * Overlay view of a JavaScript document reference object, reading its uuid and numeric id and
 * combining them into a DocumentRef.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.refs.DocumentRef;
import com.torneno.type.refs.DocumentRefImpl;

@Deprecated
class JsonDocumentRef extends ComponentConfigurationSupportJso {
  protected JsonDocumentRef() {
  }

  final native String getUuid() /*-{
    return this.uuid;
  }-*/;

  /**
   * JavaScript numbers arrive as double, so the id is narrowed to long and any fraction is
   * dropped: 12.7 becomes 12.
   */
  final Long getId() {
    return (long) getId0();
  }

  private final native double getId0() /*-{
    return this.id;
  }-*/;

  final DocumentRef toDocumentRef() {
    return new DocumentRefImpl(getId(), getUuid());
  }
}
