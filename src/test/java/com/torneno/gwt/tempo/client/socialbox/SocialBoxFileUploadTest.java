/*
 * Builds a real SocialBoxFileUpload around a mocked uploader and captures the status widget and
 * the finish handler it registers on that uploader. With both captured, the test can play
 * gwtupload's callbacks by hand. The mocked attachments answer uploadSelected by handing the
 * upload a new pending post from a real PendingPostManager, and that manager's finished state is
 * the assertion. Statuses are replayed in gwtupload's order, then the finish handler sees SUCCESS
 * and a raw response that the mocked parser turns into a file.
 */
package com.torneno.gwt.tempo.client.socialbox;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.ui.aui.components.AbstractFileUpload;
import com.torneno.gwt.ui.aui.components.BasicFile;
import com.torneno.gwt.ui.aui.components.FileUploadArchetype;

import gwtupload.client.IUploadStatus;
import gwtupload.client.IUploadStatus.Status;
import gwtupload.client.IUploader;

/** An attachment that uploads itself leaves no pending post behind once the server has answered. */
@RunWith(GwtMockitoTestRunner.class)
public class SocialBoxFileUploadTest {

  @Test
  @SuppressWarnings("unchecked")
  public void anUploadedAttachmentLetsThePostGoAhead() {
    // (the bundle's CssResource is package-private: gwtmockito's own proxy can't reach it)
    GwtMockito.useProviderForType(SocialBoxStyle.Resources.class,
        type -> mock(SocialBoxStyle.Resources.class, RETURNS_DEEP_STUBS));
    // Overriding pendingPostsFinished with a no-op makes the completion callback do nothing, so
    // isFinished is the only result the test observes.
    PendingPostManager posts = new PendingPostManager() {
      @Override
      protected void pendingPostsFinished(boolean hadError) {
      }
    };
    SocialBoxFileAttachments attachments = mock(SocialBoxFileAttachments.class);
    AbstractFileUpload.CustomUploader uploader = mock(AbstractFileUpload.CustomUploader.class);
    FileUploadArchetype.ResponseParser<BasicFile> parser = mock(FileUploadArchetype.ResponseParser.class);
    when(parser.parse("<response/>")).thenReturn(new BasicFile(7L, "u-7", "report.txt", 1.0));
    doAnswer(call -> {
      ((SocialBoxFileUpload) call.getArgument(0)).setPendingPostController(posts.newPendingPost());
      return null;
    }).when(attachments).uploadSelected(any());
    SocialBoxFileUpload upload = new SocialBoxFileUpload(attachments, parser, null, uploader);
    ArgumentCaptor<IUploadStatus> status = ArgumentCaptor.forClass(IUploadStatus.class);
    verify(uploader).setStatusWidget(status.capture());
    ArgumentCaptor<IUploader.OnFinishUploaderHandler> finish = ArgumentCaptor.forClass(IUploader.OnFinishUploaderHandler.class);
    verify(uploader).addOnFinishUploadHandler(finish.capture());

    // the statuses gwtupload gives a picked file that it submits on its own (QUEUED from its timer
    // and again from the form's submit)
    for (Status s : new Status[] {Status.CHANGED, Status.QUEUED, Status.SUBMITING, Status.QUEUED, Status.INPROGRESS}) {
      status.getValue().setStatus(s);
    }
    // These stubs are set only after the status replay, so getStatus gave no SUCCESS during it.
    // The raw response matches the parser stub, so a BasicFile comes back at finish.
    when(uploader.getStatus()).thenReturn(Status.SUCCESS);
    when(uploader.getServerRawResponse()).thenReturn("<response/>");
    finish.getValue().onFinish(uploader);

    assertTrue(posts.isFinished());
  }
}
