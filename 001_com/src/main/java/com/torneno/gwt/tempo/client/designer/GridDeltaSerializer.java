/*
 * Serializes a GridDelta as XML elements appended to a placeholder node. Edited and added rows
 * each produce an id element and a LabelValueTable of label/value rows, one per field. Removed and
 * selected rows produce id elements only. Groups are written in the order edited, removed, added,
 * selected, and within a group the order follows the set's iteration order. asXML wraps the result
 * in a new GridDelta root element that declares the namespaces used by the type attributes.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.common.base.Preconditions;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.Node;
import com.google.gwt.xml.client.XMLParser;

public class GridDeltaSerializer {

  /**
   * Builds one label/value row, with both texts in CDATA sections and the value typed as
   * xs:string.
   */
  private static Element getRow(Document doc, String field, String value) {
    Element row = doc.createElement("row");
    Element eLabel = doc.createElement("label");
    Element eValue = doc.createElement("value");
    eLabel.appendChild(doc.createCDATASection(field));
    eValue.setAttribute("xsi:type", "xs:string");
    eValue.appendChild(doc.createCDATASection(String.valueOf(value)));
    row.appendChild(eLabel);
    row.appendChild(eValue);

    return row;
  }

  public static Node asXML(GridDelta gridDelta) {
    Document doc =
        XMLParser.parse(
            "<ns2:GridDelta xmlns:ns2=\"http://www.talsatra.com/ae/types/2009\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"></ns2:GridDelta>");
    return asXml(gridDelta, doc.getDocumentElement());
  }

  public static Node asXml(GridDelta gridDelta, Node placeHolder) {

    // A null placeholder fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(placeHolder, "The placeholder node cannot be null.");

    Document doc = XMLParser.createDocument();
    // edited items
    for (FlexibleDataObject edit : gridDelta.getEdited()) {
      Element editedItemId = doc.createElement("editedItemIds");
      // Identifiers are typed as xs:int, and their text is String.valueOf of the identifier.
      editedItemId.setAttribute("xsi:type", "xs:int");
      editedItemId.appendChild(doc.createCDATASection(String.valueOf(edit.getIdentifier())));

      Element editedItem = doc.createElement("editedItems");
      editedItem.setAttribute("xsi:type", "ns2:LabelValueTable");
      for (String field : edit.getFields()) {
        // A null field value goes through String.valueOf and is written as the text "null".
        editedItem.appendChild(getRow(doc, field, String.valueOf(edit.getValue(field))));
      }

      placeHolder.appendChild(editedItemId);
      placeHolder.appendChild(editedItem);
    }
    // removed items
    for (FlexibleDataObject remove : gridDelta.getRemoved()) {
      Element removedItemId = doc.createElement("removedItemIds");
      removedItemId.setAttribute("xsi:type", "xs:int");
      removedItemId.appendChild(doc.createCDATASection(String.valueOf(remove.getIdentifier())));

      placeHolder.appendChild(removedItemId);
    }
    // added items
    for (FlexibleDataObject add : gridDelta.getAdded()) {
      Element addedItemId = doc.createElement("addedItemIds");
      addedItemId.setAttribute("xsi:type", "xs:int");
      addedItemId.appendChild(doc.createCDATASection(String.valueOf(add.getIdentifier())));

      Element addedItem = doc.createElement("addedItems");
      addedItem.setAttribute("xsi:type", "ns2:LabelValueTable");
      for (String field : add.getFields()) {
        addedItem.appendChild(getRow(doc, field, String.valueOf(add.getValue(field))));
      }

      placeHolder.appendChild(addedItemId);
      placeHolder.appendChild(addedItem);
    }
    // selected items
    for (Object select : gridDelta.getSelected()) {
      Element selectedItemId = doc.createElement("selectedItemIds");
      selectedItemId.setAttribute("xsi:type", "xs:int");
      selectedItemId.appendChild(doc.createCDATASection(String.valueOf(select)));

      placeHolder.appendChild(selectedItemId);
    }
    return placeHolder;
  }

}
