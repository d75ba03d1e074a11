/*
 * Shows a named type as a clickable, focusable row with a name label and a type label, and reports
 * clicks to a NamedTypeView.Handler. The constructor binds the UiBinder template and applies a
 * style set, by default the css from TypesBundle, which is injected before its class names are
 * used. Focus, tab index and access key are all delegated to the outer focus panel.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

/**
 * A default implementation of the {@link NamedTypeView} that can be used to
 * display information about about PMs. You can provide your own
 * implementation as long as implements same interface.
 */
public class NamedTypeViewImpl extends Composite implements NamedTypeView, IsView, Focusable
{
  interface Binder extends UiBinder<FocusPanel, NamedTypeViewImpl> {}

  private static final Binder BINDER = GWT.create(Binder.class);
  private static final TypesBundle TYPES_BUNDLE = GWT.create(TypesBundle.class);

  @UiField public FocusPanel uiFocusPanel;
  @UiField public HorizontalPanel uiPanel;
  @UiField public Label uiName;
  @UiField public Label uiType;
  @UiField public FlowPanel uiExtension;

  private Handler handler;

  public NamedTypeViewImpl()
  {
    this(TYPES_BUNDLE.getTypeDesignerCss());
  }

  /**
   * Subclasses can override createAndBindUi; it runs from this constructor, before any subclass
   * fields are initialized.
   */
  public NamedTypeViewImpl(TypesBundle.NamedTypeCss defaultCss)
  {
    createAndBindUi(defaultCss);
  }

  protected void createAndBindUi(TypesBundle.NamedTypeCss defaultCss)
  {
    initWidget(BINDER.createAndBindUi(this));

    defaultCss.ensureInjected();
    setStyle(defaultCss);
  }

  @Override
  public void setName(String value)
  {
    uiName.setText(value);
  }


  @Override
  public void setType(DataTypeDescriptor dataTypeDescriptor)
  {
    // The display text comes from the descriptor. The tooltip is set only when a namespace is
    // given: for example, name "Order" in namespace "sales" gives the title "Order (sales)". A
    // blank namespace leaves any earlier title unchanged.
    uiType.setText(dataTypeDescriptor.getDisplay());
    // show name and namespace as title when a namespace is present
    if (!StringUtils.isBlank(dataTypeDescriptor.getNamespace()))
    {
      uiType.setTitle(dataTypeDescriptor.getName() + " (" + dataTypeDescriptor.getNamespace() + ")");
    }

  }

  /**
   * Clicks are dropped while no handler is set; the presenter sets none while read-only.
   */
  @UiHandler("uiFocusPanel") public void onClick(ClickEvent event)
  {
    if (handler != null)
    {
      handler.onClick();
    }
  }

  @Override
  public void setHandler(Handler h)
  {
    this.handler = h;
  }

  @Override
  public int getTabIndex()
  {
    return uiFocusPanel.getTabIndex();
  }

  @Override
  public void setAccessKey(char key)
  {
    uiFocusPanel.setAccessKey(key);
  }


  @Override
  public void setFocus(boolean focused)
  {
    uiFocusPanel.setFocus(focused);
  }

  @Override
  public void setTabIndex(int index)
  {
    uiFocusPanel.setTabIndex(index);
  }

  /**
   * setStyleName replaces all existing class names on each widget, so the given style fully
   * overrides the previous one.
   */
  @Override
  public void setStyle(Style style)
  {

    setNameStyle(style.name());
    setTypeStyle(style.type());

    setContainerStyle(style.container());
  }

  public void setNameStyle(String style)
  {
    uiName.setStyleName(style);
  }

  public void setTypeStyle(String style)
  {
    uiType.setStyleName(style);
  }


  public void setContainerStyle(String style)
  {
    uiFocusPanel.setStyleName(style);
  }

  @Override
  public Widget asWidget()
  {
    return this;
  }
}
