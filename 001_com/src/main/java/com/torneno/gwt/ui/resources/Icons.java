/*
 * Declares a GWT ClientBundle of shared UI icons: each method is bound by @Source to an image file
 * next to this interface, and GWT.create on the interface yields an object that serves those
 * images.
 */
package com.torneno.gwt.ui.resources;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Utilities for dealing with talsatra iconography
 */
public interface Icons extends ClientBundle {

  @Source("error.png")
  ImageResource error();

  @Source("blueinfo.gif")
  ImageResource blueInfo();

  @Source("trash.png")
  ImageResource trash();

  @Source("add.gif")
  ImageResource add();

  @Source("validIcon.png")
  ImageResource valid();

  /**
   * Method names need not match file names: picker serves browse.gif and loading serves wait.gif.
   */
  @Source("browse.gif")
  ImageResource picker();

  @Source("wait.gif")
  ImageResource loading();

  @Source("close.png")
  ImageResource close();

  @Source("multiple.gif")
  ImageResource multiple();

  @Source("checkmark.png")
  ImageResource checkmark();

  @Source("previous.gif")
  ImageResource previous();

  @Source("personalized.png")
  ImageResource personalized();

  @Source("expressionEditor.gif")
  ImageResource expressionEditor();

  @Source("link_type_generic_attach.png")
  ImageResource defaultAttachment();

  @Source("send_msg_action_attach.png")
  ImageResource fileAttachmentsPlugin();

}
