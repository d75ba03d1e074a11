package com.torneno.gwt.tempo.client.model.atom;

import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.JavaScriptObject;

public final class AtomLinkJSOImpl extends JavaScriptObject implements AtomLinkJSO {

  protected AtomLinkJSOImpl() { }

  /**
   * Uses the same '@'-prefixed keys as the getters, so a created link reads back like a parsed
   * one.
   */
  public static native AtomLinkJSOImpl createJso(String href, Constants.LinkRel rel)/*-{
      return {'@rel': rel.@java.lang.Object::toString()(), '@href': href};
  }-*/;

  @Override
  public native String getHref() /*-{
    return this['@href'];
  }-*/;

  @Override
  public native String getRel() /*-{
      return this['@rel'];
  }-*/;

  @Override
  public native String getTitle() /*-{
      return this['@title'];
  }-*/;

  @Override
  public native String getFirstExtension() /*-{
      return this.extension;
  }-*/;

  /**
   * The extension may be a single object or an array; both are searched. With no extension, no
   * match or no such attribute on the match this returns null.
   */
  @Override
  public native String getLinkExtensionAttributeByName(String extensionName, String attributeName) /*-{
    if (this.extension == undefined) {
      return null;
    }
    if (this.extension['@name'] == extensionName) {
      return this.extension[attributeName];
    }

    for (var i = 0; i < this.extension.length; i++) {
      var elem = this.extension[i];
      if (elem['@name'] == extensionName) {
        return elem[attributeName];
      }
    }
    return null;
  }-*/;

  /**
   * Indexes the extension directly; it throws in JavaScript when the link has no extension.
   */
  @Override
  public native String getLinkExtensionChild(String extensionName, int i) /*-{
      return this.extension[extensionName][i];
  }-*/;

  @Override
  public native String getMimeType() /*-{
       return this['@type'];
   }-*/;

  @Override
  public native ExtensionJSO getFirstExtensionJSO() /*-{
      return this.extension;
  }-*/;
}
