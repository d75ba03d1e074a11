/*
 * Wraps a GWT TextBox behind the GwtTextBox interface, forwarding value, event, style, read-only,
 * enabled and mouse handler calls to it unchanged. The constructor also passes the box's element
 * once to HighlightHelper.makeUnselectable. The border color methods work directly on the inline
 * style of that same element.
 */
package com.torneno.gwt.ui.adapters;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.ui.components.GwtTextBox;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.TextBox;

@SailSelectionCompatible
public class TextBoxAdapter implements GwtTextBox {

  private final TextBox textbox;

  public TextBoxAdapter(TextBox textbox) {
    // The text box must be stored before the next line, because getElement reads this field; if
    // the order were reversed, the call would see a null field.
    this.textbox = textbox;
    HighlightHelper.makeUnselectable( getElement() );
  }

  @Override
  public String getValue() {
    return textbox.getValue();
  }

  @Override
  public void setValue( String value ) {
    textbox.setValue( value );
  }

  @Override
  public void setValue( String value, boolean fireEvents ) {
    // fireEvents decides whether handlers added through addValueChangeHandler hear about this
    // change. The one-argument setValue does not fire them.
    textbox.setValue( value, fireEvents );
  }

  @Override
  public HandlerRegistration addValueChangeHandler( ValueChangeHandler<String> handler ) {
    return textbox.addValueChangeHandler( handler );
  }

  @Override
  public void fireEvent( GwtEvent<?> event ) {
    textbox.fireEvent( event );
  }

  @Override
  public void addStyleName( String style ) {
    textbox.addStyleName( style );
  }

  @Override
  public void removeStyleName( String style ) {
    textbox.removeStyleName( style );
  }

  @Override
  public boolean isReadOnly() {
    return textbox.isReadOnly();
  }

  @Override
  public void setReadOnly( boolean readOnly ) {
    textbox.setReadOnly( readOnly );
  }

  @Override
  public boolean isEnabled() {
    return textbox.isEnabled();
  }

  @Override
  public void setEnabled( boolean enabled ) {
    textbox.setEnabled( enabled );
  }

  @Override
  public HandlerRegistration addMouseDownHandler( MouseDownHandler handler ) {
    return textbox.addMouseDownHandler( handler );
  }

  @Override
  public HandlerRegistration addMouseUpHandler( MouseUpHandler handler ) {
    return textbox.addMouseUpHandler( handler );
  }

  @Override
  public String getBorderColor() { return textbox.getElement().getStyle().getBorderColor(); }

  /**
   * Writes the inline border color, so it overrides a stylesheet color until clearBordercolor
   * removes the inline value again.
   */
  @Override
  public void setBorderColor( String color ) { textbox.getElement().getStyle().setBorderColor( color ); }

  @Override
  public void clearBordercolor() { textbox.getElement().getStyle().clearBorderColor(); }

  @Override
  public Element getElement() { return textbox.getElement(); }

}
