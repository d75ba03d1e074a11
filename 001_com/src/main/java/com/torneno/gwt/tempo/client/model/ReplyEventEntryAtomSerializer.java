/*
 * Builds the Atom XML sent for a reply and returns it as a string. The entry sits in the Atom
 * namespace and holds the message text, its category, a threading in-reply-to reference and any
 * attachment links.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.tempo.common.Constants;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.XMLParser;

public class ReplyEventEntryAtomSerializer {

  public static String toEntryXml(ReplyEventEntry entry, String inReplyToId) {
    String atomNs = "http://www.w3.org/2005/Atom";
    String threadingNs = "http://purl.org/syndication/thread/1.0";
    // The root is parsed from a literal so that the document carries the default Atom namespace
    // before any children are added.
    String entryXml = "<entry" + " xmlns=\"" + atomNs + "\">" + "</entry>";
    Document doc =  XMLParser.parse(entryXml);
    Element domEntry = doc.getDocumentElement();

    // <content type="text">
    Element content = BaseFeedEntryAtomSerializer.createElementNS("content", "atom", atomNs);
    content.setAttribute("type", "text");
    // The message goes in as a text node, so markup characters in it are escaped in the output
    // rather than parsed.
    content.appendChild(doc.createTextNode(entry.getMessage().asString()));
    domEntry.appendChild(content);

    // <category>
    Element category = BaseFeedEntryAtomSerializer.createElementNS("category", "atom", atomNs);
    category.setAttribute("scheme", Constants.CategoryScheme.FEED_ENTRY_TYPE.toString());
    category.setAttribute("term", entry.getCategory().getText());
    domEntry.appendChild(category);

    // <in-reply-to>
    Element inreplyto = BaseFeedEntryAtomSerializer.createElementNS("in-reply-to", "thr", threadingNs);
    // inReplyToId is written unchanged into ref; this attribute is what links the reply to its
    // parent entry.
    inreplyto.setAttribute("ref", inReplyToId);
    domEntry.appendChild(inreplyto);

    // Attachments if any
    domEntry = TopEventEntryAtomSerializer.buildLink(domEntry, entry.getAttachments());

    return doc.toString();
  }

}
