/*
 * Sets up the header options of a mobile form: which save-style link to show and whether reject
 * and reassign task links appear. It also turns their clicks into form events on the bus. The
 * setup runs once in the constructor from the form's declared type, and again on each
 * FormReadyEvent, where the type comes from the "t" parameter of the self link's media type when
 * that link has one. Modal forms leave the view's links unchanged.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.core.expr.portable.cdt.FormType;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.events.FormCloseEvent;
import com.torneno.gwt.tempo.client.events.FormReadyEvent;
import com.torneno.gwt.tempo.client.events.FormReadyHandler;
import com.torneno.gwt.tempo.client.events.FormSaveEvent;
import com.torneno.gwt.tempo.client.events.ShowFormReassignEvent;
import com.torneno.gwt.tempo.client.events.ShowFormRejectEvent;
import com.torneno.gwt.tempo.client.ui.MobileFormOptionsView;
import com.torneno.gwt.tempo.client.ui.MobileFormView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.LinkLike;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.base.Strings;
import com.google.common.net.MediaType;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * Supplies view for mobile form header
 * 
 *
 */
public class MobileFormOptionsPresenter extends PresenterSupport<MobileFormOptionsView>
    implements MobileFormOptionsView.Presenter {
  private final static Logger LOG = Logger.getLogger(MobileFormOptionsPresenter.class.getName());
  /**
   * How the form was reached; a start form chained from a start node gets a CLOSE link instead of
   * none.
   */
  private final MobileFormView.ChainedFrom from;
  /**
   * Replaced by the form carried in each FormReadyEvent.
   */
  private FormUi form;

  public interface Factory extends ClientResourceFactory {
    MobileFormOptionsView getMobileFormOptionsView();
  }

  public MobileFormOptionsPresenter(final MobileFormOptionsView view, final FormUi form, final MobileFormView.ChainedFrom from) {
    super(view);
    view.setPresenter(this);
    this.from = from;
    this.form = form;
    handleFormType(this.form.getFormType(), this.form);
  }

  private void handleFormType(FormType type, FormUi form) {
    // A SAVE link, otherwise a PUT self link; used only to choose the save mode below.
    LinkLike link = getLink(form);

    // Modal forms skip every link change, so the view keeps whatever links it already shows.
    if (!isModalForm(form)) {
      // Drop the reassign link when both task links are present
      if (view.isLinkPresent(Constants.LinkRel.TASK_REASSIGN) && view.isLinkPresent(Constants.LinkRel.TASK_REJECT)) {
        view.removeLink(Constants.LinkRel.TASK_REASSIGN);
      }

      // A task form shows SAVE only when it has a save target (a SAVE link or a PUT self link);
      // without one it gets NONE.
      if (type == FormType.TASK_FORM && link != null) {
        view.setSaveLinkMode(MobileFormOptionsView.SaveLinkMode.SAVE);
      } else if (type == FormType.START_FORM && MobileFormView.ChainedFrom.START_NODE == from) {
        view.setSaveLinkMode(MobileFormOptionsView.SaveLinkMode.CLOSE);
      } else {
        view.setSaveLinkMode(MobileFormOptionsView.SaveLinkMode.NONE);
      }

      // The lookups below set each task link from the form's own links, so a form with a reassign
      // link has it added again even if it was removed just above.
      link = LinkHelper.find(Constants.LinkRel.TASK_REJECT, form.getLinks());
      if (link == null) {
        view.removeLink(Constants.LinkRel.TASK_REJECT);
      } else {
        view.addLink(Constants.LinkRel.TASK_REJECT, link.getTitle());
      }

      link = LinkHelper.find(Constants.LinkRel.TASK_REASSIGN, form.getLinks());
      if (link == null) {
        view.removeLink(Constants.LinkRel.TASK_REASSIGN);
      } else {
        view.addLink(Constants.LinkRel.TASK_REASSIGN, link.getTitle());
      }
    }
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    eventBus.addHandler(FormReadyEvent.TYPE, new FormReadyHandler() {

      @Override
      public void onFormReady(FormReadyEvent event) {
        form = event.getForm();

        LinkLike link = LinkHelper.find(Constants.LinkRel.SELF, form.getLinks());

        FormType type = null;

        // The self link has the form type in the link, try parsing that
        if (link != null) {
          String updateMimeType = LinkHelper.type(link);

          if (!Strings.isNullOrEmpty(updateMimeType)) {
            MediaType mimeType = MediaType.parse(updateMimeType);
            // The self link's media type must carry a t parameter that names a FormType constant,
            // for example t=TASK_FORM for TASK_FORM; the declared type is used only when the link
            // or its type is missing or empty.
            String typeStr = mimeType.parameters().get("t").get(0);
            type = FormType.valueOf(typeStr);
            handleFormType(type, form);
            return;
          }
        }

        // Reached when there is no self link or its type is empty.
        LOG.log(Level.FINE, "No type found in \"self\" link.");
        handleFormType(form.getFormType(), form);
      }
    });
  }

  /**
   * Returns SAVE or SELF link.
   */
  private LinkLike getLink(FormUi form) {
    LinkLike link = LinkHelper.find(Constants.LinkRel.SAVE, form.getLinks());
    // Only a self link with the PUT method counts as a save target.
    return link == null ? LinkHelper.find(Constants.LinkRel.SELF, form.getLinks(), LinkHelper.Method.PUT) : link;
  }

  private boolean isModalForm(FormUi form) {
    boolean isModal = false;

    // Only layout UIs carry a rendering mode; any other UI, or a null one, counts as not modal.
    if (form.getUi() instanceof FormLayoutLike) {
      FormLayoutLike ui = (FormLayoutLike) form.getUi();

      if (ui != null) {
        Map<QName, String> foreignAttributes = ui.getForeignAttributes();
        if (foreignAttributes != null) {
          // Modal only when the rendering-mode foreign attribute is exactly "MODAL"; a missing
          // attribute gives false.
          isModal = "MODAL".equals(foreignAttributes.get(Component.RENDERING_MODE_QNAME));
        }
      }
    }

    return isModal;
  }

  @Override
  public void onLinkClick(Constants.LinkRel rel) {
    switch (rel) {
      case TASK_REASSIGN:
        eventBus.fireEvent(new ShowFormReassignEvent());
        break;
      case TASK_REJECT:
        eventBus.fireEvent(new ShowFormRejectEvent());
        break;
      // Other link relations fire nothing.
      default:
        break;
    }
  }

  @Override
  public void onSaveLinkClick(MobileFormOptionsView.SaveLinkMode mode) {
    switch (mode) {
      case CLOSE:
        eventBus.fireEvent(new FormCloseEvent());
        break;
      case SAVE:
        eventBus.fireEvent(new FormSaveEvent());
        break;
      // NONE fires nothing.
      default:
        break;
    }
  }
}
