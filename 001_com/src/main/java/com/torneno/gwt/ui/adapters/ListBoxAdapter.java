/*
 * Puts a GWT ListBox behind the HasSelectableItems interface for String values, forwarding every
 * call unchanged to the wrapped list box. Each item is added as display text with a separate
 * value. The selection methods use the list box's zero-based item positions as indexes.
 */
package com.torneno.gwt.ui.adapters;

import com.torneno.gwt.ui.aui.HasSelectableItems;
import com.google.gwt.user.client.ui.ListBox;

public class ListBoxAdapter implements HasSelectableItems<String> {

  private final ListBox listBox;

  public ListBoxAdapter(ListBox listBox){
    this.listBox = listBox;
  }

  @Override
  public void addItem( String item, String value ){
    listBox.addItem( item, value );
  }

  @Override
  public int getSelectedIndex(){
    // Returns -1 when nothing is selected, as the GWT ListBox does.
    return listBox.getSelectedIndex();
  }

  @Override
  public String getValue( int selectedIndex ){
    return listBox.getValue( selectedIndex );
  }

  @Override
  public void setSelectedIndex( int i ){
    listBox.setSelectedIndex( i );
  }

  @Override
  public int getItemCount(){
    return listBox.getItemCount();
  }

  @Override
  public void clear(){
    listBox.clear();
  }

  @Override
  public boolean isMultipleSelect(){
    return listBox.isMultipleSelect();
  }

  @Override
  public boolean isItemSelected( int index ){
    return listBox.isItemSelected( index );
  }

  @Override
  public void setItemSelected( int index, boolean selected ){
    listBox.setItemSelected( index, selected );
  }


}
