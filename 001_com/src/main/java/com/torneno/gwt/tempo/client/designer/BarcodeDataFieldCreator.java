/*
 * Text field creator for barcode values: the widget shows the barcode's string, and the model
 * receives a new barcode object built from the widget's text.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.TextFieldArchetype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.BarcodeData;
import com.torneno.type.cdt.BarcodeField;

/**
 * Builds a barcodeField.
 *
 */
public class BarcodeDataFieldCreator extends TextFieldCreator<BarcodeField> {
  /**
   * Fetched once when the class loads and shared by every instance.
   */
  private static final ExtendedDataTypeProvider DATATYPE_PROVIDER = GWTSystem.get().getDatatypeProvider();


  public BarcodeDataFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<TextFieldArchetype,BarcodeField> model, boolean inGrid) {
    super(store, eventBus, model, inGrid);
  }

  @Override
  protected String valueForWidget(Object in) {
    BarcodeData barcodeData = (BarcodeData) in;
    // A null barcode gives a null string instead of a NullPointerException.
    return barcodeData == null ? null : barcodeData.getValue();
  }

  @Override
  protected TypedValue valueForModel(TextFieldArchetype input) {
    String text = input.getValue();

    BarcodeData barcodeData = new BarcodeData(DATATYPE_PROVIDER);
    barcodeData.setValue(text);

    return barcodeData.toTypedValue();
  }
}
