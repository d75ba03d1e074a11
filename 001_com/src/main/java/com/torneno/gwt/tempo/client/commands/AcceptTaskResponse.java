/*
 * Holds the result of accepting a task: the title carried over from the command and a FormUi built
 * from the server's JSON.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.safehtml.shared.SafeHtml;

public class AcceptTaskResponse implements Response {
  private FormUi form;
  private SafeHtml formTitle;

  /**
   * The conversion runs in the constructor, from JSON to UiConfig, then a cast to UiConfigLike,
   * then the UiConfigBackedForm wrapper. Any failure therefore surfaces when the response is
   * created, not when the form is read.
   */
  public AcceptTaskResponse(SafeHtml formTitle, JSONValue jsonValue) {
    this.formTitle = formTitle;
    UiConfig config = JSONComponentConfigurationFactory.uiConfig(jsonValue);
    this.form = UiConfigBackedForm.get((UiConfigLike) config);
  }

  public SafeHtml getFormTitle() {
    return formTitle;
  }

  public FormUi getForm() {
    return form;
  }
}
