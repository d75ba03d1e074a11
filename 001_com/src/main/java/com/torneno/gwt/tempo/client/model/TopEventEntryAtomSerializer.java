/*
 * Serializes a top-event entry to an Atom entry XML string. toEntryXml parses a bare namespaced
 * entry element, then appends children in a fixed order: text content, a category, recipient
 * links, participants, an optional public-entry link, and attachment links. It then serializes the
 * whole document. The helpers append to the element they are given and return that same element. A
 * null list makes a helper add nothing.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.XMLParser;

import java.util.List;

public class TopEventEntryAtomSerializer {
  private static final String ATOM_NS = "http://www.w3.org/2005/Atom";

  public static String toEntryXml(TopEventEntry entry) {
    String entryXml = "<entry xmlns=\"" + ATOM_NS + "\"></entry>";
    Document doc = XMLParser.parse(entryXml);
    Element domEntry = doc.getDocumentElement();
    // Elements are created with the Atom namespace
    Element content = BaseFeedEntryAtomSerializer.createElementNS("content", "atom", ATOM_NS);
    content.setAttribute("type", "text");
    content.appendChild(doc.createTextNode(entry.getMessage().asString()));
    domEntry.appendChild(content);

    // Build category Element
    Element category = BaseFeedEntryAtomSerializer.createElementNS("category", "atom", ATOM_NS);
    category.setAttribute("scheme", Constants.CategoryScheme.FEED_ENTRY_TYPE.toString());
    category.setAttribute("term", entry.getCategory().getText());
    domEntry.appendChild(category);

    // Set recipients (one link per user or group)
    domEntry = serializeActor(domEntry, entry.getRecipients(), Constants.LinkRel.RECIPIENT_USER,
           Constants.LinkRel.RECIPIENT_GROUP);

    // Participant serialization is delegated to another serializer, which returns the element the
    // later steps keep appending to.
    domEntry = AddParticipantsEventEntryAtomSerializer.addParticipants(domEntry, entry.getParticipants());

    // Only unlocked MESSAGE entries get this link, and it carries a rel but no href. Locked
    // messages and every other category get no public-entry link.
    if (entry.getCategory() == FeedEntryCategory.MESSAGE && !entry.isLocked()) {
      Element access = BaseFeedEntryAtomSerializer.createElementNS("link", "atom", ATOM_NS);
      access.setAttribute("rel", Constants.LinkRel.PUBLIC_ENTRY.toString());
      domEntry.appendChild(access);
    }

    // Set attachments
    domEntry = buildLink(domEntry, entry.getAttachments());

    // toString on the parsed document gives the markup of the root entry with everything appended
    // above.
    return doc.toString();
  }

  /**
   * Copies each link's href and rel verbatim and keeps the list's order. Public, so other
   * serializers can reuse it for their own link lists.
   */
  public static Element buildLink(Element domEntry, List<Link> links) {
    if (links != null) {
      for (Link link : links) {
        Element element
            = BaseFeedEntryAtomSerializer.createElementNS("link", "atom", ATOM_NS);
        element.setAttribute("href", link.getHref());
        element.setAttribute("rel", link.getRel());
        domEntry.appendChild(element);
      }
    }
    return domEntry;
  }

  /**
   * The rel is chosen per actor. For example, the list [user A, group B] yields two links: the
   * first has userRel and A's IRI as href, the second has groupRel and B's IRI.
   */
  private static Element serializeActor(Element domEntry, List<TempoActor> people,
          Constants.LinkRel userRel, Constants.LinkRel groupRel) {
    if (people != null) {
      for (TempoActor recipient : people) {
        String rel;
        if (recipient.isGroup()) {
          rel = groupRel.toString();
        } else {
          rel = userRel.toString();
        }
        Element element
          = BaseFeedEntryAtomSerializer.createElementNS("link", "atom", ATOM_NS);
        element.setAttribute("href", recipient.getIri());
        element.setAttribute("rel", rel);
        domEntry.appendChild(element);
      }
    }
    return domEntry;
  }
}
