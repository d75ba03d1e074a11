package com.torneno.gwt.tempo.client.model.atom;

/**
 * Atom link that also exposes its extension data from the JSON form.
 */
public interface AtomLinkJSO extends AtomLink {

  String getFirstExtension();
  
  // Returns the value of an attribute in a Link ATOM Element's Extension
  String getLinkExtensionAttributeByName(String extensionName, String attributeName);

  // Returns the value of a Child in a Link ATOM Element's Extension
  String getLinkExtensionChild(String childElement, int i);
  
  public ExtensionJSO getFirstExtensionJSO();
}
