/*
 * Builds a real BusinessFeedEntryViewImpl from mocks, with a deep-stubbed metadata view and a
 * SocialBoxStyle resources provider installed first. It then calls init and feeds the view a
 * one-row label/value table. The row's value mixes a SafeHtml item and a plain string. The test
 * checks through the view's dataView which cell each item goes to and whether it is written as
 * HTML or as text.
 */
package com.torneno.gwt.tempo.client.ui;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.tempo.client.component.BusinessEventMetadataView;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxStyle;
import com.torneno.type.system.LabelValue;
import com.torneno.type.system.LabelValueTable;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;

@RunWith(GwtMockitoTestRunner.class)
public class BusinessFeedEntryViewImplTest {

  @Mock private Scheduler scheduler;
  @Mock private TempoText tempoText;
  @Mock private RelativeTimeFormat timeFormat;
  @Mock private UserProfileCalloutComponent callout;
  @Mock private EventBus eventBus;

  @Test
  public void aPlainTextValueAfterAnHtmlValueIsShownAsText() {
    // (the bundle's CssResource is package-private: gwtmockito's own proxy can't reach it)
    GwtMockito.useProviderForType(SocialBoxStyle.Resources.class,
        type -> mock(SocialBoxStyle.Resources.class, RETURNS_DEEP_STUBS));
    BusinessEventMetadataView metadata = mock(BusinessEventMetadataView.class, RETURNS_DEEP_STUBS);
    BusinessFeedEntryViewImpl view = new BusinessFeedEntryViewImpl(scheduler, tempoText, timeFormat, callout, metadata, eventBus);
    view.init();

    LabelValue row = new LabelValue();
    row.setLabel("Notes");
    row.setValue(Arrays.<Object>asList(SafeHtmlUtils.fromSafeConstant("<b>Approved</b>"), "costs < budget"));
    LabelValueTable data = new LabelValueTable();
    data.setRows(Collections.singletonList(row));
    view.setEventData(data);

    // The HTML item goes to row 0, column 1, and the string to row 1, column 0. The never() check
    // makes sure the string, with its less-than sign, is not also written as HTML in that cell.
    verify(view.dataView).setHTML(0, 1, "<b>Approved</b>");
    verify(view.dataView).setText(1, 0, "costs < budget");
    verify(view.dataView, never()).setHTML(eq(1), eq(0), anyString());
  }
}
