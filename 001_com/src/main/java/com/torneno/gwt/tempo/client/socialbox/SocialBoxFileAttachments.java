/*
 * A file-attachment plugin that keeps one prepared upload ready for the next file pick, plus the
 * list of uploads already started. The view's link calls getFileUpload().clickUpload(). When a
 * file is chosen, uploadSelected registers the upload's widget as pending with the social box,
 * records it and prepares the next upload. At post time collectRequestData turns each started
 * upload that has a value into a temporary attachment link, built from the collaboration document
 * URI template.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.uri.UriTemplate;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.AbstractFileUpload;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@SuppressWarnings("rawtypes")
public class SocialBoxFileAttachments implements SocialBoxPlugin {
  private SocialBoxView socialBox;
  private SocialBoxFileAttachmentsView view;
  /**
   * Uploads in the order they were selected. hasValue is true as soon as one exists.
   */
  private List<SocialBoxFileUpload> startedUploads;
  /**
   * Created lazily. Its uploader is already added to the view's panel, ready for the next pick.
   */
  private SocialBoxFileUpload nextUpload;
  private SocialBoxStyle.SocialBoxMarkerClass marker;

  public SocialBoxFileAttachments(SocialBoxView socialBox, SocialBoxStyle.SocialBoxMarkerClass marker) {
    this.socialBox = socialBox;
    this.view = new SocialBoxFileAttachmentsView(this);
    this.startedUploads = Lists.newArrayList();
    this.nextUpload = null;
    this.marker = marker;
  }


  /**
   * Prepares the given first upload at once, instead of lazily, and creates its own marker.
   */
  @VisibleForTesting
  public SocialBoxFileAttachments(SocialBoxView socialBox, ToolTip tooltip, SocialBoxFileUpload firstUpload) {
    this.socialBox = socialBox;
    this.view = new SocialBoxFileAttachmentsView(this);
    this.startedUploads = Lists.newArrayList();
    this.nextUpload = firstUpload;
    this.view.addUploader(nextUpload.getUploader());
    marker = new SocialBoxStyle.SocialBoxMarkerClass();
  }

  /**
   * A new upload is created right away, so another file can be picked while this one is pending.
   */
  public void uploadSelected(SocialBoxFileUpload upload) {
    PendingPostController controller = socialBox.addWidgetPending(upload.getView(),
        SocialBoxPluginType.FILE_ATTACHMENT);
    upload.setPendingPostController(controller);
    addUpload(upload);
    nextUpload = createFileUpload();
  }

  public void addUpload(SocialBoxFileUpload upload) {
    startedUploads.add(upload);
  }

  public void removeUpload(SocialBoxFileUpload upload) {
    // The upload's widget is removed only if the upload was in the list, but its uploader is
    // always taken out of the view.
    if (startedUploads.remove(upload)) {
      upload.getView().removeFromParent();
    }
    removeUploader(upload.getUploader());
  }

  public void removeUploader(AbstractFileUpload.CustomUploader uploader) {
    view.removeUploader(uploader);
  }

  public SocialBoxFileUpload getFileUpload() {
    if (nextUpload == null) {
      nextUpload = createFileUpload();
    }
    return nextUpload;
  }

  public SocialBoxStyle.SocialBoxMarkerClass getMarker() {
    return marker;
  }

  public List<SocialBoxFileUpload> getStartedUploads() {
    return startedUploads;
  }

  @Override
  public SocialBoxPluginType getType() {
    return SocialBoxPluginType.FILE_ATTACHMENT;
  }

  @Override
  public IsView getView() {
    return view;
  }

  @Override
  public boolean collectRequestData(SocialPostRequestBuilder builder) {
    UriTemplate template = getLinkTemplate();
    for (SocialBoxFileUpload upload : startedUploads) {
      if (upload.getValue() != null) {
        String href = template.expand(ImmutableMap.of(TempoUris.Key.OPAQUE_CONTENT_ID.getKey(),
            upload.getValue().opaqueId()));
        builder.addLink(new Link(Constants.LinkRel.ATTACHMENT_TEMP.toString(), null, href, null, null));
      }
    }
    return true;
  }

  protected UriTemplate getLinkTemplate() {
    return GWTSystem.get().getUriTemplateProvider()
        .getUriTemplate(TempoUris.TemplateContexts.COLLABORATION_DOCUMENT);
  }

  /**
   * Each new upload starts removable and visible, and its uploader is added to the view.
   */
  protected SocialBoxFileUpload createFileUpload() {
    SocialBoxFileUpload upload = new SocialBoxFileUpload(this);
    upload.setRemovable(true);
    upload.getView().setVisible(true);
    view.addUploader(upload.getUploader());
    return upload;
  }

  @Override
  public boolean isEnabled() {
    return view.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    view.setEnabled(enabled);
    for (SocialBoxFileUpload startedUpload : startedUploads) {
      startedUpload.setRemovable(enabled);
    }
  }

  @Override
  public boolean hasValue() {
    return startedUploads.size() > 0;
  }

  @Override
  public void collapse(boolean force) {
    if (force) {
      getView().setVisible(false);
      // Iterate over a copy, since canceling may remove uploads from the list
      for (SocialBoxFileUpload startedUpload : ImmutableList.copyOf(startedUploads)) {
        startedUpload.getUploader().cancel();
        startedUpload.canceledState();
      }
    }
  }

}
