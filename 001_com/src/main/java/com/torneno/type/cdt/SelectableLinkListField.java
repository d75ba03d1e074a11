/*
 * A list of links, each read as LinkLike, together with a list of urlStubs strings. It also has a
 * selected field read as a boxed Integer through the inherited integer helper.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SelectableLinkListField extends AbstractCdt implements Component {
  public SelectableLinkListField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SelectableLinkListField(ExtendedDataTypeProvider provider) {
    super(provider, "SelectableLinkListField");
  }

  public List<LinkLike> getLinks() {
    return this.<LinkLike>list("links");
  }

  public Integer getSelected() {
    return integer("selected");
  }

  public List<String> getUrlStubs() {
    return this.<String>list("urlStubs");
  }
}
