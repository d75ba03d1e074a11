/*
 * Labelled field that lists document, image and web links, or error entries, in the order they are
 * added. The layout comes from a UiBinder template that fills field and links. Each add method
 * builds a new Link, sets only the properties for its kind and appends it to links. The label,
 * instructions and label position are passed on to the surrounding layout.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.archetype.FieldLayoutArchetype;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.Link;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

/**
 * Field that contains a list of links, images, documents, etc, specifically for all link
 * types except for {@link DocumentButtonField}s.
 *
 */
public class LinkField extends Composite implements LinkFieldArchetype {
  private static final Binder binder = GWT.create(Binder.class);
  @UiField FieldLayoutArchetype field;
  @UiField HasWidgets links;
 
  /**
   * Marked as provided, so UiBinder uses this style instance instead of creating its own.
   */
  @UiField(provided = true)
  final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

  interface Binder extends UiBinder<FieldLayout, LinkField> {}

  /**
   * Instantiate a link field with the default label position.
   */
  public LinkField() {
    initWidget(binder.createAndBindUi(this));
    field.setSelectable(true);
  }

  /**
   * Optionally provide a label position.
   *
   * @param customPosition position of the label relative to the field
   */
  public LinkField(FieldLayout.ClientLabelPosition customPosition) {
    // Binding must run first, because field stays null until createAndBindUi fills it.
    this();
    field.setLabelPosition(customPosition);
  }

  @Override
  public void setLabel(String label) {
    field.setLabel(label);
  }

  @Override
  public void addError(String error) {
    Link l = new Link();
    l.setError(error);
    links.add(l);
  }

  @Override
  public void addDocumentLink(String text, SafeUri href, String extension, double size) {
    Link l = new Link();
    l.setText(text);
    l.setSrc(href);
    l.setExtension(extension);
    l.setSize(size);
    links.add(l);
  }

  @Override
  public void addImageLink(String text, SafeUri href, SafeUri thumbnail, double size) {
    Link l = new Link();
    l.setText(text);
    l.setSrc(href);
    l.setThumbnail(thumbnail);
    l.setSize(size);
    links.add(l);
  }

  @Override
  public void setInstructions(String instructions) {
    field.setInstructions(instructions);	
  }

  @Override
  public void addWebLink(String text, SafeUri href, String title) {
    Link l = new Link();
    l.setText(text);
    l.setSrc(href);
    // The URL itself becomes the description; a null href throws NullPointerException here.
    l.setDescription(href.asString());
    // A null or empty title leaves the link's title unset.
    if (!Strings.isNullOrEmpty(title)) {
      l.setTitle(title);
    }
    links.add(l); 
  }
}
