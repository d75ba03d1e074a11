package com.talsatra.css.sail;

public interface HierarchyTreeStyle extends com.google.gwt.resources.client.CssResource {
}
