/*
 * Turns an add-participants command into the text of an Atom entry. toEntryXml parses a bare entry
 * element in the Atom namespace and hands its root to addParticipants. addParticipants appends one
 * link per participant, taking the href from a user or group URI template and the rel from the
 * participant kind. The document is then rendered back to a string. Both templates come from the
 * application-wide URI template provider on every call.
 */
package com.torneno.gwt.tempo.client.model;

import com.talsatra.uri.TemplateContext;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.tempo.client.commands.AddParticipantsCommand;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.security.user.Group;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.type.refs.UserRef;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.XMLParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddParticipantsEventEntryAtomSerializer
{
  /**
   * The root entry and every link element created below use this one namespace.
   */
  private static final String ATOM_NS = "http://www.w3.org/2005/Atom"; //$NON-NLS-1$

  public static String toEntryXml(AddParticipantsCommand entry)
  {
    // Create a new Document with a root entry node
    final String entryXml = "<entry xmlns=\"" + ATOM_NS + "\"></entry>";
    // Parsing a literal string yields a document whose root is the empty entry element; that root
    // is what the participant links are appended to.
    Document doc = XMLParser.parse(entryXml);
    final Element domEntry = doc.getDocumentElement();

    // Add the participant links
    addParticipants(domEntry, entry.getParticipants());

    // With an empty participant list this returns just the empty entry element.
    return doc.toString();
  }

  static Element addParticipants(Element domEntry, List<TempoActor> participants)
  {
    // Templates come from the shared GWTSystem provider, so template links pushed there earlier,
    // for example by BaseAtomFeed when a feed is read, decide the hrefs produced here.
    final UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();

    // get templates for user and group
    UriTemplate addParticipantsTemplate_User = uriTemplateProvider.getUriTemplate(TemplateContext.builder(UserRef.QNAME)
        .build(Constants.LinkRel.PARTICIPANT_USER.toString(), "application/vnd.talsatra.tv+json", UserRef.QNAME, null));
    UriTemplate addParticipantsTemplate_Group = uriTemplateProvider.getUriTemplate(TemplateContext.builder(UserRef.QNAME)
        .build(Constants.LinkRel.PARTICIPANT_GROUP.toString(), "application/vnd.talsatra.tv+json", Group.QNAME, null));
    // One map serves every iteration, so a key put for an earlier participant is still present
    // when later links are expanded; each put replaces the value already under its key.
    Map<String, Object> participantsMap = new HashMap<String, Object>();

    // Add links for each type using the correct URI template.
    for (TempoActor t: participants) {
      // Determine if user or group info contained in URI - create the template
      String rel;
      String expandedLink;
      // A group fills the "group" key and expands the group template; anyone else fills the
      // username key and expands the user template.
      if (t.isGroup()) {
        rel = Constants.LinkRel.PARTICIPANT_GROUP.toString();
        participantsMap.put("group", t.getId()); //$NON-NLS-1$
        expandedLink = addParticipantsTemplate_Group.expand(participantsMap);
      }
      else {
        rel = Constants.LinkRel.PARTICIPANT_USER.toString();
        participantsMap.put(TempoUris.Key.USERNAME.getKey(), t.getId());
        expandedLink = addParticipantsTemplate_User.expand(participantsMap);
      }

      Element element = BaseFeedEntryAtomSerializer.createElementNS("link", "atom", ATOM_NS); //$NON-NLS-1$ //$NON-NLS-2$
      element.setAttribute("href", expandedLink); //$NON-NLS-1$
      element.setAttribute("rel", rel);  //$NON-NLS-1$
      // Links are appended in the same order as the participant list.
      domEntry.appendChild(element);
    }

    return domEntry;
  }
}
