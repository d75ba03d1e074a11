package com.talsatra.css.sail;

public interface HierarchyColumnStyle extends com.google.gwt.resources.client.CssResource {
}
