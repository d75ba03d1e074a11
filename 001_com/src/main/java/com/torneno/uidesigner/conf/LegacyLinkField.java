package com.torneno.uidesigner.conf;

import java.util.List;

/**
 * A legacy field showing a list of links, each to a document or with an error.
 */
public interface LegacyLinkField extends Component {

  String getLabel();

  List<LegacyLinkField.LinkConfig> getLinks();

  interface LinkConfig {
    String getHref();

    String getTitle();

    Metadata getMetadata();

    Error getError();

    interface Metadata {
      String getName();

      String getExtension();

      int getSize();

      String getThumbnail();
    }

    interface Error {
      String getMessage();
    }
  }
}
