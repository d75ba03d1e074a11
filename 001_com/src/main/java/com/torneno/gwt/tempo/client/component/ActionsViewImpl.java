/*
 * Builds the actions list as a FlowPanel with a hidden information bar above a panel of
 * application groups. init sets the styles and attaches both children, so it needs to run before
 * content can show. setActions then rebuilds every group, one ProcessToStartLink per action, each
 * with an ActionLinkPresenter that forwards clicks to the current presenter along with the action
 * it was made for.
 */
package com.torneno.gwt.tempo.client.component;

import java.util.List;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * Lists each application's name and its actions as {@link ProcessToStartLink}s, below an information bar.
 */
public class ActionsViewImpl extends Composite implements ActionsView {

  private final FlowPanel panel = new FlowPanel();
  private final Label informationBar = new Label();
  private final FlowPanel applications = new FlowPanel();
  private Presenter presenter;
  private boolean starrable;

  public ActionsViewImpl() {
    // The root panel is the composite's widget from construction; init adds its children later.
    initWidget(panel);
  }

  @Override
  public void init() {
    setStyleName("talsatra-actions");
    informationBar.setStyleName("talsatra-feed-info");
    // The bar stays hidden until setInformationBarVisibility shows it.
    informationBar.setVisible(false);
    panel.add(informationBar);
    panel.add(applications);
  }

  @Override
  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setActions(List<ApplicationPresentationBean> apps) {
    // Clearing first makes repeated calls replace the groups rather than append to them; an
    // application with no actions still gets its name label.
    applications.clear();
    for (ApplicationPresentationBean app : apps) {
      FlowPanel appPanel = new FlowPanel();
      appPanel.setStyleName("talsatra-actions-application");
      Label name = new Label(app.getApplicationName());
      name.setStyleName("talsatra-actions-application-name");
      appPanel.add(name);
      // The final variable lets each anonymous presenter capture its own action, so every link
      // reports the action it was built for.
      for (final ApplicationActionPresentationBean action : app.getActions()) {
        // starrable is read at this point, so calling setStarrable after setActions affects only
        // links built by a later setActions.
        appPanel.add(new ProcessToStartLink(action.getActionUuid(), action.getDisplayLabel(), action.getDescription(),
            action.isFavorite(), starrable,
            action.getIconHref() == null ? null : UriUtils.fromString(action.getIconHref()), action.getIconTitle(), new ActionLinkPresenter() {
              @Override
              public void onNameClick() {
                // The presenter field is read at click time, so setPresenter may come after
                // setActions but has to come before the first click.
                presenter.onStartAction(action);
              }

              @Override
              public void onStarClick(boolean isOn) {
                presenter.onStarClick(action, isOn);
              }
            }));
      }
      applications.add(appPanel);
    }
  }

  @Override
  public void setStarrable(boolean starrable) {
    // Only stored here; existing links are not rebuilt.
    this.starrable = starrable;
  }

  @Override
  public void setInformationBarVisibility(boolean visible) {
    informationBar.setVisible(visible);
  }

  @Override
  public void setInformationBarMessage(String message) {
    informationBar.setText(message);
  }
}
