/*
 * Client bundle of every SAIL style sheet plus two zoom images. A single shared instance is
 * created once and read by CssInjectionHelper.injectSailCoreCss, which injects each of the
 * CssResource accessors declared here. Adding a sheet here without adding it to that call leaves
 * its class names unstyled on the page. The two image resources are not style sheets, so they are
 * never injected.
 */
package com.talsatra.css.sail;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Style sheets of the SAIL user interface components.
 */
public interface SailResources extends ClientBundle {
  /**
   * GWT.create runs when the interface is first initialised, so every caller shares this one
   * bundle and its injected sheets.
   */
  SailResources SAIL_USER_CSS = GWT.create(SailResources.class);

  @Source("AnyLinkFieldStyle.css")
  AnyLinkFieldStyle anyLinkField();

  @Source("AvatarStyle.css")
  AvatarStyle avatarStyle();

  @Source("ButtonWidgetArchetypeImplStyle.css")
  ButtonWidgetArchetypeImplStyle buttonWidgetArchetype();

  @Source("DateInputStyle.css")
  DateInputStyle dateInput();

  @Source("FeedItemStyle.css")
  FeedItemStyle feedItemStyle();

  @Source("FileUploadFieldStyle.css")
  FileUploadFieldStyle fileUpload();

  @Source("FormStyle.css")
  FormStyle form();

  @Source("HierarchyColumnStyle.css")
  HierarchyColumnStyle hierarchyColumn();

  @Source("HierarchyTreeStyle.css")
  HierarchyTreeStyle hierarchyTree();

  @Source("LayoutStyle.css")
  LayoutStyle layoutStyle();

  @Source("LeftNavStyle.css")
  LeftNavStyle leftNavStyle();

  @Source("LinkStyle.css")
  LinkStyle link();

  @Source("MenuLayoutStyle.css")
  MenuLayoutStyle menuLayout();

  @Source("ProcessToStartLinkStyle.css")
  ProcessToStartLinkStyle processToStartLink();

  @Source("ProgressBarStyle.css")
  ProgressBarStyle progressBar();

  @Source("RecordsStyle.css")
  RecordsStyle recordsStyle();

  @Source("RichTextDisplayFieldStyle.css")
  RichTextDisplayFieldStyle richText();

  @Source("SearchBoxStyle.css")
  SearchBoxStyle searchBoxStyle();

  @Source("SectionStyle.css")
  SectionStyle section();

  @Source("SelectableInputStyle.css")
  SelectableInputStyle selectableInput();

  @Source("SelectableItemListFieldStyle.css")
  SelectableItemListFieldStyle selectableItemListField();

  @Source("SharedSailStyle.css")
  SharedSailStyle sharedSail();

  /**
   * The accessor is named textArea, but it serves TextInputStyle.css.
   */
  @Source("TextInputStyle.css")
  TextInputStyle textArea();

  @Source("TimeInputStyle.css")
  TimeInputStyle timeInput();

  @Source("ValidationStyle.css")
  ValidationStyle validation();

  /**
   * Image resources are served as images, so no injection is needed.
   */
  @Source("zoom100.png")
  ImageResource zoom100();

  @Source("zoomToFit.png")
  ImageResource zoomToFit();
}
