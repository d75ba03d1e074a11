/*
 * Builds a panel that can look like an info or an error box. Content goes into a UiBinder-bound
 * flow panel. A caption row, made of an icon and a bold 18 px label, is built in code and attached
 * only when a caption is set. updateDisplay swaps the icon image and one style name between the
 * two looks, and remembers the last style it added so a switch removes it. The panel also gets a
 * fixed debug id, and its element is passed to HighlightHelper.makeSelectable.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.shared.InformationBarStyle;
import com.talsatra.css.shared.SharedResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

@SailSelectionCompatible
public class InformationPanel extends Composite implements HasWidgets {

  interface InformationPanelUiBinder extends UiBinder<Widget, InformationPanel> {
  }

  private static InformationPanelUiBinder uiBinder = GWT
      .create(InformationPanelUiBinder.class);

  /**
   * Provided so the template and updateDisplay use the same shared information-bar style instance.
   */
  @UiField(provided = true) final InformationBarStyle informationBarStyle = SharedResources.SHARED_CSS.informationBar();

  @UiField Icons icons;
  @UiField FlowPanel panel;
  private FlowPanel captionPanel;
  private Image icon;
  private InlineLabel captionLabel;

  enum Type {
    INFO, ERROR
  };
  
  /**
   * Last style name added by updateDisplay; null before the first call, so nothing is removed
   * then.
   */
  private String addedStyleName;

  public static final String DEBUG_ID = "red-error-box";

  public InformationPanel() {
    initWidget(uiBinder.createAndBindUi(this));
    
    captionPanel = new FlowPanel();
    // The icon starts as the blue info image, but no info or error style is added until one of the
    // setDisplayAs methods runs.
    icon = new Image(icons.blueInfo());
    icon.getElement().getStyle().setMarginRight(5.0, Style.Unit.PX);
    captionPanel.add(icon);
    captionLabel = new InlineLabel();
    captionLabel.getElement().getStyle().setFontWeight(Style.FontWeight.BOLD);
    captionLabel.getElement().getStyle().setFontSize(18.0, Style.Unit.PX);
    captionPanel.getElement().getStyle().setPaddingBottom(5.0, Style.Unit.PX);
    captionPanel.add(captionLabel);
    
    ensureDebugId(DEBUG_ID);
    
    HighlightHelper.makeSelectable(getElement());
  }
  
  public void setDisplayAsErrorPanel() {
    updateDisplay(Type.ERROR);
  }

  public void setDisplayAsInfoPanel() {
    updateDisplay(Type.INFO);
  }
  
  private void updateDisplay(Type type) {
    
    // Removing first keeps only one look applied, e.g. ERROR then INFO leaves just the info style.
    if (addedStyleName != null) {
      removeStyleName(addedStyleName);
    }
    
    switch (type){
      case ERROR:
        icon.setResource(icons.error());
        addedStyleName = informationBarStyle.error();
        addStyleName(addedStyleName);
        break;
      case INFO:
        icon.setResource(icons.blueInfo());
        addedStyleName = informationBarStyle.info();
        addStyleName(addedStyleName);
        break;

    }
  }
  
  public void setCaption(String text) {
    captionLabel.setText(text);
    // The caption row goes after any content already in the panel. A repeat call re-adds the same
    // row, which GWT moves to the end rather than copying.
    add(captionPanel);    
  }
  
  public void setIconResource(ImageResource resource) {
    // A null resource hides the icon but keeps its old image; a non-null one shows the icon and
    // swaps the image.
    icon.setVisible(resource != null);
    if (resource != null) {
      icon.setResource(resource);
    }
  }
  
  @Override
  public void add(Widget w) {
    // Content and the caption row share this bound panel.
    panel.add(w);
  }

  @Override
  public void clear() {
    panel.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return panel.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return panel.remove(w);
  }

}
