/*
 * Wraps a typed value as one node of a hierarchy field. Text fields are read as strings, image and
 * link as models, and the node's own value as a TypedValue.
 */
package com.torneno.type.cdt;

import java.util.List;
import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class HierarchyFieldNode extends AbstractCdt implements Component {
  public HierarchyFieldNode(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public HierarchyFieldNode(ExtendedDataTypeProvider provider) {
    super(provider, "HierarchyFieldNode");
  }

  public String getBadge() {
    return string("badge");
  }

  /**
   * Children are nodes of this same class, so a whole tree is reached by walking getChildren
   * recursively.
   */
  public List<HierarchyFieldNode> getChildren() {
    return this.<HierarchyFieldNode>list("children");
  }

  public String getDescription() {
    return string("description");
  }

  public String getDetails() {
    return string("details");
  }

  public String getId() {
    return string("id");
  }

  public Object getImage() {
    return model("image");
  }

  public Object getLink() {
    return model("link");
  }

  public String getName() {
    return string("name");
  }

  public TypedValue getTypedValue() {
    return typed("typedValue");
  }
}
