/*
 * Checks that a FlexibleDataObject made with identifier 7 equals neither null nor a Long of 7.
 */
package com.torneno.gwt.tempo.client.designer;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class FlexibleDataObjectTest {

  @Test
  public void rowWithIdentifierEqualsNeitherNullNorOtherTypes() {
    FlexibleDataObject row = new FlexibleDataObject(7L);

    assertFalse(row.equals(null));
    assertFalse(row.equals(7L));
  }
}
