package com.talsatra.css.sail;

public interface SectionStyle extends com.google.gwt.resources.client.CssResource {
}
